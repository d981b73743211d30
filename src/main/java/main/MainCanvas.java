package main;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import bj.ScreenGameBJ;
import pok.ScreenGamePok;
import sol.ScreenGameSol;

/**
 * The canvas X shows: it sets up the screen, fonts and keys, starts the splash screen and drives
 * the active screen: about every 50 ms it hands it the key and pointer events that came in, then
 * an update; paints go to it as the host asks for them.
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
	 * Key and pointer events as the host delivers them ({type, a, b}), handled on the update
	 * thread before each update, so no event overlaps an update.
	 */
	final Vector events = new Vector();
	static final int KEY_PRESSED = 0;
	static final int KEY_RELEASED = 1;
	static final int POINTER_PRESSED = 2;
	static final int POINTER_RELEASED = 3;
	static final int POINTER_DRAGGED = 4;

	public void run() {
		long last = System.currentTimeMillis();
		while (true) {
			long now = System.currentTimeMillis();
			handleEvents();
			activeScreen.update(now - last);
			last = now;
			try {
				Thread.sleep(UPDATE_PERIOD);
			} catch (InterruptedException e) {
			}
		}
	}

	private void handleEvents() {
		while (!events.isEmpty()) {
			int[] e = (int[]) events.firstElement();
			switch (e[0]) {
			case KEY_PRESSED:
				keys.keyPressed(e[1]);
				activeScreen.keyPressed(e[1]);
				break;
			case KEY_RELEASED:
				keys.keyReleased(e[1]);
				activeScreen.keyReleased(e[1]);
				break;
			case POINTER_PRESSED:
				activeScreen.pointerPressed(e[1], e[2]);
				break;
			case POINTER_RELEASED:
				activeScreen.pointerReleased(e[1], e[2]);
				break;
			case POINTER_DRAGGED:
				activeScreen.pointerDragged(e[1], e[2]);
				break;
			}
			events.removeElementAt(0);
		}
	}

	private void queue(int type, int a, int b) {
		events.addElement(new int[] { type, a, b });
	}

	protected void paint(Graphics g) {
		activeScreen.paint(g);
	}

	/**
	 * Shown again (startApp on resume): repaint. The update loop runs on, and a game the host
	 * paused waits in its pause menu.
	 */
	protected void showNotify() {
		repaint();
	}

	/**
	 * Hidden by the host: the sound stops.
	 */
	protected void hideNotify() {
		X.soundManager.Stop();
	}

	protected void keyPressed(int keyCode) {
		queue(KEY_PRESSED, keyCode, 0);
	}

	protected void keyReleased(int keyCode) {
		queue(KEY_RELEASED, keyCode, 0);
	}

	protected void pointerPressed(int x, int y) {
		queue(POINTER_PRESSED, x, y);
	}

	protected void pointerReleased(int x, int y) {
		queue(POINTER_RELEASED, x, y);
	}

	protected void pointerDragged(int x, int y) {
		queue(POINTER_DRAGGED, x, y);
	}
}
