package main;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The bitmap font Fonts draws with: a GFont over one glyph row, with the width and draw calls
 * Fonts uses. Unknown characters, the space among them, advance by the first glyph's width.
 */
public class BmpFont extends GFont {
	public int iHeight;

	/**
	 * GFont lays the glyphs side by side from their widths, so xPos must hold the running sums of
	 * widths, as FontDef's tables do. bUnused is taken for the callers' signature only.
	 */
	public BmpFont(Image img, char[] chars, short[] xPos, short[] widths, int charSpace, boolean bUnused) {
		super(img, chars, widths, charSpace, widths[0]);
		iHeight = getHeight();
	}

	public int GetTextWidth(String s) {
		return stringWidth(s.toCharArray());
	}

	public void DrawText(Graphics g, int x, int y, String s) {
		drawString(g, s.toCharArray(), x, y, Graphics.LEFT | Graphics.TOP);
	}
}
