/*
 * Runs the start menu for three card games as a small state machine held in mode: update loads
 * resources and animates the slide between game pages, keyPressed reads the static Keys flags to
 * move the selection or switch mode, and paint draws whatever the current mode shows. Touch input
 * is turned into key input: pointer handlers set a Keys flag, call keyPressed and clear the flag
 * again. A tap selects an item on press and opens it on release. Starting or loading a game
 * releases the menu resources, installs a new game screen as MainCanvas.activeScreen and clears
 * MainCanvas.scrMenu.
 */
package main;

import bj.ScreenGameBJ;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

import pok.ScreenGamePok;

import sol.ScreenGameSol;

public class ScreenMenu implements IScreen {
    /**
     * Values for mode; each one picks both how keyPressed reads keys and what paint draws, while
     * the two LISTING modes are short slides that update turns back into MODE_MENU.
     */
    final int MODE_LOADING_RES = 0;
    final int MODE_MENU = 1;
    final int MODE_INSTRUCTIONS = 2;
    final int MODE_ABOUT = 3;
    final int MODE_QUIT = 4;
    final int MODE_NEW_GAME = 5;
    final int MODE_LISTING_LEFT = 6;
    final int MODE_LISTING_RIGHT = 7;
    /**
     * Item indices in on-screen order; up and down step through them by one, and MENUITEM_SCORES
     * is always skipped by the keys and never drawn.
     */
    int MENUITEM_NEWGAME = 0;
    int MENUITEM_LOAD_GAME = 1;
    int MENUITEM_INSTRUCTIONS = 2;
    int MENUITEM_SCORES = 3;
    int MENUITEM_ABOUT = 4;
    /**
     * Horizontal pixel offset added to the logo and button x positions; it is zero at rest and
     * runs from -WIDTH or +WIDTH back to zero during a slide.
     */
    int listingPos = 0;
    Canvas canvas;
    int mode;
    /**
     * -1 means no item is chosen, which happens after a tap lands outside any button or after a
     * release has fired the choice.
     */
    int iSelectedItem = -1;
    int iSelectedGame = 0;
    /**
     * Game page indices; the left and right wrap checks rely on them being 0, 1 and 2 in this
     * order.
     */
    final int GAME_POK = 0;
    final int GAME_BJ = 1;
    final int GAME_SOL = 2;
    
    int iNeonFrame = 0;
    /**
     * Shared by all instances and refilled by each constructor; index 3 holds the about title even
     * though MENUITEM_ABOUT is 4, so the paint methods index this array directly, not by item
     * constant.
     */
    private static String[] menuStrings = new String[4];
    private static String sName;
    private static String sVersion;
    private static String sQuit;
    
    /**
     * Opens on the GAME_POK page; menu resources are not loaded here but by the first update in
     * MODE_LOADING_RES.
     */
    public ScreenMenu(Canvas canvas) {
        super();
        System.out.println("screenMENU");
        listingPos = 0;        
        this.canvas = canvas;
        iSelectedGame = GAME_POK;
        loadMenuStrings();       
        mode = MODE_LOADING_RES;
        iSelectedItem = MENUITEM_NEWGAME;
    }

    /**
     * Same as the other constructor but opens on the given page; game should be GAME_POK to
     * GAME_SOL, since the wrap checks in keyPressed only catch -1 and 3.
     */
    public ScreenMenu(Canvas canvas, int game) {
        super();
        System.out.println("screenMENU");
        listingPos = 0;        
        this.canvas = canvas;
        iSelectedGame = GAME_POK;
        loadMenuStrings();       
        mode = MODE_LOADING_RES;
        iSelectedItem = MENUITEM_NEWGAME;
        iSelectedGame = game;
    }

