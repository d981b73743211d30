package main;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

import bj.ScreenGameBJ;
import pok.ScreenGamePok;
import sol.ScreenGameSol;

/**
 * The canvas X shows: it sets up the screen, fonts and keys, starts the splash screen and drives
 * the active screen with updates about every 50 ms, paints, keys and pointer events.
 */
public class MainCanvas extends Canvas implements Runnable {
	public static IScreen activeScreen;
	public static ScreenSplash scrSplash;
	public static ScreenMenu scrMenu;
	public static ScreenGameBJ scrGameBJ;
	public static ScreenGamePok scrGamePok;
	public static ScreenGameSol scrGameSol;
	/**
	 * Which FontDef table Fonts.initFont uses, chosen by the screen width.
	 */
	public static int iFontSizeIndex;

	static final int UPDATE_PERIOD = 50;

	public CFont cFont;
	public boolean bRedirecting = false;
	public String HTTP_LINK = "";

	private Keys keys;
	private volatile boolean bPaused = false;

	MainCanvas() {
		setFullScreenMode(true);
		Defines.WIDTH = getWidth();
		Defines.HEIGHT = getHeight();
		Resources.setRes(Defines.WIDTH, Defines.HEIGHT);

		if (Defines.WIDTH <= 128) {
			iFontSizeIndex = 0;
		} else if (Defines.WIDTH <= 176) {
			iFontSizeIndex = 1;
		} else if (Defines.WIDTH <= 240) {
			iFontSizeIndex = 2;
		} else if (Defines.WIDTH <= 320) {
			iFontSizeIndex = 3;
		} else if (Defines.WIDTH <= 360) {
			iFontSizeIndex = 4;
		} else {
			iFontSizeIndex = 5;
		}
		Fonts.initFont();
		Fonts.useGraphicFont();
		Resources.loadInitialsResources();

		cFont = new CFont();
		keys = new Keys(this);

		scrSplash = new ScreenSplash(this);
		activeScreen = scrSplash;

		new Thread(this).start();
	}

	/**
	 * Runs the active screen's update on the display's event thread, as keys, pointer events and
	 * paints are, so none of them overlaps another.
	 */
	private final Runnable updater = new Runnable() {
		public void run() {
			long now = System.currentTimeMillis();
			activeScreen.update(now - lastUpdate);
			lastUpdate = now;
			bUpdateQueued = false;
		}
	};
	private long lastUpdate = System.currentTimeMillis();
	private volatile boolean bUpdateQueued = false;

	public void run() {
		while (true) {
			if (!bPaused && !bUpdateQueued) {
				bUpdateQueued = true;
				Display.getDisplay(X.getInstance()).callSerially(updater);
			}
			try {
				Thread.sleep(UPDATE_PERIOD);
			} catch (InterruptedException e) {
			}
		}
	}

	protected void paint(Graphics g) {
		activeScreen.paint(g);
	}

	protected void showNotify() {
		bPaused = false;
		repaint();
	}

	protected void hideNotify() {
		bPaused = true;
	}

	protected void keyPressed(int keyCode) {
		keys.keyPressed(keyCode);
		activeScreen.keyPressed(keyCode);
	}

	protected void keyReleased(int keyCode) {
		keys.keyReleased(keyCode);
		activeScreen.keyReleased(keyCode);
	}

	protected void pointerPressed(int x, int y) {
		activeScreen.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		activeScreen.pointerReleased(x, y);
	}

	protected void pointerDragged(int x, int y) {
		activeScreen.pointerDragged(x, y);
	}
}
