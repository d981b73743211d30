/*
 * Tests of how Game.compareCards pays a blackjack round, working on the static Game fields that
 * table() resets before each test. The helpers deal cards by their 1-based value and place a bet
 * both in Game.iBet and on the player, whose addBet takes the stake from the chips. Each test
 * deals hands, settles them and checks the chip count and the win flags. Several tests call
 * table() again to play more rounds in one method. In the split tests, setting bPlayingLeftHand to
 * false sends the cards dealt after it to the right hand.
 */
package bj;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

/** Blackjack settlement, as Game.compareCards pays a round. */
public class GameTest {
	@Before
	public void table() {
		Game.player = new BJPlayer();
		Game.dealer = new Dealer();
		Game.iBet = 0;
		Game.iInsurance = 0;
		Game.bPlayingLeftHand = false;
		Game.player.iChips = 1000;
	}

	static Card c(int value) {
		// Values run from 1 (the ace, as the blackjack test shows) to 13, and Card takes them one
		// lower, so 10 becomes new Card(9, 0).
		return new Card(value - 1, 0);
	}

	static void player(int... values) {
		for (int v : values)
			Game.player.receiveCard(c(v));
	}

	static void dealer(int... values) {
		for (int v : values)
			Game.dealer.receiveCard(c(v));
	}

	static void bet(int amount) {
		Game.iBet = amount;
		Game.player.addBet(amount);
	}

	/** A bet of 100 on a pair of eights, split: left hand in play, 800 chips left. */
	static void splitEights() {
		bet(100);
		player(8, 8);
		Game.player.split();
	}

	@Test
	public void winPushAndBust() {
		bet(100);
		player(10, 9);
		dealer(10, 8);
		Game.compareCards();
		// A win pays even money: 900 after the stake, plus 200 back, makes 1100.
		assertEquals(1100, Game.player.iChips);
		assertTrue(Game.player.bWin);

		table();
		bet(100);
		player(10, 8);
		dealer(10, 8);
		Game.compareCards();
		// A push gives back only the stake.
		assertEquals(1000, Game.player.iChips);
		assertFalse(Game.player.bWin || Game.dealer.bWin);

		table();
		bet(100);
		player(10, 8, 5);
		dealer(10, 7);
		Game.compareCards();
		// The player's 23 loses, even against the dealer's lower 17.
		assertEquals(900, Game.player.iChips);
		assertTrue(Game.dealer.bWin);

		table();
		bet(100);
		player(10, 8);
		dealer(10, 6, 9); // dealer busts
		Game.compareCards();
		assertEquals(1100, Game.player.iChips);
	}

	@Test
	public void blackjackPaysABonusAndBeatsAPlain21() {
		bet(100);
		player(1, 13);
		dealer(10, 5, 6);
		assertTrue(Game.player.haveBJ());
		Game.compareCards();
		// A blackjack pays 3 to 2: 900 plus the 100 stake plus 150 makes 1150.
		assertEquals(1150, Game.player.iChips);

		table();
		bet(100);
		player(10, 5, 6);
		dealer(1, 12);
		Game.compareCards();
		// A three-card 21 loses to the dealer's two-card blackjack.
		assertEquals(900, Game.player.iChips);
		assertTrue(Game.dealer.bWin);
	}

	@Test
	public void doubleDoublesTheStake() {
		bet(100);
		player(5, 6);
		Game.player.DoubleDown();
		player(9);
		dealer(10, 8);
		// DoubleDown took a second 100, and the win then returns twice the 200 stake: 800 + 400 =
		// 1200.
		assertEquals(800, Game.player.iChips);
		Game.compareCards();
		assertEquals(1200, Game.player.iChips);
	}

	@Test
	public void splitHandsAreSettledOneByOne() {
		splitEights();
		assertEquals(800, Game.player.iChips);
		assertEquals(8, Game.player.i2HandCardsValue1);
		player(10); // left hand 18
		Game.bPlayingLeftHand = false;
		player(9); // right hand 17
		dealer(10, 7);
		Game.compareCards();
		assertTrue(Game.player.bWin);
		assertFalse(Game.player.bWin2Hand || Game.dealer.bWin2Hand); // push
		// The left 18 beats the dealer's 17 and returns 200, and the right 17 pushes and returns
		// 100.
		assertEquals(800 + 200 + 100, Game.player.iChips);
	}

	@Test
	public void aBustSplitHandLosesAndADoubledOnePushesBothStakes() {
		splitEights();
		player(10, 9); // left hand busts
		Game.bPlayingLeftHand = false;
		player(10);
		dealer(10, 6, 9); // and so does the dealer
		Game.compareCards();
		assertTrue(Game.dealer.bWin);
		assertTrue(Game.player.bWin2Hand);
		// The busted left hand loses even though the dealer busts too, while the right 18 wins
		// 200.
		assertEquals(800 + 200, Game.player.iChips);

		table();
		splitEights();
		player(10);
		Game.bPlayingLeftHand = false;
		player(10, 9); // right hand busts
		dealer(10, 6, 9);
		Game.compareCards();
		assertTrue(Game.player.bWin);
		assertTrue(Game.dealer.bWin2Hand);
		assertEquals(800 + 200, Game.player.iChips);

		table();
		splitEights();
		Game.player.DoubleDown();
		player(10);
		Game.bPlayingLeftHand = false;
		Game.player.DoubleDown();
		player(10);
		// Each DoubleDown adds 100 to the hand in play, so 800 - 200 = 600 before settling. Both
		// pushes then return 200 each.
		assertEquals(600, Game.player.iChips);
		dealer(10, 8); // both hands push
		Game.compareCards();
		assertEquals(1000, Game.player.iChips);
	}

	@Test
	public void insuranceReturnsTwiceItsStakeOnADealerBlackjack() {
		bet(100);
		player(10, 9);
		Game.player.insurance();
		// Insurance is half the bet: 900 - 50 = 850. The dealer's blackjack loses the main bet,
		// and the insurance returns 100, which gives 950.
		assertEquals(50, Game.iInsurance);
		assertEquals(850, Game.player.iChips);
		dealer(1, 13);
		Game.compareCards();
		assertEquals(950, Game.player.iChips);
	}
}