    /**
     * Needs X.texts to be ready; every string is upper-cased here so the paint code can draw it as
     * is.
     */
    private void loadMenuStrings() {
        menuStrings[0] = X.texts.getHashedString("NEW_GAME").toUpperCase();
        menuStrings[1] = X.texts.getHashedString("CONTINUE").toUpperCase();
        menuStrings[2] = X.texts.getHashedString("INSTRUCTIONS").toUpperCase();
        menuStrings[3] = X.texts.getHashedString("ABOUT").toUpperCase();
        sName=X.texts.getHashedString("NAME").toUpperCase();
        sVersion = X.texts.getHashedString("VERSION").toUpperCase();
        sQuit=X.texts.getHashedString("REALY_QUIT").toUpperCase();
    }
    
    public int getActualMode() {
        return mode;
    }    
    public String getActualModeName() {
        return "Screen menu";
    }    
    /**
     * Called once per tick; it changes state only in the loading and sliding modes and always ends
     * with a synchronous repaint.
     */
    public void update(long tick) {
        switch (mode) {
        case MODE_LOADING_RES:
            // Runs on the first tick only, since the mode then moves to MODE_MENU; music starts
            // looping or stays silent to match the saved setting.
            Resources.loadMenuResources();
            if (Settings.bMusic) {
                X.soundManager.Stop();
                X.soundManager.SetSoundOn(true);
                X.soundManager.Play(X.MUSIC_MENU_ID, -1);
            } else {
                X.soundManager.Stop();
                X.soundManager.SetSoundOn(false);
            }
            mode = MODE_MENU;
            break;
        // Slides the new page in from the left in steps of WIDTH/10; with a WIDTH of 240 the
        // offset goes -240, -216 … 0 in ten ticks, and because 0 is not above 0 the switch to
        // MODE_MENU happens on the eleventh tick through the else branch, while a WIDTH that is
        // not a multiple of ten overshoots and is clamped.
        case MODE_LISTING_LEFT:  
            if (listingPos < 0) {
                listingPos+=Defines.WIDTH/10;
                if (listingPos > 0) {
                    listingPos = 0;
                    mode = MODE_MENU;
                }
            } else {
                listingPos = 0;
                mode = MODE_MENU;
            }
            iSelectedItem = MENUITEM_NEWGAME;
            break;
        // Mirror of the left slide: the offset falls from +WIDTH to zero, is clamped if it passes
        // below zero, and the selection is held on the new game item throughout.
        case MODE_LISTING_RIGHT:  
            if (listingPos > 0) {
                listingPos-=Defines.WIDTH/10;
                if (listingPos < 0) {
                    listingPos = 0;
                    mode = MODE_MENU;
                }
            } else {
                listingPos = 0;
                mode = MODE_MENU;
            }
            iSelectedItem = MENUITEM_NEWGAME;
            break;
            
        default:
            break;
        }
        canvas.repaint();
        canvas.serviceRepaints();
    }
    public void keyReleased(int keyCode) {
        switch (mode) {
            case MODE_MENU:
                break;
            case MODE_NEW_GAME:
                break;
            case MODE_INSTRUCTIONS:
                break;
            default:
                break;
        }
    }
    /**
     * Only the static Keys flags decide what happens, so any caller has to set a flag before
     * calling; checks that end in return give one action per press, in the order quit, music,
     * left, right.
     */
    public void keyPressed(int keyCode) {
        switch (mode) {
        case MODE_MENU:
            boolean possLoad = false;
            // The right soft key asks before quitting by switching to the confirm screen.
            if (Keys.key_fn2) {
                mode = MODE_QUIT;
                return;
            }
            // The left soft key toggles music, saves it at once and starts or stops the looping
            // menu tune to match.
            if (Keys.key_fn1) {
                Settings.bMusic = !Settings.bMusic;
                Settings.saveSettings();
                if (Settings.bMusic) {
                    X.soundManager.Stop();
                    X.soundManager.SetSoundOn(true);
                    X.soundManager.Play(X.MUSIC_MENU_ID, -1);
                } else {
                    X.soundManager.Stop();
                    X.soundManager.SetSoundOn(false);
                }
                return;
            }
            // Moving left from GAME_POK (0) wraps to GAME_SOL (2), and the new page starts a full
            // screen width off to the left.
            if (Keys.key_left||Keys.key_num4) {
                iSelectedGame--;
                if (iSelectedGame==-1) iSelectedGame=GAME_SOL;
                mode = MODE_LISTING_LEFT;
                listingPos=-Defines.WIDTH;
                iSelectedItem = MENUITEM_NEWGAME;
                return;
            }
            // Moving right from GAME_SOL wraps to GAME_POK; the page starts a full width off to
            // the right and update slides it in.
            if (Keys.key_right||Keys.key_num6) {
                iSelectedGame++;
                if (iSelectedGame==3) iSelectedGame=GAME_POK;
                listingPos = Defines.WIDTH;
                mode = MODE_LISTING_RIGHT;
                iSelectedItem = MENUITEM_NEWGAME;
                return;
            }
            // possLoad decides whether the continue item may be reached with the keys.
            switch (iSelectedGame) {
            case GAME_POK:
                if (statePok.canLoad()) possLoad = true;
                break;
            case GAME_BJ:
                if (stateBJ.canLoad()) possLoad = true;
                break;
            case GAME_SOL:
                if (stateSol.canLoad()) possLoad = true;
                break;
            default:
                break;
            }
            // Up skips the hidden items: from instructions (2) with nothing to load, 1 is not
            // allowed and gives 0; from about (4), 3 gives 2.
            if (Keys.key_up || Keys.key_num2) {
                iSelectedItem--;
                // Moving up from item 0 wraps to the last item, MENUITEM_ABOUT.
                if (iSelectedItem < 0)  iSelectedItem = MENUITEM_ABOUT;
                if (!(possLoad) && (iSelectedItem == MENUITEM_LOAD_GAME)) {
                    iSelectedItem = MENUITEM_NEWGAME;
                }
                if (iSelectedItem==MENUITEM_SCORES) iSelectedItem = MENUITEM_INSTRUCTIONS;
            }
            // Down mirrors this: from new game (0) with nothing to load, 1 gives 2; from
            // instructions, 3 gives 4; from about, 5 wraps to 0.
            if (Keys.key_down || Keys.key_num8) {
                iSelectedItem++;
                if (iSelectedItem > MENUITEM_ABOUT) iSelectedItem = MENUITEM_NEWGAME;
                if (!(possLoad) && (iSelectedItem == MENUITEM_LOAD_GAME)) {
                    iSelectedItem = MENUITEM_INSTRUCTIONS;
                }
                if (iSelectedItem==MENUITEM_SCORES) iSelectedItem = MENUITEM_ABOUT;
            }
            // Fire acts on the selected item; with -1 selected none of the branches below match
            // and nothing happens.
            if (Keys.key_fire) {
                // The instruction text for the current game is laid out before the mode changes,
                // so the first paint already has its lines.
                if (iSelectedItem == MENUITEM_INSTRUCTIONS) {
                    if (iSelectedGame == GAME_POK) {
                        Resources.prepareText(X.texts.getHashedString("INSTRUCTION_POK").toUpperCase());
                    }
                    if (iSelectedGame == GAME_SOL) {
                        Resources.prepareText(X.texts.getHashedString("INSTRUCTION_SOL").toUpperCase());
                    }
                    if (iSelectedGame == GAME_BJ) {
                        Resources.prepareText(X.texts.getHashedString("INSTRUCTION_BJ").toUpperCase());
                    }
                    mode = MODE_INSTRUCTIONS;
                    return;
                }
                if (iSelectedItem == MENUITEM_ABOUT) {
                    mode = MODE_ABOUT;
                    return;
                }
                // Continue builds the selected game's screen with false as its flag, while
                // startNewGame passes true; this runs only when the item could be selected, which
                // needs canLoad to be true.
                if (iSelectedItem == MENUITEM_LOAD_GAME) {
                    if (iSelectedGame == GAME_BJ) {
                        Resources.releaseMenuResources();
                        MainCanvas.scrGameBJ = new ScreenGameBJ(canvas, false);
                        MainCanvas.activeScreen = MainCanvas.scrGameBJ;
                        MainCanvas.scrMenu = null;
                    }
                    if (iSelectedGame == GAME_POK) {
                        Resources.releaseMenuResources();
                        MainCanvas.scrGamePok = new ScreenGamePok(canvas, false);
                        MainCanvas.activeScreen = MainCanvas.scrGamePok;
                        MainCanvas.scrMenu = null;
                    }
                    if (iSelectedGame == GAME_SOL) {
                        Resources.releaseMenuResources();
                        MainCanvas.scrGameSol = new ScreenGameSol(canvas, false);
                        MainCanvas.activeScreen = MainCanvas.scrGameSol;
                        MainCanvas.scrMenu = null;
                    }
                }
                // The warning text is prepared first; if the selected game's canLoad is true the
                // player must confirm in MODE_NEW_GAME, otherwise the game starts right away.
                if (iSelectedItem == MENUITEM_NEWGAME) {                    
                    Resources.prepareText(X.texts.getHashedString("NEW_GAME_WARN").toUpperCase());
                    if (stateBJ.canLoad() && iSelectedGame == GAME_BJ) {
                        mode = MODE_NEW_GAME;
                        return;
                    }
                    if (statePok.canLoad() && iSelectedGame == GAME_POK) {
                        mode = MODE_NEW_GAME;
                        return;
                    }
                    if (stateSol.canLoad() && iSelectedGame == GAME_SOL) {
                        mode = MODE_NEW_GAME;
                        return;
                    }                  
                    startNewGame();
                    return;
                }
            }
            break;
        // Both text screens scroll the shared text one line per press; the left soft key also
        // leaves to the menu, and after that it still scrolls one line up.
        case MODE_INSTRUCTIONS:
        case MODE_ABOUT:
            if (Keys.key_fn1) {
                mode = MODE_MENU;
            }  
            if (Keys.key_right || Keys.key_down || Keys.key_fn2||Keys.key_num6||Keys.key_num8) {
                // The scroll start is kept within 0 to Resources.iEndLine, so extra presses at
                // either end leave it unchanged.
                if ((++Resources.iTextStartLine) > Resources.iEndLine) {
                    Resources.iTextStartLine = Resources.iEndLine;
                }
            }
            if (Keys.key_left || Keys.key_up || Keys.key_fn1||Keys.key_num4||Keys.key_num2) {
                if ((--Resources.iTextStartLine) < 0) {
                    Resources.iTextStartLine = 0;
                }
            }
            break;
        // Confirm screen: the right soft key releases resources and quits the app, the left one
        // goes back to the menu.
        case MODE_QUIT:
            if (Keys.key_fn2) {
                Resources.releaseMenuResources();
                X.quitApp();
                return;
            }
            if (Keys.key_fn1) {
                mode = MODE_MENU;
                return;
            }
            break;
        // Confirm screen for a new game: the right soft key releases the menu resources and starts
        // the game, the left one goes back.
        case MODE_NEW_GAME:
            if (Keys.key_fn2) {
                Resources.releaseMenuResources();
                startNewGame();
                return;
            }
            if (Keys.key_fn1) {
                mode = MODE_MENU;
                return;
            }
            break;
        // Any key during a slide ends it at once and shows the finished page with new game
        // selected.
        case MODE_LISTING_LEFT:
        case MODE_LISTING_RIGHT:
            listingPos = 0;
            mode = MODE_MENU;
            iSelectedItem = MENUITEM_NEWGAME;
            break;
        }
        canvas.repaint();
        canvas.serviceRepaints();
    }
    
    
    /**
     * Replaces the menu with a fresh screen of the selected game, built with true; afterwards this
     * menu is no longer MainCanvas.activeScreen and MainCanvas.scrMenu is null.
     */
    public void startNewGame() {
        if (iSelectedGame == GAME_BJ) {
            Resources.releaseMenuResources();
            MainCanvas.scrGameBJ = new ScreenGameBJ(canvas, true);
            MainCanvas.activeScreen = MainCanvas.scrGameBJ;
            MainCanvas.scrMenu = null;
        }
        if (iSelectedGame == GAME_POK) {
            Resources.releaseMenuResources();
            MainCanvas.scrGamePok = new ScreenGamePok(canvas, true);
            MainCanvas.activeScreen = MainCanvas.scrGamePok;
            MainCanvas.scrMenu = null;
        }
        if (iSelectedGame == GAME_SOL) {
            Resources.releaseMenuResources();
            MainCanvas.scrGameSol = new ScreenGameSol(canvas, true);
            MainCanvas.activeScreen = MainCanvas.scrGameSol;
            MainCanvas.scrMenu = null;
        }
    }    
    /**
     * Draws only from the current mode and fields; no state is changed here except the sprite
     * frames and positions, and the background image set by the game page painters.
     */
    public void paint(Graphics g) {
        switch (mode) {
        case MODE_LOADING_RES:
            Resources.paintBackground(g);
            break;
        case MODE_MENU:
            paintMenu(g);
            // The controls hint is picked by Settings.bMusic, so it changes as soon as the left
            // soft key toggles the music.
            if (Settings.bMusic) {
                Resources.paintControls(g, 6);
            } else {
                Resources.paintControls(g, 1);
            }
            break;
        case MODE_INSTRUCTIONS:
            paintInstructions(g);
            break;
        case MODE_ABOUT:
            paintAbout(g);
            break;
        case MODE_QUIT:
            paintQuit(g);
            Resources.paintControls(g, 10);
            break;
        case MODE_NEW_GAME:
            paintNewGame(g);
            Resources.paintControls(g, 10);
            break;
        case MODE_LISTING_LEFT:
        case MODE_LISTING_RIGHT:
            paintMenu(g);
            if (Settings.bMusic) {
                Resources.paintControls(g, 6);
            } else {
                Resources.paintControls(g, 1);
            }
            break;
        default:
            break;
        }
    }

