/*
 * Runs one blackjack table as a screen. A mode field drives a state machine: update advances it
 * once per tick, paint draws per mode, and keyPressed and the pointer handlers route input per
 * mode. A round goes from setting a bet, through an animated four-card deal and the player's moves
 * (with optional split into two hands, double down and insurance), to the dealer's draws and the
 * result display. A pause menu, a restart confirmation and a game-over screen hang off that cycle.
 * State lives in static fields here and in Game's player and dealer, and stateBJ saves it at
 * several transitions. Dealing runs through paint: update or a key sets bSendNewCard, and
 * paintCardDistribution moves a freshly drawn card across successive frames until it hands it to a
 * hand.
 */
package bj;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

import main.Common;
import main.Debug;
import main.Defines;
import main.Fonts;
import main.IScreen;
import main.Keys;
import main.MainCanvas;
import main.Resources;
import main.ScreenMenu;
import main.Settings;
import main.X;
import main.stateBJ;

/**
 * Nearly all state is static, so the constructor's resets apply to every instance and a new
 * instance takes over the same fields.
 */
public class ScreenGameBJ implements IScreen{
    /**
     * Card currently in flight; paintCardDistribution draws it when a flight starts and passes it
     * to a hand when it lands.
     */
    static public Card actualCard;
	/**
	 * Set while a raise or lower key is held during bet setting; update uses these with
	 * iKeyPressedDelay to auto-repeat, and keyReleased or pointerReleased clears all three.
	 */
	static public boolean bPlusPressed;
	static public boolean bMinusPressed;
	/**
	 * Update adds one per tick for each held flag, so both directions share one count; every fifth
	 * tick steps the bet by 100, and past 50 ticks by 1000 when that still fits.
	 */
	static public int iKeyPressedDelay;

    /**
     * Seconds that waiter spins for; continuePlaying sets it to DEFAULT_WAIT_TIME.
     */
    static public int iWaitTime;
    static public int DEFAULT_WAIT_TIME = 2;
    /**
     * Request for one dealt card: raised by Hit, Double Down, the dealer logic, a hand switch or
     * the end of a split, read by paint to run paintCardDistribution in the move modes, and
     * cleared when the card lands.
     */
    static public boolean bSendNewCard;

    /**
     * Counter for the win sprite; the painted frame is iWinFrame >> 1, so counts 0 to 19 show
     * frames 0 to 9, each for two paints, then it wraps to 0.
     */
    private static int iWinFrame;
    private static Canvas canvas;

    /**
     * Current state; update, paint and keyPressed all switch on it, and values come from the MODE_
     * constants below.
     */
    static public int mode;
        static final int MODE_LOADING_RES = 0;
        static final int MODE_NEW_ROUND = 1;
        static final int MODE_DISTRIBUTION = 2;
        static final int MODE_PLAYER_MOVE = 3;
        static final int MODE_DEALER_MOVE = 4;
        static final int MODE_ROUND_OVER = 5;
        static final int MODE_PAUSE = 6;
        static final int MODE_STATISTICS = 7;
        static final int MODE_GAME_OVER = 8;
        static final int MODE_SPLITTING = 9;
        static final int MODE_RESTART = 10;
        /**
         * Selection values for the two game-over buttons; ACTION_1 equals ACTION_HIT, so assigning
         * it in the player's turn highlights Hit.
         */
        static final int ACTION_1 = 0;
        static final int ACTION_2 = 1;
    /**
     * Mode that CONTINUE in the pause menu returns to; each entry into the pause records it first.
     */
    static public int LAST_MODE;
	/**
	 * Bet shown and adjusted before a round; confirming copies it to Game.iBet. The default is 20,
	 * or 10 when the player holds 10 chips or fewer.
	 */
	static public int iPlayerBet;
	
    // button modes
    private static int iSelectedAction;
        /**
         * Values stored in iSelectedAction. Their numeric order is the order the player-move
         * selection cycles through. The labels in actionStrings sit at 5 for PAUSE, 6 for OK and 7
         * for DEAL, which differ from these values, so paintControls maps them. Negative values
         * such as -1 or -10 highlight nothing.
         */
        static final int ACTION_HIT = 0;
        static final int ACTION_STAND = 1;
        static final int ACTION_DOUBLE_DOWN = 2;
        static final int ACTION_SPLIT = 3;
        static final int ACTION_INSURANCE = 4;
        static final int ACTION_DEAL = 5;
        static final int ACTION_PAUSE = 6;
        static final int ACTION_OK = 7;

	// card distribution position
	private static int iDistributionX = 0;
	/**
	 * Position of the card in flight. When both coordinates are zero no card is flying, so the
	 * next paintCardDistribution draws a fresh one. iDistributionX also holds the left card's x
	 * during the split animation.
	 */
	private static int iDistributionY = 0;

	// Strings
	private static String [] menuStrings = new String[3];
	/**
	 * Indexes follow the texts loaded in loadStrings, not the ACTION_ constants; paintControls
	 * translates between them.
	 */
	private static String [] actionStrings = new String[8];
	private static String [] gameModeStrings = new String[4];

	private static String sWins, sPlayer, sSplit, sRound, sStats, sGameMenu, sPot, sRestart;
	private static String sSetBet, sInsur, sBoth, sLeft, sRight, sBet, sYour, sEnd;

	// pause menu items
	private static int iSelectedSubMenuItem = -1;
		/**
		 * Rows of the pause menu from top to bottom; iSelectedSubMenuItem holds one of these, or a
		 * negative value when no row is highlighted.
		 */
		static final int ITEM_CONTINUE = 0;
		static final int ITEM_RESTART = 1;
		static final int ITEM_MAIN_MENU = 2;
	
	/**
	 * Looks each text up by key and upper-cases it once, so painting never converts case. The
	 * INSURANCE key fills both actionStrings[4] and sInsur.
	 */
	private void loadStrings() {
		// menu strings
		menuStrings[0] =  X.texts.getHashedString("CONTINUE").toUpperCase();
		menuStrings[1] =  X.texts.getHashedString("RESTART").toUpperCase();
		menuStrings[2] =  X.texts.getHashedString("MAIN_MENU").toUpperCase();
		
		// button strings
		actionStrings[0] = X.texts.getHashedString("HIT").toUpperCase();
		actionStrings[1] = X.texts.getHashedString("STAND").toUpperCase();
		actionStrings[2] = X.texts.getHashedString("DOUBLE").toUpperCase();
		actionStrings[3] = X.texts.getHashedString("SPLIT").toUpperCase();
		actionStrings[4] = X.texts.getHashedString("INSURANCE").toUpperCase();
		actionStrings[5] = X.texts.getHashedString("PAUSE").toUpperCase();
		actionStrings[6] = X.texts.getHashedString("OK").toUpperCase();
		actionStrings[7] = X.texts.getHashedString("DEAL").toUpperCase();
		
		// game modes strings
		gameModeStrings[0] = X.texts.getHashedString("DISTRIBUTION").toUpperCase();
		gameModeStrings[1] = X.texts.getHashedString("END_OF_ROUND").toUpperCase();
		gameModeStrings[2] = X.texts.getHashedString("GAME_OVER").toUpperCase();
		
		sWins = X.texts.getHashedString("WINS").toUpperCase();
		sPlayer = X.texts.getHashedString("PLAYER").toUpperCase();
		sGameMenu = X.texts.getHashedString("GAME_MENU").toUpperCase();
		sPot = X.texts.getHashedString("POT").toUpperCase();
		sSetBet = X.texts.getHashedString("SET_BET").toUpperCase();
		sInsur = X.texts.getHashedString("INSURANCE").toUpperCase();
		sRestart = X.texts.getHashedString("NEW_GAME").toUpperCase();
		sBoth = X.texts.getHashedString("BOTH_HANDS").toUpperCase();
		sLeft = X.texts.getHashedString("LEFT").toUpperCase();
		sRight = X.texts.getHashedString("RIGHT").toUpperCase();
		sBet = X.texts.getHashedString("BET").toUpperCase();
		sYour = X.texts.getHashedString("YOUR_TURN").toUpperCase();
		sEnd = X.texts.getHashedString("END_OF_ROUND").toUpperCase();
	}

    /**
     * Resets the input flags, builds a fresh player and dealer, clears the cards and sets the
     * default bet with Deal highlighted. A new game then waits in MODE_LOADING_RES for update to
     * load resources. Otherwise loadGame loads them now and restores the saved state over what was
     * just set.
     */
    public ScreenGameBJ(Canvas canvas, boolean newGame) { 
        Debug.traceIn("> ScreenGame.ScreenGame()");
        System.out.println("screengame");
        ScreenGameBJ.canvas = canvas;
        loadStrings();
        bSendNewCard = false;
		
		bPlusPressed = false;
		bMinusPressed = false;
		iKeyPressedDelay = 0;

        Game.iBet = 0;
        // Replacing player and dealer discards everything they held; a saved game is then restored
        // over the new objects in loadGame.
        Game.player = new BJPlayer();
        Game.dealer = new Dealer();
		// The new player's chip count picks the default bet; the same 20-or-10 rule is repeated at
		// every round reset.
		if( Game.player.iChips > 10 )
			iPlayerBet = 20;
		else
			iPlayerBet = 10;
		
        iSelectedAction = ACTION_DEAL;
        Game.deleteCards();

        System.out.println(newGame);
        if (newGame){
            mode = MODE_LOADING_RES;
		} else {
        	loadGame();
		}
    }

    /**
     * Loads resources synchronously, restores state through stateBJ.loadGame (which receives this
     * screen), sets music to match Settings.bMusic, and re-selects the action the restored mode
     * expects.
     */
    public void loadGame() {
        Resources.loadGameBJResources();
        // reset the card slots of both hands and the dealer
        for( int i = 0; i < 9; i++ ) {
            // Writes slots 0 to 8 of all three card arrays, so each array must hold at least nine
            // entries.
            Game.player.cards[i] = new Card(0,0);
            Game.dealer.cards[i] = new Card(0,0);
            Game.player.hand2Cards[i] = new Card(0,0);
        }
        // Runs after the slot reset, so anything it writes into the card arrays is what remains.
        stateBJ.loadGame(this);
		
		System.out.println("mod hry po nacitani " + mode);
		
		// With music on, the menu track is restarted and loops (-1); with it off, sound is stopped
		// and switched off.
		if (Settings.bMusic) {
			X.soundManager.Stop();
			X.soundManager.SetSoundOn(true);
        	X.soundManager.Play(X.MUSIC_MENU_ID, -1);
   		} else {
			X.soundManager.Stop();
			X.soundManager.SetSoundOn(false);
		}

        // Same rule as CONTINUE in PauseKeyPr: Hit (ACTION_1 is 0) for a player turn, OK for a
        // finished round.
        if (mode == MODE_PLAYER_MOVE)
            iSelectedAction = ACTION_1;
        if (mode == MODE_ROUND_OVER)
            iSelectedAction = ACTION_OK;
    }

