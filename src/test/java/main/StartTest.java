/*
 * Checks that fire leaves the language screen in its setup mode until a language is picked, and
 * that the menu path leaves English loaded and music off.
 */
package main;

import static org.junit.Assert.*;

import org.junit.Test;

public class StartTest extends MidletTest {
	@Test
	public void languageMusicLogoSplashLeadToMenu() {
		System.out.println("SIZE " + Defines.WIDTH + "x" + Defines.HEIGHT + " " + X.game.getHeight());
		assertTrue(MainCanvas.activeScreen instanceof ScreenSplash);
		press(FIRE); // no language chosen: stays
		assertEquals(ScreenSplash.MODE_LANG_SETUP, MainCanvas.activeScreen.getActualMode());
		startToMenu(false);
		assertEquals("/lang/en/text.csr", Texts.STRING_BIN);
		assertFalse(Settings.bMusic);
	}
}
