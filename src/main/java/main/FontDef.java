package main;

/**
 * Glyph table of the bitmap font /fnt.png: one row of glyphs, in caFontChar order, each
 * GLYPH_WIDTH pixels wide. Fonts.initFont picks the position and width arrays by
 * MainCanvas.iFontSizeIndex; the jar ships one strip, so every size index reads the same table.
 */
public class FontDef {
	static final int GLYPH_WIDTH = 5;

	public static final char[] caFontChar = ("ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
			+ ".,:;!?-+$%'\"()/&*#=<>_¡¿"
			+ "ÁÀÂÃÄÇÉÈÊËÍÌÎÏÑÓÒÔÕÖÚÙÛÜĞİŞ").toCharArray();

	public static final int[] iaFontCharWidth0 = new int[caFontChar.length];
	public static final int[] iaFontCharXPos0 = new int[caFontChar.length];

	static {
		for (int i = 0; i < caFontChar.length; i++) {
			iaFontCharWidth0[i] = GLYPH_WIDTH;
			iaFontCharXPos0[i] = i * GLYPH_WIDTH;
		}
	}

	public static final int[] iaFontCharWidthSmall = iaFontCharWidth0;
	public static final int[] iaFontCharXPosSmall = iaFontCharXPos0;
	public static final int[] iaFontCharWidth1 = iaFontCharWidth0;
	public static final int[] iaFontCharXPos1 = iaFontCharXPos0;
	public static final int[] iaFontCharWidth2 = iaFontCharWidth0;
	public static final int[] iaFontCharXPos2 = iaFontCharXPos0;
	public static final int[] iaFontCharWidth3 = iaFontCharWidth0;
	public static final int[] iaFontCharXPos3 = iaFontCharXPos0;
	public static final int[] iaFontCharWidth4 = iaFontCharWidth0;
	public static final int[] iaFontCharXPos4 = iaFontCharXPos0;
}