    /**
     * Tiles Resources.imgRaster over the whole screen; x has to be reset after each row because
     * the inner loop has no start value, and the <= tests draw one more tile that may run past the
     * right or bottom edge.
     */
    public void paintRaster(Graphics g) {
        int x = 0;
        for (int y = 0; y <= Defines.HEIGHT; y += Resources.iRasterH) {
            for (; x <= Defines.WIDTH; x += Resources.iRasterW) 
                g.drawImage(Resources.imgRaster, x, y, 0);
            x = 0;
        }
    }
    
    public void paintQuit(Graphics g) {
        paintRaster(g);
        Resources.paintMenuBG(10, 3, sQuit, g);

    }

    public void paintNewGame(Graphics g) {
        paintRaster(g);
        Resources.paintMenuBG(15, 8, menuStrings[0], g);
        Resources.paintTextIntoTable(15,10,g);
    }
 
    public void paintInstructions(Graphics g) {
        paintRaster(g);
        Resources.paintMenuBG(16, 13, menuStrings[2], g);
        Resources.paintTextIntoTable(15, 13, g);
        Resources.paintControls(g, 8);
        //Instructions arrows:
        g.setColor(0xFFFFFF);
        int iPosX = Defines.WIDTH / 2;
        // The arrows sit around a table that is 13 info bars high and centred vertically: an up
        // triangle with its tip 7 pixels above iPosYTop and a down triangle 12 pixels wide with
        // its tip at iPosY.
        int iPosYTop = (Defines.HEIGHT - (Resources.iInfoBarH * 13)) / 2+Resources.TEXT_DIFF_Y-10;
        int iPosY = iPosYTop + Resources.TEXT_DIFF_Y + 25;
        g.fillTriangle(iPosX, iPosYTop - 7, iPosX + 7, iPosYTop, iPosX - 7, iPosYTop);
        g.fillTriangle(iPosX, iPosY, iPosX - 6, iPosY - 6, iPosX + 6, iPosY - 6);
    }
    public void paintAbout(Graphics g) {
        paintRaster(g);
        Resources.paintControls(g, 8);
        Resources.paintMenuBG(16, 15, menuStrings[3], g);
        // iHeight is the height of a 15 bar table; the name line is drawn three font heights above
        // the middle of the space below it and the version line one font height lower.
        int iHeight = Resources.iInfoBarH * 15;
        g.drawImage(Resources.imgInlLogo, (Defines.WIDTH - Resources.iInlLogoW) / 2, (Defines.HEIGHT - Resources.iInlLogoH) / 2, 0);
        // Each line is a localized label plus the MIDlet-Name or MIDlet-Version property from the
        // application descriptor.
        String name = (sName+": "+X.singleton.getAppProperty("MIDlet-Name")).toUpperCase();
        String version = (sVersion+": "+X.singleton.getAppProperty("MIDlet-Version")).toUpperCase();
        Fonts.drawStr(name, (Defines.WIDTH - Fonts.strWidth(name)) / 2,
                      iHeight + (Defines.HEIGHT - iHeight) / 2-Resources.iFont1H*2-Resources.iFont1H, g);
        Fonts.drawStr(version, (Defines.WIDTH - Fonts.strWidth(version)) / 2,
                      iHeight + (Defines.HEIGHT - iHeight) / 2-Resources.iFont1H-Resources.iFont1H, g);
    }
    
