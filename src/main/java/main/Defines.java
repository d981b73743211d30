package main;

/**
 * Screen size and font choice shared by every screen. MainCanvas sets WIDTH and HEIGHT before
 * Resources.setRes reads them.
 */
public class Defines {
	public static int WIDTH = 0;
	public static int HEIGHT = 0;

	/**
	 * False draws text with the bitmap font (FontDef, /fnt.png); the language screen already does.
	 */
	public static boolean bSystemFont = false;
}