    // vyresetuje hodnoty iDistributionX a iDistributionY na 0
    private void resetDistributionCoordinates() {
        iDistributionX = 0;
        iDistributionY = 0;
    }

    /**
     * Fixed label for this screen; it does not vary with mode.
     */
    public String getActualModeName() {
        return "Screen game";
    }

    /**
     * Records the mode CONTINUE returns to, as the PAUSE action does (unless already paused),
     * saves and pauses, then repaints synchronously so the pause screen shows at once.
     */
    public void invokeGameMenu(){
		if (mode != MODE_PAUSE)
			LAST_MODE = mode;
		stateBJ.saveGame(this);
        mode = MODE_PAUSE;
		X.soundManager.Stop();
		canvas.repaint();
		canvas.serviceRepaints();
    }

    /**
     * Advances the state machine once per tick. Transitions that need input (bet confirmed, Hit,
     * Stand) are set by the key handlers; update only checks the totals and counts they produce.
     * It ends with a synchronous repaint in every mode, and card flights advance inside paint, so
     * they progress every tick.
     */
    public void update(long tick) {
        switch(mode) {
            case MODE_LOADING_RES:
                // Blocking load; the mode switches right after and the betting screen is painted
                // at once, before music starts.
                Resources.loadGameBJResources();
                mode = MODE_NEW_ROUND;
				canvas.repaint();
				canvas.serviceRepaints();
				if (Settings.bMusic) {
					X.soundManager.Stop();
					X.soundManager.SetSoundOn(true);
					X.soundManager.Play(X.MUSIC_MENU_ID, -1);
				} else {
					X.soundManager.Stop();
					X.soundManager.SetSoundOn(false);
				}
				
                break;
            case MODE_NEW_ROUND:
			// Example with a bet of 500 and 5000 chips held down: ticks 5, 10 … 50 each add 100,
			// and from tick 55 every fifth tick adds 1000 while bet+1000 stays below the chips,
			// then steps fall back to 100. Auto-repeat never reaches the full chip count, since
			// each test is strict.
			if (bPlusPressed) {
				iKeyPressedDelay++;
				if ( iPlayerBet+1000 < Game.player.iChips && iKeyPressedDelay > 50 && iKeyPressedDelay%5 == 0) {
					iPlayerBet += 1000;
				} else if ( iPlayerBet+100 < Game.player.iChips && iKeyPressedDelay%5 == 0)
					iPlayerBet += 100;
			}

			// Lowering stops once a step would leave 20 or less; a bet of 120 does not drop by
			// 100, because 20 is not above 20.
			if (bMinusPressed) {
				iKeyPressedDelay++;
				if ( iPlayerBet-1000 > 20 && iKeyPressedDelay > 50 && iKeyPressedDelay%5 == 0) {
					iPlayerBet -= 1000;
				} else if ( iPlayerBet-100 > 20 && iKeyPressedDelay%5 == 0)
					iPlayerBet -= 100;
			}
				
            canvas.repaint();
            canvas.serviceRepaints();

            // newRoundKeyPr's confirm sets Game.iBet nonzero. That starts the deal after clearing
            // split, double-down and insurance state and saving.
            if (Game.iBet != 0) {
                System.out.println("-----------------------------------" + "\n" +
                        "CHIPS:    " + Game.player.iChips + "\n" +
                        "BET:      " + iPlayerBet);
                // -1 highlights no action during the deal, so paintControls draws no label.
                iSelectedAction = -1;
                Game.player.b2Hands = false;
                Game.player.bDD = false;
                Game.player.b2HandDD = false;
                Game.iInsurance = 0;
                stateBJ.saveGame(this);
                mode = MODE_DISTRIBUTION;
            } else {
                // With no bet placed and no chips left, the game ends here.
                if (Game.player.iChips <= 0) {
                    mode = MODE_GAME_OVER;
                }
            }
            break;
        case MODE_DISTRIBUTION:
            // While in this mode, paint deals alternately to player and dealer. After the fourth
            // card lands, play passes to the player with Hit selected.
            if (Game.dealer.iCardsCount + Game.player.iCardsCount >= 4) {
                Game.iInsurance = 0;
                mode = MODE_PLAYER_MOVE;
                iSelectedAction = ACTION_HIT;
            }
            break;
        case MODE_PLAYER_MOVE:
            // One hand: the turn ends by itself on 21 or more. A second total above 21 is a bust,
            // which skips the dealer and settles at once.
            if (!Game.player.b2Hands) { //player musi mit nejaky hit/stand/atd
                if ((Game.player.iCardsValue2 >= 21) || (Game.player.iCardsValue1 == 21)) {
                        mode = MODE_DEALER_MOVE;
                        if (Game.player.iCardsValue2 > 21) {
                            mode = MODE_ROUND_OVER;
                            Game.compareCards();
                        }
                        stateBJ.saveGame(this);
                        iSelectedAction = ACTION_OK;
                }
            } else {
                // The right hand finishing (two or more cards and second total at least 21, or
                // first total 21) ends the player's turn. Only when both hands are bust is the
                // dealer skipped.
                if (((Game.player.i2HandCardsCount > 1) && (Game.player.i2HandCardsValue2 >= 21)) || Game.player.i2HandCardsValue1 == 21) {
                        mode = MODE_DEALER_MOVE;
                        if ((Game.player.iCardsValue2 > 21) && (Game.player.i2HandCardsValue2 > 21)) {
                            mode = MODE_ROUND_OVER;
                            Game.compareCards();
                        }
                        stateBJ.saveGame(this);
                        iSelectedAction = ACTION_OK;
                } else {    // left hand finished, continue with the right hand
                    // Left hand reached 21 or busted: play moves to the right hand, and its next
                    // card is requested only on the tick that still finds bPlayingLeftHand true.
                    if ((Game.player.iCardsValue2 >= 21) || (Game.player.iCardsValue1 == 21)) {
                        if (Game.bPlayingLeftHand) {
                            bSendNewCard = true;
                            iSelectedAction = ACTION_HIT;
                        }
                        Game.bPlayingLeftHand = false;
                    }
                }
            }
            canvas.repaint();
            canvas.serviceRepaints();
	    break;
	case MODE_DEALER_MOVE:
            // Dealer stands when both totals exceed 16, or when the first total is 18 to 21;
            // otherwise a card is requested and paint lands it. Example: totals 18 and 8 stand by
            // the second test; totals 17 and 7 draw.
            if ((Game.dealer.iCardsValue1 > 16) && (Game.dealer.iCardsValue2 > 16)) {
                Game.compareCards();
                mode = MODE_ROUND_OVER;
                stateBJ.saveGame(this);
                iSelectedAction = ACTION_OK;
            } else {
                if ((Game.dealer.iCardsValue1 > 17) && (Game.dealer.iCardsValue1 <= 21)) {
                    Game.compareCards();
                    mode = MODE_ROUND_OVER;
                    stateBJ.saveGame(this);
                    iSelectedAction = ACTION_OK;
                } else {
                    bSendNewCard = true;
                }
            }
            canvas.repaint();
            canvas.serviceRepaints();
            break;
        case MODE_ROUND_OVER:
                    // Waits for OK or Pause in RoundOverKeyPr.
                    canvas.repaint();
                    canvas.serviceRepaints();
            break;
        case MODE_PAUSE:
	    // Keeps the highlighted action at OK while paused.
	    iSelectedAction = ACTION_OK;
        canvas.repaint();
        canvas.serviceRepaints();
            break;
        case MODE_GAME_OVER:
	case MODE_STATISTICS:
	case MODE_SPLITTING:
            canvas.repaint();
            canvas.serviceRepaints();
            break;
    }
    // Repaints once more after the switch, so every mode gets at least one synchronous paint per
    // tick.
    canvas.repaint();
    canvas.serviceRepaints();
    }

    /**
     * True only for exactly zero chips; the round-over and betting checks use <= 0 instead.
     */
    public boolean isEndOfGame() {
        if ( Game.player.iChips == 0)
            return true;
        return false;
    }


    /**
     * Busy-waits without sleeping, blocking the calling thread, until the seconds count read from
     * the clock has advanced by iWaitTime.
     */
    public static void waiter() {

        int start = (int) System.currentTimeMillis() / 1000;
        int end = (int) System.currentTimeMillis() / 1000;
        while ((end - start) < iWaitTime ) {
            end = (int) System.currentTimeMillis() / 1000;
        }

    }

    /**
     * Draws again until the card's string differs from every card in the player's hands and the
     * dealer's hand. The loop ends only when an unused card comes up.
     */
    private Card generateCard() {
        Card tmpCard;
        tmpCard = new Card(Common.getRandomUInt(13),Common.getRandomUInt(4));
        while (isOnTable(tmpCard)) {
            tmpCard = new Card(Common.getRandomUInt(13),Common.getRandomUInt(4));
        }
        return tmpCard;
    }


    /**
     * Cards are compared by getCardString(), and only the counted slots of each hand are checked.
     */
    private boolean isOnTable(Card card) {
        for (int i = 0; i < Game.player.iCardsCount; i++)
            if (card.getCardString().equals(Game.player.cards[i].getCardString()))
                return true;
        for (int i = 0; i < Game.dealer.iCardsCount; i++)
            if (card.getCardString().equals(Game.dealer.cards[i].getCardString()))
                return true;
        for (int i = 0; i < Game.player.i2HandCardsCount; i++)
            if (card.getCardString().equals(Game.player.hand2Cards[i].getCardString()))
                return true;
        return false;
    }


