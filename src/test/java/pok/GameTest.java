package pok;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

/** Poker rules: hand values and tie-breaks, betting, showdown settlement. */
public class GameTest {
	Game game;

	@Before
	public void table() {
		game = new Game();
		game.newTable(1000, 40);
	}

	/** A card from its name: rank (A, 2-9, T, J, Q, K) and suit (h, d, c, s). */
	static Card c(String s) {
		int v = "A23456789TJQK".indexOf(s.charAt(0));
		return new Card(v, "hdcs".indexOf(s.charAt(1)));
	}

	/** Player i's two cards and the five table cards, all shown, valued. */
	PokerPlayer hand(int i, String cards, String table) {
		String[] t = table.split(" ");
		for (int k = 0; k < 5; k++)
			game.tableCards[k] = c(t[k]);
		String[] h = cards.split(" ");
		game.players[i].setCards(c(h[0]), c(h[1]));
		game.game_mode = 3;
		game.evaluateHand(game.players[i]);
		return game.players[i];
	}

	@Test
	public void eachHandValueFromTheBestFiveOfSeven() {
		String[][] cases = {
				{ "2h 7d", "9c Js Kh 4d 3c", "0" },
				{ "2h 2d", "9c Js Kh 4d 3c", "1" },
				{ "2h 2d", "9c 9s Kh 4d 3c", "2" },
				{ "2h 2d", "2c Js Kh 4d 3c", "3" },
				{ "5h 6d", "7c 8s 9h Kd Kc", "4" },
				{ "Ah 2d", "3c 4s 5h Kd Qc", "4" },
				{ "Th Jd", "Qc Ks Ah 4d 3c", "4" },
				{ "2h 7h", "9h Jh Kh 4d 3c", "5" },
				{ "2h 2d", "2c Js Jh 4d 3c", "6" },
				{ "2h 2d", "2c 2s Kh 4d 3c", "7" },
				{ "5h 6h", "7h 8h 9h Kd Kc", "8" },
				{ "Th Jh", "Qh Kh Ah 4d 3c", "9" } };
		for (String[] k : cases) {
			PokerPlayer p = hand(0, k[0], k[1]);
			assertEquals(k[0] + " " + k[1], Integer.parseInt(k[2]), p.iHandValue);
			assertEquals(Game.HAND_NAMES[p.iHandValue], p.sHand);
		}
		// ace-low straight ranks below a six-high one
		assertEquals(5, hand(0, "Ah 2d", "3c 4s 5h Kd Qc").cardValues[0]);
	}

	@Test
	public void beforeTheFlopOnlyTheTwoCardsCount() {
		game.players[0].setCards(c("Kh"), c("Kd"));
		game.game_mode = 0;
		game.evaluateHand(game.players[0]);
		assertEquals(1, game.players[0].iHandValue);
		assertEquals(13, game.players[0].cardValues[0]);
	}

	@Test
	public void equalValuesAreDecidedByTheCardValues() {
		String table = "9c 9s Kh 4d 2c";
		assertTrue(game.compareHands(hand(0, "Ah 3d", table), hand(1, "Qh 3s", table)) > 0); // kicker
		assertTrue(game.compareHands(hand(0, "Th Td", table), hand(1, "5h 5s", table)) > 0); // two pairs
		assertEquals(0, game.compareHands(hand(0, "3h 5d", table), hand(1, "3s 5c", table)));
		// an ace counts high in a pair
		assertTrue(game.compareHands(hand(0, "Ah Ad", "9c 8s Kh 4d 2c"), hand(1, "Kc Ks", "9c 8s Qh 4d 2c")) > 0);
	}

	/** Stakes as if betting ended: the given totals in the pot, folded seats marked. */
	void stakes(int... bets) {
		for (int i = 0; i < 5; i++) {
			PokerPlayer p = game.players[i];
			p.iActualBet = bets[i];
			p.removeChips(bets[i]);
			p.bAllIn = p.iChips == 0;
			game.iPot += bets[i];
		}
	}

	@Test
	public void theBestHandTakesThePotAndTiesSplit() {
		String table = "9c 8s Kh 4d 2c";
		hand(0, "Ah Ad", table);
		hand(1, "Ac As", table);
		hand(2, "3h 5d", table);
		hand(3, "3c 5c", table);
		hand(4, "6h 6d", table);
		game.players[4].fold = true;
		stakes(100, 100, 100, 100, 50);
		game.showdown(4);
		assertEquals(1125, game.players[0].iChips);
		assertEquals(1125, game.players[1].iChips);
		assertTrue(game.players[0].bWin && game.players[1].bWin && !game.players[2].bWin);
		assertEquals(225, game.players[0].iRoundReward);
		assertEquals(0, game.iPot);
	}

	@Test
	public void anAllInPlayerWinsAtMostHisStakeFromEachPlayer() {
		game.players[0].iChips = 100;
		String table = "9c 8s Kh 4d 2c";
		hand(0, "Ah Ad", table); // best, all-in for 100
		hand(1, "Qc Qs", table); // second best
		hand(2, "3h 5d", table);
		hand(3, "3c 6c", table);
		hand(4, "Th Jd", table);
		game.players[3].fold = true;
		stakes(100, 300, 300, 50, 0);
		game.showdown(0);
		assertEquals(350, game.players[0].iChips); // 100 from each of three, 50 from the fold
		assertEquals(1000 - 300 + 400, game.players[1].iChips); // the side pot
		assertEquals(700, game.players[2].iChips);
	}

	@Test
	public void bettingRoundEndsWhenAllMatchedAndRaisesAreCapped() {
		int first = game.newHand(1, 2);
		assertEquals(3, first);
		assertEquals(60, game.iPot);
		assertEquals(980, game.players[1].iChips);
		game.call(3);
		game.call(4);
		game.raise(0, 40); // stake 80
		assertEquals(80, game.iBetPerPlayer);
		game.call(1);
		game.fold(2);
		assertFalse(game.isRoundOver()); // 3 and 4 must answer the raise
		game.call(3);
		game.call(4);
		assertTrue(game.isRoundOver());
		assertEquals(0, game.nextStreet(0) - 1); // first left of the dealer still in
		assertEquals(3, game.shownTableCards());
		game.raise(1, 40);
		game.raise(3, 40);
		game.raise(4, 40);
		assertFalse(game.canRaise(0));
	}

	@Test
	public void aPlayerWhoCannotCoverTheCallGoesAllIn() {
		game.newHand(1, 2);
		game.players[3].iChips = 20;
		game.call(3);
		assertTrue(game.players[3].bAllIn);
		assertEquals(PokerPlayer.ACTION_ALL_IN, game.players[3].iPlayerAction);
		assertEquals(20, game.players[3].iLastBet);
		assertFalse(game.canAct(3));
	}

	@Test
	public void playersWithNoChipsAreOutAndSkipped() {
		game.players[2].iChips = 0;
		game.removeBroke();
		assertFalse(game.players[2].playing);
		assertEquals(3, game.nextPlaying(1));
		assertEquals(4, game.countPlaying());
	}
}
