package main;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.microemu.app.Headless;

/**
 * Boots the real MIDlet in MicroEmulator's Headless mode, in-process, and drives MainCanvas as a
 * user's keys would. Each test class runs in a JVM of its own.
 */
public abstract class MidletTest {
	static final int FIRE = Canvas.KEY_NUM5;
	static final int UP = Canvas.KEY_NUM2;
	static final int DOWN = Canvas.KEY_NUM8;
	static final int LEFT = Canvas.KEY_NUM4;
	static final int RIGHT = Canvas.KEY_NUM6;
	static final int SOFT_LEFT = -6;
	static final int SOFT_RIGHT = -7;

	interface Condition {
		boolean holds();
	}

	@BeforeClass
	public static void boot() {
		if (X.game == null) {
			System.setProperty("java.awt.headless", "true");
			Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system",
					"--propertiesjad", "src/main/midlet/MANIFEST.MF", "main.X" });
		}
		waitFor(new Condition() {
			public boolean holds() {
				return X.game != null && MainCanvas.activeScreen != null;
			}
		});
	}

	static void waitFor(Condition c) {
		long end = System.currentTimeMillis() + 15000;
		while (!c.holds()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out waiting");
			sleep(20);
		}
	}

	/** Waits until the active screen is in the given mode. */
	static void waitMode(final int mode) {
		waitFor(new Condition() {
			public boolean holds() {
				return MainCanvas.activeScreen.getActualMode() == mode;
			}
		});
	}

	static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
		}
	}

	/** A key pressed and released as the host delivers it, handled, then an update's time. */
	static void press(int keyCode) {
		X.game.keyPressed(keyCode);
		X.game.keyReleased(keyCode);
		waitFor(new Condition() {
			public boolean holds() {
				return X.game.events.isEmpty();
			}
		});
		sleep(60);
	}

	/** From the language screen: the first language, music as chosen, through logo and splash. */
	static void startToMenu(boolean music) {
		press(DOWN);
		press(FIRE);
		press(music ? SOFT_LEFT : SOFT_RIGHT);
		press(FIRE); // skips the logo; the splash then opens the menu by itself
		waitFor(new Condition() {
			public boolean holds() {
				return MainCanvas.activeScreen instanceof ScreenMenu;
			}
		});
		waitMode(1);
	}
}
