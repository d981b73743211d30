/*
 * Draws and measures text using one image that holds glyphs laid out in rows. The constructor
 * takes the glyph list, split into rows by '\n', and the per-glyph widths, and computes where each
 * glyph sits in the image. drawString clips each glyph to its own cell inside the caller's clip
 * and then restores that clip. Width is measured by the same rules used for advancing while
 * drawing.
 */
package main;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GFont {

	private Image font = null;
	/**
	 * Pixel width of each glyph, indexed like chrs.
	 */
	private short[] charLenght = null;
	private short[] charXPos = null;
	private short[] charYPos = null;
	private char[] chrs = null;
	private int height = 0;
	private int baseLineHeight = 0;
	private int spaceWidth = 0;
	private int charSpaceWidth = 0;

	/**
	 * lenghts must list one width per glyph, in order, without entries for the '\n' separators.
	 */
	public GFont(Image fontImg, char[] chars, short[] lenghts, int charSpaceWidth, int spaceWidth) {
		font = fontImg;
		charLenght = lenghts;
		this.spaceWidth = spaceWidth;
		this.charSpaceWidth = charSpaceWidth;

		// get numbers of lines of font

		int lines = 1;
		for (int i = 0; i < chars.length; i++) {
			if (chars[i] == '\n')
				lines++;
		}

		// Every row gets an equal share of the image, e.g. "AB\nC" on a 20-pixel-tall image gives
		// 2 rows of height 10.
		height = fontImg.getHeight() / lines;
		setBaseLineHeight(height);

		// Keeps only the real glyphs: one '\n' was counted for each row after the first.
		chrs = new char[chars.length - (lines - 1)];
		charXPos = new short[chrs.length];
		charYPos = new short[chrs.length];

		int k = 0;
		int xPos = 0;
		int yPos = 0;
		for (int i = 0; i < chars.length; i++) {
			if (chars[i] != '\n') {
				chrs[k] = chars[i];
				charXPos[k] = (short)xPos;
				charYPos[k] = (short)yPos;

				// Glyphs in a row are packed left to right, so with "AB\nC" B starts at A's width
				// and C starts at (0, 10).
				xPos += lenghts[k];
				k++;
			} else {
				xPos = 0;
				yPos += height;
			}
		}
	}

	public int getSpaceWidth() {
		return spaceWidth;
	}

	public void drawChar(Graphics g, int x, int y, char ch) {
		int index = getIndex(ch);

		// The clip limits drawing to this glyph's cell in the image; the clip is left set
		// afterwards, and ch must exist in the font.
		g.setClip(x, y, charLenght[index], height);
		g.drawImage(font, x - charXPos[index], y - charYPos[index], Graphics.LEFT | Graphics.TOP);
	}

	public void drawString(Graphics g, char[] str, int x, int y, int anchor) {
		int length = str.length;
		// Saves the caller's clip, because each glyph draw replaces it.
		Rectangle view = new Rectangle(g.getClipX(), g.getClipY(), g.getClipWidth(), g.getClipHeight());

		if ((anchor & Graphics.BOTTOM) == Graphics.BOTTOM) {
			y -= height;
		} else if ((anchor & Graphics.VCENTER) == Graphics.VCENTER) {
			y -= height / 2;
		}

		int index = 0;
		// An anchor with none of HCENTER, LEFT or RIGHT draws nothing.
		if (((anchor & Graphics.HCENTER) == Graphics.HCENTER) ||
				((anchor & Graphics.LEFT) == Graphics.LEFT)) {
			if ((anchor & Graphics.HCENTER) == Graphics.HCENTER) {
				x -= stringWidth(str) / 2;
			}

			for (int i = 0; i < length; i++) {
				index = getIndex(str[i]);
				if (index == -1) {
					// no this char in font
					x += spaceWidth;
				} else {
					drawChar(g, view, x, y, index);
					x += charLenght[index] + charSpaceWidth;
				}
			}
		} else if ((anchor & Graphics.RIGHT) == Graphics.RIGHT) {
			// For RIGHT, x is the right edge, so the string is walked backwards and each glyph is
			// placed before advancing leftwards.
			for (int i = length - 1; i >= 0; i--) {
				index = getIndex(str[i]);
				if (index == -1) {
					// no this char in font
					x -= spaceWidth;
				} else {
					x -= charLenght[index];
					drawChar(g, view, x, y, index);
					x -= charSpaceWidth;
				}
			}
		}

		g.setClip(view.x, view.y, view.width, view.height);
	}

	private void drawChar(Graphics g, Rectangle view, int x, int y, int index) {
		// Skips a glyph whose cell lies fully outside the saved clip.
		if ((x + charLenght[index] <= view.x || x >= view.x + view.width) ||
				(y + height <= view.y || y >= view.y + view.height)) {
			// char is not in view
			return;
		}
		// Cuts the glyph cell down to its overlap with the saved clip, e.g. clip x 10 and a glyph
		// of width 8 at x 6 give a cell at x 10 with width 4.
		Rectangle charView = new Rectangle(x, y, charLenght[index], height);
		// check left bounds
		if (x < view.x) {
			charView.x = view.x;
			charView.width = charLenght[index] - (view.x - x);
		}
		// top bounds
		if (y < view.y) {
			charView.y = view.y;
			charView.height = height - (view.y - y);
		}
		// right bounds
		if (charView.x + charView.width > view.x + view.width) {
			charView.width -= (charView.x + charView.width) - (view.x + view.width);
		}
		// bottom bounds
		if (charView.y + charView.height > view.y + view.height) {
			charView.height -= (charView.y + charView.height) - (view.y + view.height);
		}

		g.setClip(charView.x, charView.y, charView.width, charView.height);
		// The image is drawn with an offset so that the glyph's source position lands at (x, y).
		g.drawImage(font, x - charXPos[index], y - charYPos[index], Graphics.LEFT | Graphics.TOP);
	}

	private int getIndex(char ch) {
		// Searches from the end, so if a character appears twice, the later glyph is used.
		for (int i = chrs.length - 1; i >= 0; i--) {
			if (chrs[i] == ch)
				return i;
		}
		return -1;
	}

	public int charsWidth(char[] str, int offset, int length) {
		int result = 0;
		int index = 0;
		// Each glyph adds its width plus charSpaceWidth, the last one too, e.g. widths 5 and 6
		// with spacing 1 sum to 13.
		for (int i = offset + length - 1; i >= offset; i--) {
			index = getIndex(str[i]);
			if (index == -1) {
				// no this char in font
				result += spaceWidth;
			} else {
				result += charLenght[index] + charSpaceWidth;
			}
		}
		return result;
	}

	public int stringWidth(char[] str) {
		int result = 0;
		int index = 0;
		for (int i = str.length - 1; i >= 0; i--) {
			index = getIndex(str[i]);
			if (index == -1) {
				// no this char in font
				result += spaceWidth;
			} else {
				result += charLenght[index] + charSpaceWidth;
			}
		}
		return result;
	}

	public int getHeight() {
		return height;
	}

	public int getBaseLineHeight() {
		return baseLineHeight;
	}

	public void setBaseLineHeight(int height) {
		baseLineHeight = height;
	}
}