    /**
     * Draws the selected game's background and logo, then its buttons only while no slide runs,
     * since the buttons do not move with listingPos.
     */
    public void paintMenu(Graphics g) {
        switch (iSelectedGame) {
        case GAME_SOL:
            paintSol(g);
            break;
        case GAME_BJ:
            paintBJ(g);
            break;
        case GAME_POK:
            paintPok(g);
            break;
        default:
            break;
        }
        // The button column is centred using the width of the large menu icon, and listingPos
        // moves it along with the page.
        int iPosX = listingPos + ((Defines.WIDTH - Resources.iIconsMenuW) / 2);
        int iPosY = Resources.MENU_POS_Y;
        int x = listingPos + ((Defines.WIDTH - Resources.iIconsMenuW) / 2);
        Sprite tmpSpr;
        if (mode!=MODE_LISTING_RIGHT&&mode!=MODE_LISTING_LEFT) {                                
            if (MENUITEM_NEWGAME == iSelectedItem) {
               Resources.sprIconsMENU.setFrame(1);
            } else {
                Resources.sprIconsMENU.setFrame(0);
            }
            Resources.sprIconsMENU.setPosition(iPosX, iPosY);
            Resources.sprIconsMENU.paint(g);
            //Arrows beside the New game button
            Resources.sprMenuArrows.setFrame(0);
            Resources.sprMenuArrows.setPosition(iPosX-Resources.MENU_BUTTONS_OFFSET-Resources.iMenuArrowsW,iPosY+(Resources.iIconsMenuH/2));
            Resources.sprMenuArrows.paint(g);
            Resources.sprMenuArrows.setFrame(1);
            Resources.sprMenuArrows.setPosition(iPosX+Resources.MENU_BUTTONS_OFFSET+Resources.iIconsMenuW,iPosY+(Resources.iIconsMenuH/2));
            Resources.sprMenuArrows.paint(g);
            
            boolean possLoad = false;
            switch (iSelectedGame) {
            case GAME_POK:
                if (statePok.canLoad()) possLoad = true;
                break;
            case GAME_BJ:
                if (stateBJ.canLoad()) possLoad = true;
                break;
            case GAME_SOL:
                if (stateSol.canLoad()) possLoad = true;
                break;
            default:
                break;
            }
            // The continue button appears one icon height plus the button gap below new game, and
            // only when the selected game's canLoad is true.
            if (possLoad) {
                if (MENUITEM_LOAD_GAME == iSelectedItem) {
                    Resources.sprIconsMENU.setFrame(3);
                } else {
                    Resources.sprIconsMENU.setFrame(2);
                }
                Resources.sprIconsMENU.setPosition(iPosX, (Resources.MENU_BUTTONS_OFFSET + Resources.iIconsMenuH)+iPosY);
                Resources.sprIconsMENU.paint(g);    
            }
            // The row of small icons moves up by one icon height when there is no continue button,
            // so no gap is left.
            if (possLoad) {
                iPosY = Resources.MENU_POS_Y + (2 * Resources.iIconsMenuH + Resources.MENU_BUTTONS_OFFSET);
            } else {
                iPosY = Resources.MENU_POS_Y + (1 * Resources.iIconsMenuH + Resources.MENU_BUTTONS_OFFSET);
            }
            // The instructions icon starts half an icon width, rounded up, to the right of the
            // column's left edge.
            iPosX = (Resources.iIconsW - (Resources.iIconsW / 2))+listingPos + ((Defines.WIDTH - Resources.iIconsMenuW) / 2);
            
            // Covers items 2 to 4; the selected one uses the ON sprite, and item 3 is skipped
            // after its frame is set, so only instructions and about are drawn.
            for (int i = 2; i < 5; i++) {
                if (i != iSelectedItem) {
                    tmpSpr = Resources.sprIconsOFF;
                } else {
                    tmpSpr = Resources.sprIconsON;
                }                
                tmpSpr.setFrame(10);
                if (i == MENUITEM_SCORES) continue;
                if (i == MENUITEM_ABOUT) {
                    // The about icon mirrors the instructions one from the right side of the
                    // centred column.
                    iPosX = listingPos + Defines.WIDTH - Resources.iIconsW - Resources.iIconsW / 2 - ((Defines.WIDTH - Resources.iIconsMenuW) / 2);
                    tmpSpr.setFrame(11);
                }
                tmpSpr.setPosition(iPosX,iPosY+Resources.MENU_BUTTONS_OFFSET);
                tmpSpr.paint(g);
            }      
        }
    }        
    
