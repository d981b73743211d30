package main;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Wraps long texts into lines and draws a scrolled window of them (instructions, warnings).
 */
public class CFont {
	/**
	 * True centres each line on the screen; false draws it from the given x.
	 */
	public boolean bCentering = false;

	public void reset() {
		bCentering = false;
	}

	/**
	 * Splits text into lines no wider than width (Fonts.strWidth), breaking between words and at
	 * '\n'; a word wider than the line is broken between characters.
	 */
	public Vector preprocessText(String text, int width) {
		Vector lines = new Vector();
		StringBuffer line = new StringBuffer();
		int i = 0;
		while (i < text.length()) {
			char c = text.charAt(i);
			if (c == '\n') {
				lines.addElement(line.toString().trim());
				line.setLength(0);
				i++;
				continue;
			}
			if (c == ' ') {
				if (line.length() > 0) {
					line.append(c);
				}
				i++;
				continue;
			}
			int end = i;
			while (end < text.length() && text.charAt(end) != ' ' && text.charAt(end) != '\n') {
				end++;
			}
			String word = text.substring(i, end);
			if (Fonts.strWidth(line.toString() + word) <= width) {
				line.append(word);
				i = end;
			} else if (line.toString().trim().length() > 0) {
				lines.addElement(line.toString().trim());
				line.setLength(0);
			} else {
				// the word alone is too wide: put as many of its characters as fit on this line
				int fit = 1;
				while (fit < word.length() && Fonts.strWidth(word.substring(0, fit + 1)) <= width) {
					fit++;
				}
				lines.addElement(word.substring(0, fit));
				i += fit;
			}
		}
		if (line.toString().trim().length() > 0) {
			lines.addElement(line.toString().trim());
		}
		return lines;
	}

	/**
	 * Draws lines from startLine on, one font height apart from y down. diffY / Fonts.iFontHeight
	 * + 2 lines fit, the count Resources.prepareText scrolls by. x already holds the box's inset
	 * diffX.
	 */
	public void drawLineSeparatedText(Vector lines, int startLine, int x, int y, int diffX, int diffY, Graphics g) {
		int count = diffY / Fonts.iFontHeight + 2;
		for (int i = 0; i < count && startLine + i < lines.size(); i++) {
			String s = (String) lines.elementAt(startLine + i);
			int lineX = x;
			if (bCentering) {
				lineX = (Defines.WIDTH - Fonts.strWidth(s)) / 2;
			}
			Fonts.drawStr(s, lineX, y + i * Fonts.iFontHeight, g);
		}
	}
}
