package main;

import javax.microedition.lcdui.Graphics;

/**
 *  Interface pre obrazovky
 * 
 */
public interface IScreen {

	/**
	 * Udalost update - vykresluje alebo meni hodnoty v hre
	 * 
	 * @param ticks tiky - pocet cyklov od posledneho updatu
	 */
	public void update(long ticks);

	/**
	 * Udalost paint - vykresuje cely vzhlad hry
	 * 
	 * @param g Graphics
	 */
	public void paint(Graphics g);

	/**
	 * Udalost stlacenia klavesy ktora zavysi
	 * 
	 * @param keyCode kod klavesy
	 */
	public void keyPressed(int keyCode);

	/**
	 * Udalost uvolnenia klavesy ktora zavysi
	 * 
	 * @param keyCode kod klavesy
	 */
	public void keyReleased(int keyCode);

	/**
	 * Udalost stlacenia pointra(napr. mysky, pera)
	 * 
	 * @param x Suradnica x
	 * @param y Suradnica y
	 */
	public void pointerPressed(int x, int y);

	/**
	 * Udalost uvolnenia pointra (napr. mysky, pera)
	 * 
	 * @param x Suradnica x
	 * @param y Suradnica y
	 */
	public void pointerReleased(int x, int y);

	/** 
	 * Udalost tahania pointra (napr mysky, pera)
	 * 
	 * @param x Suradnica x
	 * @param y Suradnica y
	 */
	public void pointerDragged(int x, int y);

	public void invokeGameMenu();

	int getActualMode();

        public String getActualModeName();
}
