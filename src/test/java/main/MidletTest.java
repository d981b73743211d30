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
		long end = System.currentTimeMillis() + 60000;
		while (!c.holds()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out waiting");
			sleep(20);
		}
	}

	/**
	 * Waits until the active screen is in the given mode and the update that set it is over (it
	 * may still be saving): the release of a key no screen acts on is handled after it.
	 */
	static void waitMode(final int mode) {
		waitFor(new Condition() {
			public boolean holds() {
				return MainCanvas.activeScreen.getActualMode() == mode;
			}
		});
		X.game.keyReleased(Canvas.KEY_NUM0);
		handled();
	}

	/** Waits until the update thread has handled every queued event. */
	static void handled() {
		waitFor(new Condition() {
			public boolean holds() {
				return X.game.events.isEmpty();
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
		queue(keyCode);
		handled();
		sleep(60);
	}

	/**
	 * Queues a key's press and release under the queue's lock, so no update comes between them (a
	 * held key repeats).
	 */
	static void queue(int keyCode) {
		synchronized (X.game.events) {
			X.game.keyPressed(keyCode);
			X.game.keyReleased(keyCode);
		}
	}

	/** A touch at one place, let go at another, handled, then an update's time. */
	static void touch(int x, int y, int releaseX, int releaseY) {
		synchronized (X.game.events) {
			X.game.pointerPressed(x, y);
			X.game.pointerReleased(releaseX, releaseY);
		}
		handled();
		sleep(60);
	}

	/** From the language screen: the first language, music as chosen, through logo and splash. */
	static void startToMenu(boolean music) {
		press(DOWN);
		press(FIRE);
		press(music ? SOFT_LEFT : SOFT_RIGHT);
		// fire skips the logo, and the splash then opens the menu by itself; once the menu is open
		// fire would start a game. While the queue's lock is held, at most the running update
		// passes before the key is handled, and it cannot take the splash to the menu's mode 1.
		synchronized (X.game.events) {
			if (MainCanvas.activeScreen instanceof ScreenSplash)
				queue(FIRE);
		}
		waitFor(new Condition() {
			public boolean holds() {
				return MainCanvas.activeScreen instanceof ScreenMenu;
			}
		});
		waitMode(1);
	}
}