    /**
     * Sets the shared background to this game's image before painting it; the logo is shifted by
     * listingPos so it slides with the page.
     */
    public void paintBJ(Graphics g) {
        Resources.imgBackground = Common.createImage("/bg_bj.png");
        Resources.paintBackground(g, 0);
        g.drawImage(Resources.imgBJLogo, listingPos+((Defines.WIDTH - Resources.iBJLogoW)/2), Resources.LOGO_Y, 0);
    }
    public void paintPok(Graphics g) {
        Resources.imgBackground = Common.createImage("/bg_pok.png");
        Resources.paintBackground(g, 0);
        g.drawImage(Resources.imgPokerLogo, listingPos+((Defines.WIDTH - Resources.iPokerLogoW)/2), Resources.LOGO_Y, 0);
    }
    public void paintSol(Graphics g) {
        Resources.imgBackground = Common.createImage("/bg_sol.png");
        Resources.paintBackground(g, 0);
        g.drawImage(Resources.imgSolLogo, listingPos+((Defines.WIDTH - Resources.iSolLogoW)/2), Resources.LOGO_Y, 0);
    }

    public void invokeGameMenu() {
        X.soundManager.Stop();
    }
    public void pointerDragged(int x,int y){
    }
    /**
     * The key-driven menu screens share one hit-test handler and the two text screens use another;
     * the finishing repaint covers any mode change the handlers made.
     */
    public void pointerPressed(int x,int y){
        switch (mode) {
        case MODE_MENU:
        case MODE_QUIT:
        case MODE_NEW_GAME:
        case MODE_LISTING_LEFT:
        case MODE_LISTING_RIGHT:
            pointerPressedMenu(x, y);
            break;
        case MODE_INSTRUCTIONS:
        case MODE_ABOUT:
            pointerPressedAbout(x,y);
            break;            
        default:
            break;
        }
        canvas.repaint();
        canvas.serviceRepaints();
    }
    /**
     * A tap on the left soft key leaves the text screen; inside the table a tap in the upper half
     * scrolls up and a tap in the lower half scrolls down.
     */
    public void pointerPressedAbout(int x,int y) {
        if (Resources.isInLeftButton(x, y)) {
            Keys.key_fn1=true;
            keyPressed(Keys.iLeftKey);
            Keys.key_fn1=false;
            // Back in the menu, as after a tap there: no item stays chosen for the fire below or
            // the release to open again.
            iSelectedItem=-1;
        }
        // The table is 15 info bars wide and 13 high, centred on screen; taps exactly on its
        // border hit neither half.
        int tableTop = (Defines.HEIGHT - (Resources.iInfoBarH * 13)) / 2;
        int tableHeight =  (Resources.iInfoBarH * 13);
        int tableLeft = (Defines.WIDTH - (Resources.iInfoBarW * 15)) / 2;
        int tablewidth = (Resources.iInfoBarW * 15);
        if ((x > tableLeft) && (x < tableLeft + tablewidth)) {
            if ((y > tableTop) && (y < tableTop + tableHeight / 2)) {
                Keys.key_up=true;
                keyPressed(0);
                Keys.key_up=false;
            }
            if ((y > tableTop+ tableHeight / 2) && (y < tableTop + tableHeight)) {
                Keys.key_down=true;
                keyPressed(0);
                Keys.key_down=false;
            }
        }
        Keys.key_fire=true;
        keyPressed(Keys.iEnterKey);
        Keys.key_fire=false;
        canvas.repaint();
        canvas.serviceRepaints();
    }    
    /**
     * Maps a tap to a menu item on press only; the choice is acted on in pointerReleased, so a tap
     * on instructions selects 2 here and opens it on release.
     */
    public void pointerPressedMenu(int x,int y) {
        int buttonPressed = 0;
        if (iSelectedGame==GAME_BJ) {
            // The hit map is picked by whether the selected game can load, so the button areas
            // match the layout with or without the continue button.
            if (stateBJ.canLoad()) buttonPressed = Resources.whichMenuButton(x, y);
            else buttonPressed = Resources.whichMenuButtonCantLoad(x, y);
        }
        if (iSelectedGame==GAME_SOL) {
            if (stateSol.canLoad()) buttonPressed = Resources.whichMenuButton(x, y);
            else buttonPressed = Resources.whichMenuButtonCantLoad(x, y);
        }
        if (iSelectedGame==GAME_POK) {
            if (statePok.canLoad()) buttonPressed = Resources.whichMenuButton(x, y);
            else buttonPressed = Resources.whichMenuButtonCantLoad(x, y);
        }
        System.out.println(buttonPressed);
       switch (buttonPressed) {
        case 1:iSelectedItem=MENUITEM_NEWGAME;break;
        case 2:iSelectedItem=MENUITEM_LOAD_GAME;break;
        case 3:iSelectedItem=MENUITEM_INSTRUCTIONS;break;
        case 4:iSelectedItem=MENUITEM_ABOUT;break;        
        // Codes 5 and 6 are the side arrows; they act like left and right keys and return before
        // the soft keys are checked.
        case 5:
            Keys.key_left=true;
            keyPressed(Keys.iLeftKey);
            Keys.key_left=false;
            return;
        case 6:
            Keys.key_right=true;
            keyPressed(Keys.iRightKey);
            Keys.key_right=false;
            return;
        // A tap outside every button clears the selection, so the following release fires nothing.
        default:iSelectedItem=-1;break;
        }
        // The soft keys are checked after the buttons, so a tap on them can quit, toggle music or
        // answer a confirm screen.
        if (Resources.isInLeftButton(x, y)) {
            Keys.key_fn1=true;
            keyPressed(Keys.iLeftKey);
            Keys.key_fn1=false;
        }
        if (Resources.isInRightButton(x, y)) {
            Keys.key_fn2=true;
            keyPressed(Keys.iRightKey);
            Keys.key_fn2=false;
        }        
        canvas.repaint();
        canvas.serviceRepaints();
    }
    /**
     * Only in MODE_MENU a release fires the item chosen on press, then clears it, so a later
     * release without a new press does nothing.
     */
    public void pointerReleased(int x,int y) {
        if (mode==MODE_MENU) {
            Keys.key_fire=true;
            keyPressed(Keys.iEnterKey);
            Keys.key_fire=false;
            iSelectedItem=-1;
        } 
    }    
}