    /**
     * Draws per mode, back to front, so later calls (card in flight, win text, totals) overlay the
     * table. MODE_DISTRIBUTION always paints a flight, so the deal runs without input. In the move
     * modes a flight runs only while bSendNewCard is set.
     */
    public void paint(Graphics g) {
	    switch(mode) {
	    	case MODE_LOADING_RES:
	    		paintGameLoading(g);
	    		break;
	        case MODE_NEW_ROUND:
                paintGame(g);
                paintControls(g);
			    break;
            case MODE_DISTRIBUTION:
                paintGame(g);
                paintControls(g);
                paintCardDistribution(g);
			    break;
			case MODE_PLAYER_MOVE:
            case MODE_DEALER_MOVE:
	    		paintGame(g);
                paintControls(g);
                paintCardsSum(g);
                if (bSendNewCard)
                    paintCardDistribution(g);
		    break;
			case MODE_ROUND_OVER:
			paintGame(g);
                paintControls(g);
			    paintWin(g);
                paintCardsSum(g);
		    break;
			case MODE_PAUSE:
                paintPause(g);
                paintControls(g);
            break;
			case MODE_STATISTICS:
                Resources.paintStatusBar(g, 2);
                paintStats(g);
                paintControls(g);
            break;
			case MODE_GAME_OVER:
			paintGameOver(g);
				break;
            case MODE_SPLITTING:
                paintGame(g);
                paintControls(g);
                paintCardsSum(g);
                paintSplitting(g);
                break;
            case MODE_RESTART:
                paintRestart(g);
                break;
    	}
    }
	
	/**
	 * Confirmation screen drawn over the table; restartKeyPr handles the answer.
	 */
	public void paintRestart(Graphics g) {
		paintGame(g);
        Resources.paintStatusBar(g, 7);
		Resources.paintMenuBG(15, 7, sRestart, g);
		Resources.paintTextIntoTable(15, 10, g);
	}
	
    /**
     * Animates the split: both first cards move outward from the center, the left one by one card
     * width per paint and the right one mirrored across the screen width, until the left passes
     * PLAYER_CARD_SIDE_X. Play then resumes in MODE_PLAYER_MOVE with a card requested and Hit
     * selected. Example: start x 100, side x 10, card width 40 draws the left card at 100, 60 and
     * 20; the third paint reaches -20 and ends the animation.
     */
    public void paintSplitting(Graphics  g) {
        int deltaX = Resources.iCardW;
        Sprite sprTmpCards = null;
            switch (Game.player.cards[0].getColNr()) {
            case 0:
                sprTmpCards = Resources.sprHearts;
            break;
            case 1:
                sprTmpCards = Resources.sprDiamonds;
            break;
            case 2:
                sprTmpCards = Resources.sprClubs;
            break;
            case 3:
                sprTmpCards = Resources.sprSpades;
            break;
            }
            // Sprite frames are indexed by card value minus one.
            sprTmpCards.setFrame(Game.player.cards[0].getValue() - 1);
            sprTmpCards.setPosition( iDistributionX,
                                     Resources.PLAYER_CARD_Y );
            sprTmpCards.paint(g);

            switch (Game.player.hand2Cards[0].getColNr()) {
            case 0:
                sprTmpCards = Resources.sprHearts;
            break;
            case 1:
                sprTmpCards = Resources.sprDiamonds;
            break;
            case 2:
                sprTmpCards = Resources.sprClubs;
            break;
            case 3:
                sprTmpCards = Resources.sprSpades;
            break;
            }
            sprTmpCards.setFrame(Game.player.hand2Cards[0].getValue() - 1);
            sprTmpCards.setPosition( Defines.WIDTH - Resources.iCardW - iDistributionX,
                                     Resources.PLAYER_CARD_Y );
            sprTmpCards.paint(g);

        if (iDistributionX > Resources.PLAYER_CARD_SIDE_X)
             iDistributionX -= deltaX;

        // resetDistributionCoordinates zeroes the x just clamped, so the requested card starts a
        // fresh flight from the corner.
        if (iDistributionX <= Resources.PLAYER_CARD_SIDE_X) {
            iDistributionX = Resources.PLAYER_CARD_SIDE_X;
            iSelectedAction = ACTION_HIT;
            bSendNewCard = true;
            resetDistributionCoordinates();
            mode = MODE_PLAYER_MOVE;
        }
    }

    /**
     * Builds each hand's text: one number when both totals agree, "a-b" when they differ.
     * BLACKJACK replaces that, and "<total>-BUST" replaces either when the second total exceeds
     * 21. Examples: totals 17 and 7 show "17-7"; 25 and 25 show "25-BUST".
     */
    public void paintCardsSum(Graphics g) {
        String message;

        message = "";
        if (!Game.player.b2Hands)  {
            if (Game.player.iCardsValue1 == Game.player.iCardsValue2) {
                message += Game.player.iCardsValue1;
            } else {
                message += Game.player.iCardsValue1 + "-" + Game.player.iCardsValue2;
            }
        if (Game.player.haveBJ()) {
            message = "BLACKJACK";
        }
        if (Game.player.iCardsValue2 > 21) {
                message = Game.player.iCardsValue2 + "-BUST";
            }
        Fonts.drawStr(   message,
                        (Defines.WIDTH - Resources.iCardW) / 2 + Resources.DEALER_CARD_X,
                        Resources.PLAYER_CARD_Y + Resources.iCardH, g);
        } else {
            if (Game.player.iCardsValue1 == Game.player.iCardsValue2) {
                message += Game.player.iCardsValue1;
            } else {
                message += Game.player.iCardsValue1 + "-" + Game.player.iCardsValue2;
            }
            if (Game.player.haveBJ()) {
                message = "BLACKJACK";
            }
            if (Game.player.iCardsValue2 > 21) {
                message = Game.player.iCardsValue2 + "-BUST";
            }
            Fonts.drawStr(message, Resources.PLAYER_CARD_SIDE_X, Resources.PLAYER_CARD_Y + Resources.iCardH, g);
            message = "";
            if (Game.player.i2HandCardsValue1 == Game.player.i2HandCardsValue2) {
                message += Game.player.i2HandCardsValue1;
            } else {
                message += Game.player.i2HandCardsValue1 + "-" + Game.player.i2HandCardsValue2;
            }
            if (Game.player.haveBJ2Hand()) {
                message = "BLACKJACK";
            }
            if (Game.player.i2HandCardsValue2 > 21) {
                message = Game.player.i2HandCardsValue2 + "-BUST";
            }
            Fonts.drawStr(  message,
                            Defines.WIDTH - Resources.iCardW - Resources.PLAYER_CARD_SIDE_X,
                            Resources.PLAYER_CARD_Y + Resources.iCardH, g);
        }

        message = "";
        // While the player acts or a split animates, only the dealer's first card counts: its
        // blackjack value, or "11-1" when getValueAceModif reports 14.
        if (!((mode == MODE_PLAYER_MOVE) || (mode == MODE_SPLITTING))) {
            if (Game.dealer.iCardsValue1 == Game.dealer.iCardsValue2) {
                message += Game.dealer.iCardsValue1;
            } else {
                message += Game.dealer.iCardsValue1 + "-" + Game.dealer.iCardsValue2;
            }
            if (Game.dealer.haveBJ()) {
                message = "BLACKJACK";
            }
            if (Game.dealer.iCardsValue2 > 21) {
               message = Game.dealer.iCardsValue2 + "-BUST";
            }
        } else {
            if (Game.dealer.cards[0].getValueAceModif() != 14) {
                message += Game.dealer.cards[0].getValueBJModif();
            } else {
                message = "11-1";
            }
        }
        Fonts.drawStr(   message,
                        (Defines.WIDTH - Resources.iCardW) / 2 + Resources.DEALER_CARD_X,
                        Resources.DEALER_CARD_Y - Resources.iFont1H, g);
        // The insurance stake is shown during play once taken. It goes below the table on screens
        // taller than 299 pixels, and above it on shorter ones.
        if (((mode == MODE_PLAYER_MOVE) || (mode == MODE_DEALER_MOVE) || (mode == MODE_SPLITTING)) && (Game.iInsurance != 0)){
            int areaH = Defines.HEIGHT - Resources.iStatusBarH - Resources.iPlayerPanelH;
            areaH = Resources.iUpperPanelH + (areaH - Resources.iTableH) / 2;
            message = sInsur+ ": "+ Game.iInsurance+"$";
            if( Defines.HEIGHT > 299 ) {
                Fonts.drawStr( message,
                               (Defines.WIDTH - Fonts.strWidth(message)) / 2,
                               areaH + Resources.iTableH + Resources.iFont1H / 2, g );
            } else {
                areaH = Defines.HEIGHT - Resources.iStatusBarH - Resources.iPlayerPanelH;
                Fonts.drawStr( message,
                               (Defines.WIDTH - Fonts.strWidth(message)) / 2,
                               Resources.iUpperPanelH + (areaH - Resources.iTableH) / 2 -
                               Resources.iFont1H - Resources.iFont1H / 2, g );
            }
        }
    }

	/**
	 * Covers the background with the raster and draws a menu frame five grid cells narrower and
	 * shorter than fits the screen. It then draws the centered game-over image and two buttons in
	 * the frame's lower corners, lit by iSelectedAction (frame 0 left, frame 3 right).
	 */
	public void paintGameOver(Graphics g) {
		Resources.paintBackground(g);
		
		paintRaster(g);
		
		int xParts = Defines.WIDTH / Resources.iInfoBarW - 5;
		int yParts = (Defines.HEIGHT - Resources.iBorderOffH - Resources.iIconsH) / Resources.iInfoBarH - 5;
		
		Resources.paintMenuBG( xParts, yParts, gameModeStrings[2], g);
		Resources.iGameOverW = Resources.imgGameOver.getWidth();
		Resources.iGameOverH = Resources.imgGameOver.getHeight();
		g.drawImage( Resources.imgGameOver, (Defines.WIDTH - Resources.iGameOverW)/2, (Defines.HEIGHT - Resources.iGameOverH) / 2, 0 );
		
		// Margins left around the frame; each button sits a quarter icon width inside its lower
		// corner.
		int iPosXButt = (Defines.WIDTH - Resources.iInfoBarW * xParts ) / 2;
		int iPosYButt = (Defines.HEIGHT - Resources.iInfoBarH * yParts) / 2;
		
		// paint menu buttons
		if ( iSelectedAction == ACTION_1 ) {
			Resources.sprIconsON.setFrame(0);
			Resources.sprIconsON.setPosition( iPosXButt+Resources.iIconsW/4, Defines.HEIGHT - iPosYButt - Resources.iIconsH - Resources.iIconsW/4);
			Resources.sprIconsON.paint(g);
		} else {
			Resources.sprIconsOFF.setFrame(0);
			Resources.sprIconsOFF.setPosition( iPosXButt+Resources.iIconsW/4, Defines.HEIGHT - iPosYButt - Resources.iIconsH - Resources.iIconsW/4);
			Resources.sprIconsOFF.paint(g);
		}
		
		if ( iSelectedAction == ACTION_2) {
			Resources.sprIconsON.setFrame(3);
			Resources.sprIconsON.setPosition( Defines.WIDTH - iPosXButt - Resources.iIconsW -Resources.iIconsW/4, Defines.HEIGHT - iPosYButt - Resources.iIconsH - Resources.iIconsW/4);
			Resources.sprIconsON.paint(g);
		} else {
			Resources.sprIconsOFF.setFrame(3);
			Resources.sprIconsOFF.setPosition( Defines.WIDTH - iPosXButt - Resources.iIconsW -Resources.iIconsW/4, Defines.HEIGHT - iPosYButt - Resources.iIconsH - Resources.iIconsW/4);
			Resources.sprIconsOFF.paint(g);
		}
	}

