/*
 * Keeps one shared, static text setup: three system fonts, an optional bitmap font built from
 * /fnt.png, the current system font and the current line height. initFont must run before anything
 * else here, because setFontSize, strWidth and drawStr all use the fonts it creates. It ends on
 * the small system font, and useGraphicFont switches measuring to the bitmap font. The positioning
 * helpers compute x from the current clip and the string width. The button helpers put a line of
 * text at the bottom of a Defines.HEIGHT-tall screen.
 */
package main;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Fonts {
    static Font font = null;
    static Font fontLarge = null;
    static Font fontMedium = null;
    static Font fontSmall = null;
    static BmpFont fontGraphic = null;
    /**
     * Line height of whichever font was last selected by setFontSize or useGraphicFont; the button
     * helpers use it to find the bottom row.
     */
    static int iFontHeight;
    /**
     * Chooses the font strWidth measures with; drawStr chooses by Defines.bSystemFont instead.
     */
    static boolean bUseGraphicFont;

    static final void initFont() {
        fontLarge = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_LARGE);
        fontMedium = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
        fontSmall = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);

        if (!Defines.bSystemFont) {
            Image imgFont = Common.createImage("/fnt.png");
            //vyrob particke urcene velkosti
            if (MainCanvas.iFontSizeIndex == 0) {
                fontGraphic = new BmpFont(imgFont, FontDef.caFontChar, FontDef.iaFontCharXPosSmall,
                        FontDef.iaFontCharWidthSmall, 1, false);
            }
            if (MainCanvas.iFontSizeIndex == 1) {
                fontGraphic = new BmpFont(imgFont, FontDef.caFontChar, FontDef.iaFontCharXPos0,
                        FontDef.iaFontCharWidth0, 1, false);
            }
            if (MainCanvas.iFontSizeIndex == 2) {
                fontGraphic = new BmpFont(imgFont, FontDef.caFontChar, FontDef.iaFontCharXPos1,
                        FontDef.iaFontCharWidth1, 0, false);
            }
            if (MainCanvas.iFontSizeIndex == 3) {
                fontGraphic = new BmpFont(imgFont, FontDef.caFontChar, FontDef.iaFontCharXPos2,
                        FontDef.iaFontCharWidth2, 0, false);
            }
            if (MainCanvas.iFontSizeIndex == 4) {
                fontGraphic = new BmpFont(imgFont, FontDef.caFontChar, FontDef.iaFontCharXPos3,
                        FontDef.iaFontCharWidth3, 0, false);
            }
            if (MainCanvas.iFontSizeIndex == 5) {
                fontGraphic = new BmpFont(imgFont, FontDef.caFontChar, FontDef.iaFontCharXPos4,
                        FontDef.iaFontCharWidth4, 0, false);
            }
        }
        // The system small font is selected either way; setFontSize clears bUseGraphicFont, so
        // useGraphicFont must be called to switch to the bitmap font.
        setFontSize(Font.SIZE_SMALL);
    }

    static final void useGraphicFont() {
        if (!Defines.bSystemFont) {
            bUseGraphicFont = true;
            // In bitmap mode the height comes from the bitmap font; otherwise it is refreshed from
            // the current system font and bUseGraphicFont stays false.
            iFontHeight = fontGraphic.iHeight;
        } else {
            iFontHeight = font.getHeight();
        }
    }

    static final void setFontSize(int size) {
        bUseGraphicFont = false;
        switch (size) {
            case Font.SIZE_LARGE:
                font = fontLarge;
                break;
            case Font.SIZE_MEDIUM:
                font = fontMedium;
                break;
            case Font.SIZE_SMALL:
                font = fontSmall;
                break;
            // Any other size keeps the previous font, so initFont must already have set one or the
            // getHeight call below throws.
            default:
        }

        iFontHeight = font.getHeight();
    }

    public static final int strWidth(String str) {
        if (bUseGraphicFont) {
            return fontGraphic.GetTextWidth(str);
        } else {
            return font.stringWidth(str);
        }
    }
    
    /**
     * Lets the caller pick the font directly: true measures with the bitmap font and false with
     * the current system font, whatever bUseGraphicFont says.
     */
    public static final int strWidth(String str, boolean graph) {
        if (graph) {
            return fontGraphic.GetTextWidth(str);
        } else {
            return font.stringWidth(str);
        }
    }

    public static final void drawStr(String str, int posx, int posy, Graphics graphics) {

        if (!Defines.bSystemFont) {
            fontGraphic.DrawText(graphics, posx, posy, str);
        } else {
            graphics.setFont(font);
            graphics.setColor(255,255,255);
            // Anchor 0 is treated as TOP|LEFT in MIDP, so (posx, posy) is the top-left corner of
            // the text, drawn in white.
            graphics.drawString(str, posx, posy, 0);
        }
    }
     public static final void drawStr(String str, int posx, int posy, Graphics graphics, boolean sysFont) {

        // When sysFont is true, the bitmap font's DrawText is used.
        if (sysFont) {
            fontGraphic.DrawText(graphics, posx, posy, str);
        } else {
            graphics.setFont(font);
            graphics.setColor(255,255,255);
            graphics.drawString(str, posx, posy, 0);
        }
    }

    static final void drawStr(Graphics graphics, int posx, int posy, String str) {
        drawStr(str, posx, posy, graphics);
    }

    static final void drawCenterString(String s, int y,
            Graphics g, Canvas c) {
        // Centres within the clip, e.g. clip x 0, width 176 and text width 40 give x = 68.
        int x = ((g.getClipX() + ((g.getClipWidth() - strWidth(s)) / 2)));
        drawStr(s, x, y, g);
    }

    static final void drawCenterString2(String s, int y,
            Graphics g, Canvas c) {
        // The sum is halved as a whole, e.g. clip x 0, canvas width 240 and text width 60 give x =
        // 90.
        int x = (g.getClipX() + c.getWidth() - strWidth(s)) / 2;
        drawStr(s, x, y, g);
    }

    static final void drawLeftString(String s, int y,
            Graphics g, Canvas c) {
        // Insets the text 3 pixels from the clip's left edge.
        drawStr(s, g.getClipX() + 3, y, g);
    }

    static final void drawLeftButton(String s, Graphics g, Canvas c) {
        // Places the text top one font height plus one pixel above the screen bottom, e.g. height
        // 16 gives y = Defines.HEIGHT - 17.
        drawLeftString(s, Defines.HEIGHT - iFontHeight - 1, g, c);
    }

    static final void drawRightString(String s, int y,
            Graphics g, Canvas c) {
        // Right-aligns with a 3-pixel margin, e.g. clip x 0, width 176 and text width 40 give x =
        // 133.
        int x = ((g.getClipX() + (g.getClipWidth() - strWidth(s) - 3)));
        drawStr(s, x, y, g);
    }

    static final void drawRightButton(String s, Graphics g, Canvas c) {
        drawRightString(s, Defines.HEIGHT - iFontHeight - 1, g, c);
    }
}
