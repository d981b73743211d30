package main;

import static org.junit.Assert.*;

import org.junit.Test;

import bj.Game;
import bj.ScreenGameBJ;

/** Jobs 5, 6 and 12: a blackjack round, pause and Continue, the host's pause. */
public class BlackjackTest extends MidletTest {
	static final int NEW_ROUND = 1, PLAYER_MOVE = 3, ROUND_OVER = 5, PAUSE = 6, GAME_OVER = 8;

	/** After the deal: the round over, or the player to move with a hand below 21. */
	static int dealt() {
		waitFor(new Condition() {
			public boolean holds() {
				int m = MainCanvas.activeScreen.getActualMode();
				return m == ROUND_OVER || (m == PLAYER_MOVE && Game.player.iCardsValue1 != 21
						&& Game.player.iCardsValue2 < 21);
			}
		});
		return MainCanvas.activeScreen.getActualMode();
	}

	@Test
	public void blackjackJobs() {
		startToMenu(false);
		press(RIGHT);
		waitMode(1);
		press(FIRE);
		assertTrue(MainCanvas.activeScreen instanceof ScreenGameBJ);
		waitMode(NEW_ROUND);
		assertEquals(1000, Game.player.iChips);

		// bet 30, deal, stand: the dealer plays and the round is paid
		press(RIGHT);
		assertEquals(30, ScreenGameBJ.iPlayerBet);
		press(FIRE);
		if (dealt() == PLAYER_MOVE) {
			assertEquals(2, Game.player.iCardsCount);
			assertEquals(2, Game.dealer.iCardsCount);
			assertEquals(970, Game.player.iChips);
			press(RIGHT); // stand
			press(FIRE);
			waitMode(ROUND_OVER);
		}
		int chips = Game.player.iChips;
		assertTrue(chips == 970 || chips == 1000 || chips >= 1030);
		assertEquals(Game.dealer.bWin, chips == 970);

		// OK: a new round
		press(FIRE);
		waitMode(NEW_ROUND);
		assertEquals(0, Game.player.iCardsCount);

		// the host pauses while the bet is set: saved, paused; resumed, CONTINUE returns there
		X.singleton.pauseApp();
		assertEquals(PAUSE, MainCanvas.activeScreen.getActualMode());
		assertTrue(stateBJ.canLoad());
		X.singleton.startApp();
		press(DOWN); // CONTINUE
		press(FIRE);
		assertEquals(NEW_ROUND, MainCanvas.activeScreen.getActualMode());

		// deal, pause, main menu; Continue restores the round, New game asks first
		press(FIRE);
		final int mode = dealt();
		chips = Game.player.iChips;
		press(LEFT); // pause
		press(FIRE);
		assertEquals(PAUSE, MainCanvas.activeScreen.getActualMode());
		press(DOWN);
		press(DOWN); // main menu, two below CONTINUE
		press(FIRE);
		assertTrue(MainCanvas.activeScreen instanceof ScreenMenu);
		waitMode(1);
		assertEquals(1, ((ScreenMenu) MainCanvas.activeScreen).iSelectedGame);
		press(FIRE);
		assertEquals(5, MainCanvas.activeScreen.getActualMode()); // the warning
		press(SOFT_LEFT);
		press(DOWN); // Continue
		press(FIRE);
		assertTrue(MainCanvas.activeScreen instanceof ScreenGameBJ);
		assertEquals(mode, MainCanvas.activeScreen.getActualMode());
		assertEquals(chips, Game.player.iChips);
		assertEquals(2, Game.player.iCardsCount);

		// out of chips: OK at round over gives game over, whose OK starts again with 1000
		if (mode == PLAYER_MOVE) {
			press(RIGHT); // stand
			press(FIRE);
			waitMode(ROUND_OVER);
		}
		Game.player.iChips = 0;
		press(FIRE);
		assertEquals(GAME_OVER, MainCanvas.activeScreen.getActualMode());
		press(FIRE);
		assertEquals(NEW_ROUND, MainCanvas.activeScreen.getActualMode());
		assertEquals(1000, Game.player.iChips);
	}
}