	/**
	 * Tiles the raster image over the whole screen; the <= bounds add an extra row and column, so
	 * edges stay covered when the size is not a multiple of the tile.
	 */
	public void paintRaster(Graphics g) {
		int x=0;
		for( int y=0; y<=Defines.HEIGHT; y+=Resources.iRasterH) {
			while( x<=Defines.WIDTH ) {
				g.drawImage( Resources.imgRaster, x, y, 0 );
				x+=Resources.iRasterW;
			}
			x=0;
		}
	}

    /**
     * For two hands, each branch tests one combination of the player's and dealer's per-hand win
     * flags. A player win animates the win sprite and states the payout as a multiple of
     * iActualBet: both hands pay 4x, 6x if one hand doubled, 8x if both did (bet 50 doubled twice
     * shows 400). For either hand count, a dealer blackjack with insurance then shows twice the
     * stake.
     */
    public void paintWin(Graphics g) {
        if (!Game.player.b2Hands) {
            paint1HandWin(g);
        } else {
            // areaH becomes the table's top y, using the same centering as paintTable; messages
            // sit at the table's vertical middle.
            int areaH = Defines.HEIGHT - Resources.iStatusBarH - Resources.iPlayerPanelH;
            areaH = Resources.iUpperPanelH + (areaH - Resources.iTableH) / 2;
            String sWinMessage = "";
            int offset = 0;
            // Screens 301 to 324 pixels tall lift the win sprite by 10 pixels.
            if ((Defines.HEIGHT < 325) && (Defines.HEIGHT > 300)) {
                offset = 10;
            }
                // player wins both hands
            if ((Game.player.bWin) && (Game.player.bWin2Hand)) {
                    Resources.sprWin.setFrame(iWinFrame >> 1);
                    Resources.sprWin.setPosition( (Defines.WIDTH - Resources.iWinW) / 2,
                                                   (Defines.HEIGHT - Resources.iTableH + Resources.iUpperPanelH)
                                                   / 2 / 2 - offset);
                    Resources.sprWin.paint(g);
                    if(++iWinFrame > 19)
                        iWinFrame = 0;
                    if (Game.player.bDD || Game.player.b2HandDD) {
                        sWinMessage = sPlayer+" "+sWins+" " + Game.player.iActualBet * 6+"$";
                    }
                    if ((Game.player.bDD) && (Game.player.b2HandDD)) {
                        sWinMessage = sPlayer+" "+sWins+" " + Game.player.iActualBet * 8+"$";
                    }
                    if ((Game.player.bDD == false) && (Game.player.b2HandDD == false)) {
                        sWinMessage = sPlayer+" "+sWins+" " + Game.player.iActualBet * 4+"$";
                    }
                    Fonts.drawStr(sWinMessage,(Defines.WIDTH - Fonts.strWidth(sWinMessage)) / 2,
                                  areaH + Resources.iTableH / 2, g);
                    }
                // player wins left hand only
            if ((Game.dealer.bWin == false) && (Game.dealer.bWin2Hand == false) && (Game.player.bWin) && (Game.player.bWin2Hand == false)) {
                    if ((Defines.HEIGHT < 325) && (Defines.HEIGHT > 300)) {
                        offset = 10;
                    }
                    Resources.sprWin.setFrame(iWinFrame >> 1);
                    Resources.sprWin.setPosition( (Defines.WIDTH - Resources.iWinW) / 2,
                                                   (Defines.HEIGHT - Resources.iTableH + Resources.iUpperPanelH)
                                                   / 2 / 2 - offset);
                    Resources.sprWin.paint(g);
                    if(++iWinFrame > 19)
                        iWinFrame = 0;
                    if (Game.player.bDD) {
                         sWinMessage = sPlayer+" "+sWins+" " + Game.player.iActualBet * 5+"$";
                    } else {
                        sWinMessage = sPlayer+" "+sWins+" " + Game.player.iActualBet * 2+"$";
                    }
                    Fonts.drawStr(sWinMessage,
                                  (Defines.WIDTH - Fonts.strWidth(sWinMessage)) / 2,
                                  areaH + Resources.iTableH / 2, g); }
                // player wins 2hand
            if ((Game.dealer.bWin == false) && (Game.dealer.bWin2Hand == false) && (Game.player.bWin == false) && (Game.player.bWin2Hand)) {
                // Mirror of the left-hand case, with the right hand's double-down flag choosing 5x
                // over 2x.
                Resources.sprWin.setFrame(iWinFrame >> 1);
                Resources.sprWin.setPosition( (Defines.WIDTH - Resources.iWinW) / 2,
                                               (Defines.HEIGHT - Resources.iTableH + Resources.iUpperPanelH)
                                               / 2 / 2 - offset);
                Resources.sprWin.paint(g);
                if(++iWinFrame > 19)
                    iWinFrame = 0;
                if (Game.player.b2HandDD) {
                    sWinMessage = sPlayer+" "+sWins+" " + Game.player.iActualBet * 5+"$";
                } else {
                    sWinMessage = sPlayer+" "+sWins+" " + Game.player.iActualBet * 2+"$";
                }
                Fonts.drawStr(sWinMessage,
                              (Defines.WIDTH - Fonts.strWidth(sWinMessage)) / 2,
                              areaH + Resources.iTableH / 2, g);
            }
                // nobody wins either hand
            if ((Game.player.bWin == false) && (Game.player.bWin2Hand == false) && (Game.dealer.bWin == false) && (Game.dealer.bWin2Hand == false)) {
                sWinMessage = new StringBuffer(8).append(actionStrings[3]).append(" ").append(sBoth).toString();
                Fonts.drawStr(sWinMessage,
                              (Defines.WIDTH - Fonts.strWidth(sWinMessage)) / 2,
                              areaH + Resources.iTableH / 2, g);
            }
                // right hand wins, dealer wins left hand
                if ((Game.player.bWin == false) && (Game.player.bWin2Hand) && (Game.dealer.bWin) && (Game.dealer.bWin2Hand == false)) {
                    sWinMessage = new StringBuffer(8).append(sRight).append(" ").append(sWins).toString();
                    Fonts.drawStr(sWinMessage,
                                  (Defines.WIDTH - Fonts.strWidth(sWinMessage)) / 2,
                                  areaH + Resources.iTableH / 2, g);
                }
                // left hand wins, dealer wins right hand
                if ((Game.player.bWin) && (Game.player.bWin2Hand == false) && (Game.dealer.bWin == false) && (Game.dealer.bWin2Hand)) {
                    sWinMessage = new StringBuffer(8).append(sLeft).append(" ").append(sWins).toString();
                    Fonts.drawStr(sWinMessage,
                                  (Defines.WIDTH - Fonts.strWidth(sWinMessage)) / 2,
                                  areaH + Resources.iTableH / 2, g);
                }
                // Dealer won both hands.
                if ((Game.player.bWin == false) && (Game.player.bWin2Hand == false) && (Game.dealer.bWin) && (Game.dealer.bWin2Hand)) {
                    sWinMessage = new StringBuffer(8).append("DEALER").append(" ").append(sWins).toString();
                    Fonts.drawStr(sWinMessage,
                                  (Defines.WIDTH - Fonts.strWidth(sWinMessage)) / 2,
                                  areaH + Resources.iTableH / 2, g);
                }
                if ((Game.player.bWin == false) && (Game.player.bWin2Hand == false) && (((Game.dealer.bWin == false) && (Game.dealer.bWin2Hand)) ||((Game.dealer.bWin) && (Game.dealer.bWin2Hand == false)))) {
                    sWinMessage = new StringBuffer(8).append("DEALER").append(" ").append(sWins).toString();
                    Fonts.drawStr(sWinMessage,
                                  (Defines.WIDTH - Fonts.strWidth(sWinMessage)) / 2,
                                  areaH + Resources.iTableH / 2, g);
                }
                if ((Game.player.bWin == false) && (Game.player.bWin2Hand == false) && (((Game.dealer.bWin == false) && (Game.dealer.bWin2Hand)) ||((Game.dealer.bWin) && (Game.dealer.bWin2Hand == false)))) {
                    sWinMessage = new StringBuffer(8).append("DEALER").append(" ").append(sWins).toString();
                    Fonts.drawStr(sWinMessage,
                                  (Defines.WIDTH - Fonts.strWidth(sWinMessage)) / 2,
                                  areaH + Resources.iTableH / 2, g);
                }

            }

            // Insurance pays double its stake when the dealer holds blackjack; a stake of 25 shows
            // 50. Placement follows the same height rule as in paintCardsSum.
            if ((Game.dealer.haveBJ()) && (Game.iInsurance > 0)) {
                int areaH = Defines.HEIGHT - Resources.iStatusBarH - Resources.iPlayerPanelH;
                areaH = Resources.iUpperPanelH + (areaH - Resources.iTableH) / 2;
                String message = sInsur+": "+ Game.iInsurance * 2 +"$";
                if( Defines.HEIGHT > 299 ) {
                    Fonts.drawStr( message,
                                   (Defines.WIDTH - Fonts.strWidth(message)) / 2,
                                   areaH + Resources.iTableH + Resources.iFont1H / 2, g );
                } else {
                    areaH = Defines.HEIGHT - Resources.iStatusBarH - Resources.iPlayerPanelH;
                    Fonts.drawStr( message,
                                   (Defines.WIDTH - Fonts.strWidth(message)) / 2,
                                   Resources.iUpperPanelH + (areaH - Resources.iTableH) / 2 -
                                   Resources.iFont1H - Resources.iFont1H / 2, g );
                }
            }
        }
    /**
     * For bets in steps of 10, half the bet ends in 0 or 5, and a half ending in 5 drops by 5. So
     * 30 gives 10, 50 gives 20 and 100 gives 50.
     */
    public static int getHalf(int iActualBet) {
        int ins = iActualBet/2;
        if (ins%10 != 0) {
            ins -= 5;
        }
        return ins;
    }


