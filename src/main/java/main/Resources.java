/*
 * Holds every image, sprite and layout number the game screens share as static fields, together
 * with the code that loads, frees, draws and hit-tests with them. setRes fills the layout fields
 * for one exact screen size. loadInitialsResources, loadMenuResources and one of
 * loadGamePokResources, loadGameBJResources or loadGameSolResources then fill the image fields,
 * and the matching release method sets them back to null and calls System.gc. The paint methods
 * read those same fields to draw onto a caller's Graphics, so a screen's load method must run
 * first or a method call on a null sprite throws. The which* and is* methods rebuild the same
 * geometry from the same fields to turn a touch point into a button code, returning -1 or 0 when
 * nothing is hit.
 */
package main;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * All members are static, so every screen reads and overwrites the same fields; a later load
 * replaces whatever an earlier one left in a shared field such as sprHearts or imgBackground.
 */
public class Resources {

//Constants

    public static final int NB_OF_PATERNS = 12;
    public static final int SIZE_OF_PATERNS = 8;

    public static final int NB_OF_BOX_PATTERNS = 3;
    public static final int SIZE_OF_BOX_PATTERNS = 3;

    public static final int NB_OF_WT_PATTERNS = 6;
    public static final int SIZE_OF_WT_PATTERNS = 7;

//Positiones
    // Menu
    public static int MENU_POS_Y = 0;
    /**
     * These layout numbers keep their initial values until setRes matches the screen size, and a
     * size that setRes has no case for leaves them unchanged.
     */
    public static int LOGO_Y = 0;
    public static int MENU_BUTTONS_OFFSET = 0;
    public static int SUBMENU_POS_Y = 0;

    //Common
    public static int PREPARED_TEXT_WIDTH = 150;
    /**
     * PREPARED_TEXT_WIDTH, just above, is the wrap width that prepareText passes to the font; it
     * stays 150 on sizes whose setRes case does not assign it, such as 240 x 320.
     */
    public static int STATUSBAR_STRING = 0;
    /**
     * setRes clears this only in its 128 x 160 case, and nothing here sets it back to true.
     */
    public static boolean bShowName = true;
    /**
     * Offsets of the text block inside the info-bar box drawn by paintTextIntoTable; prepareText
     * also divides TEXT_DIFF_Y by the font height to get the number of visible lines.
     */
    public static int TEXT_DIFF_X = 0;
    public static int TEXT_DIFF_Y = 0;

    public static int BET_OFFSET = 0;
    public static int NAMES_OFFSET = 0;
    public static int STATUSBAR_ICON_X = 0;
    /**
     * Inset of the bottom corner icons from the screen edges: paintStatusBar uses it to place
     * them, and isInLeftButton and isInRightButton use it to hit-test them.
     */
    public static int STATUSBAR_ICON_Y = 0;

    public static int DOWN_PLAYERS_OFFSET = 0;

    public static int UPPER_PANEL1_PARTS = 0;
    public static int UPPER_PANEL2_PARTS = 0;

    public static int DEALER_CARD_X = 0;
    public static int DEALER_CARD_Y = 0;
    public static int PLAYER_CARD_Y = 0;
    public static int PLAYER_CARD_MIDDLE_X = 0;
    public static int PLAYER_CARD_SIDE_X = 0;

    /**
     * Horizontal inset and vertical band of the middle touch area tested by isMiddleButton. setRes
     * assigns these only in some cases, and while they are zero the band from MIDDLE_BUTTON_Y to
     * MIDDLE_BUTTON_Y + MIDDLE_BUTTON_H is empty.
     */
    public static int MIDDLE_BUTTON_X = 0;
    public static int MIDDLE_BUTTON_Y = 0;
    public static int MIDDLE_BUTTON_H = 0;


    // Text
    public static Vector textVec = null;
    /**
     * Index of the first wrapped line to show; prepareText resets it to 0 and paintTextIntoTable
     * passes it on as the start line.
     */
    public static int iTextStartLine = 0;
    /**
     * Highest start line, computed by prepareText as the line count minus two minus the visible
     * lines, and never below 0.
     */
    public static int iEndLine = 0;

//COMMON
//Fonts
    public static Image imgFont1;
    /**
     * Height of the font image loaded in loadMenuResources; the game loads reload imgFont1 but
     * leave this value as it was.
     */
    public static int iFont1H;
    public static Image imgFont2;
    public static int iFont2H;
    public static Image imgFontNumb;
    /**
     * Characters of the number font in the order their cells appear in imgFontNumb; drawFont finds
     * a glyph's cell from the character's index in this string.
     */
    public static String sActiveFontCharMap;
    public static int iLengthOfAlphabet;
    public static int iCharsInLine;
    /**
     * Width of one glyph cell, the font image width divided by iCharsInLine: a 120-pixel image
     * with 12 cells gives 10 pixels per glyph.
     */
    public static int iStepX;
    public static int iCharHeight;

    public static StringBuffer stringBuffer = new StringBuffer();
//POKER,BJ
//cards
    public static Sprite sprHearts;
    /**
     * Each suit is a sprite whose frames are the cards of that suit. Every game load assigns all
     * four, so whichever game loaded last owns these fields.
     */
    public static Sprite sprDiamonds;
    public static Sprite sprClubs;
    public static Sprite sprSpades;
    public static Sprite sprCardRub;
    public static Image imgCardShade;
    /**
     * Card size is the frame size of sprHearts, because Sprite.getWidth and getHeight report a
     * single frame, and it is used as the size of every suit.
     */
    public static int iCardW;
    public static int iCardH;
//Win
    public static Sprite sprWin;
    public static int iWinW;
    public static int iWinH;
//background
    public static Image imgBackground;
    public static int iBackgroundW;
    public static int iBackgroundH;
    public static Image imgBJLogo;
    public static int iBJLogoW;
    public static int iBJLogoH;
    public static Image imgStatusBar;
    public static int iStatusBarW;
    public static int iStatusBarH;
    public static int iBackgroundPosX = 0;
    public static int iBackgroundPosY = 0;
    public static Image imgTable;
    public static int iTableW;
    public static int iTableH;
    public static Image imgUpperPanel;
    public static int iUpperPanelW;
    public static int iUpperPanelH;
    public static Image imgPlayerPanel;
    public static Image imgPlayerPanelOff;
    public static int iPlayerPanelW;
    public static int iPlayerPanelH;
    public static Sprite sprInfoBar;
    public static int iInfoBarW;
    public static int iInfoBarH;
    public static Sprite sprIcons;
    /**
     * loadInitialsResources sets these from sprIcons and then overwrites them from sprIconsON, and
     * loadGamePokResources does the same, so they hold the green sheet's frame size;
     * paintStatusBar measures sprIcons directly instead.
     */
    public static int iIconsW;
    public static int iIconsH;
    public static Sprite sprMenuButtonOn;
    public static int iMenuButtonOnW;
    public static int iMenuButtonOnH;
    public static Sprite sprMenuArrows;
    public static int iMenuArrowsW;
    public static int iMenuArrowsH;
    public static Sprite sprMenuButtonOff;
    public static int iMenuButtonOffW;
    public static int iMenuButtonOffH;
    public static Sprite sprBorderOn;
    public static int iBorderOnW;
    public static int iBorderOnH;
    public static Sprite sprBorderOff;
    public static int iBorderOffW;
    public static int iBorderOffH;
    public static int iBackDiffY = 0;
    public static int iButtonDiffY = 0;
    public static Sprite sprMenuBack;
    public static int iMenuBackW;
    public static int iMenuBackH;
    public static Sprite sprLoading;
    public static int iLoadingW;
    public static int iLoadingH;
    public static Sprite sprGOicons;
    public static int iGOIconsW;
    public static int iGOIconsH;
    /**
     * Number of text lines that fit, computed by prepareText as TEXT_DIFF_Y divided by the font
     * height.
     */
    public static int iLineOnScreen = 0;
    /**
     * Set by prepareText to true only when the prepared text has more than iLineOnScreen lines
     * beyond its first two.
     */
    public static boolean bScrolling = false;
    public static int iNbOfTilesInRow = 0;
    public static int iNbOfFrames = 0;
    public static int iPosOfMenuX = 0;
    public static int iPosOfMenuY = 0;
    public static int iNbOfTilesHeight = 0;
    //ALL
//gameover
    public static Image imgGameOver;
    public static int iGameOverW;
    public static int iGameOverH;
    public static Image imgInlLogo;
    public static int iInlLogoW;
    public static int iInlLogoH;

//SPECIFIC
//Common

    public static int PLAYER_BG_PARTS = 0;
//SPECIFIC
//POKER or BJ
    public static int LINE_OFFSET = 0;
    public static int CARD_X1 = 0;
    public static int CARD_X2 = 0;
    public static int CARD_Y = 0;
    public static int PLAYER_X1 = 0;
    public static int PLAYER_X2 = 0;
    public static int PLAYER_Y = 0;

//pok
    public static int TABLE_X1 = 0;
    public static int TABLE_X2 = 0;
    public static int TABLE_X3 = 0;
    public static int TABLE_X4 = 0;
    public static int TABLE_X5 = 0;
    public static Image imgGameOverLoos;
    public static int iGameOverLoosW;
    public static int iGameOverLoosH;

    public static Image imgGameOverWin;
    public static int iGameOverWinW;
    public static int iGameOverWinH;

    //FACES
//Common
    public static int PLAYER_FOTO_X = 0;
    public static int PLAYER_FOTO_Y = 0;

//pok,bj
    public static Image imgPlFoto1;
    public static Image imgPlFoto2;
    public static Image imgPlFoto3;
    public static Image imgPlFoto4;
    public static Image imgFaceShade;
    public static int iPlFotoW;
    public static int iPlFotoH;

    //pok
    public static Sprite sprBlinds;
    public static int iBlindW;
    public static int iBlindH;
    public static Sprite sprPlusMinus;
    public static int iPlusMinusW;
    public static int iPlusMinusH;

    public static Image imgPokerLogo;
    public static int iPokerLogoW;
    public static int iPokerLogoH;
    public static Image imgRaster;
    public static int iRasterW;
    public static int iRasterH;
    public static int iPlayerPanelOffW;
    public static int iPlayerPanelOffH;
    public static Sprite sprPlayerBG;
    public static Sprite sprPlayerBGOn;
    public static int iPlayerBGW;
    public static int iPlayerBGH;

    public static Sprite sprIconsON;
    public static Sprite sprIconsOFF;
    public static Sprite sprIconsMENU;
    public static int iIconsMenuW;
    public static int iIconsMenuH;

    public static Sprite sprResetButton;
    public static int iResetButtonW;
    public static int iResetButtonH;

    public static int SOL_Y = 0;
    public static int MAINSTACK_X = 0;
    public static int MAINSTACK_Y = 0;
    public static int ACE_STACK_X1 = 0;
    public static int ACE_STACK_X2 = 0;
    public static int ACE_STACK_X3 = 0;
    public static int ACE_STACK_X4 = 0;
    public static int ACE_STACK_Y = 0;
    public static int POINTER_OFFSET = 0;
    public static Image imgEmptyStack;
    public static int iEmptyStackW;
    public static int iEmptyStackH;
    public static Image imgSolTop;
    public static int iSolTopW;
    public static int iSolTopH;
    public static Sprite sprPointer;
    public static int iPointerW;
    public static int iPointerH;
    public static Image imgSolLogo;
    public static int iSolLogoW;
    public static int iSolLogoH;

//____________________________________________________________________________________
    public static void loadInitialsResources() {
        // Loads the icon sheets and the loading sprite that other screens need first. An exception
        // from any load ends the try block, so fields after the failing call keep their old
        // values, and the empty catch means the caller is not told.
        try {
            sprIcons = Common.createSprite("/icons.png", 14, 1);
            iIconsW = sprIcons.getWidth();
            iIconsH = sprIcons.getHeight();

            sprLoading = Common.createSprite("/hodiny.png", 2, 1);
            iLoadingW = sprLoading.getWidth();
            iLoadingH = sprLoading.getHeight();

            sprIconsON = Common.createSprite("/icons_green.png", 12, 1);
            sprIconsOFF = Common.createSprite("/icons_brown.png", 12, 1);

            // Overwrites the sizes just read from sprIcons, so from here on iIconsW and iIconsH
            // describe a frame of the green sheet.
            iIconsW = sprIconsON.getWidth();
            iIconsH = sprIconsON.getHeight();
        } catch (Exception e) {
        }
    }

    //____________________________________________________________________________________
    public static void loadMenuResources() {
        // Loads the menu artwork and records each frame size. There is no catch here, so any
        // exception thrown while loading reaches the caller. sprInfoBar, imgRaster and imgFont1
        // loaded here are not cleared by releaseMenuResources and stay usable on the game screens.
        imgRaster = Common.createImage("/raster_white.png");
        iRasterH = imgRaster.getHeight();
        iRasterW = imgRaster.getWidth();

//SPRITES
        sprMenuArrows = Common.createSprite("/arows.png", 4, 1);
        iMenuArrowsW = sprMenuArrows.getWidth();
        iMenuArrowsH = sprMenuArrows.getHeight();

        imgFont1 = Common.createImage("/fnt.png");
        iFont1H = imgFont1.getHeight();

        imgBJLogo = Common.createImage("/blackjack.png");
        iBJLogoW = imgBJLogo.getWidth();
        iBJLogoH = imgBJLogo.getHeight();

        imgPokerLogo = Common.createImage("/poker.png");
        iPokerLogoW = imgPokerLogo.getWidth();
        iPokerLogoH = imgPokerLogo.getHeight();

        imgSolLogo = Common.createImage("/solitaire.png");
        iSolLogoW = imgSolLogo.getWidth();
        iSolLogoH = imgSolLogo.getHeight();

        sprMenuButtonOn = Common.createSprite("/dbSkin_red.png", 3, 1);
        iMenuButtonOnW = sprMenuButtonOn.getWidth();
        iMenuButtonOnH = sprMenuButtonOn.getHeight();

        sprMenuButtonOff = Common.createSprite("/dbSkin_blue.png", 3, 1);
        iMenuButtonOffW = sprMenuButtonOff.getWidth();
        iMenuButtonOffH = sprMenuButtonOff.getHeight();

        sprInfoBar = Common.createSprite("/info_bar.png", 3, 3);
        iInfoBarW = sprInfoBar.getWidth();
        iInfoBarH = sprInfoBar.getHeight();


        imgInlLogo = Common.createImage("/inlsmall.png");
        iInlLogoW = imgInlLogo.getWidth();
        iInlLogoH = imgInlLogo.getHeight();

        //menuicons
        sprIconsMENU = Common.createSprite("/icons_menu.png", 4, 1);
        iIconsMenuW = sprIconsMENU.getWidth();
        iIconsMenuH = sprIconsMENU.getHeight();

    }

