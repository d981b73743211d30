/*
 * Drives the main menu with key presses and one touch, on a screen that is started once for the
 * whole class. Before each test it waits for mode 1 and resets the selection to game 0, item 0,
 * because every test shares that ScreenMenu. Modes as these tests expect them: 1 is the menu, 2
 * Instructions, 3 About and 4 the quit prompt. The checks cover game switching, item skipping, the
 * saved music setting, the quit prompt, the bounds of Instructions scrolling and the manifest's
 * properties.
 */
package main;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** Jobs 2 to 4: the main menu, Instructions and About. */
public class MenuTest extends MidletTest {
	@BeforeClass
	public static void toMenu() {
		startToMenu(true);
	}

	@Before
	public void onNewGameOfPoker() {
		// Waiting first lets the state left by the previous test settle before the selection is
		// overwritten.
		waitMode(1);
		menu().iSelectedGame = 0;
		menu().iSelectedItem = 0;
	}

	static ScreenMenu menu() {
		return (ScreenMenu) MainCanvas.activeScreen;
	}

	@Test
	public void leftAndRightSwitchGamesBySliding() {
		// The games form a ring of three: RIGHT goes from 0 to 1, LEFT twice from 1 goes through 0
		// to 2, and RIGHT from 2 wraps to 0. Each slide is awaited with waitMode.
		press(RIGHT);
		waitMode(1);
		assertEquals(1, menu().iSelectedGame);
		press(LEFT);
		waitMode(1);
		press(LEFT);
		waitMode(1);
		assertEquals(2, menu().iSelectedGame);
		press(RIGHT);
		waitMode(1);
		assertEquals(0, menu().iSelectedGame);
	}

	@Test
	public void upAndDownSkipContinueWithoutASave() {
		assertEquals(0, menu().iSelectedItem);
		// With no save, DOWN lands only on items 0, 2 and 4, and wraps both ways.
		press(DOWN);
		assertEquals(2, menu().iSelectedItem); // instructions
		press(DOWN);
		assertEquals(4, menu().iSelectedItem); // about
		press(DOWN);
		assertEquals(0, menu().iSelectedItem);
		press(UP);
		assertEquals(4, menu().iSelectedItem);
		press(UP);
		press(UP);
		assertEquals(0, menu().iSelectedItem);
	}

	@Test
	public void leftSoftKeyTogglesMusicAndTheChoiceSurvivesARestart() {
		assertTrue(Settings.bMusic);
		press(SOFT_LEFT);
		assertFalse(Settings.bMusic);
		assertFalse(X.soundManager.IsSoundOn());
		new X(); // the host starts the MIDlet again: settings come from RMS
		assertFalse(Settings.bMusic);
		press(SOFT_LEFT);
		assertTrue(Settings.bMusic);
		assertTrue(X.soundManager.IsSoundOn());
		// Both states are checked after a restart, the off state and then the on state.
		new X();
		assertTrue(Settings.bMusic);
	}

	@Test
	public void rightSoftKeyAsksToQuitAndLeftCancels() {
		press(SOFT_RIGHT);
		assertEquals(4, menu().getActualMode());
		press(SOFT_LEFT);
		assertEquals(1, menu().getActualMode());
		assertEquals(0, Keys.keyStates & 0x600); // both soft keys let go
	}

	@Test
	public void instructionsShowTheGamesRulesWrappedAndScroll() {
		press(DOWN);
		press(FIRE);
		assertEquals(2, menu().getActualMode());
		assertTrue(Resources.textVec.size() > 3);
		for (int i = 0; i < Resources.textVec.size(); i++) {
			// Every wrapped line must fit within PREPARED_TEXT_WIDTH.
			assertTrue(Fonts.strWidth((String) Resources.textVec.elementAt(i)) <= Resources.PREPARED_TEXT_WIDTH);
		}
		// The presses outnumber the lines, so the start line has to stop at iEndLine rather than
		// pass it.
		for (int i = 0; i < Resources.textVec.size() + 3; i++) {
			press(DOWN);
		}
		assertEquals(Resources.iEndLine, Resources.iTextStartLine);
		assertTrue(Resources.iEndLine > 0);
		press(UP);
		assertEquals(Resources.iEndLine - 1, Resources.iTextStartLine);
		press(SOFT_LEFT);
		assertEquals(1, menu().getActualMode());
		assertEquals(0, menu().iSelectedGame);

		// opened by keys again, left by a tap on the left soft button: it stays closed
		press(FIRE);
		assertEquals(2, menu().getActualMode());
		// The centre of the left status-bar icon, with y measured up from the bottom of the
		// screen.
		int x = Resources.STATUSBAR_ICON_X + Resources.iIconsW / 2;
		int y = Defines.HEIGHT - Resources.STATUSBAR_ICON_Y - Resources.iIconsH / 2;
		touch(x, y, x, y);
		assertEquals(1, menu().getActualMode());
	}

	@Test
	public void aboutShowsTheManifestsNameAndVersion() {
		press(UP);
		assertEquals(4, menu().iSelectedItem);
		press(FIRE);
		assertEquals(3, menu().getActualMode());
		assertEquals("Card Games", X.singleton.getAppProperty("MIDlet-Name"));
		assertEquals("1.0.0", X.singleton.getAppProperty("MIDlet-Version"));
		press(SOFT_LEFT);
		assertEquals(1, menu().getActualMode());
	}
}