    /**
     * A player win animates the sprite and shows 2x the bet, or 2x plus getHalf for a blackjack
     * (bet 30 shows 70). Otherwise it names the dealer as winner, or shows actionStrings[3] when
     * neither side won.
     */
    public void paint1HandWin(Graphics g) {
        String sWinMessage = "";
        int offset = 0;
        if ((Defines.HEIGHT < 325) && (Defines.HEIGHT > 300)) {
            offset = 10;
        }

        // player wins
        if (Game.player.bWin) {
	        Resources.sprWin.setFrame(iWinFrame >> 1);
	        Resources.sprWin.setPosition( (Defines.WIDTH - Resources.iWinW) / 2,
	                                      (Defines.HEIGHT - Resources.iTableH + Resources.iUpperPanelH)
	                                      / 2 / 2 - offset);
	        Resources.sprWin.paint(g);
	        if(++iWinFrame > 19)
	            iWinFrame = 0;
            if (Game.player.haveBJ()) {
                sWinMessage = sPlayer+" "+sWins+" " + ((Game.player.iActualBet * 2) + getHalf(Game.player.iActualBet))+"$";
            } else {
                sWinMessage = sPlayer+" "+sWins+" " + Game.player.iActualBet * 2+"$";
            }
	    } else {
            if (Game.dealer.bWin)
                sWinMessage = "DEALER"+" "+sWins;
            else
                sWinMessage = actionStrings[3];
        }
        int areaH = Defines.HEIGHT - Resources.iStatusBarH - Resources.iPlayerPanelH;
        areaH = Resources.iUpperPanelH + (areaH - Resources.iTableH) / 2;

        Fonts.drawStr(sWinMessage,
                      (Defines.WIDTH - Fonts.strWidth(sWinMessage)) / 2,
                      areaH + Resources.iTableH / 2, g);
    }
	
	// screen paint functions
	public void paintStats(Graphics g) {
	}

    /**
     * Draws the menu rows downward from SUBMENU_POS_Y, each a border height plus
     * MENU_BUTTONS_OFFSET apart, eight border cells wide and centered, with text centered in each.
     * The lit row is iSelectedSubMenuItem, so a negative value lights none.
     */
    public void paintPause(Graphics g) {
		paintGame(g);
		paintRaster(g);
		Resources.paintMenuBG( 12, 10, sGameMenu, g);
		int iPosX = 0, iPosY = 0, x = ( Defines.WIDTH - Resources.iBorderOnW * 8 ) / 2;
		for ( int i=0; i<3; i++ ) {
			if ( i == iSelectedSubMenuItem )
				Resources.paintBorder( 2, true, 8, x, Resources.SUBMENU_POS_Y + i*(Resources.iBorderOnH + Resources.MENU_BUTTONS_OFFSET) , g);
			else
				Resources.paintBorder( 2, false,  8, x, Resources.SUBMENU_POS_Y + i*(Resources.iBorderOnH + Resources.MENU_BUTTONS_OFFSET) , g);

			iPosX = (Defines.WIDTH-Fonts.strWidth( menuStrings[i] ))/2;
			iPosY = Resources.SUBMENU_POS_Y + i*(Resources.iBorderOnH + Resources.MENU_BUTTONS_OFFSET)+ (Resources.iBorderOnH - Resources.iFont1H ) / 2;
			Fonts.drawStr( menuStrings[i], iPosX, iPosY, g );
		}
        Resources.paintStatusBar(g, 5);

    }

    /**
     * Draws the label of the highlighted action at the bottom of the screen. The switch turns
     * action constants into actionStrings indexes, which differ for PAUSE, OK and DEAL; any other
     * value, such as -1 or -10, draws nothing.
     */
    public void paintControls(Graphics g) {
        int iActionIndex = -1;

        switch (iSelectedAction) {
            case ACTION_HIT:
                iActionIndex = 0;
            break;
            case ACTION_STAND:
                iActionIndex = 1;
            break;
            case ACTION_DOUBLE_DOWN:
                iActionIndex = 2;
            break;
            case ACTION_SPLIT:
                iActionIndex = 3;
                break;
            case ACTION_INSURANCE:
                iActionIndex = 4;
            break;
            case ACTION_OK:
                iActionIndex = 6;
            break;
            case ACTION_DEAL:
                iActionIndex = 7;
            break;
            case ACTION_PAUSE:
                iActionIndex = 5;
            break;

        }

        if( iActionIndex != -1 ) {
        Fonts.drawStr(   actionStrings[iActionIndex],
                        (Defines.WIDTH - Fonts.strWidth(actionStrings[iActionIndex])) / 2,
                        Defines.HEIGHT - Resources.STATUSBAR_STRING, g);
        }
    }
	
	/**
	 * Black full-screen fill under the loading graphic, shown while MODE_LOADING_RES waits for
	 * update.
	 */
	public void paintGameLoading( Graphics g ) {
		g.setColor(0);
		g.fillRect( 0, 0, Defines.WIDTH, Defines.HEIGHT );
		Resources.paintLoading( g );
	}
	
	/**
	 * Common table scene for most modes; the status bar uses variant 3 while setting a bet and 2
	 * otherwise.
	 */
	public void paintGame( Graphics g ) {
		Resources.paintBackground( g );
		paintTable( g );
        paintUpperSheet(g);

        if( mode == MODE_NEW_ROUND)
            Resources.paintStatusBar( g, 3);
        else
            Resources.paintStatusBar( g, 2 );

		paintPlayerPanel( g );
	}
	
	/**
	 * Centers the table vertically between the upper panel and the player panel plus status bar.
	 * Dealer cards overlap by half a card width. While dealing, during the player's turn and
	 * during a split, every dealer card after the first is drawn as sprCardRub frame 1.
	 */
	public void paintTable(Graphics g) {
		int areaH = Defines.HEIGHT - Resources.iStatusBarH - Resources.iPlayerPanelH;

		g.drawImage(Resources.imgTable,
						(Defines.WIDTH - Resources.iTableW)/2,
						Resources.iUpperPanelH + (areaH - Resources.iTableH)/2,
						0 );

        Sprite sprTmpCards = null;

        for (int i = 0; i < Game.dealer.iCardsCount; i++) {
            if (Game.dealer.cards[i].isDistributed()) {
                if (((i == 0) && ((mode == MODE_DISTRIBUTION) || (mode == MODE_PLAYER_MOVE))) || ((mode != MODE_DISTRIBUTION) || (mode != MODE_PLAYER_MOVE))) {
                    switch (Game.dealer.cards[i].getColNr()) {
                        case 0:
                            sprTmpCards = Resources.sprHearts;
                            break;
                        case 1:
                            sprTmpCards = Resources.sprDiamonds;
                            break;
                        case 2:
                            sprTmpCards = Resources.sprClubs;
                            break;
                        case 3:
                            sprTmpCards = Resources.sprSpades;
                            break;
                    }
                    sprTmpCards.setFrame(Game.dealer.cards[i].getValue() - 1);
                }
                if ((i != 0) && ((mode == MODE_DISTRIBUTION) || (mode == MODE_PLAYER_MOVE)|| (mode == MODE_SPLITTING))) {
                    sprTmpCards = Resources.sprCardRub;
                    sprTmpCards.setFrame(1);
                }
                sprTmpCards.setPosition( ((Defines.WIDTH - Resources.iCardW) / 2 + Resources.DEALER_CARD_X) + i*(Resources.iCardW / 2),
                                         Resources.DEALER_CARD_Y );
                sprTmpCards.paint(g);
            }
        }

        // During a split, paintSplitting draws the player's cards, so the hands are not drawn
        // here.
        if(mode == MODE_SPLITTING)
            return;

        if (!Game.player.b2Hands) {
            paintOneHand(g);
        } else {
            paintTwoHands(g);
        }
    }

    /**
     * The left hand fans rightward from PLAYER_CARD_SIDE_X and the right hand from the mirrored x
     * (screen width minus card width minus side x). Each card sits half a card width right of the
     * one before.
     */
    public void paintTwoHands(Graphics g) {
    Sprite sprTmpCards = null;
    // player hand 1
    for (int i = 0; i < Game.player.iCardsCount; i++) {
            if ((Game.player.cards[i].isDistributed())) {
                switch (Game.player.cards[i].getColNr()) {
                    case 0:
                        sprTmpCards = Resources.sprHearts;
                        break;
                    case 1:
                        sprTmpCards = Resources.sprDiamonds;
                        break;
                    case 2:
                        sprTmpCards = Resources.sprClubs;
                        break;
                    case 3:
                        sprTmpCards = Resources.sprSpades;
                        break;
                }
                if ( Game.player.cards[i].isDistributed()) {
                    sprTmpCards.setFrame(Game.player.cards[i].getValue() - 1);
                    sprTmpCards.setPosition( Resources.PLAYER_CARD_SIDE_X + i*(Resources.iCardW / 2),
                                             Resources.PLAYER_CARD_Y );

                    sprTmpCards.paint(g);
                }
            }
        }
    // player hand 2
    for (int i = 0; i < Game.player.i2HandCardsCount; i++) {
        if (Game.player.hand2Cards[i].isDistributed()) {
            switch (Game.player.hand2Cards[i].getColNr()) {
                case 0:
                    sprTmpCards = Resources.sprHearts;
                    break;
                case 1:
                    sprTmpCards = Resources.sprDiamonds;
                    break;
                case 2:
                    sprTmpCards = Resources.sprClubs;
                    break;
                case 3:
                    sprTmpCards = Resources.sprSpades;
                    break;
            }
            if (Game.player.hand2Cards[i].isDistributed()) {
                sprTmpCards.setFrame(Game.player.hand2Cards[i].getValue() - 1);
                sprTmpCards.setPosition(
                                        Defines.WIDTH - Resources.iCardW - Resources.PLAYER_CARD_SIDE_X + i*(Resources.iCardW / 2),
                                        Resources.PLAYER_CARD_Y );

                sprTmpCards.paint(g);
            }
        }
    }
    }