    /**
     * Builds each face path from one character of sex followed by the seat number, so sex
     * {'m','f','m','f'} loads /m1.png, /f2.png, /m3.png and /f4.png. The array needs at least four
     * entries. The face size is read from the fourth image alone and then used for all four.
     */
    public static void loadPlayerFaces(char []sex) {
        imgPlFoto1 = Common.createImage("/" + sex[0] + "1.png");
        imgPlFoto2 = Common.createImage("/" + sex[1] + "2.png");
        imgPlFoto3 = Common.createImage("/" + sex[2] + "3.png");
        imgPlFoto4 = Common.createImage("/" + sex[3] + "4.png");
        imgFaceShade = Common.createImage("/face_raster.png");
        iPlFotoW = imgPlFoto4.getWidth();
        iPlFotoH = imgPlFoto4.getHeight();
    }

    //____________________________________________________________________________________
    public static void releaseMenuResources() {
        // Drops only the menu pieces and then calls System.gc. sprInfoBar, imgRaster, imgFont1 and
        // the icon sheets stay referenced, so paintMenuBG, paintControls and paintStatusBar keep
        // working after this call.
        sprMenuButtonOff = null;
        sprMenuButtonOn = null;
        imgBJLogo = null;
        imgInlLogo = null;
        sprMenuArrows = null;
        imgPokerLogo = null;
        imgSolLogo = null;
        sprIconsMENU = null;
        System.gc();
    }

    /**
     * Reloads the icon sheets and the font even if earlier loads already set them, and resets
     * iIconsW and iIconsH from sprIconsON. Only this load fills the player background sprites, the
     * plus-minus buttons, the blind markers, the card shade and the two game-over images.
     * releaseGamePokResources clears these again but leaves imgBackground, the icons and the font
     * in place.
     */
    public static void loadGamePokResources() {
        Debug.traceIn("> Resources.loadGameResources()");

        imgBackground = Common.createImage("/bg_pok.png");

        sprIconsON = Common.createSprite("/icons_green.png", 12, 1);
        sprIconsOFF = Common.createSprite("/icons_brown.png", 12, 1);
        iIconsW = sprIconsON.getWidth();
        iIconsH = sprIconsON.getHeight();

        imgFont1 = Common.createImage("/fnt.png");

        imgTable = Common.createImage("/table_pok.png");
        iTableH = imgTable.getHeight();
        iTableW = imgTable.getWidth();

        imgUpperPanel = Common.createImage("/dcskin_top_pok.png");
        iUpperPanelW = imgUpperPanel.getWidth();
        iUpperPanelH = imgUpperPanel.getHeight();

        imgPlayerPanel = Common.createImage("/dcSkin_pok.png");
        iPlayerPanelW = imgPlayerPanel.getWidth();
        iPlayerPanelH = imgPlayerPanel.getHeight();

        imgPlayerPanelOff = Common.createImage("/dcSkin_off_pok.png");
        iPlayerPanelOffW = imgPlayerPanelOff.getWidth();
        iPlayerPanelOffH = imgPlayerPanelOff.getHeight();

        sprPlayerBG = Common.createSprite("/player.png", 3, 1);
        sprPlayerBGOn = Common.createSprite("/player_on.png", 3, 1);
        iPlayerBGW = sprPlayerBG.getWidth();
        iPlayerBGH = sprPlayerBG.getHeight();

//Other Sprites
        sprBorderOn = Common.createSprite("/buton_green.png", 3, 1);
        iBorderOnW = sprBorderOn.getWidth();
        iBorderOnH = sprBorderOn.getHeight();

        sprBorderOff = Common.createSprite("/buton_brown.png", 3, 1);
        iBorderOffW = sprBorderOff.getWidth();
        iBorderOffH = sprBorderOff.getHeight();

        sprWin = Common.createSprite("/win.png", 10, 1);
        iWinW = sprWin.getWidth();
        iWinH = sprWin.getHeight();

//cards
        sprHearts = Common.createSprite("/cards_1.png", 13, 1);
        sprDiamonds = Common.createSprite("/cards_3.png", 13, 1);
        sprClubs = Common.createSprite("/cards_4.png", 13, 1);
        sprSpades = Common.createSprite("/cards_2.png", 13, 1);
        sprCardRub = Common.createSprite("/card_rub.png", 2, 1);
        imgCardShade = Common.createImage("/card_off.png");
        // All four suit sprites are treated as having the frame size read from sprHearts.
        iCardW = sprHearts.getWidth();
        iCardH = sprHearts.getHeight();

        sprBlinds = Common.createSprite("/DSB.png", 3, 1);
        iBlindW = sprBlinds.getWidth();
        iBlindH = sprBlinds.getHeight();

        sprPlusMinus = Common.createSprite("/buton_raise.png", 2, 1);
        iPlusMinusW = sprPlusMinus.getWidth();
        iPlusMinusH = sprPlusMinus.getHeight();


//GameOver
        imgGameOverLoos = Common.createImage("/loser.png");
        iGameOverLoosW = imgGameOverLoos.getWidth();
        iGameOverLoosH = imgGameOverLoos.getHeight();


        imgGameOverWin = Common.createImage("/money.png");
        iGameOverWinW = imgGameOverWin.getWidth();
        iGameOverWinH = imgGameOverWin.getHeight();

        Debug.traceOut("< Resources.loadGameResources()");
    }

    public static void loadGameBJResources() {
        // Fills the BJ set: status bar, background, table, panels, a single game-over image in
        // imgGameOver, red and blue border sprites, the win sprite and the cards. It loads no icon
        // sheets and no imgCardShade, and sets no panel-off size, so those keep whatever an
        // earlier load left. imgStatusBar is loaded only here, so paintStatusBar draws the bar
        // image only after this load.
        Debug.traceIn("> Resources.loadGameResources()");
        imgStatusBar = Common.createImage("/status_bar.png");
        iStatusBarW = imgStatusBar.getWidth();
        iStatusBarH = imgStatusBar.getHeight();

        imgBackground = Common.createImage("/bg_bj.png");
        imgFont1 = Common.createImage("/fnt.png");

        imgTable = Common.createImage("/table_bj.png");
        iTableH = imgTable.getHeight();
        iTableW = imgTable.getWidth();

        imgUpperPanel = Common.createImage("/dcskin_top_bj.png");
        iUpperPanelW = imgUpperPanel.getWidth();
        iUpperPanelH = imgUpperPanel.getHeight();

        imgPlayerPanel = Common.createImage("/dcSkin_bj.png");
        imgPlayerPanelOff = Common.createImage("/dcSkin_off_bj.png");
        iPlayerPanelW = imgPlayerPanel.getWidth();
        iPlayerPanelH = imgPlayerPanel.getHeight();
        imgGameOver = Common.createImage("/loser.png");

//Other Sprites
        sprBorderOn = Common.createSprite("/buton_red.png", 3, 1);
        iBorderOnW = sprBorderOn.getWidth();
        iBorderOnH = sprBorderOn.getHeight();

        sprBorderOff = Common.createSprite("/buton_blue.png", 3, 1);
        iBorderOffW = sprBorderOff.getWidth();
        iBorderOffH = sprBorderOff.getHeight();

        sprWin = Common.createSprite("/win.png", 10, 1);
        iWinW = sprWin.getWidth();
        iWinH = sprWin.getHeight();


//cards
        sprHearts = Common.createSprite("/cards_1.png", 13, 1);
        sprDiamonds = Common.createSprite("/cards_3.png", 13, 1);
        sprClubs = Common.createSprite("/cards_4.png", 13, 1);
        sprSpades = Common.createSprite("/cards_2.png", 13, 1);
        sprCardRub = Common.createSprite("/card_rub.png", 2, 1);
        iCardW = sprHearts.getWidth();
        iCardH = sprHearts.getHeight();


        Debug.traceOut("< Resources.loadGameResources()");
    }

    public static void loadGameSolResources() {
        // Fills the Sol set: background, the number font in imgFont2 that setBitmapFont later
        // reads, a second card set whose back sprite has a single frame, the empty-stack and top
        // images, the pointer, the borders and the win image. paintSolBackground depends on both
        // imgBackground and imgSolTop from here.
        imgBackground = Common.createImage("/bg_sol.png");

//Fonts
        imgFont2 = Common.createImage("/scoreNum.png");
        iFont2H = imgFont2.getHeight();

//cards
        sprHearts = Common.createSprite("/cards_h.png", 13, 1);
        sprDiamonds = Common.createSprite("/cards_d.png", 13, 1);
        sprClubs = Common.createSprite("/cards_c.png", 13, 1);
        sprSpades = Common.createSprite("/cards_s.png", 13, 1);
        sprCardRub = Common.createSprite("/cardBg.png", 1, 1);
        iCardW = sprHearts.getWidth();
        iCardH = sprHearts.getHeight();

//Background
        imgEmptyStack = Common.createImage("/modeO.png");
        iEmptyStackH = imgEmptyStack.getHeight();
        iEmptyStackW = imgEmptyStack.getWidth();

        imgSolTop = Common.createImage("/bg_top.png");
        iSolTopH = imgSolTop.getHeight();
        iSolTopW = imgSolTop.getWidth();

        sprPointer = Common.createSprite("/hand.png", 2, 1);
        iPointerW = sprPointer.getWidth();
        iPointerH = sprPointer.getHeight();
//Other Sprites
        sprBorderOn = Common.createSprite("/buton_green.png", 3, 1);
        iBorderOnW = sprBorderOn.getWidth();
        iBorderOnH = sprBorderOn.getHeight();

        sprBorderOff = Common.createSprite("/buton_brown.png", 3, 1);
        iBorderOffW = sprBorderOff.getWidth();
        iBorderOffH = sprBorderOff.getHeight();

//GameOver
        imgGameOverWin = Common.createImage("/money.png");
        iGameOverWinW = imgGameOverWin.getWidth();
        iGameOverWinH = imgGameOverWin.getHeight();
    }

    //____________________________________________________________________________________
    public static void releaseGamePokResources() {
        // Nulls the Pok-only sprites and images and then calls System.gc so their memory can be
        // reclaimed before the next load. imgBackground, sprIconsON, sprIconsOFF and imgFont1 stay
        // set, so paintBackground keeps drawing the Pok background until another load replaces it.
        Debug.traceIn("> Resources.releaseGameResources()");
        imgUpperPanel = null;
        imgTable = null;
        sprHearts = null;
        sprDiamonds = null;
        sprClubs = null;
        sprSpades = null;
        sprCardRub = null;
        sprBorderOff = null;
        sprBorderOn = null;
        sprPlayerBG = null;
        imgPlayerPanel = null;
        imgPlayerPanelOff = null;
        sprPlusMinus = null;
        sprPlayerBGOn = null;
        sprWin = null;
        imgCardShade = null;
        sprBlinds = null;
        imgGameOverLoos = null;
        imgGameOverWin = null;
        System.gc();
    }

    public static void releaseGameSolResources() {
        // Unlike the other two release methods, this one also clears imgBackground. Afterwards
        // paintBackground and paintSolBackground only fill the screen black and return, and
        // paintSplash reloads its own image.
        Debug.traceIn("> Resources.releaseGameResources()");
        imgBackground = null;

//Fonts
        imgFont2 = null;
        sprHearts = null;
        sprDiamonds = null;
        sprClubs = null;
        sprSpades = null;
        sprCardRub = null;
        imgEmptyStack = null;
        imgSolTop = null;
        sprPointer = null;
        sprBorderOn = null;
        sprBorderOff = null;
        imgGameOverWin = null;
        System.gc();
    }

    public static void releaseGameBJResources() {
        // Also clears imgStatusBar, so paintStatusBar then skips the bar image and draws only the
        // two corner icons.
        Debug.traceIn("> Resources.releaseGameResources()");
        imgUpperPanel = null;
        imgTable = null;
        sprHearts = null;
        sprDiamonds = null;
        sprClubs = null;
        sprSpades = null;
        sprCardRub = null;
        sprBorderOff = null;
        sprBorderOn = null;
        imgPlayerPanel = null;
        imgPlayerPanelOff = null;
        imgGameOver = null;
        sprWin = null;
        imgStatusBar = null;
        System.gc();
    }

    //____________________________________________________________________________________
    // type 1: menu buttons, type 2: game borders
    public static void paintBorder(int type, boolean selected, int parts, int x, int y, Graphics g) {
        // Draws a horizontal strip of parts sprite frames: frame 0 for the first, 2 for the last
        // and 1 in between, so parts 4 gives 0, 1, 1, 2. With parts 1 the last-part test wins and
        // only frame 2 is drawn, and parts 0 or less draws nothing. Each step advances by the off
        // sprite's width in both states, so on and off strips line up only when their frames are
        // equally wide. A type other than 1 or 2 draws nothing.
        int buttonFrame = 0;
        for (int j = 0; j < parts; j++) {
            if (j > 0) {
                buttonFrame = 1;
            }
            if (j >= parts - 1) {
                buttonFrame = 2;
            }
            // For a given type and selected value only one of the four branches matches, so each
            // step paints exactly one sprite.
            if (selected && type == 1) {
                sprMenuButtonOn.setFrame(buttonFrame);
                sprMenuButtonOn.setPosition(x + iMenuButtonOffW * j, y);
                sprMenuButtonOn.paint(g);
            }
            if (!selected && type == 1) {
                sprMenuButtonOff.setFrame(buttonFrame);
                sprMenuButtonOff.setPosition(x + iMenuButtonOffW * j, y);
                sprMenuButtonOff.paint(g);
            }
            if (selected && type == 2) {
                sprBorderOn.setFrame(buttonFrame);
                sprBorderOn.setPosition(x + iBorderOffW * j, y);
                sprBorderOn.paint(g);
            }
            if (!selected && type == 2) {
                sprBorderOff.setFrame(buttonFrame);
                sprBorderOff.setPosition(x + iBorderOffW * j, y);
                sprBorderOff.paint(g);
            }
        }

    }

