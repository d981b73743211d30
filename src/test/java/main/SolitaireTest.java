package main;

import static org.junit.Assert.*;

import org.junit.Test;

import sol.Card;
import sol.Game;
import sol.ScreenGameSol;

/**
 * Jobs 9, 10 and 12: a solitaire game with a move, a refused move and an undo; pause and
 * Continue, the host's pause.
 */
public class SolitaireTest extends MidletTest {
	static final int PLAY = 2, PAUSE = 4;

	/** The card at order in stack. */
	static Card at(int stack, int order) {
		for (int i = 0; i < 52; i++) {
			if (Game.cardsArray[i].iStackNr == stack && Game.cardsArray[i].iOrderInStack == order)
				return Game.cardsArray[i];
		}
		return null;
	}

	static void set(Card c, int value, int colour) {
		c.value = value;
		c.iColorNR = colour;
	}

	/** The x of the middle of a column, 0 to 6. */
	static int column(int i) {
		return i * (Defines.WIDTH / 7) + Defines.WIDTH / 14;
	}

	@Test
	public void solitaireJobs() {
		startToMenu(false);
		press(LEFT);
		waitMode(1);
		press(FIRE);
		assertTrue(MainCanvas.activeScreen instanceof ScreenGameSol);
		waitMode(PLAY);
		assertEquals(24, Game.cardStacks[0]);
		assertEquals(7, Game.cardStacks[7]);

		// a red 7 on top of the second column, a black 8 on the third
		set(at(2, 1), 7, 0);
		set(at(3, 2), 8, 3);
		Card seven = at(2, 1);
		Card under = at(2, 0);
		assertFalse(under.shown);

		press(UP); // from the deck to the first column
		press(RIGHT); // second column
		press(FIRE); // pick up the 7
		press(RIGHT);
		press(FIRE); // drop it on the 8
		assertEquals(3, seven.iStackNr);
		assertEquals(3, seven.iOrderInStack);
		assertEquals(1, Game.cardStacks[2]);
		assertEquals(4, Game.cardStacks[3]);
		assertTrue(under.shown);
		assertEquals(5, Game.iScore);

		// a red 6 of the first column cannot go on the red 7: it stays
		set(at(1, 0), 6, 1);
		Card six = at(1, 0);
		press(LEFT);
		press(LEFT); // first column
		press(FIRE);
		press(RIGHT);
		press(RIGHT);
		press(FIRE);
		assertEquals(1, six.iStackNr);
		assertEquals(4, Game.cardStacks[3]);
		assertEquals(-1, Game.iHoldingCard);

		// undo takes the 7 back
		press(SOFT_LEFT);
		assertEquals(2, seven.iStackNr);
		assertEquals(1, seven.iOrderInStack);
		assertEquals(3, Game.cardStacks[3]);
		assertEquals(0, Game.iScore);

		// pause, main menu; Continue restores the game
		int[] stacks = (int[]) Game.cardStacks.clone();
		press(SOFT_RIGHT);
		assertEquals(PAUSE, MainCanvas.activeScreen.getActualMode());
		assertTrue(stateSol.canLoad());
		press(DOWN); // continue
		press(FIRE);
		assertEquals(PLAY, MainCanvas.activeScreen.getActualMode());

		// the host pauses while a card is held: saved without it
		press(FIRE);
		assertEquals(1, ScreenGameSol.pointerArray[0]);
		X.singleton.pauseApp();
		X.singleton.startApp();
		assertEquals(PAUSE, MainCanvas.activeScreen.getActualMode());
		press(UP); // from continue round to main menu
		press(FIRE);
		assertTrue(MainCanvas.activeScreen instanceof ScreenMenu);
		waitMode(1);
		assertEquals(2, ((ScreenMenu) MainCanvas.activeScreen).iSelectedGame);
		press(DOWN); // Continue
		press(FIRE);
		assertTrue(MainCanvas.activeScreen instanceof ScreenGameSol);
		assertEquals(PLAY, MainCanvas.activeScreen.getActualMode());
		assertEquals(0, ScreenGameSol.pointerArray[0]);
		for (int i = 0; i < 12; i++)
			assertEquals(stacks[i], Game.cardStacks[i]);
		assertEquals(7, at(2, 1).value);
		assertEquals(0, at(2, 1).iColorNR);

		// an ace to a foundation scores 10; the clock, which takes 2 every ten seconds, is set back
		// so it takes nothing meanwhile
		set(at(1, 0), 1, 0);
		Card ace = at(1, 0);
		Game.iSeconds = 0;
		int score = Game.iScore;
		press(LEFT);
		press(LEFT); // first column
		press(FIRE);
		press(UP); // one card held: up to the foundations
		press(FIRE);
		assertEquals(8, ace.iStackNr);
		assertEquals(1, Game.cardStacks[8]);
		assertEquals(0, Game.cardStacks[1]);
		assertEquals(score + 10, Game.iScore);

		// right from the first foundation points at the top of the second, which is empty
		press(RIGHT);
		assertEquals(10, ScreenGameSol.pointerArray[1]);
		assertEquals(0, ScreenGameSol.pointerArray[2]);

		// touch: a king let go over the deck stays where it was
		Card king = at(2, 1);
		set(king, 13, 0);
		int top = Resources.SOL_Y + Resources.iCardH / 3 + Resources.iCardH / 2;
		touch(column(1), top, Resources.MAINSTACK_X + Resources.iCardW / 2, Resources.MAINSTACK_Y + Resources.iCardH / 2);
		assertEquals(2, king.iStackNr);
		assertEquals(0, ScreenGameSol.pointerArray[0]);

		// a red 8 let go over a black 9 that is not the top of its column stays too
		Card nine = at(7, 5);
		nine.shown = true;
		set(nine, 9, 3);
		set(at(7, 6), 8, 0);
		Card eight = king;
		set(eight, 8, 1);
		int nineY = Resources.SOL_Y + 5 * Resources.iCardH / 8 + Resources.iCardH / 6;
		touch(column(1), top, column(6), nineY);
		assertEquals(2, eight.iStackNr);
		assertEquals(7, Game.cardStacks[7]);

		// a run whose first card fits the ace on a foundation is not moved there, and the card
		// under it stays face down
		set(nine, 2, 0);
		touch(column(6), nineY, Resources.ACE_STACK_X1 + Resources.iCardW / 2, Resources.ACE_STACK_Y + Resources.iCardH / 2);
		assertEquals(7, nine.iStackNr);
		assertFalse(at(7, 4).shown);

		// all four foundations full: the win screen, and the save is gone
		assertTrue(stateSol.canLoad());
		for (int i = 8; i < 12; i++)
			Game.cardStacks[i] = 13;
		waitMode(5);
		assertFalse(stateSol.canLoad());
	}
}