    /**
     * The hand fans from the center plus PLAYER_CARD_MIDDLE_X, each card half a card width right
     * of the one before. The first card's spot matches the landing point used in
     * paintCardDistribution.
     */
    public void paintOneHand(Graphics g) {
        Sprite sprTmpCards = null;
        // player hand 1
        for (int i = 0; i < Game.player.iCardsCount; i++) {
            if ((Game.player.cards[i].isDistributed())) {
                switch (Game.player.cards[i].getColNr()) {
                    case 0:
                        sprTmpCards = Resources.sprHearts;
                        break;
                    case 1:
                        sprTmpCards = Resources.sprDiamonds;
                        break;
                    case 2:
                        sprTmpCards = Resources.sprClubs;
                        break;
                    case 3:
                        sprTmpCards = Resources.sprSpades;
                        break;
                }
                if (Game.player.cards[i].isDistributed()) {
                    sprTmpCards.setFrame(Game.player.cards[i].getValue() - 1);
                    sprTmpCards.setPosition( ((Defines.WIDTH - Resources.iCardW) / 2 + Resources.PLAYER_CARD_MIDDLE_X) + i*(Resources.iCardW / 2),
                                             Resources.PLAYER_CARD_Y );
                    sprTmpCards.paint(g);
                }
            }
        }
    }

    /**
     * The panel is lit while the player acts (setting a bet or playing). Betting shows the label
     * and amount on two lines, each placed a sixth of the free height from the top and bottom.
     * During play the first line shows the bet, and with two hands the second line names the
     * active hand.
     */
    public void paintPlayerPanel( Graphics g ) {
		int panelY = Defines.HEIGHT - Resources.iStatusBarH - Resources.iPlayerPanelH + Resources.iStatusBarH / 6;
		int panelX = ( Defines.WIDTH - Resources.iPlayerPanelW ) / 2;

		if (( mode == MODE_NEW_ROUND) || (mode == MODE_PLAYER_MOVE) )
			g.drawImage( Resources.imgPlayerPanel, panelX, panelY, 0 );
		else
			g.drawImage( Resources.imgPlayerPanelOff, panelX, panelY, 0 );

		String message1 = "";
		String message2 = "";
		if (mode == MODE_NEW_ROUND) {
			message1 = sSetBet;
			message2 = iPlayerBet+ " $";
		}
		if (mode == MODE_PLAYER_MOVE) {
			message1 = sBet+": " + iPlayerBet+ "$";
		}
		Fonts.drawStr( message1,
				(  Defines.WIDTH - Fonts.strWidth( message1 ) ) / 2,
				panelY + (Resources.imgPlayerPanel.getHeight() - Resources.iFont1H ) / 6, g );
		
		Fonts.drawStr( message2,
			(  Defines.WIDTH - Fonts.strWidth( message2 ) ) / 2,
				panelY + Resources.imgPlayerPanel.getHeight() - Resources.iFont1H - (Resources.imgPlayerPanel.getHeight() - Resources.iFont1H ) / 6,
			g );

            if ((Game.player.b2Hands) && (mode == MODE_PLAYER_MOVE)) {
                if (Game.bPlayingLeftHand) {
                    message1 = sLeft;
                } else {
                    message1 = sRight;
                }
                Fonts.drawStr( message1,
                (  Defines.WIDTH - Fonts.strWidth( message1 ) ) / 2,
					panelY + Resources.imgPlayerPanel.getHeight() - Resources.iFont1H - (Resources.imgPlayerPanel.getHeight() - Resources.iFont1H ) / 6,
                g );
            }
    }

    /**
     * Draws two bordered boxes centered side by side across the top. The highlighted left one
     * names the phase and stays empty for modes without a label; the right one shows the chip
     * count.
     */
    public void paintUpperSheet(Graphics g) {
        g.drawImage(Resources.imgUpperPanel, 0, 0, 0 );

        // left border (turn)
        int iPosBordX =( Defines.WIDTH - Resources.iBorderOnW * ( Resources.UPPER_PANEL1_PARTS + Resources.UPPER_PANEL2_PARTS ) ) / 2;
        int iPosBordY =( Resources.iUpperPanelH - Resources.iBorderOffH ) / 2;
        Resources.paintBorder( 2, true, Resources.UPPER_PANEL1_PARTS, iPosBordX, iPosBordY, g );
        String message1 = "";
        String message2 = Game.player.iChips + "$";
        switch ( mode ) {
            case MODE_NEW_ROUND:
                message1 = sSetBet;
            break;
            case MODE_DISTRIBUTION:
                message1 = gameModeStrings[0];
            break;
			case MODE_PLAYER_MOVE:
				message1 = sYour;
            break;
            case MODE_ROUND_OVER:
                message1 = sEnd;
            break;
        }
        Fonts.drawStr( message1, iPosBordX + ( Resources.iBorderOnW * Resources.UPPER_PANEL1_PARTS - Fonts.strWidth( message1 ) ) / 2, iPosBordY +
                                               ( Resources.iBorderOffH - Resources.iFont1H ) / 2, g );
        // right border (chips)
        iPosBordX += Resources.iBorderOnW * Resources.UPPER_PANEL1_PARTS;
        iPosBordY =( Resources.iUpperPanelH - Resources.iBorderOffH ) / 2;
        Resources.paintBorder( 2, false, Resources.UPPER_PANEL2_PARTS, iPosBordX, iPosBordY, g );
        Fonts.drawStr( message2, iPosBordX + (Resources.iBorderOnW * Resources.UPPER_PANEL2_PARTS - Fonts.strWidth( message2 )) / 2,iPosBordY + (Resources.iBorderOffH - Resources.iFont1H) / 2, g );
    }

    /**
     * Moves the card in flight one step per paint and hands it over on arrival. The mode and the
     * number of cards on the table pick the target and the step. During the deal, counts 0 and 2
     * go to the player and 1 and 3 to the dealer, with the fourth card drawn face down. In the
     * player's turn the card goes to the center hand or the active split hand, and in the dealer's
     * turn to the dealer. On 310-330 by 230-250 screens the steps are smaller.
     */
    public void paintCardDistribution(Graphics g) {
        int iDefinedPositionX = 0;
        int iDefinedPositionY = 0;


        int deltaX = 0;
        int deltaY = 0;

    // Every flight starts from the top-left corner, so a new card is drawn only when both
    // coordinates are zero.
    if ((iDistributionX == 0) && (iDistributionY == 0)) {
        actualCard = generateCard();
    }

    int cardsCount = Game.dealer.iCardsCount + Game.player.iCardsCount;

    if( ((mode == MODE_DISTRIBUTION) && ((cardsCount == 0) || (cardsCount == 2))) || ((mode == MODE_PLAYER_MOVE)) ) {
        if (!Game.player.b2Hands) {
            iDefinedPositionX = ((Defines.WIDTH - Resources.iCardW) / 2) + Resources.PLAYER_CARD_MIDDLE_X;
            iDefinedPositionY = Resources.PLAYER_CARD_Y;
            deltaX = Resources.iCardW / 2;
            deltaY = Resources.iCardH / 2;
            if (((Defines.WIDTH <= 330) && (Defines.WIDTH >= 310)) && ((Defines.HEIGHT <= 250) && (Defines.HEIGHT >= 230))) {
                deltaX = Resources.iCardW / 2;
                deltaY = Resources.iCardH / 4;
            }
        } else {
            if (Game.bPlayingLeftHand) {
                iDefinedPositionX = Resources.PLAYER_CARD_SIDE_X;
                iDefinedPositionY = Resources.PLAYER_CARD_Y;
                deltaX = Resources.iCardW / 4;
                deltaY = Resources.iCardW / 2;
                if (((Defines.WIDTH <= 330) && (Defines.WIDTH >= 310)) && ((Defines.HEIGHT <= 250) && (Defines.HEIGHT >= 230))) {
                    deltaX = Resources.iCardW / 4;
                    deltaY = Resources.iCardW / 4;
                }
            } else {
                iDefinedPositionX = Defines.WIDTH - Resources.iCardW - Resources.PLAYER_CARD_SIDE_X;
                iDefinedPositionY = Resources.PLAYER_CARD_Y;
                deltaX = Resources.iCardH / 2;
                deltaY = Resources.iCardH / 2;
                if (((Defines.WIDTH <= 330) && (Defines.WIDTH >= 310)) && ((Defines.HEIGHT <= 250) && (Defines.HEIGHT >= 230))) {
                    deltaX = Resources.iCardW / 2;
                    deltaY = Resources.iCardW / 3;
                }
            }
        }
    }

    if( ((mode == MODE_DISTRIBUTION) && ((cardsCount == 1) || (cardsCount == 3))) || ((mode == MODE_DEALER_MOVE)) ) {
        iDefinedPositionX = ((Defines.WIDTH - Resources.iCardW) / 2) + Resources.DEALER_CARD_X;
        iDefinedPositionY = Resources.DEALER_CARD_Y;
        deltaX = Resources.iCardW / 2;
        deltaY = Resources.iCardW / 2;
        if (((Defines.WIDTH <= 330) && (Defines.WIDTH >= 310)) && ((Defines.HEIGHT <= 250) && (Defines.HEIGHT >= 230))) {
            deltaX = Resources.iCardW / 2;
            deltaY = Resources.iCardW / 3;
        }
    }

    // Each axis moves by its step here and again below while still short of its target. With step
    // 20 and target x 100 the card is drawn at 20, then 60, then 100, where it arrives.
    iDistributionX += deltaX;
    iDistributionY += deltaY;

    Sprite sprTmpCards = null;
    switch (actualCard.getColNr()) {
        case 0:
            sprTmpCards = Resources.sprHearts;
        break;
        case 1:
            sprTmpCards = Resources.sprDiamonds;
        break;
        case 2:
            sprTmpCards = Resources.sprClubs;
        break;
        case 3:
            sprTmpCards = Resources.sprSpades;
        break;
    }
    sprTmpCards.setFrame(actualCard.getValue() - 1);
    if ((mode == MODE_DISTRIBUTION) && (cardsCount == 3)){
        sprTmpCards = Resources.sprCardRub;
        sprTmpCards.setFrame(1);
    }
    sprTmpCards.setPosition(iDistributionX, iDistributionY);
    sprTmpCards.paint(g);


    // kontrola konce distribuce jedne karty, pokud se dana karta nachazi na herni plose,
    // je prostrana a lze ji dandat do ruky zakazceho
    boolean bArrivedX = false;
    boolean bArrivedY = false;

    // Overshoot is clamped, so the card lands exactly on the target.
    if (iDistributionX < iDefinedPositionX)
        iDistributionX += deltaX;
    if (iDistributionX >= iDefinedPositionX) {
        bArrivedX = true;
        iDistributionX = iDefinedPositionX;
    }

    if (iDistributionY < iDefinedPositionY)
        iDistributionY += deltaY;
    if (iDistributionY >= iDefinedPositionY) {
        bArrivedY = true;
        iDistributionY = iDefinedPositionY;
    }
    // On arrival, the same mode and count tests as above pick the receiving hand. Clearing the
    // coordinates and bSendNewCard ends the flight, so the next request draws a new card.
    if (bArrivedX && bArrivedY) {
        if( ((mode == MODE_DISTRIBUTION) && ((cardsCount == 0) || (cardsCount == 2))) || ((mode == MODE_PLAYER_MOVE)) )
                Game.player.receiveCard(actualCard);
        if( ((mode == MODE_DISTRIBUTION) && ((cardsCount == 1) || (cardsCount == 3))) || ((mode == MODE_DEALER_MOVE)) )
                Game.dealer.receiveCard(actualCard);
        resetDistributionCoordinates();
        bArrivedX = false;
        bArrivedY = false;
        bSendNewCard = false;
    }
    }

