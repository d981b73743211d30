/*
 * Runs ScreenGameBJ.update by hand to check the dealer's drawing rule, and uses stateBJ to check
 * that a split round reloads intact. stands() deals a fresh dealer hand, puts the screen in the
 * dealer's mode and runs one update. The dealer then either asks for a card, with the mode
 * unchanged, or ends the round. The save test saves a split round, zeroes iBet and builds a screen
 * with false, then reads the restored fields.
 */
package main;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

import bj.BJPlayer;
import bj.Card;
import bj.Dealer;
import bj.Game;
import bj.ScreenGameBJ;

/** The dealer's stand rule and the blackjack save, on a screen the update loop does not drive. */
public class BlackjackRulesTest extends MidletTest {
	/**
	 * Values of ScreenGameBJ.mode that these tests set and read.
	 */
	static final int PLAYER_MOVE = 3, DEALER_MOVE = 4, ROUND_OVER = 5;
	ScreenGameBJ scr;

	@Before
	public void screen() {
		Texts.STRING_BIN = "/lang/en/text.csr";
		scr = new ScreenGameBJ(X.game, true);
		Resources.loadGameBJResources();
	}

	static void cards(Object hand, int... values) {
		for (int v : values) {
			Card c = new Card(v - 1, 2);
			// The hand is typed as Object so that one helper serves both the Dealer and the
			// BJPlayer.
			if (hand instanceof Dealer)
				((Dealer) hand).receiveCard(c);
			else
				((BJPlayer) hand).receiveCard(c);
		}
	}

	/** The dealer's move on this hand: true when he stands. */
	boolean stands(int... values) {
		Game.dealer = new Dealer();
		cards(Game.dealer, values);
		// Cleared first, so the check after update shows only what this one update set.
		ScreenGameBJ.bSendNewCard = false;
		ScreenGameBJ.mode = DEALER_MOVE;
		scr.update(50);
		// The two outcomes exclude each other: a card is asked for exactly when the mode stays
		// DEALER_MOVE.
		assertEquals(ScreenGameBJ.mode == DEALER_MOVE, ScreenGameBJ.bSendNewCard);
		return ScreenGameBJ.mode == ROUND_OVER;
	}

	@Test
	public void theDealerDrawsTo17AndHitsASoft17() {
		cards(Game.player, 10, 8);
		// A hand of 16 draws and a hard 17 stands.
		assertFalse(stands(10, 6));
		assertTrue(stands(10, 7));
		// A soft 17 (ace and 6) draws, and a soft 18 stands.
		assertFalse(stands(1, 6));
		assertTrue(stands(1, 7));
		assertTrue(stands(10, 6, 9)); // bust
	}

	@Test
	public void aSplitRoundSurvivesSaveAndLoad() {
		Game.iBet = 50;
		Game.player.addBet(50);
		cards(Game.player, 8, 8);
		// The split takes a second 50, which leaves 900 chips, the count checked after the reload.
		Game.player.split();
		cards(Game.player, 3);
		Game.bPlayingLeftHand = false;
		// The right hand 8 plus ace reads 19 in i2HandCardsValue1, so that total counts the ace as
		// 11.
		cards(Game.player, 1);
		cards(Game.dealer, 10, 6);
		// The reload returns to LAST_MODE, which is why mode equals PLAYER_MOVE afterwards.
		ScreenGameBJ.LAST_MODE = PLAYER_MOVE;
		stateBJ.saveGame(scr);

		// Zeroed so that the 50 read later can only come from the save.
		Game.iBet = 0;
		new ScreenGameBJ(X.game, false);
		assertEquals(PLAYER_MOVE, ScreenGameBJ.mode);
		assertEquals(50, Game.iBet);
		assertFalse(Game.bPlayingLeftHand);
		assertTrue(Game.player.b2Hands);
		assertEquals(900, Game.player.iChips);
		assertEquals(2, Game.player.iCardsCount);
		assertEquals(11, Game.player.iCardsValue1);
		assertEquals(2, Game.player.i2HandCardsCount);
		assertEquals(19, Game.player.i2HandCardsValue1);
		assertEquals(1, Game.player.hand2Cards[1].value);
		assertEquals(2, Game.dealer.iCardsCount);
		assertEquals(6, Game.dealer.cards[1].value);
	}
}