    //POK
    public static void paintPlayerBG(boolean active, int x, int y, Graphics g) {
        // Uses the same first, middle and last frame pattern as paintBorder, with the count taken
        // from PLAYER_BG_PARTS set by setRes; while that is still 0 nothing is drawn. active
        // selects sprPlayerBGOn, which only loadGamePokResources loads.
        int buttonFrame = 0;
        int parts = PLAYER_BG_PARTS;
        for (int j = 0; j < parts; j++) {
            if (j > 0) {
                buttonFrame = 1;
            }
            if (j >= parts - 1) {
                buttonFrame = 2;
            }
            if (!active) {
                sprPlayerBG.setFrame(buttonFrame);
                sprPlayerBG.setPosition(x + iPlayerBGW * j, y);
                sprPlayerBG.paint(g);
            } else {
                sprPlayerBGOn.setFrame(buttonFrame);
                sprPlayerBGOn.setPosition(x + iPlayerBGW * j, y);
                sprPlayerBGOn.paint(g);
            }
        }
    }

    /**
     * Tiles sprInfoBar into a partsX by partsY box centred on the screen, choosing each tile from
     * a 3 x 3 frame grid: corners 0, 2, 6 and 8, edges 1, 3, 5 and 7, and centre 4. It then draws
     * string centred horizontally one tile below the box top.
     */
    public static void paintMenuBG(int partsX, int partsY, String string, Graphics g) {
        // buttonFrame is not reset for each tile. The top-left tile relies on it still being 0,
        // because no branch assigns it when both j and i are 0, and that tile is the first one
        // drawn.
        int buttonFrame = 0;
        // The origin centres the tiles: with WIDTH 240, iInfoBarW 16 and partsX 13, iPosX is (240
        // - 208) / 2 = 16.
        int iPosX = (Defines.WIDTH - (iInfoBarW * partsX)) / 2;
        int iPosY = (Defines.HEIGHT - (iInfoBarH * partsY)) / 2;
        for (int i = 0; i < partsY; i++) {
            for (int j = 0; j < partsX; j++) {
                if (j == 0) {
                    if (i > 0) {
                        buttonFrame = 3;
                    }
                    // This test comes after the i > 0 test, so on the last row the bottom frame
                    // wins; with partsY 1 the only row gets the bottom frames 6, 7 and 8 rather
                    // than the top ones.
                    if (i == partsY - 1) {
                        buttonFrame = 6;
                    }
                }
                if (j > 0) {
                    if (i == 0) {
                        buttonFrame = 1;
                    }
                    if (i > 0) {
                        buttonFrame = 4;
                    }
                    if (i == partsY - 1) {
                        buttonFrame = 7;
                    }
                }
                // This block runs last, so with partsX 1 the single column takes the right-edge
                // frames 2, 5 and 8.
                if (j == partsX - 1) {
                    if (i == 0) {
                        buttonFrame = 2;
                    }
                    if (i > 0) {
                        buttonFrame = 5;
                    }
                    if (i == partsY - 1) {
                        buttonFrame = 8;
                    }
                }
                sprInfoBar.setFrame(buttonFrame);
                sprInfoBar.setPosition(iPosX + iInfoBarW * j, iPosY + iInfoBarH * i);
                sprInfoBar.paint(g);
            }
        }
        // The text is placed at iPosY + iInfoBarH, the second tile row, whatever partsY is, and is
        // centred using the width reported by Fonts.strWidth.
        Fonts.drawStr(string, (Defines.WIDTH - Fonts.strWidth(string)) / 2, iPosY + iInfoBarH, g);
    }