    public static void nextPlayer() {
    }

    /**
     * Sends a key to the handler of the current mode; dealing, the dealer's turn, splitting,
     * loading and statistics ignore input. The handlers read Keys flags, not keyCode.
     */
    public void keyPressed(int keyCode) {
        switch( mode ) {
            case MODE_NEW_ROUND:
                newRoundKeyPr( keyCode);
            break;
            case MODE_PLAYER_MOVE:
                playerMoveKeyPr( keyCode );
            break;
            case MODE_ROUND_OVER:
                RoundOverKeyPr( keyCode );
            break;
            case MODE_PAUSE:
                PauseKeyPr( keyCode );
            break;
            case MODE_GAME_OVER:
                keyPrGameOver( keyCode );
            break;
            case MODE_RESTART:
                restartKeyPr( keyCode );
            break;

        }
    }
	
	/**
	 * The right soft key confirms: 1000 chips, no bet, cleared cards and the default bet of 20,
	 * back to betting. The left soft key returns to the pause menu with -10, which lights no row.
	 */
	public void restartKeyPr( int keyCode ) {
		// confirm: start a new game
		if ( Keys.key_fn2 ) {
			mode = MODE_NEW_ROUND;
			Game.player.iActualBet = 0;
			Game.player.iChips = 1000;
			Game.iBet = 0;
			if( Game.player.iChips > 10 )
				iPlayerBet = 20;
			else
				iPlayerBet = 10;
			
			Game.deleteCards();
		}
		
		// back to the pause menu
		if ( Keys.key_fn1 ) {
			iSelectedSubMenuItem = -10;
			mode = MODE_PAUSE;
			X.soundManager.Stop();
		}
	}
	
    /**
     * Any direction key moves between the two buttons, wrapping. Fire on the first deletes the
     * saved score and starts again with 1000 chips. Fire on the second also releases the game
     * resources and replaces the active screen with a new menu screen, clearing
     * MainCanvas.scrGameBJ.
     */
    public void keyPrGameOver( int keyCode ) {
		// UP, LEFT
		if ( Keys.key_up || Keys.key_num2 || Keys.key_left || Keys.key_num4 ) {
			iSelectedAction--;
			if ( iSelectedAction < 0 )
				iSelectedAction = ACTION_2;
		}
		
		// RIGHT, DOWN
		if ( Keys.key_down || Keys.key_num8 || Keys.key_right || Keys.key_num6 ) {
			iSelectedAction++;
			if ( iSelectedAction > ACTION_2 )
				iSelectedAction = ACTION_1;
		}
	
        if ( Keys.key_fire || Keys.key_num5 ) {
            switch( iSelectedAction ) {
				case ACTION_1: // OK button
					mode = -1;
					
					stateBJ.deleteScore();
					mode = MODE_NEW_ROUND;
					Game.player.iActualBet = 0;
					Game.player.iChips = 1000;
					Game.iBet = 0;
					if( Game.player.iChips > 10 )
						iPlayerBet = 20;
					else
						iPlayerBet = 10;
					
					Game.deleteCards();
				break;
                case ACTION_2: // MAIN MENU button
					stateBJ.deleteScore();
                    Resources.releaseGameBJResources();
					MainCanvas.scrMenu = new ScreenMenu( canvas, 1  );
					MainCanvas.activeScreen = MainCanvas.scrMenu;
					MainCanvas.scrGameBJ = null;
                break;
			}
		}
	}
	
	/**
	 * The selection toggles between Pause and OK. OK clears the table and resets the default bet
	 * before checking chips. A player with no chips goes to game over with the first button
	 * selected and the saved score deleted; otherwise betting starts again. Pause records the mode
	 * for CONTINUE, saves and stops the sound.
	 */
	public void RoundOverKeyPr( int keyCode ) {
		// RIGHT, UP
		if ( Keys.key_right || Keys.key_up || Keys.key_fn2 || Keys.key_num6 || Keys.key_num2 ) {
			iSelectedAction++;
            if( iSelectedAction > ACTION_OK )
				iSelectedAction = ACTION_PAUSE;
		}
	
        // LEFT, DOWN
        if ( Keys.key_left || Keys.key_down || Keys.key_fn1 || Keys.key_num4 || Keys.key_num8 ) {
			iSelectedAction--;
            if( iSelectedAction < ACTION_PAUSE )
                iSelectedAction = ACTION_OK;
		}

		// FIRE
        if ( Keys.key_fire || Keys.key_num5 ) {
            switch( iSelectedAction ) {
                case ACTION_PAUSE: // PAUSE button
                    LAST_MODE = mode;
                    stateBJ.saveGame(this);
                    mode = MODE_PAUSE;
					X.soundManager.Stop();
                break;
                case ACTION_OK: // OK button
                    Game.deleteCards();
                    if( Game.player.iChips > 10 )
						iPlayerBet = 20;
					else
						iPlayerBet = 10;
					Game.player.iActualBet = 0;
					Game.iBet = 0;
                    if (Game.player.iChips <= 0) {
                        mode = MODE_GAME_OVER;
                        iSelectedAction = ACTION_1;
                        stateBJ.deleteScore();
                    } else {
                        mode = MODE_NEW_ROUND;
                    }
                break;
			}
		}
	}
	
	/**
	 * Up or right moves the highlight up, down or left moves it down, wrapping over the three
	 * rows. From -1, up lights MAIN MENU and down lights CONTINUE. Fire acts only on a highlighted
	 * row, so with nothing lit it does nothing.
	 */
	public void PauseKeyPr( int keyCode ) {
		// RIGHT, UP
		if ( Keys.key_right || Keys.key_up || Keys.key_fn2 || Keys.key_num6 || Keys.key_num2 ) {
			if ( iSelectedSubMenuItem - 1 < ITEM_CONTINUE )
				iSelectedSubMenuItem = ITEM_MAIN_MENU;
			else
				iSelectedSubMenuItem--;
		}
	
		// LEFT, DOWN
		if ( Keys.key_left || Keys.key_down || Keys.key_fn1 || Keys.key_num4 || Keys.key_num8 ) {
			if ( iSelectedSubMenuItem + 1 > ITEM_MAIN_MENU )
				iSelectedSubMenuItem = ITEM_CONTINUE;
			else
				iSelectedSubMenuItem++;
		}
	
        if ( Keys.key_fire || Keys.key_num5 ) {
			if (iSelectedSubMenuItem == ITEM_RESTART) 		//RESTART
                mode = MODE_RESTART;
            if (iSelectedSubMenuItem == ITEM_CONTINUE) { 		//CONTINUE
                // Restores the interrupted mode and the selection it expects, then restarts or
                // silences music to match the setting.
                mode = LAST_MODE;
                if (mode == MODE_PLAYER_MOVE)
                    iSelectedAction = ACTION_1;
                if (mode == MODE_ROUND_OVER)
                    iSelectedAction = ACTION_OK;
                if (Settings.bMusic) {
                    X.soundManager.Stop();
                    X.soundManager.SetSoundOn(true);
                    X.soundManager.Play(X.MUSIC_MENU_ID, -1);
                } else {
                    X.soundManager.Stop();
                    X.soundManager.SetSoundOn(false);
                }
            }
            if (iSelectedSubMenuItem == ITEM_MAIN_MENU) {//MAIN MENU
                Resources.releaseGameBJResources();
                MainCanvas.scrMenu = new ScreenMenu( canvas, 1  );
                MainCanvas.activeScreen = MainCanvas.scrMenu;
                MainCanvas.scrGameBJ = null;
                return;
            }
		}
	}
	
