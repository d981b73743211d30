/*
 * Checks how CFont.preprocessText wraps text, and the scrolling bounds that Resources.prepareText
 * sets. drawnLines renders a vector of lines onto a black image and counts the pixel rows that
 * have any colour. Dividing that count by the font height gives the number of lines drawn, which
 * the scrolling test compares with iEndLine and iLineOnScreen.
 */
package main;

import static org.junit.Assert.*;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

/** CFont's wrapping, and the scrolling bounds Resources.prepareText sets for it. */
public class CFontTest extends MidletTest {
	CFont font = new CFont();

	@Test
	public void wrapsBetweenWordsAtTheWidthAndAtNewLines() {
		// The width of exactly three words forces a break after every third word. The newline
		// starts SEVEN on a new line.
		Vector lines = font.preprocessText("ONE TWO THREE FOUR FIVE SIX\nSEVEN", Fonts.strWidth("ONE TWO THREE"));
		assertEquals("ONE TWO THREE", lines.elementAt(0));
		assertEquals("FOUR FIVE SIX", lines.elementAt(1));
		assertEquals("SEVEN", lines.elementAt(2));
		assertEquals(3, lines.size());
	}

	@Test
	public void breaksAWordWiderThanTheLine() {
		// A word wider than the line goes to a line of its own and is cut into ABCD-wide pieces.
		Vector lines = font.preprocessText("AB ABCDEFGHIJ", Fonts.strWidth("ABCD"));
		assertEquals("AB", lines.elementAt(0));
		assertEquals("ABCD", lines.elementAt(1));
		assertEquals("EFGH", lines.elementAt(2));
		assertEquals("IJ", lines.elementAt(3));
	}

	/** Text lines drawn: lit pixel rows in a black image, a font height each (glyphs are solid). */
	static int drawnLines(Vector lines, int start) {
		Image img = Image.createImage(Defines.WIDTH, Defines.HEIGHT);
		Graphics g = img.getGraphics();
		g.setColor(0);
		g.fillRect(0, 0, Defines.WIDTH, Defines.HEIGHT);
		X.game.cFont.drawLineSeparatedText(lines, start, 10, 0, 0, Resources.TEXT_DIFF_Y, g);
		int[] row = new int[Defines.WIDTH];
		int count = 0;
		for (int y = 0; y < Defines.HEIGHT; y++) {
			img.getRGB(row, 0, Defines.WIDTH, 0, y, Defines.WIDTH, 1);
			boolean any = false;
			for (int x = 0; x < Defines.WIDTH; x++)
				any |= (row[x] & 0xFFFFFF) != 0;
			if (any)
				count++;
		}
		// The gaps between lines are not lit, so three lines of height 8 light 24 rows and give 3.
		return count / Fonts.iFontHeight;
	}

	@Test
	public void scrollingStopsWhenTheLastLineShows() {
		StringBuffer text = new StringBuffer();
		for (int i = 0; i < 30; i++)
			text.append("WORD").append(i).append(i % 2 == 0 ? " " : "\n");
		Resources.prepareText(text.toString());
		int size = Resources.textVec.size();
		assertEquals(15, size);
		assertTrue(Resources.bScrolling);
		// Drawing from iEndLine shows every remaining line, so the last line is visible at that
		// scroll limit.
		assertEquals(size - Resources.iEndLine, drawnLines(Resources.textVec, Resources.iEndLine));
		assertEquals(Resources.iLineOnScreen + 2, drawnLines(Resources.textVec, 0));

		Resources.prepareText("SHORT");
		// Text that fits on one screen leaves iEndLine at 0 and turns scrolling off.
		assertEquals(0, Resources.iEndLine);
		assertFalse(Resources.bScrolling);
	}
}
