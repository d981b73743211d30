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

	public static final short[] iaFontCharWidth0 = new short[caFontChar.length];
	public static final short[] iaFontCharXPos0 = new short[caFontChar.length];

	static {
		for (int i = 0; i < caFontChar.length; i++) {
			iaFontCharWidth0[i] = GLYPH_WIDTH;
			iaFontCharXPos0[i] = (short) (i * GLYPH_WIDTH);
		}
	}

	public static final short[] iaFontCharWidthSmall = iaFontCharWidth0;
	public static final short[] iaFontCharXPosSmall = iaFontCharXPos0;
	public static final short[] iaFontCharWidth1 = iaFontCharWidth0;
	public static final short[] iaFontCharXPos1 = iaFontCharXPos0;
	public static final short[] iaFontCharWidth2 = iaFontCharWidth0;
	public static final short[] iaFontCharXPos2 = iaFontCharXPos0;
	public static final short[] iaFontCharWidth3 = iaFontCharWidth0;
	public static final short[] iaFontCharXPos3 = iaFontCharXPos0;
	public static final short[] iaFontCharWidth4 = iaFontCharWidth0;
	public static final short[] iaFontCharXPos4 = iaFontCharXPos0;
}