    /**
     * Cycles the highlighted action forward or backward, skipping actions not allowed right now,
     * and performs it on fire. Deal and OK are always skipped. Going forward, the order is Hit,
     * Stand, any allowed extras, Pause, then Hit again; stepping back from Hit wraps to Pause. The
     * tests run once in a fixed order, so each skip lands on the next test.
     */
    public void playerMoveKeyPr( int keyCode ) {

        // SHIFT
        if ( Keys.key_right || Keys.key_up || Keys.key_fn2 || Keys.key_num6 || Keys.key_num2 ) {
            iSelectedAction++;
            // On the right split hand only Hit, Stand, Pause and Double Down (if its totals allow
            // it) are offered.
            if (Game.player.b2Hands && !Game.bPlayingLeftHand) {
                if ((iSelectedAction == ACTION_DOUBLE_DOWN) && ((Game.player.iChips < Game.iBet) ||
                                                                 (Game.player.i2HandCardsCount > 2) ||
                                                                 (((Game.player.i2HandCardsValue1 < 9) || (Game.player.i2HandCardsValue1 > 11)) &&
                                                                  ((Game.player.i2HandCardsValue2 < 9) || (Game.player.i2HandCardsValue2 > 11))))) {
                    iSelectedAction++;
                }
                if (iSelectedAction == ACTION_SPLIT) {
                    iSelectedAction++;
                }

                if (iSelectedAction == ACTION_INSURANCE) {
                    iSelectedAction++;
                }

                if (iSelectedAction == ACTION_DEAL) {
                    iSelectedAction++;
                }
                if (iSelectedAction == ACTION_OK) {
                    iSelectedAction++;
                }

                if (iSelectedAction > ACTION_OK) {
                    iSelectedAction = ACTION_HIT;
                }
            } else {
                // Double Down
                if ((iSelectedAction == ACTION_DOUBLE_DOWN) && ((Game.player.iChips < Game.iBet) ||
                                                                 (Game.player.iCardsCount > 2) ||
                                                                 (((Game.player.iCardsValue1 < 9) || (Game.player.iCardsValue1 > 11)) &&
                                                                  ((Game.player.iCardsValue2 < 9) || (Game.player.iCardsValue2 > 11))))) {
                    // Double down needs chips at least equal to the bet, no more than two cards,
                    // and one total from 9 to 11; totals 10 and 10 allow it, 12 and 2 do not.
                    iSelectedAction++;
                }
                // Split
                if ((iSelectedAction == ACTION_SPLIT) &&
                    ((Game.player.iChips < Game.iBet) ||
                     (Game.player.b2Hands) ||
                     (Game.player.iCardsCount > 2) ||
                     (Game.player.cards[0].getValueBJModif() != Game.player.cards[1].getValueBJModif()))) {
                    // Split needs chips at least equal to the bet, a single hand, no more than two
                    // cards, and equal blackjack values on the first two cards.
                    iSelectedAction++;
                }
                    // Insurance
                if ((iSelectedAction == ACTION_INSURANCE) &&
                    ((Game.player.iCardsCount != 2) ||
                     (Game.dealer.cards[0].getValueAceModif() != 14) ||
                     (Game.player.iChips < Game.iBet / 2) ||
                     (Game.iInsurance != 0) ||
                     (Game.iBet == 10))) {
                    // Insurance needs exactly two player cards, a dealer first card whose
                    // getValueAceModif is 14, chips at least half the bet, no insurance taken yet,
                    // and a bet other than 10.
                    iSelectedAction++;
                }
                if (iSelectedAction == ACTION_DEAL) {
                    iSelectedAction++;
                }
                if (iSelectedAction == ACTION_OK) {
                    iSelectedAction++;
                }

                if (iSelectedAction > ACTION_OK) {
                    iSelectedAction = ACTION_HIT;
                }
            }
        }

        if ( Keys.key_left || Keys.key_down || Keys.key_fn1 || Keys.key_num4 || Keys.key_num8 ) {
            // Stepping backward tests the same conditions in reverse order.
            iSelectedAction--;
            if (Game.player.b2Hands && !Game.bPlayingLeftHand) {
                if (iSelectedAction == ACTION_OK) {
                    iSelectedAction--;
                }
                if (iSelectedAction == ACTION_DEAL) {
                    iSelectedAction--;
                }
                if (iSelectedAction == ACTION_INSURANCE) {
                    iSelectedAction--;
                }
                if (iSelectedAction == ACTION_SPLIT) {
                    iSelectedAction--;
                }
                if (iSelectedAction == ACTION_DOUBLE_DOWN) {
                    if ((Game.player.iChips < Game.iBet) ||
                        (Game.player.i2HandCardsCount > 2) ||
                        (((Game.player.i2HandCardsValue1 < 9) || (Game.player.i2HandCardsValue1 > 11)) &&
                         ((Game.player.i2HandCardsValue2 < 9) || (Game.player.i2HandCardsValue2 > 11)))) {
                        iSelectedAction--;
                    }
                }
                if (iSelectedAction < ACTION_HIT) {
                    iSelectedAction = ACTION_PAUSE;
                }
            } else {


                if (iSelectedAction == ACTION_OK) {
                    iSelectedAction--;
                }
                if (iSelectedAction == ACTION_DEAL) {
                    iSelectedAction--;
                }
                if (iSelectedAction == ACTION_INSURANCE) {
                    if ((Game.player.iCardsCount != 2) ||
                        (Game.dealer.cards[0].getValueAceModif() != 14) ||
                        (Game.player.iChips < Game.iBet / 2) ||
                        (Game.iInsurance != 0) ||
                        (Game.iBet == 10)) {
                        iSelectedAction--;
                    }
                }
                if (iSelectedAction == ACTION_SPLIT) {
                    if ((Game.player.iChips < Game.iBet) ||
                        (Game.player.b2Hands) ||
                        (Game.player.iCardsCount > 2) ||
                        (Game.player.cards[0].getValueBJModif() != Game.player.cards[1].getValueBJModif())) {
                        iSelectedAction--;
                    }
                }
                if (iSelectedAction == ACTION_DOUBLE_DOWN) {
                    if ((Game.player.iChips < Game.iBet) ||
                        (Game.player.iCardsCount > 2) ||
                        (((Game.player.iCardsValue1 < 9) || (Game.player.iCardsValue1 > 11)) &&
                         ((Game.player.iCardsValue2 < 9) || (Game.player.iCardsValue2 > 11)))) {
                        iSelectedAction--;
                    }
                }
                if (iSelectedAction < ACTION_HIT) {
                    iSelectedAction = ACTION_PAUSE;
                }
            }
        }
        // FIRE
        if ( Keys.key_fire || Keys.key_num5 ) {
            switch( iSelectedAction ) {
                case ACTION_HIT: // Hit
                    bSendNewCard = true;
                break;
                case ACTION_STAND:  // Stand
                    // With two hands, Stand hands over to the dealer once the right hand has two
                    // or more cards. Otherwise it moves play to the right hand and requests a card
                    // for it.
                    if (!Game.player.b2Hands) {
                        mode = MODE_DEALER_MOVE;
                    } else {
                        if (Game.player.i2HandCardsCount > 1) {
                            mode = MODE_DEALER_MOVE;
                        } else {
                            Game.bPlayingLeftHand = false;
                            bSendNewCard = true;
                            iSelectedAction = ACTION_HIT;
                        }
                    }
                break;
                case ACTION_DOUBLE_DOWN: // Double Down
                    // The card request is raised before DoubleDown, and the loop repaints until
                    // paintCardDistribution lands that one card, so the doubled hand is complete
                    // before the turn moves on.
                    bSendNewCard = true;
                    Game.player.DoubleDown();
                    while(bSendNewCard) {
                        canvas.repaint();
                        canvas.serviceRepaints();
                    }
                    if (!Game.player.b2Hands) {
                        mode = MODE_DEALER_MOVE;
                    } else {
                        if (Game.player.i2HandCardsCount > 1) {
                            mode = MODE_DEALER_MOVE;
                        } else {
                            Game.bPlayingLeftHand = false;
                            bSendNewCard = true;
                            iSelectedAction = ACTION_HIT;
                        }
                    }
                break;
                case ACTION_PAUSE: // Pause
                    LAST_MODE = mode;
                    stateBJ.saveGame(this);
                    mode = MODE_PAUSE;
                    X.soundManager.Stop();
                break;
                case ACTION_SPLIT: // Split
                    // Starts the split animation from the center slot with nothing highlighted;
                    // paintSplitting returns to the player's turn.
                    Game.player.split();
                    iDistributionX = ((Defines.WIDTH - Resources.iCardW) / 2) + Resources.PLAYER_CARD_MIDDLE_X;
                    iSelectedAction = -10;
                    mode = MODE_SPLITTING;
                break;
                case ACTION_INSURANCE: //Insurance
                    Game.player.insurance();
                    iSelectedAction = ACTION_HIT;
                break;

            }
        }
    }

    /**
     * Raise adds 10 unless the bet already equals all chips. Lower subtracts 10 while above 20, so
     * 30 drops to 20 and then stays. Both also set the held flags that update uses for
     * auto-repeat. Fire confirms: the amount goes to Game.iBet and addBet, and update then starts
     * the deal.
     */
    public void newRoundKeyPr( int keyCode ) {
        // SHIFT
        if ( Keys.key_right || Keys.key_up || Keys.key_fn2 || Keys.key_num6 || Keys.key_num2 ) {
			bPlusPressed = true;
            if (iPlayerBet != Game.player.iChips) {
                iPlayerBet += 10;
			}
        }

        // SHIFTTTT
        if ( Keys.key_left || Keys.key_down || Keys.key_fn1 || Keys.key_num4 || Keys.key_num8 ) {
			bMinusPressed = true;
            if (iPlayerBet > 20) {
                iPlayerBet -= 10;
			}
        }
        // FIRE
        if ( Keys.key_fire || Keys.key_num5 ) {
            Game.iBet = iPlayerBet;
            Game.player.addBet(iPlayerBet);
        }
    }

    /**
     * Arms waiter with the default wait of DEFAULT_WAIT_TIME seconds.
     */
    public void continuePlaying() {
        iWaitTime = DEFAULT_WAIT_TIME;
    }

	/**
	 * Any release stops auto-repeat in both directions and restarts the hold count.
	 */
	public void keyReleased(int keyCode) {
		bPlusPressed = false;
		bMinusPressed = false;
		iKeyPressedDelay = 0;
	}

    public void pointerDragged(int x, int y) {
    }

    /**
     * Touches on the soft-key and middle-button areas set the matching Keys flag only around a
     * keyPressed call, so mode handlers see an ordinary key press. In the pause menu, the touched
     * row is then highlighted, or none when the touch misses the rows; pointerReleased makes the
     * choice.
     */
    public void pointerPressed(int x, int y) {
		// Left button
		if( Resources.isInLeftButton( x, y ) ) {
			Keys.key_fn1 = true;
			keyPressed( Keys.iLeftKey );
			Keys.key_fn1 = false;
		}
		
		// Right button
		if( Resources.isInRightButton( x, y ) ) {
			Keys.key_fn2 = true;
			keyPressed( Keys.iRightKey );
			Keys.key_fn2 = false;
		}
		// MIDDLE button
		if( Resources.isMiddleButton( x, y ) ) {
			Keys.key_fire = true;
			keyPressed( Keys.iEnterKey );
			Keys.key_fire = false;
		}
		
		if ( mode == MODE_PAUSE ) {	// top menu items
			int buttonPressed = Resources.whichSubMenuButton( x, y );
			switch( buttonPressed ) {
				case 1:
					iSelectedSubMenuItem = ITEM_CONTINUE;
				break;
				case 2:
					iSelectedSubMenuItem = ITEM_RESTART;
				break;
				case 3:
					iSelectedSubMenuItem = ITEM_MAIN_MENU;
				break;
				default:
					iSelectedSubMenuItem = -1;
				break;
			}
		}
	}
	
	/**
	 * Releasing in the pause menu fires the row the press highlighted, then clears the highlight
	 * and repaints at once.
	 */
	public void pointerReleased(int x, int y) {
		bPlusPressed = false;
		bMinusPressed = false;
		iKeyPressedDelay = 0;
		// enter key
		if ( mode == MODE_PAUSE ) {	// top menu items
			
			Keys.key_fire = true;
			keyPressed( Keys.iEnterKey );
			Keys.key_fire = false;
			iSelectedSubMenuItem = -1;
			canvas.repaint();
			canvas.serviceRepaints();
		}
	}

    public int getActualMode() {
        return mode;
    }

}