    public static void paintSplash(Graphics g) {
        // Loads the splash image into imgBackground only when that field is empty. Once a game
        // load has filled imgBackground, this draws that image instead, at the top-left corner and
        // without centring.
        if (imgBackground == null) {
            imgBackground = Common.createImage("/s.png");
        }
        g.drawImage(imgBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
    }

    //Paiting Background Image
    public static void paintBackground(Graphics g) {
        // Resets the clip to the full screen first, because paintIcon and drawFont leave a narrow
        // clip on g. It then clears to black, so any area the centred image does not cover stays
        // black; with no background loaded only the black fill happens.
        g.setClip(0, 0, Defines.WIDTH, Defines.HEIGHT);
        g.setColor(0x000000);
        g.fillRect(0, 0, Defines.WIDTH, Defines.HEIGHT);
        if (imgBackground == null) {
            return;
        }
        // Centres the image. An image wider than the screen gets a negative origin: 256 pixels on
        // a 240 screen gives iLeft -8, which crops it equally on both sides.
        int iLeft = (Defines.WIDTH - imgBackground.getWidth()) / 2;
        int iTop = (Defines.HEIGHT - imgBackground.getHeight()) / 2;
        g.drawImage(imgBackground, iLeft, iTop, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Same as paintBackground, but offset is added to the centred x, so a positive offset moves
     * the image right and a negative one moves it left.
     */
    public static void paintBackground(Graphics g, int offset) {
        g.setClip(0, 0, Defines.WIDTH, Defines.HEIGHT);
        g.setColor(0x000000);
        g.fillRect(0, 0, Defines.WIDTH, Defines.HEIGHT);
        if (imgBackground == null) {
            return;
        }
        int iLeft = (Defines.WIDTH - imgBackground.getWidth()) / 2;
        int iTop = (Defines.HEIGHT - imgBackground.getHeight()) / 2;
        g.drawImage(imgBackground, offset + iLeft, iTop, Graphics.TOP | Graphics.LEFT);

    }

    /**
     * Clears the screen like paintBackground, but anchors both imgBackground and imgSolTop at the
     * top-left with no centring. Only imgBackground is checked, so imgSolTop must also be loaded;
     * loadGameSolResources loads the two together.
     */
    public static void paintSolBackground(Graphics g) {
        g.setClip(0, 0, Defines.WIDTH, Defines.HEIGHT);
        g.setColor(0x000000);
        g.fillRect(0, 0, Defines.WIDTH, Defines.HEIGHT);
        if (imgBackground == null) {
            return;
        }
        g.drawImage(imgBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.drawImage(imgSolTop, 0, 0, Graphics.TOP | Graphics.LEFT);
    }


    //Paint Control Icons

    public static void paintControls(Graphics g, int menu) {
        // Maps menu values 0 to 11 to a pair of sprIconsOFF frame indices and paints them in the
        // bottom-left and bottom-right corners, flush with the edges; any other value returns
        // without drawing. The value -10 leaves a corner empty, as menus 8 and 9 do.
        int left = 0;
        int right = 0;
        switch (menu) {
            case 0:
                left = 5;
                right = 6;
                break;
            case 1:
                left = 6;
                right = 8;
                break;
            case 2:
                left = 1;
                right = 3;
                break;
            case 3:
                left = 0;
                right = 3;
                break;
            case 4:
                left = 9;
                right = 3;
                break;
            case 5:
                left = 2;
                right = 3;
                break;
            case 6:
                left = 5;
                right = 8;
                break;
            case 7:
                left = 7;
                right = 2;
                break;
            case 8:
                left = 7;
                right = -10;
                break;
            case 9:
                left = -10;
                right = 3;
                break;
            case 10:
                left = 7;
                right = 2;
                break;
            case 11:
                left = 7;
                right = 3;
                break;
            default:
                return;
        }
        // The bottom-left icon sits at x 0 and y HEIGHT - iIconsH; with HEIGHT 320 and 30-pixel
        // icons that is y 290.
        if (left != -10) {
            sprIconsOFF.setFrame(left);
            sprIconsOFF.setPosition(0, Defines.HEIGHT - iIconsH);
            sprIconsOFF.paint(g);

        }
        if (right != -10) {
            sprIconsOFF.setFrame(right);
            sprIconsOFF.setPosition(Defines.WIDTH - iIconsW, Defines.HEIGHT - iIconsH);
            sprIconsOFF.paint(g);
        }
    }

    /**
     * Draws the status bar image centred at the bottom when it is loaded, then two sprIcons frames
     * chosen by menu values 0 to 7. Any other menu value returns after the bar is drawn, with no
     * icons.
     */
    public static void paintStatusBar(Graphics g, int menu) {
        if (imgStatusBar != null) {
            g.drawImage(imgStatusBar, (Defines.WIDTH - iStatusBarW) / 2, Defines.HEIGHT - iStatusBarH, Graphics.TOP | Graphics.LEFT);
        }
        int left = 0;
        int right = 0;
        switch (menu) {
            case 0:
                left = 0;
                right = 1;
                break;
            case 1:
                left = 1;
                right = 9;
                break;
            case 2:
                left = 4;
                right = 5;
                break;
            case 3:
                left = 12;
                right = 13;
                break;
            case 4:
                left = 8;
                right = 13;
                break;
            case 5:
                left = 2;
                right = 3;
                break;
            case 6:
                left = 0;
                right = 9;
                break;
            case 7:
                left = 6;
                right = 7;
                break;
            default:
                return;
        }
        sprIcons.setFrame(left);
        // Icons are inset by STATUSBAR_ICON_X and STATUSBAR_ICON_Y and measured from sprIcons
        // itself rather than from iIconsW and iIconsH. With HEIGHT 320, a 30-pixel icon and inset
        // 9, the icon top is at 281.
        sprIcons.setPosition(STATUSBAR_ICON_X, Defines.HEIGHT - sprIcons.getHeight() - STATUSBAR_ICON_Y);
        sprIcons.paint(g);

        sprIcons.setFrame(right);
        sprIcons.setPosition(Defines.WIDTH - sprIcons.getWidth() - STATUSBAR_ICON_X, Defines.HEIGHT - sprIcons.getHeight() - STATUSBAR_ICON_Y);
        sprIcons.paint(g);
    }

    public static void paintLoading(Graphics g) {
        sprLoading.setFrame(0);
        // Subtraction binds tighter than >>, so each coordinate is the screen size minus the
        // sprite size, halved: WIDTH 240 and iLoadingW 32 give x 104. Frame 0 is always the one
        // shown.
        sprLoading.setPosition(Defines.WIDTH - iLoadingW >> 1, Defines.HEIGHT - iLoadingH >> 1);
        sprLoading.paint(g);
    }

    public static void paintTextIntoTable(int partsX, int partsY, Graphics g) {
        // Rebuilds the same origin as paintMenuBG for the given parts, so the text lands inside a
        // box drawn with the same partsX and partsY. It then draws textVec starting at
        // iTextStartLine, so prepareText must run first to fill textVec.
        int iPosX = (Defines.WIDTH - (iInfoBarW * partsX)) / 2;
        int iPosY = (Defines.HEIGHT - (iInfoBarH * partsY)) / 2;

        // Centring is turned on for this one call and turned off again afterwards, leaving the
        // shared font not centring for later calls.
        X.singleton.game.cFont.bCentering = true;
        X.singleton.game.cFont.drawLineSeparatedText(textVec, iTextStartLine, iPosX + TEXT_DIFF_X, iPosY + (TEXT_DIFF_Y), TEXT_DIFF_X, TEXT_DIFF_Y, g);
        X.singleton.game.cFont.bCentering = false;

    }

    public static void prepareText(String text) {
        // Wraps text to PREPARED_TEXT_WIDTH through the shared font and derives the scroll range
        // from how many lines fit in TEXT_DIFF_Y. With TEXT_DIFF_Y 48, a 12-pixel font and 10
        // wrapped lines, iLineOnScreen is 4, iEndLine is 10 - 2 - 4 = 4 and scrolling is on. With
        // 5 lines iEndLine would be -1 and is clamped to 0, and scrolling is off because 4 >= 3.
        X.singleton.game.cFont.reset();
        textVec = null;
        textVec = X.singleton.game.cFont.preprocessText(text, PREPARED_TEXT_WIDTH);
        // Integer division drops a partial line, so 50 pixels with a 12-pixel font still gives 4
        // lines.
        iLineOnScreen = TEXT_DIFF_Y / Fonts.iFontHeight;
        iTextStartLine = 0;
        iEndLine = textVec.size() - 2 - iLineOnScreen;
        if (iEndLine < 0) {
            iEndLine = 0;
        }
        if (iLineOnScreen >= textVec.size() - 2) {
            bScrolling = false;
        } else {
            bScrolling = true;
        }
    }

    /**
     * Clips g to the icon rectangle before painting. The clip stays set after return, so later
     * drawing on the same g is cut to this rectangle until something resets it, as paintBackground
     * does.
     */
    public static void paintIcon(int idx, int x, int y, Graphics g) {
        g.setClip(x, y, iIconsW, iIconsH);
        sprIcons.setFrame(idx);
        sprIcons.setPosition(x, y);
        sprIcons.paint(g);
    }

    public static void paintScrollingArrowDown(Graphics g) {
    }

    public static void paintMenuArrows() {
    }

    /**
     * Makes imgFont2 the bitmap number font and sets the cell grid that drawFont reads: 12 cells
     * in a row, each iStepX wide and as tall as the whole image. imgFont2 is loaded only by
     * loadGameSolResources, so that load must come first.
     */
    static final void setBitmapFont() {
        imgFontNumb = imgFont2;
        sActiveFontCharMap = "0123456789st";
        iLengthOfAlphabet = 11;
        iCharsInLine = 12;
        iStepX = imgFontNumb.getWidth() / iCharsInLine;
        iCharHeight = imgFontNumb.getHeight();
    }

    // The bitmap path always draws exactly five characters.
    public static void drawFont(String text, int posX, int posY, int charGap, Graphics g) {
        // When Defines.bSystemFont is set, the whole text goes to drawString in the bold yellow
        // system font. Otherwise five characters are read with charAt, so a text shorter than five
        // characters throws StringIndexOutOfBoundsException.
        int iLengthOfString = 5;
        int ix;
        int iy;
        int idx;

        char c;
        if (Defines.bSystemFont) {
            g.setColor(0xFFFF00);
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
            g.drawString(text, posX, posY, 0);
        } else {
            int iOfsX = posX;
            int iIncX = iStepX + charGap;
            // For each character, the glyph's cell comes from its index in sActiveFontCharMap. The
            // clip is set to one cell at the pen position, and the whole font image is drawn
            // shifted left so that cell falls under the clip. For '5', idx 5 gives ix 5 and iy 0,
            // so the image is drawn 5 * iStepX pixels left of the pen.
            for (int i = 0; i < iLengthOfString; i++) {
                c = text.charAt(i);
                // A character missing from the map gives idx -1, so ix is -1 and iy is 0. The
                // image then starts one cell to the right of the clip, so nothing shows for that
                // character, but the pen still advances.
                idx = sActiveFontCharMap.indexOf(c);
                ix = idx % iCharsInLine;
                iy = idx / iCharsInLine;
                g.setClip(iOfsX, posY, iStepX, iCharHeight);
                g.drawImage(imgFontNumb, iOfsX - ix * iStepX, posY - iy * iCharHeight, Graphics.TOP | Graphics.LEFT);
                // Each step moves one cell plus charGap, so with iStepX 10 and charGap 2 the
                // glyphs start 0, 12, 24, 36 and 48 pixels from posX.
                iOfsX += iIncX;
            }
        }
    }

    /**
     * Hit-tests three buttons in one row near the bottom of a box that is WIDTH / iInfoBarW - 2
     * tiles wide and 15 tiles tall, centred like paintMenuBG. It returns 0 for the left button,
     * inset iIconsW / 4 from the box edge, 1 for the centred one, 2 for the right one and -1
     * otherwise. All bounds are strict, so a touch exactly on an edge misses.
     */
    public static int WhichWelcomeButton(int x, int y) {
        // With WIDTH 240 and iInfoBarW 16, xParts is 13, the box is 208 wide and iPosXButt is 16;
        // with 40-pixel icons the left button accepts x 27 to 65.
        int xParts = Defines.WIDTH / iInfoBarW - 2;
        int yParts = 15;
        int iPosXButt = (Defines.WIDTH - (iInfoBarW * xParts)) / 2;
        int iPosYButt = (Defines.HEIGHT - (iInfoBarH * yParts)) / 2;
        if (x > iPosXButt + iIconsW / 4 && x < iPosXButt + iIconsW / 4 + iIconsW) {
            // The row top is measured up from the bottom: HEIGHT minus the box's bottom margin,
            // one icon height and a gap of iIconsW / 4. All three buttons reuse this same band.
            if (y > Defines.HEIGHT - iPosYButt - iIconsH - iIconsW / 4 && y < Defines.HEIGHT - iPosYButt - iIconsH - iIconsW / 4 + iIconsH) {
                return 0;
            }
        }
        if (x > (Defines.WIDTH - iIconsW) / 2 && x < (Defines.WIDTH - iIconsW) / 2 + iIconsW) {
            if (y > Defines.HEIGHT - iPosYButt - iIconsH - iIconsW / 4 && y < Defines.HEIGHT - iPosYButt - iIconsH - iIconsW / 4 + iIconsH) {
                return 1;
            }
        }
        if (x > Defines.WIDTH - iPosXButt - iIconsW - iIconsW / 4 && x < Defines.WIDTH - iPosXButt - iIconsW - iIconsW / 4 + iIconsW) {
            if (y > Defines.HEIGHT - iPosYButt - iIconsH - iIconsW / 4 && y < Defines.HEIGHT - iPosYButt - iIconsH - iIconsW / 4 + iIconsH) {
                return 2;
            }
        }
        return -1;
    }

    /**
     * Checks three stacked rows, each six border widths wide and centred, starting
     * playerPanelYOffset pixels above the bottom; row i returns i. Next, the side buttons at the
     * left and right ends return 3 and 4, and anything else returns -1. Rows are tested first, so
     * a point inside both a row and a side button counts as the row.
     */
    public static int whichGameControlButton(int x, int y, int playerPanelYOffset) {
        final int buttons = 3;
        int iPosX = (Defines.WIDTH - (iBorderOffW * 6)) / 2;
        int iPosY = Defines.HEIGHT - playerPanelYOffset;
        for (int i = 0; i < buttons; i++) {
            iPosY = Defines.HEIGHT - playerPanelYOffset;
            if (x > iPosX && x < iPosX + iBorderOffW * 6) {
                // Row i starts at iPosY + i * iBorderOffH and is one border tall: with HEIGHT 320,
                // offset 60 and iBorderOffH 20, row 1 accepts y 281 to 299.
                if (y > iPosY + i * iBorderOffH && y < iPosY + i * iBorderOffH + iBorderOffH) {
                    return i;
                }
            }
        }
        // The left button starts one iPlusMinusW to the left of the rows, moved back in by
        // iPlusMinusW / 7, so it overlaps the rows by that much. Both side buttons start half a
        // border height below the first row's top. iPlusMinusW is set only by
        // loadGamePokResources.
        if (x > iPosX - iPlusMinusW + iPlusMinusW / 7 && x < iPosX - iPlusMinusW + iPlusMinusW / 7 + iPlusMinusW) {
            if (y > iPosY + iBorderOffH / 2 && y < iPosY + iBorderOffH / 2 + iPlusMinusH) {
                return 3;
            }
        }
        if (x > iPosX + iBorderOffW * 6 - iPlusMinusW / 7 && x < iPosX + iBorderOffW * 6 - iPlusMinusW / 7 + iPlusMinusW) {
            if (y > iPosY + iBorderOffH / 2 && y < iPosY + iBorderOffH / 2 + iPlusMinusH) {
                return 4;
            }
        }
        return -1;
    }

    /**
     * Hit-tests a column of seven menu buttons, eight button widths wide and centred horizontally,
     * with the block of seven rows and gaps centred vertically; it returns the row index 0 to 6 or
     * -1. The MENU_BUTTONS_OFFSET gap below each button belongs to no row.
     */
    public static int whichLanguageButton(int x, int y) {
        int buttonXStart = (Defines.WIDTH - (iMenuButtonOffW * 8)) / 2;
        int buttonYStart = (Defines.HEIGHT - (7 * (iMenuButtonOffH + Resources.MENU_BUTTONS_OFFSET))) / 2;
        if (x > buttonXStart && x < buttonXStart + iMenuButtonOffW * 8) {
            for (int i = 0; i < 7; i++) {
                // With HEIGHT 320, button height 20 and offset 5, the block is 175 tall and starts
                // at 72, so row 2 starts at 122 and accepts y 123 to 141.
                buttonYStart = (Defines.HEIGHT - (7 * (iMenuButtonOffH + Resources.MENU_BUTTONS_OFFSET))) / 2 + i * (iMenuButtonOffH + Resources.MENU_BUTTONS_OFFSET);
                if (y > buttonYStart && y < buttonYStart + iMenuButtonOffH) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * True when x is strictly inside the left icon column and y is either anywhere below the
     * player panel's top or inside the icon's own band. iPlayerPanelH stays 0 until a Pok or BJ
     * load, so before that the first test needs y beyond HEIGHT and only the icon band can match.
     */
    public static boolean isInLeftButton(int x, int y) {
        if (x > STATUSBAR_ICON_X && x < STATUSBAR_ICON_X + iIconsW) {
            if (y > Defines.HEIGHT - iPlayerPanelH) {
                return true;
            }
        }
        if (x > STATUSBAR_ICON_X && x < STATUSBAR_ICON_X + iIconsW) {
            if (y > Defines.HEIGHT - iIconsH - STATUSBAR_ICON_Y && y < Defines.HEIGHT - iIconsH - STATUSBAR_ICON_Y + iIconsH) {
                return true;
            }
        }
        return false;
    }

    /**
     * Mirror of isInLeftButton for the right corner: the column ends STATUSBAR_ICON_X from the
     * right edge, so with WIDTH 240, inset 10 and 30-pixel icons it accepts x 201 to 229.
     */
    public static boolean isInRightButton(int x, int y) {
        if (x > Defines.WIDTH - iIconsW - STATUSBAR_ICON_X && x < Defines.WIDTH - iIconsW - STATUSBAR_ICON_X + iIconsW) {
            if (y > Defines.HEIGHT - iPlayerPanelH) {
                return true;
            }
        }
        if (x > Defines.WIDTH - iIconsW - STATUSBAR_ICON_X && x < Defines.WIDTH - iIconsW - STATUSBAR_ICON_X + iIconsW) {
            if (y > Defines.HEIGHT - iIconsH - STATUSBAR_ICON_Y && y < Defines.HEIGHT - iIconsH - STATUSBAR_ICON_Y + iIconsH) {
                return true;
            }
        }
        return false;
    }

    /**
     * True for x strictly between MIDDLE_BUTTON_X and the same inset from the right edge, when y
     * is below the player panel's top or inside the MIDDLE_BUTTON_Y band. With MIDDLE_BUTTON_X 65
     * on a 240 screen, x must be 66 to 174.
     */
    public static boolean isMiddleButton(int x, int y) {
        if (x > MIDDLE_BUTTON_X && x < Defines.WIDTH - MIDDLE_BUTTON_X) {
            if (y > Defines.HEIGHT - iPlayerPanelH) {
                return true;
            }
        }
        if (x > MIDDLE_BUTTON_X && x < Defines.WIDTH - MIDDLE_BUTTON_X) {
            if (y > MIDDLE_BUTTON_Y && y < MIDDLE_BUTTON_Y + MIDDLE_BUTTON_H) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the same layout as whichMenuButton but with a single menu icon row. That row returns 1,
     * the two small icons in the next row return 3 and 4, the arrows beside the first row return 5
     * and 6, and a miss returns 0, so code 2 never comes back from here.
     */
    public static int whichMenuButtonCantLoad(int x, int y) {
        int iPosX;
        int iPosX2;
        int iPosY;
        int buttonXStart = (Defines.WIDTH - iIconsMenuW) / 2;
        int buttonYStart = 0;
        if (x > buttonXStart && x < buttonXStart + iIconsMenuW) {
            for (int i = 0; i < 1; i++) {
                buttonYStart = Resources.MENU_POS_Y + i * (iIconsMenuH + Resources.MENU_BUTTONS_OFFSET);
                if (y > buttonYStart && y < buttonYStart + iIconsMenuH) {
                    return i + 1;
                }
            }
        }
        // The small icons sit one menu row lower, in a band one icon tall.
        buttonYStart = Resources.MENU_POS_Y + 1 * (iIconsMenuH + Resources.MENU_BUTTONS_OFFSET);
        if (y > buttonYStart && y < buttonYStart + iIconsH) {
            // iIconsW - iIconsW / 2 rounds up, so a 41-pixel icon puts the left icon 21 pixels to
            // the right of the menu column's left edge; the right icon is placed the same way
            // measured from the right.
            buttonXStart = (iIconsW - iIconsW / 2) + (Defines.WIDTH - iIconsMenuW) / 2;
            if (x > buttonXStart && x < buttonXStart + iIconsW) {
                return 3;
            }
            buttonXStart = (Defines.WIDTH - iIconsW - iIconsW / 2) - (Defines.WIDTH - iIconsMenuW) / 2;
            if (x > buttonXStart && x < buttonXStart + iIconsW) {
                return 4;
            }
        }
//Next Menu
        iPosX = (Defines.WIDTH - iIconsMenuW) / 2 - MENU_BUTTONS_OFFSET - iMenuArrowsW;
        iPosX2 = (Defines.WIDTH - iIconsMenuW) / 2;
        iPosY = Resources.MENU_POS_Y + iIconsMenuH / 2;
        if (y > iPosY && y < iPosY + iMenuArrowsH) {
            if (x > iPosX && x < iPosX + iMenuArrowsW) {
                return 5;
            }
            if (x > (iPosX2 + MENU_BUTTONS_OFFSET + iIconsMenuW) && x < (iPosX2 + MENU_BUTTONS_OFFSET + iIconsMenuW) + iMenuArrowsW) {
                return 6;
            }
        }
        return 0;
    }

    /**
     * Two menu icon rows, stacked from MENU_POS_Y with MENU_BUTTONS_OFFSET between them, return 1
     * and 2; the small icons one row lower return 3 and 4, the arrows 5 and 6, and a miss 0. With
     * MENU_POS_Y 120, icon height 40 and offset 5, the rows accept y 121 to 159 and 166 to 204,
     * and the small-icon band starts above 210.
     */
    public static int whichMenuButton(int x, int y) {
        int iPosX;
        int iPosX2;
        int iPosY;
        int buttonXStart = (Defines.WIDTH - iIconsMenuW) / 2;
        int buttonYStart = 0;
        if (x > buttonXStart && x < buttonXStart + iIconsMenuW) {
            for (int i = 0; i < 2; i++) {
                buttonYStart = Resources.MENU_POS_Y + i * (iIconsMenuH + Resources.MENU_BUTTONS_OFFSET);
                if (y > buttonYStart && y < buttonYStart + iIconsMenuH) {
                    return i + 1;
                }
            }
        }
        buttonYStart = Resources.MENU_POS_Y + 2 * (iIconsMenuH + Resources.MENU_BUTTONS_OFFSET);
        if (y > buttonYStart && y < buttonYStart + iIconsH) {
            buttonXStart = (iIconsW - iIconsW / 2) + (Defines.WIDTH - iIconsMenuW) / 2;
            if (x > buttonXStart && x < buttonXStart + iIconsW) {
                return 3;
            }
            buttonXStart = (Defines.WIDTH - iIconsW - iIconsW / 2) - (Defines.WIDTH - iIconsMenuW) / 2;
            if (x > buttonXStart && x < buttonXStart + iIconsW) {
                return 4;
            }
        }
//Next Menu
        iPosX = (Defines.WIDTH - iIconsMenuW) / 2 - MENU_BUTTONS_OFFSET - iMenuArrowsW;
        iPosX2 = (Defines.WIDTH - iIconsMenuW) / 2;
        iPosY = Resources.MENU_POS_Y + iIconsMenuH / 2;
        if (y > iPosY && y < iPosY + iMenuArrowsH) {
            if (x > iPosX && x < iPosX + iMenuArrowsW) {
                return 5;
            }
            if (x > (iPosX2 + MENU_BUTTONS_OFFSET + iIconsMenuW) && x < (iPosX2 + MENU_BUTTONS_OFFSET + iIconsMenuW) + iMenuArrowsW) {
                return 6;
            }
        }
        return 0;
    }

    /**
     * Four rows, eight border widths wide and centred, start at SUBMENU_POS_Y with
     * MENU_BUTTONS_OFFSET between them; it returns 1 to 4 for the row hit or 0 for a miss.
     * iBorderOffW and iBorderOffH come from whichever game load ran last, since all three game
     * loads load border sprites.
     */
    public static int whichSubMenuButton(int x, int y) {
        int buttonXStart = (Defines.WIDTH - (iBorderOffW * 8)) / 2;
        int buttonYStart = 0;
        if (x > buttonXStart && x < buttonXStart + iBorderOffW * 8) {
            for (int i = 0; i < 4; i++) {
                buttonYStart = Resources.SUBMENU_POS_Y + i * (iBorderOffH + MENU_BUTTONS_OFFSET);
                if (y > buttonYStart && y < buttonYStart + iBorderOffH) {
                    return i + 1;
                }
            }
        }
        return 0;
    }

    /**
     * Assigns the layout fields for one exact screen size given as w and h. Each case is a
     * separate if, so a size with no case changes nothing, and any field a case does not assign
     * keeps its earlier value. Several results are computed from Defines.HEIGHT rather than h, so
     * Defines.HEIGHT must already hold the screen height when this is called.
     */
    public static void setRes(int w, int h) {
        // Common
        if (w == 128 && h == 160) {
            // This is the only case that clears bShowName, and it sets the smallest wrap width of
            // any case, 115.
            STATUSBAR_STRING = 15;
            bShowName = false;
            TEXT_DIFF_X = 40;   
            TEXT_DIFF_Y = 38;
            MENU_POS_Y = 65;
            PREPARED_TEXT_WIDTH = 115;
            LOGO_Y = 10;
            SUBMENU_POS_Y = 65;
            STATUSBAR_ICON_X = 5;
            STATUSBAR_ICON_Y = 5;
            MENU_BUTTONS_OFFSET = 0;
//POK
            BET_OFFSET = 1;
            NAMES_OFFSET = 2;
            DOWN_PLAYERS_OFFSET = 5;
            UPPER_PANEL1_PARTS = 7;
            UPPER_PANEL2_PARTS = 5;

            DEALER_CARD_X = 0;
            DEALER_CARD_Y = 54;
            PLAYER_CARD_Y = 85;
            PLAYER_CARD_MIDDLE_X = 0;
            PLAYER_CARD_SIDE_X = 34;
//BJ
            BET_OFFSET = 1;
            // For this size NAMES_OFFSET ends as 3, because this assignment comes after the 2 set
            // in the group above.
            NAMES_OFFSET = 3;
            DOWN_PLAYERS_OFFSET = 5;
            UPPER_PANEL1_PARTS = 7;
            UPPER_PANEL2_PARTS = 5;
            LINE_OFFSET = 15;
            CARD_X1 = 23;
            CARD_X2 = 36;
            CARD_Y = 14;
            TABLE_X1 = 22;
            TABLE_X2 = 39;
            TABLE_X3 = 57;
            TABLE_X4 = 76;
            TABLE_X5 = 93;
            PLAYER_BG_PARTS = 10;
//SPECIFIC
            PLAYER_X1 = 31;
            PLAYER_X2 = 45;
            PLAYER_Y = 2;
            PLAYER_FOTO_X = 2;
            PLAYER_FOTO_Y = 2;


            SOL_Y = 25;
            MAINSTACK_X = 1;
            MAINSTACK_Y = 1;
            ACE_STACK_X1 = 50;
            ACE_STACK_X2 = 69;
            ACE_STACK_X3 = 87;
            ACE_STACK_X4 = 107;
            ACE_STACK_Y = 1;
            POINTER_OFFSET = 3;
        }

        // Common
        if (w == 176 && h == 208) {
            // Identical to the 176 x 204 case below except for the card rows: DEALER_CARD_Y 67 and
            // PLAYER_CARD_Y 111, against 64 and 108.
            STATUSBAR_STRING = 22;
            TEXT_DIFF_X = 50;
            TEXT_DIFF_Y = 48;
            PREPARED_TEXT_WIDTH = 140;
            BET_OFFSET = 5;
            MENU_POS_Y = 80;
            LOGO_Y = 10;
            SUBMENU_POS_Y = 85;
            STATUSBAR_ICON_X = 7;
            STATUSBAR_ICON_Y = 7;
            MENU_BUTTONS_OFFSET = 2;

//POK
            NAMES_OFFSET = 2;
            DOWN_PLAYERS_OFFSET = 7;
            UPPER_PANEL1_PARTS = 8;
            UPPER_PANEL2_PARTS = 6;

            DEALER_CARD_X = 0;
            DEALER_CARD_Y = 67;
            PLAYER_CARD_Y = 111;
            PLAYER_CARD_MIDDLE_X = 0;
            PLAYER_CARD_SIDE_X = 47;
//BJ
            NAMES_OFFSET = 2;
            DOWN_PLAYERS_OFFSET = 7;
            UPPER_PANEL1_PARTS = 8;
            UPPER_PANEL2_PARTS = 6;
            LINE_OFFSET = 15;
            CARD_X1 = 32;
            CARD_X2 = 47;
            CARD_Y = 16;
            TABLE_X1 = 36;
            TABLE_X2 = 58;
            TABLE_X3 = 80;
            TABLE_X4 = 103;
            TABLE_X5 = 125;
            PLAYER_BG_PARTS = 13;
//SPECIFIC
            PLAYER_X1 = 45;
            PLAYER_X2 = 63;
            PLAYER_Y = 3;
            PLAYER_FOTO_X = 3;
            PLAYER_FOTO_Y = 3;
            SOL_Y = 50;
            MAINSTACK_X = 4;
            MAINSTACK_Y = 6;
            ACE_STACK_X1 = 70;
            ACE_STACK_X2 = 96;
            ACE_STACK_X3 = 123;
            ACE_STACK_X4 = 149;
            ACE_STACK_Y = 6;
            POINTER_OFFSET = 5;
        }
        // Common
        if (w == 176 && h == 204) {
            STATUSBAR_STRING = 22;
            TEXT_DIFF_X = 50;
            TEXT_DIFF_Y = 48;
            PREPARED_TEXT_WIDTH = 140;
            BET_OFFSET = 5;
            MENU_POS_Y = 80;
            LOGO_Y = 10;
            SUBMENU_POS_Y = 85;
            STATUSBAR_ICON_X = 7;
            STATUSBAR_ICON_Y = 7;
            MENU_BUTTONS_OFFSET = 2;

//POK
            NAMES_OFFSET = 2;
            DOWN_PLAYERS_OFFSET = 7;
            UPPER_PANEL1_PARTS = 8;
            UPPER_PANEL2_PARTS = 6;

            DEALER_CARD_X = 0;
            DEALER_CARD_Y = 64;
            PLAYER_CARD_Y = 108;
            PLAYER_CARD_MIDDLE_X = 0;
            PLAYER_CARD_SIDE_X = 47;
//BJ
            NAMES_OFFSET = 2;
            DOWN_PLAYERS_OFFSET = 7;
            UPPER_PANEL1_PARTS = 8;
            UPPER_PANEL2_PARTS = 6;
            LINE_OFFSET = 15;
            CARD_X1 = 32;
            CARD_X2 = 47;
            CARD_Y = 16;
            TABLE_X1 = 36;
            TABLE_X2 = 58;
            TABLE_X3 = 80;
            TABLE_X4 = 103;
            TABLE_X5 = 125;
            PLAYER_BG_PARTS = 13;
//SPECIFIC
            PLAYER_X1 = 45;
            PLAYER_X2 = 63;
            PLAYER_Y = 3;
            PLAYER_FOTO_X = 3;
            PLAYER_FOTO_Y = 3;
            SOL_Y = 50;
            MAINSTACK_X = 4;
            MAINSTACK_Y = 6;
            ACE_STACK_X1 = 70;
            ACE_STACK_X2 = 96;
            ACE_STACK_X3 = 123;
            ACE_STACK_X4 = 149;
            ACE_STACK_Y = 6;
            POINTER_OFFSET = 5;
        }
        // Common
        if (w == 176 && h == 220) {
            // Unlike the other 176-wide cases, this one sets TEXT_DIFF_X 51, wrap width 150,
            // button gap 3 and DOWN_PLAYERS_OFFSET 4.
            STATUSBAR_STRING = 22;
            TEXT_DIFF_X = 51;
            TEXT_DIFF_Y = 48;
            PREPARED_TEXT_WIDTH = 150;
            MENU_POS_Y = 80;
            LOGO_Y = 10;
            SUBMENU_POS_Y = 85;
            STATUSBAR_ICON_X = 7;
            STATUSBAR_ICON_Y = 7;
            MENU_BUTTONS_OFFSET = 3;

//POK
            BET_OFFSET = 5;
            NAMES_OFFSET = 2;
            DOWN_PLAYERS_OFFSET = 4;
            UPPER_PANEL1_PARTS = 8;
            UPPER_PANEL2_PARTS = 6;

            DEALER_CARD_X = 0;
            DEALER_CARD_Y = 72;
            PLAYER_CARD_Y = 117;
            PLAYER_CARD_MIDDLE_X = 0;
            PLAYER_CARD_SIDE_X = 47;
//BJ
            BET_OFFSET = 5;
            NAMES_OFFSET = 2;
            DOWN_PLAYERS_OFFSET = 4;
            UPPER_PANEL1_PARTS = 8;
            UPPER_PANEL2_PARTS = 6;
            LINE_OFFSET = 15;
            CARD_X1 = 32;
            CARD_X2 = 47;
            CARD_Y = 12;
            TABLE_X1 = 36;
            TABLE_X2 = 58;
            TABLE_X3 = 80;
            TABLE_X4 = 103;
            TABLE_X5 = 125;
            PLAYER_BG_PARTS = 13;
//SPECIFIC
            PLAYER_X1 = 45;
            PLAYER_X2 = 63;
            PLAYER_Y = 3;
            PLAYER_FOTO_X = 3;
            PLAYER_FOTO_Y = 3;
            SOL_Y = 50;
            MAINSTACK_X = 4;
            MAINSTACK_Y = 6;
            ACE_STACK_X1 = 70;
            ACE_STACK_X2 = 96;
            ACE_STACK_X3 = 123;
            ACE_STACK_X4 = 149;
            ACE_STACK_Y = 6;
            POINTER_OFFSET = 5;
        }

        // On this square screen the TABLE_X and PLAYER_X values are shifted right by 16 from the
        // 176-wide cases, for example TABLE_X1 is 52 instead of 36.
        if (w == 208 && h == 208) {
            STATUSBAR_STRING = 22;
            TEXT_DIFF_X = 50;
            TEXT_DIFF_Y = 48;
            PREPARED_TEXT_WIDTH = 140;
            MENU_POS_Y = 90;
            LOGO_Y = 10;
            SUBMENU_POS_Y = 85;
            STATUSBAR_ICON_X = 7;
            STATUSBAR_ICON_Y = 7;
            MENU_BUTTONS_OFFSET = 3;

//POK
            BET_OFFSET = 5;
            NAMES_OFFSET = 2;
            DOWN_PLAYERS_OFFSET = 7;
            UPPER_PANEL1_PARTS = 8;
            UPPER_PANEL2_PARTS = 6;

            DEALER_CARD_X = 0;
            DEALER_CARD_Y = 67;
            PLAYER_CARD_Y = 111;
            PLAYER_CARD_MIDDLE_X = 0;
            PLAYER_CARD_SIDE_X = 63;
//BJ
            BET_OFFSET = 5;
            NAMES_OFFSET = 2;
            DOWN_PLAYERS_OFFSET = 7;
            UPPER_PANEL1_PARTS = 8;
            UPPER_PANEL2_PARTS = 6;
            LINE_OFFSET = 15;
            CARD_X1 = 32;
            CARD_X2 = 47;
            CARD_Y = 12;
            TABLE_X1 = 52;
            TABLE_X2 = 74;
            TABLE_X3 = 96;
            TABLE_X4 = 119;
            TABLE_X5 = 141;
            PLAYER_BG_PARTS = 14;
//SPECIFIC
            PLAYER_X1 = 61;
            PLAYER_X2 = 79;
            PLAYER_Y = 3;
            PLAYER_FOTO_X = 3;
            PLAYER_FOTO_Y = 3;


            SOL_Y = 50;
            MAINSTACK_X = 4;
            MAINSTACK_Y = 4;
            ACE_STACK_X1 = 90;
            ACE_STACK_X2 = 120;
            ACE_STACK_X3 = 150;
            ACE_STACK_X4 = 180;
            ACE_STACK_Y = 6;
            POINTER_OFFSET = 5;
        }
        // Landscape layout whose upper panels use 12 and 8 parts, more than any other case.
        if (w == 220 && h == 176) {
            STATUSBAR_STRING = 22;
            TEXT_DIFF_X = 50;
            TEXT_DIFF_Y = 48;
            PREPARED_TEXT_WIDTH = 150;
            BET_OFFSET = 8;
            MENU_POS_Y = 70;
            LOGO_Y = 10;
            SUBMENU_POS_Y = 75;
            STATUSBAR_ICON_X = 7;
            STATUSBAR_ICON_Y = 7;
            MENU_BUTTONS_OFFSET = 3;

//POK
            NAMES_OFFSET = 2;
            DOWN_PLAYERS_OFFSET = 7;
            UPPER_PANEL1_PARTS = 12;
            UPPER_PANEL2_PARTS = 8;

            DEALER_CARD_X = 0;
            DEALER_CARD_Y = 62;
            PLAYER_CARD_Y = 93;
            PLAYER_CARD_MIDDLE_X = 0;
            PLAYER_CARD_SIDE_X = 78;
//BJ
            NAMES_OFFSET = 2;
            DOWN_PLAYERS_OFFSET = 7;
            UPPER_PANEL1_PARTS = 12;
            UPPER_PANEL2_PARTS = 8;
            LINE_OFFSET = 15;
            CARD_X1 = 30;
            CARD_X2 = 43;
            CARD_Y = 15;
            TABLE_X1 = 68;
            TABLE_X2 = 86;
            TABLE_X3 = 104;
            TABLE_X4 = 121;
            TABLE_X5 = 139;
            PLAYER_BG_PARTS = 13;
//SPECIFIC
            PLAYER_X1 = 76;
            PLAYER_X2 = 90;
            PLAYER_Y = 3;
            PLAYER_FOTO_X = 3;
            PLAYER_FOTO_Y = 3;

            SOL_Y = 50;
            MAINSTACK_X = 6;
            MAINSTACK_Y = 6;
            ACE_STACK_X1 = 107;
            ACE_STACK_X2 = 132;
            ACE_STACK_X3 = 159;
            ACE_STACK_X4 = 183;
            ACE_STACK_Y = 6;
            POINTER_OFFSET = 5;
        }
        if (w == 240 && h == 260) {
            STATUSBAR_STRING = 22;
            TEXT_DIFF_X = 50;
            TEXT_DIFF_Y = 48;
            PREPARED_TEXT_WIDTH = 150;
            MENU_POS_Y = 90;
            LOGO_Y = 10;
            SUBMENU_POS_Y = 130;
            STATUSBAR_ICON_X = 7;
            STATUSBAR_ICON_Y = 7;
            MENU_BUTTONS_OFFSET = 5;

//POK
            BET_OFFSET = 5;
            NAMES_OFFSET = 2;
            DOWN_PLAYERS_OFFSET = 0;
            UPPER_PANEL1_PARTS = 8;
            UPPER_PANEL2_PARTS = 6;

            DEALER_CARD_X = 0;
            DEALER_CARD_Y = 105;
            PLAYER_CARD_Y = 148;
            PLAYER_CARD_MIDDLE_X = 0;
            PLAYER_CARD_SIDE_X = 79;
//BJ
            BET_OFFSET = 5;
            NAMES_OFFSET = 2;
            DOWN_PLAYERS_OFFSET = 0;
            UPPER_PANEL1_PARTS = 8;
            UPPER_PANEL2_PARTS = 6;
            LINE_OFFSET = 15;
            CARD_X1 = 30;
            CARD_X2 = 48;
            CARD_Y = 12;
            TABLE_X1 = 68;
            TABLE_X2 = 90;
            TABLE_X3 = 112;
            TABLE_X4 = 135;
            TABLE_X5 = 157;
            PLAYER_BG_PARTS = 14;
//SPECIFIC
//pok
            PLAYER_X1 = 77;
            PLAYER_X2 = 95;
            // PLAYER_Y here is measured from the bottom of the screen, so with Defines.HEIGHT 260
            // it is 208.
            PLAYER_Y = Defines.HEIGHT - 52;
            PLAYER_FOTO_X = 3;
            PLAYER_FOTO_Y = 3;

            SOL_Y = 60;
            MAINSTACK_X = 5;
            MAINSTACK_Y = 7;
            ACE_STACK_X1 = 96;
            ACE_STACK_X2 = 131;
            ACE_STACK_X3 = 167;
            ACE_STACK_X4 = 203;
            ACE_STACK_Y = 7;
            POINTER_OFFSET = 5;
            MIDDLE_BUTTON_X = 45;
            MIDDLE_BUTTON_Y = Defines.HEIGHT - 25;
            // With HEIGHT 260, MIDDLE_BUTTON_Y is 235 and the height is 260 - 235 - 10 = 15, so
            // the band accepts y 236 to 249.
            MIDDLE_BUTTON_H = Defines.HEIGHT - MIDDLE_BUTTON_Y - 10;
        }
        // This case does not assign PREPARED_TEXT_WIDTH, so it keeps its earlier value, which is
        // 150 if no other case has run.
        if (w == 240 && h == 300) {
            STATUSBAR_STRING = 28;
            TEXT_DIFF_X = 65;
            TEXT_DIFF_Y = 55;
            MENU_POS_Y = 110;
            LOGO_Y = 10;
            SUBMENU_POS_Y = 130;
            STATUSBAR_ICON_X = 10;
            STATUSBAR_ICON_Y = 9;
            MENU_BUTTONS_OFFSET = 5;

//POK
            BET_OFFSET = 5;
            NAMES_OFFSET = 2;
            DOWN_PLAYERS_OFFSET = 5;
            UPPER_PANEL1_PARTS = 8;
            UPPER_PANEL2_PARTS = 6;

            DEALER_CARD_X = 0;
            DEALER_CARD_Y = 100;
            PLAYER_CARD_Y = 162;
            PLAYER_CARD_MIDDLE_X = 0;
            PLAYER_CARD_SIDE_X = 65;
//BJ
            BET_OFFSET = 5;
            NAMES_OFFSET = 2;
            DOWN_PLAYERS_OFFSET = 5;
            UPPER_PANEL1_PARTS = 8;
            UPPER_PANEL2_PARTS = 6;
            LINE_OFFSET = 15;
            CARD_X1 = 40;
            CARD_X2 = 60;
            CARD_Y = 16;
            TABLE_X1 = 49;
            TABLE_X2 = 79;
            TABLE_X3 = 110;
            TABLE_X4 = 141;
            TABLE_X5 = 172;
            PLAYER_BG_PARTS = 15;
//SPECIFIC
//pok
            PLAYER_X1 = 62;
            PLAYER_X2 = 86;
            PLAYER_Y = 6;
            PLAYER_FOTO_X = 6;
            PLAYER_FOTO_Y = 6;

            SOL_Y = 60;
            MAINSTACK_X = 5;
            MAINSTACK_Y = 7;
            ACE_STACK_X1 = 96;
            ACE_STACK_X2 = 131;
            ACE_STACK_X3 = 167;
            ACE_STACK_X4 = 203;
            ACE_STACK_Y = 7;
            POINTER_OFFSET = 5;
            MIDDLE_BUTTON_X = 45;
            MIDDLE_BUTTON_Y = Defines.HEIGHT - 25;
            MIDDLE_BUTTON_H = Defines.HEIGHT - MIDDLE_BUTTON_Y - 10;
        }
        if (w == 240 && h == 287) {
            STATUSBAR_STRING = 28;
            TEXT_DIFF_X = 65;
            TEXT_DIFF_Y = 55;                                   
            MENU_POS_Y = 100;
            LOGO_Y = 10;
            SUBMENU_POS_Y = 130;
            STATUSBAR_ICON_X = 10;
            STATUSBAR_ICON_Y = 9;
            MENU_BUTTONS_OFFSET = 5;

//POK
            BET_OFFSET = 5;
            NAMES_OFFSET = 2;
            DOWN_PLAYERS_OFFSET = 5;
            UPPER_PANEL1_PARTS = 8;
            UPPER_PANEL2_PARTS = 6;

            DEALER_CARD_X = 0;
            DEALER_CARD_Y = 95;
            PLAYER_CARD_Y = 157;
            PLAYER_CARD_MIDDLE_X = 0;
            PLAYER_CARD_SIDE_X = 64;
//BJ
            BET_OFFSET = 5;
            NAMES_OFFSET = 2;
            DOWN_PLAYERS_OFFSET = 5;
            UPPER_PANEL1_PARTS = 8;
            UPPER_PANEL2_PARTS = 6;
            LINE_OFFSET = 15;
            CARD_X1 = 40;
            CARD_X2 = 60;
            CARD_Y = 16;
            TABLE_X1 = 49;
            TABLE_X2 = 79;
            TABLE_X3 = 110;
            TABLE_X4 = 141;
            TABLE_X5 = 172;
            PLAYER_BG_PARTS = 14;
//SPECIFIC
//pok
            PLAYER_X1 = 62;
            PLAYER_X2 = 86;
            PLAYER_Y = 6;
            PLAYER_FOTO_X = 6;
            PLAYER_FOTO_Y = 6;

            SOL_Y = 60;
            MAINSTACK_X = 5;
            MAINSTACK_Y = 7;
            ACE_STACK_X1 = 96;
            ACE_STACK_X2 = 131;
            ACE_STACK_X3 = 167;
            ACE_STACK_X4 = 203;
            ACE_STACK_Y = 7;
            POINTER_OFFSET = 5;
            MIDDLE_BUTTON_X = 45;
            MIDDLE_BUTTON_Y = Defines.HEIGHT - 25;
            MIDDLE_BUTTON_H = Defines.HEIGHT - MIDDLE_BUTTON_Y - 10;
        }
        if (w == 240 && h == 320) {
            STATUSBAR_STRING = 28;
            TEXT_DIFF_X = 65;
            TEXT_DIFF_Y = 55;
            MENU_POS_Y = 120;
            LOGO_Y = 10;
            SUBMENU_POS_Y = 130;
            STATUSBAR_ICON_X = 10;
            STATUSBAR_ICON_Y = 9;
            MENU_BUTTONS_OFFSET = 5;

//POK
            BET_OFFSET = 5;
            NAMES_OFFSET = 2;
            DOWN_PLAYERS_OFFSET = 0;
            UPPER_PANEL1_PARTS = 8;
            UPPER_PANEL2_PARTS = 6;

            DEALER_CARD_X = 1;
            DEALER_CARD_Y = 110;
            PLAYER_CARD_Y = 171;
            PLAYER_CARD_MIDDLE_X = 1;
            PLAYER_CARD_SIDE_X = 64;
//BJ
            LINE_OFFSET = 15;
            CARD_X1 = 40;
            CARD_X2 = 60;
            CARD_Y = 25;
            TABLE_X1 = 49;
            TABLE_X2 = 79;
            TABLE_X3 = 110;
            TABLE_X4 = 141;
            TABLE_X5 = 172;
            PLAYER_BG_PARTS = 14;
//SPECIFIC
//pok
            PLAYER_X1 = 62;
            PLAYER_X2 = 86;
            PLAYER_Y = 6;
            PLAYER_FOTO_X = 6;
            PLAYER_FOTO_Y = 6;
            MIDDLE_BUTTON_X = 65;
            MIDDLE_BUTTON_Y = Defines.HEIGHT - 30;
            // With HEIGHT 320 the middle band starts at 290 and is 320 - 290 - 15 = 15 tall.
            MIDDLE_BUTTON_H = Defines.HEIGHT - MIDDLE_BUTTON_Y - 15;

            SOL_Y = 60;
            MAINSTACK_X = 5;
            MAINSTACK_Y = 7;
            ACE_STACK_X1 = 96;
            ACE_STACK_X2 = 131;
            ACE_STACK_X3 = 167;
            ACE_STACK_X4 = 203;
            ACE_STACK_Y = 7;
            POINTER_OFFSET = 5;
        }
        if (w == 240 && h == 320) {
            STATUSBAR_STRING = 28;
            TEXT_DIFF_X = 65;
            TEXT_DIFF_Y = 55;
            MENU_POS_Y = 120;
            LOGO_Y = 10;
            SUBMENU_POS_Y = 130;
            STATUSBAR_ICON_X = 10;
            STATUSBAR_ICON_Y = 9;
            MENU_BUTTONS_OFFSET = 5;

//POK
            BET_OFFSET = 5;
            NAMES_OFFSET = 2;
            DOWN_PLAYERS_OFFSET = 0;
            UPPER_PANEL1_PARTS = 8;
            UPPER_PANEL2_PARTS = 6;

            DEALER_CARD_X = 1;
            DEALER_CARD_Y = 110;
            PLAYER_CARD_Y = 171;
            PLAYER_CARD_MIDDLE_X = 1;
            PLAYER_CARD_SIDE_X = 64;
//BJ
            LINE_OFFSET = 15;
            CARD_X1 = 40;
            CARD_X2 = 60;
            CARD_Y = 25;
            TABLE_X1 = 49;
            TABLE_X2 = 79;
            TABLE_X3 = 110;
            TABLE_X4 = 141;
            TABLE_X5 = 172;
            PLAYER_BG_PARTS = 14;
//SPECIFIC
//pok
            PLAYER_X1 = 62;
            PLAYER_X2 = 86;
            PLAYER_Y = 6;
            PLAYER_FOTO_X = 6;
            PLAYER_FOTO_Y = 6;
            MIDDLE_BUTTON_X = 65;
            MIDDLE_BUTTON_Y = Defines.HEIGHT - 30;
            MIDDLE_BUTTON_H = Defines.HEIGHT - MIDDLE_BUTTON_Y - 15;

            SOL_Y = 60;
            MAINSTACK_X = 5;
            MAINSTACK_Y = 7;
            ACE_STACK_X1 = 96;
            ACE_STACK_X2 = 131;
            ACE_STACK_X3 = 167;
            ACE_STACK_X4 = 203;
            ACE_STACK_Y = 7;
            POINTER_OFFSET = 5;
        }
        if (w == 240 && h == 348) {
            STATUSBAR_STRING = 28;
            TEXT_DIFF_X = 65;
            TEXT_DIFF_Y = 55;
            MENU_POS_Y = 120;
            LOGO_Y = 20;
            SUBMENU_POS_Y = 180;
            STATUSBAR_ICON_X = 10;
            STATUSBAR_ICON_Y = 9;
            MENU_BUTTONS_OFFSET = 5;

//POK
            BET_OFFSET = 5;
            NAMES_OFFSET = 2;
            DOWN_PLAYERS_OFFSET = 0;
            UPPER_PANEL1_PARTS = 8;
            UPPER_PANEL2_PARTS = 6;

            DEALER_CARD_X = 1;
            DEALER_CARD_Y = 123;
            PLAYER_CARD_Y = 184;
            PLAYER_CARD_MIDDLE_X = 1;
            PLAYER_CARD_SIDE_X = 64;
//BJ
            BET_OFFSET = 5;
            NAMES_OFFSET = 2;
            DOWN_PLAYERS_OFFSET = 0;
            UPPER_PANEL1_PARTS = 8;
            UPPER_PANEL2_PARTS = 6;
            LINE_OFFSET = 18;
            CARD_X1 = 40;
            CARD_X2 = 60;
            CARD_Y = 16;
            TABLE_X1 = 49;
            TABLE_X2 = 79;
            TABLE_X3 = 110;
            TABLE_X4 = 141;
            TABLE_X5 = 172;
            PLAYER_BG_PARTS = 14;
//SPECIFIC
//pok
            PLAYER_X1 = 62;
            PLAYER_X2 = 86;
            PLAYER_Y = 6;
            PLAYER_FOTO_X = 6;
            PLAYER_FOTO_Y = 6;

            SOL_Y = 60;
            MAINSTACK_X = 5;
            MAINSTACK_Y = 7;
            ACE_STACK_X1 = 96;
            ACE_STACK_X2 = 131;
            ACE_STACK_X3 = 167;
            ACE_STACK_X4 = 203;
            ACE_STACK_Y = 7;
            POINTER_OFFSET = 5;
            MIDDLE_BUTTON_X = 65;
            MIDDLE_BUTTON_Y = Defines.HEIGHT - 30;
            MIDDLE_BUTTON_H = Defines.HEIGHT - MIDDLE_BUTTON_Y - 15;
        }
        if (w == 240 && h == 400) {
            STATUSBAR_STRING = 28;
            TEXT_DIFF_X = 65;
            TEXT_DIFF_Y = 55;
            SUBMENU_POS_Y = 180;
            MENU_POS_Y = 170;
            LOGO_Y = 20;
            STATUSBAR_ICON_X = 10;
            STATUSBAR_ICON_Y = 9;
            MENU_BUTTONS_OFFSET = 5;

//POK
            BET_OFFSET = 5;
            NAMES_OFFSET = 2;
            DOWN_PLAYERS_OFFSET = 0;
            UPPER_PANEL1_PARTS = 8;
            UPPER_PANEL2_PARTS = 6;

            DEALER_CARD_X = 1;
            DEALER_CARD_Y = 150;
            PLAYER_CARD_Y = 211;
            PLAYER_CARD_MIDDLE_X = 1;
            PLAYER_CARD_SIDE_X = 64;
//BJ
            BET_OFFSET = 5;
            NAMES_OFFSET = 2;
            DOWN_PLAYERS_OFFSET = 0;
            UPPER_PANEL1_PARTS = 8;
            UPPER_PANEL2_PARTS = 6;
            LINE_OFFSET = 18;
            CARD_X1 = 40;
            CARD_X2 = 60;
            CARD_Y = 16;
            TABLE_X1 = 49;
            TABLE_X2 = 79;
            TABLE_X3 = 110;
            TABLE_X4 = 141;
            TABLE_X5 = 172;
            PLAYER_BG_PARTS = 15;
//SPECIFIC
//pok
            PLAYER_X1 = 62;
            PLAYER_X2 = 86;
            PLAYER_Y = 6;
            PLAYER_FOTO_X = 6;
            PLAYER_FOTO_Y = 6;

            SOL_Y = 60;
            MAINSTACK_X = 5;
            MAINSTACK_Y = 7;
            ACE_STACK_X1 = 96;
            ACE_STACK_X2 = 131;
            ACE_STACK_X3 = 167;
            ACE_STACK_X4 = 203;
            ACE_STACK_Y = 7;
            POINTER_OFFSET = 5;
            MIDDLE_BUTTON_X = 65;
            MIDDLE_BUTTON_Y = Defines.HEIGHT - 30;
            MIDDLE_BUTTON_H = Defines.HEIGHT - MIDDLE_BUTTON_Y - 15;
        }
        if (w == 240 && h == 432) {
            STATUSBAR_STRING = 28;
            TEXT_DIFF_X = 65;
            TEXT_DIFF_Y = 55;
            SUBMENU_POS_Y = 190;
            MENU_POS_Y = 170;
            LOGO_Y = 20;
            STATUSBAR_ICON_X = 10;
            STATUSBAR_ICON_Y = 9;
            MENU_BUTTONS_OFFSET = 5;

//POK
            BET_OFFSET = 5;
            NAMES_OFFSET = 2;
            DOWN_PLAYERS_OFFSET = 0;
            UPPER_PANEL1_PARTS = 8;
            UPPER_PANEL2_PARTS = 6;

            DEALER_CARD_X = 1;
            DEALER_CARD_Y = 166;
            PLAYER_CARD_Y = 227;
            PLAYER_CARD_MIDDLE_X = 1;
            PLAYER_CARD_SIDE_X = 64;
//BJ
            BET_OFFSET = 5;
            NAMES_OFFSET = 2;
            DOWN_PLAYERS_OFFSET = 0;
            UPPER_PANEL1_PARTS = 8;
            UPPER_PANEL2_PARTS = 6;
            LINE_OFFSET = 18;
            CARD_X1 = 40;
            CARD_X2 = 60;
            CARD_Y = 16;
            TABLE_X1 = 49;
            TABLE_X2 = 79;
            TABLE_X3 = 110;
            TABLE_X4 = 141;
            TABLE_X5 = 172;
            PLAYER_BG_PARTS = 14;
//SPECIFIC
//pok
            PLAYER_X1 = 62;
            PLAYER_X2 = 86;
            PLAYER_Y = 6;
            PLAYER_FOTO_X = 6;
            PLAYER_FOTO_Y = 6;

            SOL_Y = 60;
            MAINSTACK_X = 5;
            MAINSTACK_Y = 7;
            ACE_STACK_X1 = 96;
            ACE_STACK_X2 = 131;
            ACE_STACK_X3 = 167;
            ACE_STACK_X4 = 203;
            ACE_STACK_Y = 7;
            POINTER_OFFSET = 5;
        }
        if (w == 320 && h == 240) {
            STATUSBAR_STRING = 20;
            TEXT_DIFF_X = 65;
            TEXT_DIFF_Y = 65;
            PREPARED_TEXT_WIDTH = 180;
            MENU_POS_Y = 90;
            LOGO_Y = 20;
            SUBMENU_POS_Y = 100;
            STATUSBAR_ICON_X = 8;
            STATUSBAR_ICON_Y = 7;
            MENU_BUTTONS_OFFSET = 5;

//POK
            BET_OFFSET = 5;
            NAMES_OFFSET = 2;
            DOWN_PLAYERS_OFFSET = 0;
            UPPER_PANEL1_PARTS = 10;
            UPPER_PANEL2_PARTS = 8;

            DEALER_CARD_X = 0;
            DEALER_CARD_Y = 82;
            PLAYER_CARD_Y = 125;
            PLAYER_CARD_MIDDLE_X = 0;
            PLAYER_CARD_SIDE_X = 120;
//BJ
            BET_OFFSET = 5;
            NAMES_OFFSET = 3;
            DOWN_PLAYERS_OFFSET = 0;
            UPPER_PANEL1_PARTS = 10;
            UPPER_PANEL2_PARTS = 8;
            LINE_OFFSET = 15;
            CARD_X1 = 34;
            CARD_X2 = 48;
            CARD_Y = 15;
            TABLE_X1 = 108;
            TABLE_X2 = 131;
            TABLE_X3 = 153;
            TABLE_X4 = 175;
            TABLE_X5 = 198;
            PLAYER_BG_PARTS = 14;
//SPECIFIC
//pok
            PLAYER_X1 = 117;
            PLAYER_X2 = 135;
            PLAYER_Y = 3;
            PLAYER_FOTO_X = 3;
            PLAYER_FOTO_Y = 3;

            SOL_Y = 45;   
            MAINSTACK_X = 20;
            MAINSTACK_Y = 4;
            ACE_STACK_X1 = 165;
            ACE_STACK_X2 = 203;
            ACE_STACK_X3 = 242;
            ACE_STACK_X4 = 280;
            ACE_STACK_Y = 4;
            POINTER_OFFSET = 5;
            MIDDLE_BUTTON_X = 45;
            MIDDLE_BUTTON_Y = Defines.HEIGHT - 25;
            MIDDLE_BUTTON_H = Defines.HEIGHT - MIDDLE_BUTTON_Y - 10;
        }
        // Common
        if (w == 352 && h == 416) {
            // This case assigns no DEALER_CARD or PLAYER_CARD values, so those keep their earlier
            // values.
            STATUSBAR_STRING = 30;
            TEXT_DIFF_X = 65;
            TEXT_DIFF_Y = 55; 
            PREPARED_TEXT_WIDTH = 300;
            MENU_POS_Y = 90;
            LOGO_Y = 10;
            SUBMENU_POS_Y = 100;
            STATUSBAR_ICON_X = 8;
            STATUSBAR_ICON_Y = 7;
            MENU_BUTTONS_OFFSET = 5;

//POK
            BET_OFFSET = 5;
            NAMES_OFFSET = 2;
            DOWN_PLAYERS_OFFSET = 0;
            UPPER_PANEL1_PARTS = 8;
            UPPER_PANEL2_PARTS = 6;

//BJ
            BET_OFFSET = 5;
            NAMES_OFFSET = 2;
            DOWN_PLAYERS_OFFSET = 0;
            UPPER_PANEL1_PARTS = 8;
            UPPER_PANEL2_PARTS = 6;
            LINE_OFFSET = 20;
            CARD_X1 = 32;
            CARD_X2 = 50;
            CARD_Y = 12;
            TABLE_X1 = 108;
            TABLE_X2 = 131;
            TABLE_X3 = 153;
            TABLE_X4 = 175;
            TABLE_X5 = 198;
            PLAYER_BG_PARTS = 14;
//SPECIFIC
//pok
            PLAYER_X1 = 117;
            PLAYER_X2 = 135;
            PLAYER_Y = 3;
            PLAYER_FOTO_X = 3;
            PLAYER_FOTO_Y = 3;
            SOL_Y = 45;
            MAINSTACK_X = 20;
            MAINSTACK_Y = 4;
            ACE_STACK_X1 = 165;
            ACE_STACK_X2 = 203;
            ACE_STACK_X3 = 242;
            ACE_STACK_X4 = 280;
            ACE_STACK_Y = 4;
            POINTER_OFFSET = 5;
            MIDDLE_BUTTON_X = 45;
            MIDDLE_BUTTON_Y = Defines.HEIGHT - 25;
            MIDDLE_BUTTON_H = Defines.HEIGHT - MIDDLE_BUTTON_Y - 10;
        }
        if (w == 320 && h == 480) {
            STATUSBAR_STRING = 35;
            TEXT_DIFF_X = 100;
            TEXT_DIFF_Y = 80;
            PREPARED_TEXT_WIDTH = 300;
            MENU_POS_Y = 180;
            LOGO_Y = 20;
            SUBMENU_POS_Y = 200;
            STATUSBAR_ICON_X = 12;
            STATUSBAR_ICON_Y = 11;
            MENU_BUTTONS_OFFSET = 5;

//POK
            BET_OFFSET = 5;
            NAMES_OFFSET = 2;
            DOWN_PLAYERS_OFFSET = 0;
            UPPER_PANEL1_PARTS = 8;
            UPPER_PANEL2_PARTS = 6;

            DEALER_CARD_X = 1;
            DEALER_CARD_Y = 175;
            PLAYER_CARD_Y = 255;
            PLAYER_CARD_MIDDLE_X = 1;
            PLAYER_CARD_SIDE_X = 87;
//BJ
            BET_OFFSET = 5;
            NAMES_OFFSET = 2;
            DOWN_PLAYERS_OFFSET = 0;
            UPPER_PANEL1_PARTS = 8;
            UPPER_PANEL2_PARTS = 6;
            LINE_OFFSET = 25;
            CARD_X1 = 55;
            CARD_X2 = 80;
            CARD_Y = 22;
            TABLE_X1 = 66;
            TABLE_X2 = 106;
            TABLE_X3 = 148;
            TABLE_X4 = 189;
            TABLE_X5 = 229;
            PLAYER_BG_PARTS = 12;
//SPECIFIC   
            PLAYER_X1 = 83;
            PLAYER_X2 = 115;
            PLAYER_Y = 7;
            PLAYER_FOTO_X = 5;
            PLAYER_FOTO_Y = 6;
            SOL_Y = 90;
            MAINSTACK_X = 3;
            MAINSTACK_Y = 10;
            ACE_STACK_X1 = 116;
            ACE_STACK_X2 = 168;
            ACE_STACK_X3 = 219;
            ACE_STACK_X4 = 271;
            ACE_STACK_Y = 11;
            POINTER_OFFSET = 7;
            MIDDLE_BUTTON_X = 85;
            MIDDLE_BUTTON_Y = Defines.HEIGHT - 40;
            // The HEIGHT terms cancel, so MIDDLE_BUTTON_H is 45 - 20 = 25 for any height; with
            // HEIGHT 480 the band starts at 440 and accepts y 441 to 464.
            MIDDLE_BUTTON_H = Defines.HEIGHT - (Defines.HEIGHT - 45) - 20;
        }
        // Common
        if (w == 360 && h == 480) {
            // This case assigns no dealer or player card positions and no SOL_Y, MAINSTACK or
            // ACE_STACK values, so all of those keep their earlier values.
            STATUSBAR_STRING = 40;
            TEXT_DIFF_X = 100;
            TEXT_DIFF_Y = 80;
            PREPARED_TEXT_WIDTH = 300;
            MENU_POS_Y = 90;
            LOGO_Y = 10;
            SUBMENU_POS_Y = 100;
            STATUSBAR_ICON_X = 15;
            STATUSBAR_ICON_Y = 15;
            MENU_BUTTONS_OFFSET = 5;

//POK
            BET_OFFSET = 5;
            NAMES_OFFSET = 2;
            DOWN_PLAYERS_OFFSET = 0;
            UPPER_PANEL1_PARTS = 8;
            UPPER_PANEL2_PARTS = 6;

//BJ
            BET_OFFSET = 5;
            NAMES_OFFSET = 2;
            DOWN_PLAYERS_OFFSET = 0;
            UPPER_PANEL1_PARTS = 8;
            UPPER_PANEL2_PARTS = 6;
            LINE_OFFSET = 25;
            CARD_X1 = 55;
            CARD_X2 = 85;
            CARD_Y = 25;
            TABLE_X1 = 74;
            TABLE_X2 = 119;
            TABLE_X3 = 166;
            TABLE_X4 = 212;
            TABLE_X5 = 258;
            PLAYER_BG_PARTS = 13;
//SPECIFIC
//pok
            PLAYER_X1 = 92;
            PLAYER_X2 = 128;
            PLAYER_Y = 8;
            PLAYER_FOTO_X = 3;
            PLAYER_FOTO_Y = 3;
            MIDDLE_BUTTON_X = 45;
            MIDDLE_BUTTON_Y = Defines.HEIGHT - 25;
            MIDDLE_BUTTON_H = Defines.HEIGHT - MIDDLE_BUTTON_Y - 10;
        }
        // Common
        if (w == 360 && h == 640) {
            STATUSBAR_STRING = 40;
            TEXT_DIFF_X = 100;
            TEXT_DIFF_Y = 100;
            PREPARED_TEXT_WIDTH = 290;
            MENU_POS_Y = 250;
            LOGO_Y = 60;
            SUBMENU_POS_Y = 280;
            STATUSBAR_ICON_X = 14;
            STATUSBAR_ICON_Y = 14;
            MENU_BUTTONS_OFFSET = 5;

//POK
            BET_OFFSET = 8;
            NAMES_OFFSET = 2;
            DOWN_PLAYERS_OFFSET = 0;
            UPPER_PANEL1_PARTS = 8;
            UPPER_PANEL2_PARTS = 6;

            DEALER_CARD_X = 1;
            DEALER_CARD_Y = 245;
            PLAYER_CARD_Y = 335;
            PLAYER_CARD_MIDDLE_X = 1;
            PLAYER_CARD_SIDE_X = 96;
//BJ
            BET_OFFSET = 8;
            NAMES_OFFSET = 3;
            DOWN_PLAYERS_OFFSET = 0;
            UPPER_PANEL1_PARTS = 8;
            UPPER_PANEL2_PARTS = 6;
            LINE_OFFSET = 30;
            CARD_X1 = 60;
            CARD_X2 = 94;
            CARD_Y = 30;
            TABLE_X1 = 74;
            TABLE_X2 = 120;
            TABLE_X3 = 166;
            TABLE_X4 = 212;
            TABLE_X5 = 258;
            PLAYER_BG_PARTS = 13;
//SPECIFIC
//pok
            PLAYER_X1 = 92;
            PLAYER_X2 = 129;
            PLAYER_Y = 9;
            PLAYER_FOTO_X = 7;
            PLAYER_FOTO_Y = 7;

            SOL_Y = 100;
            MAINSTACK_X = 10;
            MAINSTACK_Y = 10;
            ACE_STACK_X1 = 145;
            ACE_STACK_X2 = 199;
            ACE_STACK_X3 = 253;
            ACE_STACK_X4 = 307;
            ACE_STACK_Y = 10;
            POINTER_OFFSET = 10;
            MIDDLE_BUTTON_X = 95;
            MIDDLE_BUTTON_Y = Defines.HEIGHT - 45;
            // Here too HEIGHT cancels, so MIDDLE_BUTTON_H is 25; with MIDDLE_BUTTON_Y at HEIGHT -
            // 45, a 640 screen gets a band of y 596 to 619.
            MIDDLE_BUTTON_H = Defines.HEIGHT - (Defines.HEIGHT - 45) - 20;
        }
        // Common
        if (w == 480 && h == 800) {
            STATUSBAR_STRING = 50;
            TEXT_DIFF_X = 140;
            TEXT_DIFF_Y = 120;
            PREPARED_TEXT_WIDTH = 380;
            MENU_POS_Y = 350;
            LOGO_Y = 40;
            SUBMENU_POS_Y = 350;
            STATUSBAR_ICON_X = 20;
            STATUSBAR_ICON_Y = 19;
            MENU_BUTTONS_OFFSET = 5;

//POK
            BET_OFFSET = 8;
            NAMES_OFFSET = 2;
            DOWN_PLAYERS_OFFSET = 0;
            UPPER_PANEL1_PARTS = 8;
            UPPER_PANEL2_PARTS = 6;

            DEALER_CARD_X = 1;
            DEALER_CARD_Y = 300;
            PLAYER_CARD_Y = 420;
            PLAYER_CARD_MIDDLE_X = 1;
            PLAYER_CARD_SIDE_X = 128;
//BJ
            BET_OFFSET = 8;
            NAMES_OFFSET = 5;
            DOWN_PLAYERS_OFFSET = 0;
            UPPER_PANEL1_PARTS = 8;
            UPPER_PANEL2_PARTS = 6;
            LINE_OFFSET = 35;
            CARD_X1 = 78;
            CARD_X2 = 119;
            CARD_Y = 40;
            TABLE_X1 = 98;
            TABLE_X2 = 160;
            TABLE_X3 = 220;
            TABLE_X4 = 282;
            TABLE_X5 = 343;
            PLAYER_BG_PARTS = 11;
            PLAYER_X1 = 123;
            PLAYER_X2 = 172;
            PLAYER_Y = 10;
            PLAYER_FOTO_X = 7;
            PLAYER_FOTO_Y = 7; 
//Solitaire
            SOL_Y = 130;
            MAINSTACK_X = 10;
            MAINSTACK_Y = 14;
            ACE_STACK_X1 = 194;
            ACE_STACK_X2 = 265;
            ACE_STACK_X3 = 337;
            ACE_STACK_X4 = 409;
            ACE_STACK_Y = 17;
            POINTER_OFFSET = 7;
//BLACKJACK
            MIDDLE_BUTTON_X = 125;
            MIDDLE_BUTTON_Y = Defines.HEIGHT - 65;
            // MIDDLE_BUTTON_H is 45 - 10 = 35 whatever HEIGHT is; with HEIGHT 800, MIDDLE_BUTTON_Y
            // is 735, so the band accepts y 736 to 769.
            MIDDLE_BUTTON_H = Defines.HEIGHT - (Defines.HEIGHT - 45) - 10;
        }

        // Common
        if (w == 480 && h == 640) {
            // Matches the 480 x 800 case except for MENU_POS_Y 250, SUBMENU_POS_Y 280, card rows
            // 217 and 340, and LINE_OFFSET 30.
            STATUSBAR_STRING = 50;
            TEXT_DIFF_X = 140;
            TEXT_DIFF_Y = 120;
            PREPARED_TEXT_WIDTH = 380;
            MENU_POS_Y = 250;
            LOGO_Y = 40;
            SUBMENU_POS_Y = 280;
            STATUSBAR_ICON_X = 20;
            STATUSBAR_ICON_Y = 19;
            MENU_BUTTONS_OFFSET = 5;

//POK
            BET_OFFSET = 8;
            NAMES_OFFSET = 2;
            DOWN_PLAYERS_OFFSET = 0;
            UPPER_PANEL1_PARTS = 8;
            UPPER_PANEL2_PARTS = 6;

            DEALER_CARD_X = 1;
            DEALER_CARD_Y = 217;
            PLAYER_CARD_Y = 340;
            PLAYER_CARD_MIDDLE_X = 1;
            PLAYER_CARD_SIDE_X = 128;
//BJ
            BET_OFFSET = 8;
            NAMES_OFFSET = 5;
            DOWN_PLAYERS_OFFSET = 0;
            UPPER_PANEL1_PARTS = 8;
            UPPER_PANEL2_PARTS = 6;
            LINE_OFFSET = 30;
            CARD_X1 = 78;
            CARD_X2 = 119;
            CARD_Y = 40;
            TABLE_X1 = 98;
            TABLE_X2 = 160;
            TABLE_X3 = 220;
            TABLE_X4 = 282;
            TABLE_X5 = 343;
            PLAYER_BG_PARTS = 11;
//SPECIFIC
//pok
            PLAYER_X1 = 123;
            PLAYER_X2 = 172;
            PLAYER_Y = 10;
            PLAYER_FOTO_X = 7;
            PLAYER_FOTO_Y = 7;

            SOL_Y = 130;  
            MAINSTACK_X = 10;
            MAINSTACK_Y = 14;
            ACE_STACK_X1 = 194;
            ACE_STACK_X2 = 265;
            ACE_STACK_X3 = 337;
            ACE_STACK_X4 = 409;
            ACE_STACK_Y = 17;
            POINTER_OFFSET = 7;
//BLACKJACK
            MIDDLE_BUTTON_X = 125;
            MIDDLE_BUTTON_Y = Defines.HEIGHT - 65;
            MIDDLE_BUTTON_H = Defines.HEIGHT - (Defines.HEIGHT - 45) - 10;
        }
// Common
        if (w == 480 && h == 696) {
            // Identical to the 480 x 640 case apart from the card rows, 233 and 356.
            STATUSBAR_STRING = 50;
            TEXT_DIFF_X = 140;
            TEXT_DIFF_Y = 120;
            PREPARED_TEXT_WIDTH = 380;
            MENU_POS_Y = 250;
            LOGO_Y = 40;
            SUBMENU_POS_Y = 280;
            STATUSBAR_ICON_X = 20;
            STATUSBAR_ICON_Y = 19;
            MENU_BUTTONS_OFFSET = 5;

//POK
            BET_OFFSET = 8;
            NAMES_OFFSET = 2;
            DOWN_PLAYERS_OFFSET = 0;
            UPPER_PANEL1_PARTS = 8;
            UPPER_PANEL2_PARTS = 6;

            DEALER_CARD_X = 1;
            DEALER_CARD_Y = 233;
            PLAYER_CARD_Y = 356;
            PLAYER_CARD_MIDDLE_X = 1;
            PLAYER_CARD_SIDE_X = 128;
//BJ
            BET_OFFSET = 8;
            NAMES_OFFSET = 5;
            DOWN_PLAYERS_OFFSET = 0;
            UPPER_PANEL1_PARTS = 8;
            UPPER_PANEL2_PARTS = 6;
            LINE_OFFSET = 30;
            CARD_X1 = 78;
            CARD_X2 = 119;
            CARD_Y = 40;
            TABLE_X1 = 98;
            TABLE_X2 = 160;
            TABLE_X3 = 220;
            TABLE_X4 = 282;
            TABLE_X5 = 343;
            PLAYER_BG_PARTS = 11;
//SPECIFIC
//pok
            PLAYER_X1 = 123;
            PLAYER_X2 = 172;
            PLAYER_Y = 10;
            PLAYER_FOTO_X = 7;
            PLAYER_FOTO_Y = 7;

            SOL_Y = 130;  
            MAINSTACK_X = 10;
            MAINSTACK_Y = 14;
            ACE_STACK_X1 = 194;
            ACE_STACK_X2 = 265;
            ACE_STACK_X3 = 337;
            ACE_STACK_X4 = 409;
            ACE_STACK_Y = 17;
            POINTER_OFFSET = 7;
//BLACKJACK
            MIDDLE_BUTTON_X = 125;
            MIDDLE_BUTTON_Y = Defines.HEIGHT - 65;
            MIDDLE_BUTTON_H = Defines.HEIGHT - (Defines.HEIGHT - 45) - 10;
        }
// Common
        if (w == 480 && h == 854) {
            // Matches the 480 x 800 case except for SUBMENU_POS_Y 380 and card rows 325 and 445.
            STATUSBAR_STRING = 50;
            TEXT_DIFF_X = 140;
            TEXT_DIFF_Y = 120;
            PREPARED_TEXT_WIDTH = 380;
            MENU_POS_Y = 350;
            LOGO_Y = 40;
            SUBMENU_POS_Y = 380;
            STATUSBAR_ICON_X = 20;
            STATUSBAR_ICON_Y = 19;
            MENU_BUTTONS_OFFSET = 5;

//POK
            BET_OFFSET = 8;
            NAMES_OFFSET = 2;
            DOWN_PLAYERS_OFFSET = 0;
            UPPER_PANEL1_PARTS = 8;
            UPPER_PANEL2_PARTS = 6;

            DEALER_CARD_X = 1;
            DEALER_CARD_Y = 325;
            PLAYER_CARD_Y = 445;
            PLAYER_CARD_MIDDLE_X = 1;
            PLAYER_CARD_SIDE_X = 128;
//BJ
            BET_OFFSET = 8;
            NAMES_OFFSET = 5;
            DOWN_PLAYERS_OFFSET = 0;
            UPPER_PANEL1_PARTS = 8;
            UPPER_PANEL2_PARTS = 6;
            LINE_OFFSET = 35;
            CARD_X1 = 78;
            CARD_X2 = 119;
            CARD_Y = 40;
            TABLE_X1 = 98;
            TABLE_X2 = 160;
            TABLE_X3 = 220;
            TABLE_X4 = 282;
            TABLE_X5 = 343;
            PLAYER_BG_PARTS = 11;
//SPECIFIC
//pok
            PLAYER_X1 = 123;
            PLAYER_X2 = 172;
            PLAYER_Y = 10;
            PLAYER_FOTO_X = 7;
            PLAYER_FOTO_Y = 7;

            SOL_Y = 130;  
            MAINSTACK_X = 10;
            MAINSTACK_Y = 14;
            ACE_STACK_X1 = 194;
            ACE_STACK_X2 = 265;
            ACE_STACK_X3 = 337;
            ACE_STACK_X4 = 409;
            ACE_STACK_Y = 17;
            POINTER_OFFSET = 7;
//BLACKJACK
            MIDDLE_BUTTON_X = 125;
            MIDDLE_BUTTON_Y = Defines.HEIGHT - 65;
            MIDDLE_BUTTON_H = Defines.HEIGHT - (Defines.HEIGHT - 45) - 10;
        }
    }
}
