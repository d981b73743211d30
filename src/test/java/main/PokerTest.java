package main;

import static org.junit.Assert.*;

import org.junit.Test;

import pok.Game;
import pok.GameHandling;
import pok.PokerPlayer;
import pok.ScreenGamePok;

/** Jobs 7 and 8: poker from the menu, through the real screen. */
public class PokerTest extends MidletTest {
	static final int BETTING = 2, SHOWDOWN = 3, PAUSE = 4, GAME_OVER = 5, TABLE_WON = 6;

	static ScreenGamePok poker() {
		return (ScreenGamePok) MainCanvas.activeScreen;
	}

	static int chipsOnTable() {
		int sum = poker().game.iPot;
		for (int i = 0; i < 5; i++)
			sum += poker().game.players[i].iChips;
		return sum;
	}

	/** The user's turn: the game waits for his key, nothing moves. */
	static boolean usersTurn() {
		return poker().getActualMode() == BETTING && poker().actualPlayer == 0 && poker().game.canAct(0);
	}

	/** Waits until the game stands still: the user's turn or the showdown. */
	static void waitStill() {
		waitFor(new Condition() {
			public boolean holds() {
				return usersTurn() || poker().getActualMode() == SHOWDOWN;
			}
		});
	}

	/**
	 * Checks or calls whenever it is the user's turn, until the showdown; folds where the call would
	 * take all his chips, so the hand cannot end the game.
	 */
	static void playHandByCalling() {
		long end = System.currentTimeMillis() + 180000;
		while (poker().getActualMode() != SHOWDOWN) {
			assertTrue(System.currentTimeMillis() < end);
			if (usersTurn()) {
				if (poker().game.getToCall(0) >= poker().game.players[0].iChips)
					press(UP);
				press(FIRE);
			}
			sleep(20);
		}
	}

	@Test
	public void pokerJobs() {
		startToMenu(false);
		press(FIRE); // new game: poker is the first game
		assertTrue(MainCanvas.activeScreen instanceof ScreenGamePok);
		waitMode(BETTING);
		assertEquals(800, GameHandling.iMoneyPerPlayer);
		assertEquals(40, poker().game.iBlind);
		// a new hand saves, with the blinds in the pot (the opponents may have bet since)
		assertTrue(statePok.canLoad());
		ScreenGamePok saved = new ScreenGamePok(X.game, true);
		statePok.loadGame(saved);
		assertEquals(60, saved.game.iPot);

		// a hand to the showdown: the chips move, none are made or lost
		int dealer = poker().iDealerIndex;
		playHandByCalling();
		assertEquals(5 * 800, chipsOnTable());
		boolean someoneWon = false;
		for (int i = 0; i < 5; i++)
			someoneWon |= poker().game.players[i].bWin;
		assertTrue(someoneWon);

		// OK deals the next hand with the button moved on; folding lets the hand finish
		press(FIRE);
		waitMode(BETTING);
		assertEquals(poker().game.nextPlaying(dealer), poker().iDealerIndex);
		waitStill();
		if (usersTurn()) {
			press(UP);
			press(FIRE);
			assertTrue(poker().game.players[0].fold);
			// unless the fold left one player, who took the pot
			assertTrue(poker().bSkipOn || poker().game.countInHand() == 1);
			waitMode(SHOWDOWN);
		}
		assertEquals(5 * 800, chipsOnTable());

		// pause, main menu, Continue restores the table
		int[] chips = new int[5];
		for (int i = 0; i < 5; i++)
			chips[i] = poker().game.players[i].iChips;
		dealer = poker().iDealerIndex;
		press(SOFT_RIGHT);
		assertEquals(PAUSE, poker().getActualMode());
		press(DOWN);
		press(DOWN);
		press(DOWN);
		press(FIRE);
		assertTrue(MainCanvas.activeScreen instanceof ScreenMenu);
		waitMode(1);
		press(DOWN); // Continue, offered while poker has a save
		press(FIRE);
		assertTrue(MainCanvas.activeScreen instanceof ScreenGamePok);
		assertEquals(SHOWDOWN, poker().getActualMode());
		assertEquals(dealer, poker().iDealerIndex);
		for (int i = 0; i < 5; i++)
			assertEquals(chips[i], poker().game.players[i].iChips);

		// all four opponents out: the table is won, the next starts a level up
		for (int i = 1; i < 5; i++) {
			poker().game.players[0].iChips += poker().game.players[i].iChips;
			poker().game.players[i].iChips = 0;
		}
		press(FIRE);
		assertEquals(TABLE_WON, poker().getActualMode());
		assertEquals(1, GameHandling.iLevel);
		press(FIRE);
		waitMode(BETTING);
		assertEquals(80, poker().game.iBlind);
		waitStill();
		assertEquals(1500 * 5, chipsOnTable());

		// the user out of chips: game over, the save is gone; OK starts a new game
		playHandByCalling();
		poker().game.players[0].iChips = 0;
		press(FIRE);
		assertEquals(GAME_OVER, poker().getActualMode());
		assertFalse(statePok.canLoad());
		press(FIRE);
		waitMode(BETTING);
		assertEquals(0, GameHandling.iLevel);
	}

	@Test
	public void buttonAndBlindsMovePastPlayersWhoAreOut() {
		ScreenGamePok scr = new ScreenGamePok(X.game, true);
		scr.game.players[2].playing = false;
		scr.iDealerIndex = 1;
		scr.newHand();
		assertEquals(3, scr.iDealerIndex);
		assertEquals(4, scr.iSBIndex);
		assertEquals(0, scr.iBBIndex);
		assertEquals(PokerPlayer.ACTION_BIG_BLIND, scr.game.players[0].iPlayerAction);
		// two left: the dealer posts the small blind
		scr.game.players[1].playing = false;
		scr.game.players[4].playing = false;
		scr.newHand();
		assertEquals(0, scr.iDealerIndex);
		assertEquals(0, scr.iSBIndex);
		assertEquals(3, scr.iBBIndex);
	}

	@Test
	public void saveAndLoadRoundTrip() {
		ScreenGamePok scr = new ScreenGamePok(X.game, true);
		scr.iDealerIndex = 2;
		scr.newHand(); // saves
		Game g = scr.game;
		g.call(scr.actualPlayer);
		scr.step = 3;
		statePok.saveGame(scr);
		ScreenGamePok loaded = new ScreenGamePok(X.game, false);
		Game l = loaded.game;
		for (int i = 0; i < 5; i++) {
			assertEquals(g.players[i].nameIndx, l.players[i].nameIndx);
			assertEquals(g.players[i].iChips, l.players[i].iChips);
			assertEquals(g.players[i].iLastBet, l.players[i].iLastBet);
			assertEquals(g.players[i].cards[1].value, l.players[i].cards[1].value);
			assertEquals(g.players[i].cards[1].iColorNR, l.players[i].cards[1].iColorNR);
		}
		for (int i = 0; i < 5; i++)
			assertEquals(g.tableCards[i].value * 4 + g.tableCards[i].iColorNR, l.tableCards[i].value * 4 + l.tableCards[i].iColorNR);
		assertEquals(g.iPot, l.iPot);
		assertEquals(g.iBetPerPlayer, l.iBetPerPlayer);
		assertEquals(scr.iDealerIndex, loaded.iDealerIndex);
		assertEquals(scr.iBBIndex, loaded.iBBIndex);
		assertEquals(scr.actualPlayer, loaded.actualPlayer);
		assertEquals(scr.step, loaded.step);
		assertEquals(BETTING, loaded.mode);
	}
}
