/*
 * Runs one solitaire screen as a mode state machine of loading resources, new round, play, pause
 * and game over; update advances it, and paint plus the key and pointer handlers each switch on
 * the same static mode. Game state is kept in the static Game and in pointerArray, which records
 * the target stack, the position inside it and whether cards are held. Keys move that target and
 * fire picks up or drops cards. Touch input reaches the same fire path: setPointer hit-tests the
 * point, then keyPressed runs with a Keys flag raised for that one call. paintCards fills
 * iHiddenCards, which paintPointer reads later, so within a frame the cards are painted before the
 * pointer. Pausing saves through stateSol, while a win or a restart deletes the save; leaving for
 * the menu releases the solitaire resources and makes a ScreenMenu the active screen.
 */
package sol;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

import main.Debug;
import main.Defines;
import main.Fonts;
import main.GFont;
import main.IScreen;
import main.Keys;
import main.MainCanvas;
import main.Resources;
import main.ScreenMenu;
import main.Settings;
import main.X;
import main.stateSol;

/**
 * Nearly every field is static, so a second instance would share and overwrite the first one's
 * mode, pointer, canvas and Game.
 */
public class ScreenGameSol implements IScreen
{
	/**
	 * Shared game model holding cardsArray, the stack sizes in cardStacks, score, seconds and the
	 * timer thread; restart replaces it with a new Game, so code should read it through this field
	 * each time instead of keeping a copy.
	 */
	public static Game 				Game;
	
	/**
	 * Index 1 encodes the target: 0 is the face-down deck, 1 the open deck card, 2 to 8 the seven
	 * columns and 9 to 12 the four ace stacks, with pointerArray[1]-1 giving the cardStacks index.
	 * Index 2 is a 1-based position, so the pointed card has iOrderInStack == pointerArray[2]-1,
	 * or it is the size of the target stack. Index 0 is 1 while cards are held.
	 */
	public static int[]				pointerArray;
	//		pointerArray[0] - Cards put(0)/take(1)
	//		pointerArray[1] - Stack
	//		pointerArray[2] - last card in stack order

	public static int 				iWaitTime;
	/**
	 * Seconds copied into iWaitTime by continuePlaying; waiter spins until its second counts
	 * differ by that much.
	 */
	public static int 				DEFAULT_WAIT_TIME = 2;
	
	private static int 				iWinFrame;
	
	private static Canvas			canvas;
	
	/**
	 * Current MODE_ constant. Restart sets it to -1 for a moment, a value that none of the
	 * switches handles.
	 */
	public static int				mode;
	
	public static int				old_mode;
	
	/**
	 * update moves LOADING_RES to NEW_ROUND to PLAY, one step per call, and PLAY turns into
	 * GAME_OVER once all four ace stacks are full.
	 */
	static final int 				MODE_LOADING_RES = 0;
	static final int				MODE_NEW_ROUND = 1;
	static final int				MODE_PLAY = 2;
	static final int 				MODE_DISTRIBUTION = 3;
	static final int 				MODE_PAUSE = 4;	
	static final int 				MODE_GAME_OVER = 5;	
	
	
	/**
	 * Indexes of the two game-over buttons: ACTION_1 restarts and ACTION_2 returns to the menu;
	 * keyPrGameOver wraps between them.
	 */
	static final int 				ACTION_1 = 0;
	static final int 				ACTION_2 = 1;
	
	/** Number parts width */
	private static char gFontNumsChars [] = {'1','2','3','4','5','6','7','8','9','0','S','T'};
	/**
	 * Pixel width of each glyph, in the same order as gFontNumsChars, chosen by
	 * setScoreNumCharsWidth_multiRes from the font image height.
	 */
	private static short gFontNumsWidth [];
	/**
	 * Gap in pixels drawn between two score glyphs.
	 */
	private static short spaceBetweenScoreNumChars;
	public static GFont gFontNums;
	
	/**
	 * Last touch point; paintTouchPointer centres the held cards on it and pointerDragged moves
	 * it.
	 */
	public static int currentX;
	public static int currentY;
	
	/**
	 * Set by a fire that tried a pick-up away from the deck and cleared by undo or any arrow key.
	 * Together with iLastPrFireTime, a Game.iSeconds reading, it opens a window of under three
	 * timer seconds in which a refused drop becomes a fast put.
	 */
	public static boolean bLastPrFire;
	
	public static int iLastPrFireTime;
	
	/**
	 * Highlighted game-over button; pointerPressed may set it to -1, which matches neither action,
	 * so fire then does nothing.
	 */
	private static int iSelectedAction;
	
	private static int iDistributionX = 0;
	private static int iDistributionY = 0;
	
	/**
	 * A new game starts in MODE_LOADING_RES and waits for update to load resources and deal.
	 * Otherwise loadGame restores the saved game at once and enters MODE_PLAY.
	 */
	public ScreenGameSol(Canvas canvas, boolean newGame)
	{
		Debug.traceIn ( "> ScreenGame.ScreenGame()" );
		System.out.println("screengame");
		pointerArray = new int[3];
		
		// canvas is static, so this write replaces the canvas for every instance.
		this.canvas = canvas;

		Game = new Game();
		
		loadStrings();
		 
		bLastPrFire = false;
		

	
		if (newGame)
		{
			mode = MODE_LOADING_RES;
		}
		else
		{
			loadGame();
			
		}
	}
	
	/**
	 * Picks glyph widths for the height of Resources.imgFont2, with one table each for 7, 9, 15,
	 * 21, 29 and 33 pixels. Any other height leaves gFontNumsWidth and the gap as they were; both
	 * callers then read gFontNumsWidth[1], so the first load needs one of these heights.
	 */
	private void setScoreNumCharsWidth_multiRes() 
	{
		int charsImgHeight = Resources.imgFont2.getHeight();
		if(charsImgHeight == 7)
		{
			spaceBetweenScoreNumChars = 1;
			// Twelve widths, one per entry of gFontNumsChars; at height 7 the digit '1' is 3 px
			// wide and 'S' is 7 px.
			gFontNumsWidth = new short [] {3,5,4,4,4,5,4,5,5,5,7,7};
		}
		else if(charsImgHeight == 9)
		{
			spaceBetweenScoreNumChars = 2;
			gFontNumsWidth = new short [] {5,7,7,8,7,7,7,7,7,6,11,9};
		}
		else if(charsImgHeight == 15)
		{
			spaceBetweenScoreNumChars = 2;
			gFontNumsWidth = new short [] {7,9,9,10,9,10,9,10,9,9,17,13};
		}
		else if(charsImgHeight == 21)
		{
			spaceBetweenScoreNumChars = 2;
			gFontNumsWidth = new short [] {10,13,14,15,13,14,14,13,14,14,23,17};
		}
		else if(charsImgHeight == 29)
		{
			spaceBetweenScoreNumChars = 2;
			gFontNumsWidth = new short [] {12,17,16,18,16,18,18,17,18,17,29,23};
		}
		else if(charsImgHeight == 33)
		{
			spaceBetweenScoreNumChars = 2;
			gFontNumsWidth = new short [] {14,20,20,22,20,21,21,21,21,20,35,27};
		}

	}
	
	/**
	 * Restores a saved game. Resources and the score font load as on a new start, a fresh deal
	 * comes from generateCards, then stateSol.loadGame receives this screen. It ends straight in
	 * MODE_PLAY, skipping MODE_NEW_ROUND, so generateCards is not called a second time.
	 */
	public void loadGame()
	{
		Resources.loadGameSolResources();
		
		// A fresh pointer: the target starts on the deck with nothing held.
		pointerArray = new int[3];
		
		// The deal happens before stateSol.loadGame runs, so Game already holds its cards when
		// that call gets this screen.
		Game.generateCards();
		
		stateSol.loadGame(this);

		
		
		setScoreNumCharsWidth_multiRes();
		
		// The final argument is the width of the '2' glyph.
		gFontNums = new GFont(Resources.imgFont2, gFontNumsChars, gFontNumsWidth, spaceBetweenScoreNumChars , gFontNumsWidth[1]);
		
		// Playback is stopped in both branches; the menu music is started again only when
		// Settings.bMusic is on.
		if (Settings.bMusic)
		{
			X.soundManager.Stop();
			X.soundManager.SetSoundOn(true);
			X.soundManager.Play(X.MUSIC_MENU_ID, -1);
		}
		else
		{
			X.soundManager.Stop();
			X.soundManager.SetSoundOn(false);
		}
		
		mode = MODE_PLAY;
	}
	
	private void resetDistributionCoordinates()
	{
		iDistributionX = 0;
		iDistributionY = 0;
	}
	
	public String getActualModeName()
	{
		return "Screen game";
	}
	
	/**
	 * Pauses from outside the key handlers, doing what the fn2 key does in playKeyPr, and also
	 * repaints at once so the pause menu shows without waiting for the next update.
	 */
	public void invokeGameMenu()
	{
		// The hold is cleared before saving, as the pause key does.
		ScreenGameSol.pointerArray[0] = 0;
		Game.iHoldingCard = -1;
		Game.iHoldingCount = 0;

		stateSol.saveGame(this);
		
		mode = MODE_PAUSE;
		
		// With bRun false the next play key starts Game.time; choosing continue in keyPrPause
		// supplies that thread.
		Game.bRun = false;
		
		X.soundManager.Stop();
		
		canvas.repaint();
		canvas.serviceRepaints();
	}
	
	/**
	 * One step of the mode machine per call. MODE_LOADING_RES loads resources and the score font,
	 * then hands over to MODE_NEW_ROUND, which deals and enters MODE_PLAY. In MODE_PLAY each tick
	 * checks for a win. Pause and game over change nothing here, and tick is not read. Every call
	 * ends with a repaint, so the loading case paints twice.
	 */
	public void update(long tick)
	{	
		switch (mode)
		{
			case MODE_LOADING_RES:
					
					Resources.loadGameSolResources();
					
					setScoreNumCharsWidth_multiRes();
					
					gFontNums = new GFont(Resources.imgFont2, gFontNumsChars, gFontNumsWidth, spaceBetweenScoreNumChars , gFontNumsWidth[1]);
					
					mode = MODE_NEW_ROUND;
					
					canvas.repaint();
					canvas.serviceRepaints();
					
					if (Settings.bMusic)
					{
						X.soundManager.Stop();
						X.soundManager.SetSoundOn(true);
						X.soundManager.Play(X.MUSIC_MENU_ID, -1);
					}
					else
					{
						X.soundManager.Stop();
						X.soundManager.SetSoundOn(false);
					}
				break;
			case MODE_NEW_ROUND:

					Game.generateCards();
					
					canvas.repaint();
					canvas.serviceRepaints();
		
					mode = MODE_PLAY;
					
				break;
			case MODE_PLAY:
					
					
					canvas.repaint(); 
					canvas.serviceRepaints();
					
					// On a win the timer flag is cleared and the save is deleted, so the finished
					// game is not restored; the repaint after the switch already shows the
					// game-over screen.
					if (isGameOver())
					{
						mode = MODE_GAME_OVER;
						
						Game.bRun = false;
						
						stateSol.deleteGame();
					}
					
				break;
		}

		canvas.repaint();
		canvas.serviceRepaints();
	}
	
	/**
	 * True only when each of cardStacks 8 to 11, the four ace stacks, holds 13 cards, which
	 * accounts for all 52.
	 */
	private boolean isGameOver()
	{
		for (int i = 8; i < 12; i++)
		{
			if (Game.cardStacks[i] != 13) return false;
		}
		
		return true;
	}
	
	/**
	 * Busy-waits without sleeping, blocking the calling thread, until the whole-second counts
	 * taken from System.currentTimeMillis differ by iWaitTime; with the default 2 that is at most
	 * about two seconds.
	 */
	public static void waiter()
	{
		int start = (int) System.currentTimeMillis() / 1000;
		int end = (int) System.currentTimeMillis() / 1000;
		
		
		while (end - start < iWaitTime)
		{	
			end = (int) System.currentTimeMillis() / 1000;	
		}		
		
	}
	
	private boolean isOnTable(Card card)
	{
		return false;
	}
	
	/**
	 * In MODE_PLAY the draw order matters: background, then cards (which also refresh
	 * iHiddenCards), then the held cards at the touch point so they lie on top, then score and
	 * controls. Modes without a case, including -1 during a restart, draw nothing.
	 */
	public void paint(Graphics g)
	{
		switch (mode)
		{
	
			case MODE_LOADING_RES:
					paintGameLoading(g);
				break;
				
			case MODE_NEW_ROUND:
					Resources.paintSolBackground(g);
				break;
				
			case MODE_PLAY:
					Resources.paintSolBackground(g);
					paintCards(g);
					paintTouchPointer(g);
					paintScore(g);
					Resources.paintControls(g, 11);
				break;

			case MODE_PAUSE:
					paintPause(g);
				break;
				
			case MODE_GAME_OVER:
					paintGameOver(g);
				break;
		}
	}
	
	/**
	 * Draws "S" plus the score and "T" plus the elapsed seconds with the bitmap digit font, each
	 * centred in its half of the bottom strip.
	 */
	public void paintScore(Graphics g)
	{
		int width = gFontNums.stringWidth(("S" + Game.iScore).toCharArray());
		// The score is centred in the left half after the icon strip: with WIDTH 240, iIconsW 30
		// and a 40 px string, x = (120 - 30 - 40)/2 + 30 = 55.
		int x = (Defines.WIDTH/2 - Resources.iIconsW -width)/2 + Resources.iIconsW;
		// Both strings sit one and a half font heights above the bottom edge.
		gFontNums.drawString(g, ("S" + Game.iScore).toCharArray(), x, Defines.HEIGHT - Resources.iFont2H - Resources.iFont2H/2, Graphics.LEFT);
	
		width = gFontNums.stringWidth(("T" + Game.iSeconds).toCharArray());
		// The time is centred in the right half, shifted left by one icon width: the same numbers
		// give x = (120 - 40)/2 + 120 - 30 = 130.
		x = (Defines.WIDTH/2 - width)/2 + Defines.WIDTH/2 - Resources.iIconsW;
		gFontNums.drawString(g, ("T" + Game.iSeconds).toCharArray(), x, Defines.HEIGHT - Resources.iFont2H - Resources.iFont2H/2, Graphics.LEFT);	
	}
	
	/**
	 * Draws the keyboard pointer, frame 0 with empty hands and frame 1 while holding, at the slot
	 * chosen by pointerArray; while holding it also draws the held run there. It reads
	 * iHiddenCards, so paintCards must already have run in this frame, as it does in paintPause.
	 */
	public void paintPointer(Graphics g)
	{
		
		// Columns are laid out in seven equal strips of the screen width.
		int iWidth4OneCard = Defines.WIDTH / 7;
		
		if (pointerArray[0] == 0) Resources.sprPointer.setFrame(0);
		else Resources.sprPointer.setFrame(1);
		
		int xPos = 0;
		int yPos = 0;
		
		// The deck and the open card share the row of the ace stacks; the pointer for the open
		// card is one strip right of the deck's.
		if (pointerArray[1] == 0)
		{
			xPos = Resources.MAINSTACK_X + Resources.POINTER_OFFSET;
			yPos = Resources.ACE_STACK_Y + Resources.POINTER_OFFSET;
		}
		if (pointerArray[1] == 1)
		{
			xPos = Resources.MAINSTACK_X + Resources.POINTER_OFFSET + iWidth4OneCard;
			yPos = Resources.ACE_STACK_Y + Resources.POINTER_OFFSET;
		}
		
		// Over an ace stack the pointer takes that stack's x, and only y gets POINTER_OFFSET.
		if (pointerArray[1] == 9)
			{
				xPos = Resources.ACE_STACK_X1;
				yPos = Resources.ACE_STACK_Y + Resources.POINTER_OFFSET;
			}
		if (pointerArray[1] == 10)
			{
				xPos = Resources.ACE_STACK_X2;
				yPos = Resources.ACE_STACK_Y + Resources.POINTER_OFFSET;
			}
		if (pointerArray[1] == 11)
			{
				xPos = Resources.ACE_STACK_X3;
				yPos = Resources.ACE_STACK_Y + Resources.POINTER_OFFSET;
			}
		if (pointerArray[1] == 12)
			{
				xPos = Resources.ACE_STACK_X4;
				yPos = Resources.ACE_STACK_Y + Resources.POINTER_OFFSET;
			}
		
		if (pointerArray[1] > 1 && pointerArray[1] < 9)
		{
			// x centres the pointer sprite in the column's strip.
			xPos = (pointerArray[1] - 2)*iWidth4OneCard + (iWidth4OneCard - Resources.iPointerW)/2 + Resources.POINTER_OFFSET;
			// Face-down cards take an eighth of a card height each and face-up cards a quarter,
			// counted up to the pointed card. With iCardH 80, two hidden cards and pointerArray[2]
			// = 5, y = 2*10 + (5-1-2)*20 = 60, plus SOL_Y and the offset.
			yPos = iHiddenCards[pointerArray[1]-2] * Resources.iCardH/8;
			yPos += (pointerArray[2] - 1 - iHiddenCards[pointerArray[1]-2])*Resources.iCardH/4 + Resources.SOL_Y + Resources.POINTER_OFFSET;
			
			// While holding, pointerArray[2] is the size the drop would extend, so the pointer
			// sits one step lower: 2*10 + (5-2)*20 = 80.
			if (pointerArray[0] == 1)
			{
				yPos = iHiddenCards[pointerArray[1]-2] * Resources.iCardH/8;
				
				yPos += (pointerArray[2] - iHiddenCards[pointerArray[1]-2])*Resources.iCardH/4 + Resources.SOL_Y + Resources.POINTER_OFFSET;
			}
		}
		
		Sprite sprTmpCards = null;
		
		// The held card and every card above it in its source stack are drawn at the pointer, each
		// further card a third of a card height lower. Each of those cards is found by scanning
		// all 52 for the same stack and the order held order + i.
		if (pointerArray[0] == 1)
		{
			//Paint pointer card
			switch (Game.cardsArray[Game.iHoldingCard].getColNr())
			{
				case 0: 	sprTmpCards = Resources.sprHearts;
							break;
				case 1: 	sprTmpCards = Resources.sprDiamonds;
							break;
				case 2: 	sprTmpCards = Resources.sprClubs;
							break;
				case 3: 	sprTmpCards = Resources.sprSpades;
							break;
			}
			
			// The sprite was picked by suit, getColNr 0 to 3 for hearts, diamonds, clubs and
			// spades. The frame is value - 1, so values 1 to 13 use frames 0 to 12.
			sprTmpCards.setFrame(Game.cardsArray[Game.iHoldingCard].getValue()-1);
			
			sprTmpCards.setPosition(xPos, yPos);
			sprTmpCards.paint(g);
			
			for (int i=1; i<Game.iHoldingCount; i++)
			{
				for (int j=0; j<52; j++)
				{
					if (Game.cardsArray[j].iStackNr == Game.cardsArray[Game.iHoldingCard].iStackNr
						&& Game.cardsArray[j].iOrderInStack == Game.cardsArray[Game.iHoldingCard].iOrderInStack + i)
					{
						
						switch (Game.cardsArray[j].getColNr())
						{
							case 0: 	sprTmpCards = Resources.sprHearts;
										break;
							case 1: 	sprTmpCards = Resources.sprDiamonds;
										break;
							case 2: 	sprTmpCards = Resources.sprClubs;
										break;
							case 3: 	sprTmpCards = Resources.sprSpades;
										break;
						}
						
						sprTmpCards.setFrame(Game.cardsArray[j].getValue()-1);
						
						sprTmpCards.setPosition(xPos, yPos + i*Resources.iCardH/3);
						sprTmpCards.paint(g);
					}
				}
			}
			
		}

		// The pointer sprite is drawn last so it stays above the held cards.
		Resources.sprPointer.setPosition(xPos, yPos);
		Resources.sprPointer.paint(g);
	}
	
	/**
	 * Touch counterpart of paintPointer, drawing nothing unless cards are held. It centres the
	 * held card on currentX/currentY and places each further card of the run a quarter card height
	 * lower. With iCardW 50, iCardH 80 and a touch at (100, 200), the held card's corner is at
	 * (75, 160) and the next card's at (75, 180).
	 */
	public void paintTouchPointer(Graphics g)
	{
		
		
		Sprite sprTmpCards = null;
		
		if (pointerArray[0] == 1)
		{
			//Paint pointer card
			switch (Game.cardsArray[Game.iHoldingCard].getColNr())
			{
				case 0: 	sprTmpCards = Resources.sprHearts;
							break;
				case 1: 	sprTmpCards = Resources.sprDiamonds;
							break;
				case 2: 	sprTmpCards = Resources.sprClubs;
							break;
				case 3: 	sprTmpCards = Resources.sprSpades;
							break;
			}
			
			sprTmpCards.setFrame(Game.cardsArray[Game.iHoldingCard].getValue()-1);
			
			sprTmpCards.setPosition(currentX - Resources.iCardW/2, currentY - Resources.iCardH/2 );
			sprTmpCards.paint(g);
			
			for (int i=1; i<Game.iHoldingCount; i++)
			{
				for (int j=0; j<52; j++)
				{
					if (Game.cardsArray[j].iStackNr == Game.cardsArray[Game.iHoldingCard].iStackNr
						&& Game.cardsArray[j].iOrderInStack == Game.cardsArray[Game.iHoldingCard].iOrderInStack + i)
					{
						
						switch (Game.cardsArray[j].getColNr())
						{
							case 0: 	sprTmpCards = Resources.sprHearts;
										break;
							case 1: 	sprTmpCards = Resources.sprDiamonds;
										break;
							case 2: 	sprTmpCards = Resources.sprClubs;
										break;
							case 3: 	sprTmpCards = Resources.sprSpades;
										break;
						}
						
						sprTmpCards.setFrame(Game.cardsArray[j].getValue()-1);
						
						sprTmpCards.setPosition(currentX - Resources.iCardW/2, currentY - Resources.iCardH/2 + i*Resources.iCardH/4);
						
						sprTmpCards.paint(g);
					}
				}
			}
			
		}
	}
	
						
	/**
	 * Face-down card count per column, index 0 to 6 for stacks 1 to 7; paintCards and setPointer
	 * rewrite it and paintPointer reads it to place the keyboard pointer.
	 */
	public int[] iHiddenCards = new int[7];
	
	/**
	 * Paints the deck, the open deck card, the seven columns and the four ace stacks from
	 * cardsArray, finding each card by scanning all 52 for its stack and order. Cards in hand are
	 * left out here, since paintTouchPointer draws them at the touch point.
	 */
	public void paintCards(Graphics g)
	{
		//Paint Cards
		Sprite sprTmpCards = null;
		// Paint deck
		if (Game.visibleInMainStack == Game.cardStacks[0])
		{
			// visibleInMainStack counts the deck cards turned so far. When it equals the deck size
			// none is left face down, so the empty-stack image is centred in the card slot;
			// otherwise three backs offset by one pixel each show a pile.
			g.drawImage(Resources.imgEmptyStack, 	Resources.MAINSTACK_X + (Resources.iCardW - Resources.iEmptyStackW)/2,
													Resources.MAINSTACK_Y + (Resources.iCardH - Resources.iEmptyStackH)/2,
													0);
		}
		else
		{
			for (int i=0; i<3;i++)
			{
				Resources.sprCardRub.setFrame(0);
				Resources.sprCardRub.setPosition(Resources.MAINSTACK_X + i, Resources.MAINSTACK_Y + i);
				Resources.sprCardRub.paint(g);
			}
		}
		
		// Paint the open cards of the main stack
		for (int i=0; i<52; i++)
		{
			// The open card is the deck card at order visibleInMainStack - 1; with
			// visibleInMainStack 0 no order matches and nothing is drawn.
			if (Game.cardsArray[i].iStackNr == 0
				&& Game.cardsArray[i].iOrderInStack == Game.visibleInMainStack-1)
			{
				// Unless the open card is cardsArray entry 0, the card turned before it (order
				// visibleInMainStack - 2) is drawn first at the same spot, so it shows while the
				// open card is held and skipped below.
				if (i != 0)
				{
					for (int j=0; j<52; j++)
					{
						if (Game.cardsArray[j].iStackNr == 0
							&& Game.cardsArray[j].iOrderInStack == Game.visibleInMainStack-2)
						{
							switch (Game.cardsArray[j].getColNr())
							{
								case 0: 	sprTmpCards = Resources.sprHearts;
											break;
								case 1: 	sprTmpCards = Resources.sprDiamonds;
											break;
								case 2: 	sprTmpCards = Resources.sprClubs;
											break;
								case 3: 	sprTmpCards = Resources.sprSpades;
											break;
							}
				
							//Frame logic
							sprTmpCards.setFrame(Game.cardsArray[j].getValue()-1);
				
							sprTmpCards.setPosition((Resources.ACE_STACK_X1 - Resources.MAINSTACK_X)/2, Resources.ACE_STACK_Y);
							
							sprTmpCards.paint(g);
						}
					}
				}
				
				// Paint main stack card
				switch (Game.cardsArray[i].getColNr())
				{
					case 0: 	sprTmpCards = Resources.sprHearts;
								break;
					case 1: 	sprTmpCards = Resources.sprDiamonds;
								break;
					case 2: 	sprTmpCards = Resources.sprClubs;
								break;
					case 3: 	sprTmpCards = Resources.sprSpades;
								break;
				}
			
				//Frame logic
				sprTmpCards.setFrame(Game.cardsArray[i].getValue()-1);
			
				sprTmpCards.setPosition((Resources.ACE_STACK_X1 - Resources.MAINSTACK_X)/2, Resources.ACE_STACK_Y);
				
				// The open card itself is skipped while a card from stack 0 is in hand.
				if (pointerArray[0] == 0) sprTmpCards.paint(g);
				else if (Game.iHoldingCard != -1 && Game.cardsArray[Game.iHoldingCard].iStackNr != 0) sprTmpCards.paint(g);
				
			}
		}
		
		int iWidth4OneCard = Defines.WIDTH / 7;
				
		// Paint stacks
		for (int i=0; i<7; i++)
		{
			int hiddenCards = 0;
			
			// Order j runs from the bottom of the column upward, so each higher card is painted
			// over the one before it.
			for (int j=0; j<Game.cardStacks[i+1]; j++)
			{
				for (int k=0; k<52; k++)
				{
					// Held cards are painted at the touch pointer
					if (! (pointerArray[0] == 1 && Game.iHoldingCard == k) )
						if ( 
							(pointerArray[0] == 1 && Game.cardsArray[k].iStackNr != Game.cardsArray[Game.iHoldingCard].iStackNr)
						 || (pointerArray[0] == 1 && Game.cardsArray[k].iOrderInStack <= Game.cardsArray[Game.iHoldingCard].iOrderInStack)
						 || pointerArray[0] == 0)
						{
							// Reaching this test means the card is not part of the held run: while
							// holding, cards above the held one in its own stack were excluded, so
							// the whole run vanishes from its column while carried.
							if (Game.cardsArray[k].iStackNr == i+1 && Game.cardsArray[k].iOrderInStack == j)
							{					
								// Face-down cards step down by an eighth of a card height per
								// order and are counted, so the face-up cards start below them.
								if (Game.cardsArray[k].shown == false)
								{
									Resources.sprCardRub.setFrame(0);
									Resources.sprCardRub.setPosition(i * iWidth4OneCard + (iWidth4OneCard - Resources.iCardW)/2, Resources.SOL_Y + j*Resources.iCardH/8);
									
									Resources.sprCardRub.paint(g);
									hiddenCards++;
								}
								else
								{
									switch (Game.cardsArray[k].getColNr())
									{
										case 0: 	sprTmpCards = Resources.sprHearts;
													break;
										case 1: 	sprTmpCards = Resources.sprDiamonds;
													break;
										case 2: 	sprTmpCards = Resources.sprClubs;
													break;
										case 3: 	sprTmpCards = Resources.sprSpades;
													break;
									}
						
									//Frame logic
									sprTmpCards.setFrame(Game.cardsArray[k].getValue()-1);
						
									// Face-up cards step by a third of a card height after the
									// hidden ones: with iCardH 96, three hidden cards and j = 5, y
									// = SOL_Y + 3*12 + 2*32 = SOL_Y + 100. x centres the card in
									// its seventh of the screen.
									sprTmpCards.setPosition(i * iWidth4OneCard + (iWidth4OneCard - Resources.iCardW)/2,
															Resources.SOL_Y + hiddenCards*Resources.iCardH/8 + (j-hiddenCards)*Resources.iCardH/3);
									
									sprTmpCards.paint(g);
								}
							}
						}
				}
			}
			
			// Kept for paintPointer, which places the keyboard pointer with the same hidden count.
			iHiddenCards[i] = hiddenCards;
			
		}
		
		// Paint ace stacks
		for (int i = 0; i<4; i++)
		{
			for (int j = 0; j<52; j++)
			{
				// Only the top card of each ace stack (order size - 1) is found; an empty stack
				// draws nothing.
				if (Game.cardsArray[j].iStackNr == i + 8)
				if (Game.cardsArray[j].iOrderInStack == Game.cardStacks[i+8]-1)
				{
					switch (Game.cardsArray[j].getColNr())
					{
						case 0: 	sprTmpCards = Resources.sprHearts;
									break;
						case 1: 	sprTmpCards = Resources.sprDiamonds;
									break;
						case 2: 	sprTmpCards = Resources.sprClubs;
									break;
						case 3: 	sprTmpCards = Resources.sprSpades;
									break;
					}
					
					// For values above 1, the frame one lower from the same suit strip is drawn
					// underneath first, so a card still shows while the top one is held. A top 5
					// of hearts draws frame 3, then frame 4.
					if (Game.cardsArray[j].getValue()-1 > 0)
					{
						sprTmpCards.setFrame(Game.cardsArray[j].getValue()-2);

						if (i == 0) sprTmpCards.setPosition(Resources.ACE_STACK_X1, Resources.ACE_STACK_Y);
						if (i == 1) sprTmpCards.setPosition(Resources.ACE_STACK_X2, Resources.ACE_STACK_Y);
						if (i == 2) sprTmpCards.setPosition(Resources.ACE_STACK_X3, Resources.ACE_STACK_Y);
						if (i == 3) sprTmpCards.setPosition(Resources.ACE_STACK_X4, Resources.ACE_STACK_Y);
						
						sprTmpCards.paint(g);
					}
					
					sprTmpCards.setFrame(Game.cardsArray[j].getValue()-1);

					if (i == 0) sprTmpCards.setPosition(Resources.ACE_STACK_X1, Resources.ACE_STACK_Y);
					if (i == 1) sprTmpCards.setPosition(Resources.ACE_STACK_X2, Resources.ACE_STACK_Y);
					if (i == 2) sprTmpCards.setPosition(Resources.ACE_STACK_X3, Resources.ACE_STACK_Y);
					if (i == 3) sprTmpCards.setPosition(Resources.ACE_STACK_X4, Resources.ACE_STACK_Y);
					
					// The top card is skipped when it is the held card; after a drop iHoldingCard
					// is -1, so nothing is skipped then.
					if (j != Game.iHoldingCard) sprTmpCards.paint(g);
				}
			}
		}
		
	}
	
	/**
	 * Background plus a status bar and a text table from Resources; no cards are drawn.
	 */
	public void paintRestart(Graphics g)
	{
		paintGame(g);
					
		Resources.paintStatusBar(g, 7);
		
		Resources.paintTextIntoTable(15, 10, g);
	}
	
	/**
	 * Win screen: background, the raster overlay, a panel titled with the YOU_WIN text, the
	 * centred win image and two icon buttons in the panel's bottom corners, the selected one drawn
	 * from sprIconsON.
	 */
	public void paintGameOver(Graphics g)
	{
		Resources.paintBackground(g);
		paintRaster(g);
		
		// The panel is measured in info-bar tiles: two tiles narrower than the screen and five
		// shorter than the space above the icons. With WIDTH 240 and 20 px tiles, xParts = 10 and
		// the panel starts at (240 - 200)/2 = 20, the same offset iPosXButt gives the buttons.
		int xParts = Defines.WIDTH/Resources.iInfoBarW - 2;
		int yParts = (Defines.HEIGHT - Resources.iBorderOffH - Resources.iIconsH)/Resources.iInfoBarH - 5;
		
		Resources.paintMenuBG(xParts, yParts, gameModeStrings[2], g);
		
		// The win image size is read on every paint and stored back into Resources before
		// centring.
		Resources.iGameOverW = Resources.imgGameOverWin.getWidth();
		Resources.iGameOverH = Resources.imgGameOverWin.getHeight();
		
		g.drawImage(Resources.imgGameOverWin, (Defines.WIDTH - Resources.iGameOverW)/2, (Defines.HEIGHT - Resources.iGameOverH)/2, 0);
		
		int iPosXButt = (Defines.WIDTH - Resources.iInfoBarW*xParts)/2;
		int iPosYButt = (Defines.HEIGHT - Resources.iInfoBarH*yParts)/2;
		
		if (iSelectedAction == ACTION_1)
		{
			Resources.sprIconsON.setFrame(0);
			// The left button uses icon frame 0 and the right one frame 3, both a quarter icon
			// width in from the panel's bottom corners.
			Resources.sprIconsON.setPosition(iPosXButt + Resources.iIconsW/4, Defines.HEIGHT - iPosYButt - Resources.iIconsH - Resources.iIconsW/4);
			Resources.sprIconsON.paint(g);
		}
		else
		{
			Resources.sprIconsOFF.setFrame(0);
			Resources.sprIconsOFF.setPosition(iPosXButt + Resources.iIconsW/4, Defines.HEIGHT - iPosYButt - Resources.iIconsH - Resources.iIconsW/4);
			Resources.sprIconsOFF.paint(g);
		}
		
		if (iSelectedAction == ACTION_2)
		{
			Resources.sprIconsON.setFrame(3);
			Resources.sprIconsON.setPosition(Defines.WIDTH - iPosXButt - Resources.iIconsW - Resources.iIconsW/4, Defines.HEIGHT - iPosYButt - Resources.iIconsH - Resources.iIconsW/4);
			Resources.sprIconsON.paint(g);
		}
		else
		{
			Resources.sprIconsOFF.setFrame(3);
			Resources.sprIconsOFF.setPosition(Defines.WIDTH - iPosXButt - Resources.iIconsW - Resources.iIconsW/4, Defines.HEIGHT - iPosYButt - Resources.iIconsH - Resources.iIconsW/4);
			Resources.sprIconsOFF.paint(g);
		}
	}
	
	public void paintWin(Graphics g)
	{
	}
	
	/**
	 * Tiles imgRaster over the whole screen; the <= tests add a last row and column that may hang
	 * past the edges, so no strip is left bare. iRasterW and iRasterH must be positive or the
	 * loops never end.
	 */
	public void paintRaster(Graphics g)
	{
		int x = 0;
		int y = 0;
		
		while (y <= Defines.HEIGHT)
		{
			
			while (x <= Defines.WIDTH)
			{
				g.drawImage(Resources.imgRaster, x, y, 0);			
				x += Resources.iRasterW;
			}
			x = 0;
			y += Resources.iRasterH;
		}
	}
	
	/**
	 * Draws the paused game as in play, but with the keyboard pointer in place of the touch one,
	 * then the raster over it and a 12 by 10 menu panel with three buttons. paintCards runs before
	 * paintPointer, so iHiddenCards is current.
	 */
	public void paintPause(Graphics g)
	{
		Resources.paintBackground(g);
		Resources.paintSolBackground(g);
		paintCards(g);
		paintPointer(g);
		paintScore(g);
		paintRaster(g);
		
		
		Resources.paintMenuBG(12, 10, sGameMenu, g);
		
		int iPosX = 0;
		int iPosY = 0;
		
		int x = (Defines.WIDTH - Resources.iBorderOnW*8)/2;
		int submenuPos = Resources.SUBMENU_POS_Y;
		
		// Button i is labelled menuStrings[i] and highlighted when i equals iSelectedSubMenuItem,
		// so -1 highlights none; labels are centred both ways inside their border.
		for (int i = 0; i < 3; i++)
		{
			if (i == iSelectedSubMenuItem)
			{
				Resources.paintBorder(2, true, 8, x ,submenuPos + (Resources.iBorderOnH + Resources.MENU_BUTTONS_OFFSET) * i, g);
			}
			else
			{
				Resources.paintBorder(2, false, 8, x ,submenuPos + (Resources.iBorderOnH + Resources.MENU_BUTTONS_OFFSET) * i, g);
			}
			
			iPosX = (Defines.WIDTH - Fonts.strWidth(menuStrings[i]))/ 2;
			iPosY = submenuPos + (Resources.iBorderOnH + Resources.MENU_BUTTONS_OFFSET) * i + (Resources.iBorderOnH - Resources.iFont1H)/2;
			Fonts.drawStr(menuStrings[i], iPosX, iPosY, g);
		}

	}
	
	public void paintGameLoading(Graphics g)
	{
		g.setColor(0x000000);
		g.fillRect(0, 0, Defines.WIDTH, Defines.HEIGHT);
		Resources.paintLoading(g);
	}
	
	public void paintGame(Graphics g)
	{
		Resources.paintBackground(g);
	}
	
	public void paintCardDistribution(Graphics g)
	{
	}
	
	public static void nextPlayer()
	{

	}
	
	/**
	 * Routes a key to the handler of the current mode. Those handlers read the Keys flags, not
	 * keyCode, which is why the pointer handlers raise a flag, call this and lower it. Loading,
	 * new round and distribution ignore keys. A repaint follows every key, even after a handler
	 * has switched to the menu screen.
	 */
	public void keyPressed(int keyCode)
	{
		switch (mode)
		{
			case MODE_LOADING_RES:
								break;
			
			case MODE_NEW_ROUND:
								break;
								
			
			case MODE_PLAY:
								playKeyPr(keyCode);
								
								break;
			case MODE_DISTRIBUTION:
								
								break;
								
			case MODE_PAUSE:
								keyPrPause(keyCode);
								
								break;
								
			case MODE_GAME_OVER:
								keyPrGameOver(keyCode);
								
								break;
		}
		
		canvas.repaint();
		canvas.serviceRepaints();
		
	}
	
	/**
	 * Up, left and their number keys step back, while down, right and theirs step forward, both
	 * wrapping between the two actions; fire runs the selected one.
	 */
	public void keyPrGameOver(int keyCode)
	{
		
		if (Keys.key_up || Keys.key_num2 || Keys.key_left || Keys.key_num4)
		{
			iSelectedAction--;
			if (iSelectedAction < 0)
				iSelectedAction = ACTION_2;
		}
		
		if (Keys.key_down || Keys.key_num8 || Keys.key_right || Keys.key_num6)
		{
			iSelectedAction++;
			if (iSelectedAction > ACTION_2)
				iSelectedAction = ACTION_1;
		}
		
		
		if (Keys.key_fire || Keys.key_num5)
		{
			switch (iSelectedAction)
			{
				case ACTION_1: 	//Restart game
								
					
								// While mode is -1, no update, paint or key case applies. It is
								// then set to MODE_LOADING_RES below, which reloads resources and
								// deals a fresh round on the next updates.
								mode = -1;
								stateSol.deleteGame();
						
								// A new Game replaces the finished one, and the pointer is reset
								// to the deck with nothing held.
								ScreenGameSol.Game = new Game();
								
								ScreenGameSol.pointerArray[0] = 0;
								ScreenGameSol.pointerArray[1] = 0;
								ScreenGameSol.pointerArray[2] = 0;
								
								mode = MODE_LOADING_RES;
								old_mode = MODE_NEW_ROUND;
					break;
				case ACTION_2: 	//Return to menu
								// The save is deleted, the solitaire resources are released, the
								// new menu screen becomes active and this screen's reference is
								// dropped.
								stateSol.deleteGame();
								Resources.releaseGameSolResources();
					
								//Create menu screen
								MainCanvas.scrMenu = new ScreenMenu(canvas, 2);
					
								MainCanvas.activeScreen = MainCanvas.scrMenu;
								MainCanvas.scrGameSol = null;
					break;
			}
		}
	}
	
	/**
	 * Up/right move the selection toward CONTINUE and down/left toward MAIN_MENU, both wrapping.
	 * From -1 (nothing selected), up gives MAIN_MENU and down gives CONTINUE. Fire acts on the
	 * selection and ignores -1.
	 */
	public void keyPrPause(int keyCode)
	{
		if (Keys.key_right 
			|| Keys.key_up
			|| Keys.key_num6 
			|| Keys.key_num2)
		{
			if (iSelectedSubMenuItem - 1 < ITEM_CONTINUE)
			{
				iSelectedSubMenuItem = ITEM_MAIN_MENU;
			}
			else
			{
				iSelectedSubMenuItem--;
			}
		}
		
		if (Keys.key_left 
			|| Keys.key_down 
			|| Keys.key_num4 
			|| Keys.key_num8)
		{
			if (iSelectedSubMenuItem + 1 > ITEM_MAIN_MENU)
			{
				iSelectedSubMenuItem = ITEM_CONTINUE;
			}
			else
			{
				iSelectedSubMenuItem++;
			}
		}

		if (Keys.key_fire || Keys.key_num5)
		{
			if (iSelectedSubMenuItem == ITEM_CONTINUE)
			{
				mode = MODE_PLAY;
				
				// bRun stays false and a new Thread wraps Game, which playKeyPr starts on the next
				// play key. A Java Thread can be started only once, so the thread from before the
				// pause could not be started again.
				Game.bRun = false;
								
				Game.time = new Thread(Game);
				
				if (Settings.bMusic)
				{
					X.soundManager.Stop();
					X.soundManager.SetSoundOn(true);
					X.soundManager.Play(X.MUSIC_MENU_ID, -1);
				}
				else
				{
					X.soundManager.Stop();
					X.soundManager.SetSoundOn(false);
				}
			}
			
			// Restart repeats the game-over restart: the save is deleted and a new Game is dealt
			// through MODE_LOADING_RES.
			if (iSelectedSubMenuItem == ITEM_RESTART)
			{
				
				mode = -1;
				stateSol.deleteGame();
						
				ScreenGameSol.Game = new Game();
								
				ScreenGameSol.pointerArray[0] = 0;
				ScreenGameSol.pointerArray[1] = 0;
				ScreenGameSol.pointerArray[2] = 0;
								
				mode = MODE_LOADING_RES;
				old_mode = MODE_NEW_ROUND;
			}
			
			// stateSol.deleteGame is not called here, so the save made on pausing remains, unlike
			// with restart.
			if (iSelectedSubMenuItem == ITEM_MAIN_MENU)
			{
				Resources.releaseGameSolResources();
					
				//Create menu screen
				MainCanvas.scrMenu = new ScreenMenu(canvas, 2);
					
				MainCanvas.activeScreen = MainCanvas.scrMenu;
				MainCanvas.scrGameSol = null;
			}
		}
	}
	
	/**
	 * Prints each card's stack, order and face-up flag and the four ace stack sizes; the 0 key
	 * triggers it in play.
	 */
	public void control()
	{
		for (int i = 0; i<52; i++)
		{
			System.out.println(i + ". " + Game.cardsArray[i].getCardString() + ", stack: "  + Game.cardsArray[i].iStackNr + ", order: " 
				+ Game.cardsArray[i].iOrderInStack + ", " + Game.cardsArray[i].shown);
		}
		
		System.out.println(Game.cardStacks[8] + ", "  + Game.cardStacks[9] + ", " + Game.cardStacks[10] + ", " + Game.cardStacks[11]);
	}
	
	/**
	 * Play-mode keys: 0 prints the cards, fn1 undoes, fn2 pauses, fire picks up or drops, and the
	 * arrows move the pointer between deck, open card, ace stacks and columns. Every key except
	 * pause first starts the timer thread if it is not running.
	 */
	public void playKeyPr(int keyCode)
	{
		//temporary
		if (Keys.key_num0)
		{
			control();
		}
		
		// Undo runs only with empty hands. Afterwards a pointer on a column or ace stack is set to
		// that stack's size, which the undone move may have changed.
		if (Keys.key_fn1)
		{
				if (ScreenGameSol.pointerArray[0] == 0)
				{
					Game.stepBack();
					if (ScreenGameSol.pointerArray[1] > 1)
					{
						pointerArray[2] = Game.cardStacks[pointerArray[1] - 1];
					}
				}
				bLastPrFire = false;
		}
		
		// Pausing clears the hand before saving, so the saved state never has cards in hand, then
		// returns before any other key is handled.
		if (Keys.key_fn2 && mode != MODE_GAME_OVER && mode != MODE_PAUSE)
		{
			
			old_mode = mode;
			
			ScreenGameSol.pointerArray[0] = 0;
			Game.iHoldingCard = -1;
			Game.iHoldingCount = 0;
						
			stateSol.saveGame(this);
			
			
			mode = MODE_PAUSE;
			
			Game.bRun = false;
			
			X.soundManager.Stop();
			
			return;
		}
		
		// The first key after a deal, a load or a resume sets bRun and starts Game.time;
		// keyPrPause supplies a fresh thread for this.
		if ( !Game.bRun )
		{
			Game.bRun = true;
			
			Game.time.start();
		}
		
		if (Keys.key_num5 || Keys.key_fire)
		{
			// Fire with empty hands turns a card when the pointer is on the deck, and picks up the
			// pointed card anywhere else.
			if (ScreenGameSol.pointerArray[0] == 0)
				{
					if (ScreenGameSol.pointerArray[1] != 0)
					{
						for (int i=0; i<52; i++)
						{
							// The scan looks for the pointed card in the target stack: on the
							// open-card slot that is order visibleInMainStack - 1, elsewhere order
							// pointerArray[2] - 1. If nothing matches, iHoldingCard keeps its
							// value, which is -1 after any drop.
							if (Game.cardsArray[i].iStackNr == ScreenGameSol.pointerArray[1]-1)
							{
								if (ScreenGameSol.pointerArray[1] == 1)
								{
								
									if (Game.cardsArray[i].iOrderInStack == Game.visibleInMainStack - 1)
									{
										Game.iHoldingCard = i;
									}
								
								}
								
								if (ScreenGameSol.pointerArray[1] != 1 && ScreenGameSol.pointerArray[1]-1 == Game.cardsArray[i].iStackNr 
									&& Game.cardsArray[i].iOrderInStack == ScreenGameSol.pointerArray[2]-1)
								{
									Game.iHoldingCard = i;
								}
								
								if (ScreenGameSol.pointerArray[1] > 8	&& ScreenGameSol.pointerArray[1] != 1 
										&& ScreenGameSol.pointerArray[1]-1 == Game.cardsArray[i].iStackNr 
										&& Game.cardsArray[i].iOrderInStack == ScreenGameSol.pointerArray[2])
								{
									Game.iHoldingCard = i;
								}
								
							}
						}
						
						// The hold size is the picked card plus every card above it when it lies
						// in a column (stacks 1 to 7); from the open card or an ace stack only one
						// card is taken. Picking order 2 in a column of 6 gives iHoldingCount 4.
						if (Game.iHoldingCard != -1)
						{
							ScreenGameSol.pointerArray[0] = 1;
							Game.iHoldingCount++;
							
							for (int i=0; i<52;i++)
							{
								if (Game.cardsArray[i].iStackNr == ScreenGameSol.pointerArray[1]-1
									&& Game.cardsArray[i].iStackNr > 0 
									&& Game.cardsArray[i].iStackNr < 8
									&& Game.cardsArray[i].iOrderInStack > Game.cardsArray[Game.iHoldingCard].iOrderInStack)
								{
									Game.iHoldingCount++;
								}
							}
						}

						// Recorded even when nothing was picked up, so a fire within three timer
						// seconds may still fast-put.
						bLastPrFire = true;
						iLastPrFireTime = Game.iSeconds;
					}
					else
					{
						// On the deck, fire turns one more card after saveOld runs, as it does
						// before every move. Past the deck size the count wraps to 0: with 24 deck
						// cards, 24 shows the empty slot and the next fire turns them all back.
						Game.saveOld();
						
						Game.visibleInMainStack++;
						if (Game.visibleInMainStack > Game.cardStacks[0])
						{
							Game.visibleInMainStack = 0;
						}
					}
				}
			else
				{
					
					// Fire while holding: a legal drop moves the cards, otherwise a fast put may
					// move just the held card, and in every case the hand is emptied at the end.
					if (canReleaseCard())
					{
						Game.saveOld();
						
						// The card stored just before the held one in cardsArray is turned face up
						// if it lies in the same stack; this scores 5 unless the held card comes
						// from the deck.
						if (Game.iHoldingCard > 0 )
						{
							if (Game.cardsArray[Game.iHoldingCard - 1].iStackNr == Game.cardsArray[Game.iHoldingCard].iStackNr)
							{
								Game.cardsArray[Game.iHoldingCard - 1].shown = true;
								
								if (Game.cardsArray[Game.iHoldingCard].iStackNr != 0)
									Game.iScore += 5;
							}
						}
						
						
						// On a column, the held card takes order pointerArray[2], the slot above
						// the current top, and each further run card follows at the next order,
						// with both stack sizes adjusted per card. A run of 3 from order 4 of a
						// 7-card column onto a 6-card column lands at orders 6, 7 and 8, leaving
						// sizes 4 and 9.
						if (ScreenGameSol.pointerArray[1] > 1 && ScreenGameSol.pointerArray[1] < 9)
						{
							int oldStack = Game.cardsArray[Game.iHoldingCard].iStackNr;
							int oldOrder = Game.cardsArray[Game.iHoldingCard].iOrderInStack;
							
							Game.cardStacks[Game.cardsArray[Game.iHoldingCard].iStackNr]--;
							
							Game.cardsArray[Game.iHoldingCard].iStackNr = ScreenGameSol.pointerArray[1]-1;
							Game.cardsArray[Game.iHoldingCard].iOrderInStack = ScreenGameSol.pointerArray[2];
							
							Game.cardStacks[ScreenGameSol.pointerArray[1]-1]++;
							
							//Pointer card is put
							ScreenGameSol.pointerArray[2]++;
							
							// A card from the deck scores 5 and lowers the turned count by one,
							// after which reorganizeMainStack is called.
							if (oldStack == 0)
							{
								Game.iScore += 5;
								
								Game.visibleInMainStack--;
								
								Game.reorganizeMainStack();
							}
							
							// Taking a card back off an ace stack costs 10 points.
							if (oldStack > 7)
							{
								Game.iScore -= 10;
							}
							
							// The run's other cards are found in their old stack by oldOrder + i;
							// oldOrder was read before the held card moved.
							for (int i=1; i<Game.iHoldingCount; i++)
							{
								
								for (int j=0; j<52;j++)
								{
									
									if (Game.cardsArray[j].iStackNr == oldStack)
									if (Game.cardsArray[j].iOrderInStack == oldOrder + i)
									{
										Game.cardStacks[Game.cardsArray[j].iStackNr]--;
										Game.cardsArray[j].iStackNr = ScreenGameSol.pointerArray[1]-1;
										Game.cardsArray[j].iOrderInStack = ScreenGameSol.pointerArray[2];
										Game.cardStacks[ScreenGameSol.pointerArray[1]-1]++;
										
										ScreenGameSol.pointerArray[2]++;
									}
								}
								
							}
							
						}
						
						
						// An ace stack takes a single card only. It becomes the new top (order =
						// new size - 1) and scores 10 unless it came from another ace stack; the
						// pointer position then follows the new size.
						if (ScreenGameSol.pointerArray[1] > 8 
							&& Game.iHoldingCount == 1)
						{
							int oldStack = Game.cardsArray[Game.iHoldingCard].iStackNr;
							
							Game.cardStacks[Game.cardsArray[Game.iHoldingCard].iStackNr]--;
								
							Game.cardsArray[Game.iHoldingCard].iStackNr = ScreenGameSol.pointerArray[1]-1;
							
							Game.cardStacks[ScreenGameSol.pointerArray[1]-1]++;
							
							Game.cardsArray[Game.iHoldingCard].iOrderInStack = Game.cardStacks[ScreenGameSol.pointerArray[1]-1]-1;
							
							if (oldStack < 8)
								Game.iScore += 10;
							
							if (oldStack == 0)
							{
								Game.visibleInMainStack--;
								
								Game.reorganizeMainStack();
							}
							
							pointerArray[2] = Game.cardStacks[pointerArray[1]-1];
							
						}
						
					}
					else
					{
						
						// Fast put cards
						
						if (bLastPrFire)
							if (Game.iSeconds - iLastPrFireTime < 3)
							{
							
								// Fast put: a refused drop within three timer seconds of the
								// pick-up sends only the held card to the stack canPutCardUp
								// returns, when that is not 0. Picked up at second 40, a fire at
								// 42 gives 2 < 3 and tries, while one at 43 does not. A card
								// uncovered here is turned but scores nothing.
								int targetStack = Game.canPutCardUp();
								
								if (targetStack != 0)
								{
									Game.saveOld();
								
									if (Game.iHoldingCard > 0 )
									{
										if (Game.cardsArray[Game.iHoldingCard - 1].iStackNr == Game.cardsArray[Game.iHoldingCard].iStackNr)
										{
											Game.cardsArray[Game.iHoldingCard - 1].shown = true;
										}
									}
								
									int oldStack = Game.cardsArray[Game.iHoldingCard].iStackNr;
									
									Game.cardStacks[Game.cardsArray[Game.iHoldingCard].iStackNr]--;
									
									Game.cardsArray[Game.iHoldingCard].iStackNr = targetStack;
									
									Game.cardStacks[targetStack]++;
									
									Game.cardsArray[Game.iHoldingCard].iOrderInStack = Game.cardStacks[targetStack] - 1;
									
									if (oldStack < 8)
										Game.iScore += 10;
									
									if (oldStack == 0)
									{
										Game.visibleInMainStack--;
										
										Game.reorganizeMainStack();
									}
									
									// The pointer position drops by one for the card that left.
									ScreenGameSol.pointerArray[2]--;
							
								}
							}
						
					}
					
					// The hand is emptied whatever happened, so after a refused drop the cards
					// stay where cardsArray already has them.
					ScreenGameSol.pointerArray[0] = 0;
					
					Game.iHoldingCard = -1;
					
					Game.iHoldingCount = 0;
			}
		}
		
		// Up from the top row enters a column at its top card: the deck goes to the first column,
		// the open card to the second, and ace stacks 9 to 12 to pointers 5 to 8.
		if (Keys.key_num2 || Keys.key_up) 
		{
			
			if (ScreenGameSol.pointerArray[1] == 0)
			{
				ScreenGameSol.pointerArray[1] = 2;
				pointerArray[2] = Game.cardStacks[1];
			}
			else if (pointerArray[1] == 1)
			{
				
					ScreenGameSol.pointerArray[1] = 3;
					pointerArray[2] = Game.cardStacks[2];
				
			}
			else if (pointerArray[1] == 9)
			{
				
					ScreenGameSol.pointerArray[1] = 5;
					pointerArray[2] = Game.cardStacks[4];
				
			}
			else if (pointerArray[1] == 10)
			{
				
					ScreenGameSol.pointerArray[1] = 6;
					pointerArray[2] = Game.cardStacks[5];
				
			}
			else if (pointerArray[1] == 11)
			{
				
					ScreenGameSol.pointerArray[1] = 7;
					pointerArray[2] = Game.cardStacks[6];
				
			}
			else if (pointerArray[1] == 12)
			{
				
					ScreenGameSol.pointerArray[1] = 8;
					pointerArray[2] = Game.cardStacks[7];
				
			}
			else if (pointerArray[1] > 1 && pointerArray[1] < 9)
			{
						// With a single card in hand, up jumps from a column to an ace stack:
						// pointers 2 to 4 go to 9, and 5 to 8 go to 9 to 12. With a run in hand,
						// up does nothing.
						if (ScreenGameSol.pointerArray[0] == 1 && Game.iHoldingCount == 1)
						{
							if (pointerArray[1] <= 4)
							{
								pointerArray[1] = 9;
								pointerArray[2] = Game.cardStacks[pointerArray[1]-1];
							}
							else if (pointerArray[1] > 4)
							{
								pointerArray[1] += 4;
								pointerArray[2] = Game.cardStacks[pointerArray[1]-1];
							}
							return;
						}
						else if (ScreenGameSol.pointerArray[0] == 1)
						{
							return;
						}
						
						// Otherwise the pointer climbs one card. It leaves for the top row when it
						// passes order 0, lands on a face-down card or reaches position 0:
						// pointers 2 and 3 go to the deck and the open card, 4 to the open card,
						// and 5 to 8 to the ace stacks above them.
						ScreenGameSol.pointerArray[2]--;
		
						if (ScreenGameSol.pointerArray[2] < 0)
						{
							
							if (pointerArray[1] < 4)
							{
								pointerArray[1] -= 2;
							}
							
							if (pointerArray[1] == 4) pointerArray[1] = 1;
									
							if (pointerArray[1] > 4)
							{
								pointerArray[1] += 4;
								pointerArray[2] = Game.cardStacks[pointerArray[1]-1];
							}
								
							return;
						}
						
						// Take pointer 6 on five cards, two face down, at position 5: up gives 4,
						// then 3, both on face-up cards. The next up gives 2, whose card at order
						// 1 is face down, so the pointer moves to ace stack 10.
						for (int i=0; i < 52; i++)
						{
							if (Game.cardsArray[i].iStackNr == pointerArray[1]-1
								&& (Game.cardsArray[i].iOrderInStack == pointerArray[2]-1 
									|| pointerArray[2] < 0)
									&& Game.cardsArray[i].shown == false)
							{
								if (ScreenGameSol.pointerArray[0] == 1) return;
								
								if (pointerArray[1] < 4)
								{
									pointerArray[1] -= 2;
								}
							
								if (pointerArray[1] == 4) pointerArray[1] = 1;
						
								if (pointerArray[1] > 4)
								{
									pointerArray[1] += 4;
									pointerArray[2] = Game.cardStacks[pointerArray[1]-1];
								}
								
								return;
							}
						}

					
						if (pointerArray[2] < 1)
						{
							
							if (pointerArray[1] < 4)
							{
								pointerArray[1] -= 2;
							}
							
							if (pointerArray[1] == 4) pointerArray[1] = 1;
									
							if (pointerArray[1] > 4)
							{
								pointerArray[1] += 4;
								pointerArray[2] = Game.cardStacks[pointerArray[1]-1];
							}
							
						}
				
				
			}
			
			bLastPrFire = false;
			
		}
		
		// Down enters columns from the top row like up and shares the single-card jump to the ace
		// stacks. Inside a column it steps one card down and, past the top card, leaves for the
		// top row: pointer 3 at 4 on a four-card column goes to 5 > 4 and moves to the open card.
		if (Keys.key_num8 || Keys.key_down) 
		{
			if (ScreenGameSol.pointerArray[1] == 0)
			{
					ScreenGameSol.pointerArray[1] = 2;
					pointerArray[2] = Game.cardStacks[1];
			}
			else if (pointerArray[1] == 1)
			{
				
					ScreenGameSol.pointerArray[1] = 3;
					pointerArray[2] = Game.cardStacks[2];
				
			}
			
			else if (pointerArray[1] == 9)
			{
				
					ScreenGameSol.pointerArray[1] = 5;
					pointerArray[2] = Game.cardStacks[4];
				
			}
			else if (pointerArray[1] == 10)
			{
				
					ScreenGameSol.pointerArray[1] = 6;
					pointerArray[2] = Game.cardStacks[5];
				
			}
			else if (pointerArray[1] == 11)
			{
				
					ScreenGameSol.pointerArray[1] = 7;
					pointerArray[2] = Game.cardStacks[6];
				
			}
			else if (pointerArray[1] == 12)
			{
				
					ScreenGameSol.pointerArray[1] = 8;
					pointerArray[2] = Game.cardStacks[7];
				
			}
			else if (pointerArray[1] > 1 && pointerArray[1] < 9)
			{
						if (ScreenGameSol.pointerArray[0] == 1 && Game.iHoldingCount == 1)
						{
							if (pointerArray[1] <= 4)
							{
								pointerArray[1] = 9;
								pointerArray[2] = Game.cardStacks[pointerArray[1]-1];
							}
							else if (pointerArray[1] > 4)
							{
								pointerArray[1] += 4;
								pointerArray[2] = Game.cardStacks[pointerArray[1]-1];
							}
							return;
						}
						else if (ScreenGameSol.pointerArray[0] == 1)
						{
							return;
						}
						
						ScreenGameSol.pointerArray[2]++;
		
						if (Game.cardStacks[pointerArray[1]-1] < pointerArray[2])
						{
							
							if (pointerArray[1] < 4)
							{
								pointerArray[1] -= 2;
							}
							
							if (pointerArray[1] == 4) pointerArray[1] = 1;
									
							if (pointerArray[1] > 4)
							{
								pointerArray[1] += 4;
								pointerArray[2] = Game.cardStacks[pointerArray[1]-1];
							}
						}
				
				
					}
			
			bLastPrFire = false;
		}
		
		// The top row cycles deck, open card, ace stacks 9 to 12 and back to the deck, and the
		// columns cycle 2 to 8 and back to 2, with pointerArray[2] set to the new stack's size.
		// While holding, the deck is skipped: from 12 the pointer goes to 9, or to the open card
		// if the held card came from the deck.
		if (Keys.key_num6 || Keys.key_right)
		{
			
			
			if (ScreenGameSol.pointerArray[1] == 12)
			{
				pointerArray[1] = 0;
				pointerArray[2] = Game.cardStacks[pointerArray[1]];
				
				if ( pointerArray[0] == 1 )
				{
				
					if ( Game.cardsArray[Game.iHoldingCard].iStackNr != 0 )
						ScreenGameSol.pointerArray[1] = 9;
					else ScreenGameSol.pointerArray[1] = 1;
				
					pointerArray[2] = Game.cardStacks[pointerArray[1]-1]; 
				}
			}
			else if (pointerArray[1] > 8 && pointerArray[1] < 12)
			{
				pointerArray[1]++;
				pointerArray[2] = Game.cardStacks[pointerArray[1]-1];

			}
			else if (pointerArray[1] == 1)
			{
				pointerArray[1] = 9;
				
				pointerArray[2] = Game.cardStacks[8];
				
				
			}
			else if (pointerArray[1] == 0) 
			{
				pointerArray[1] = 1;
			}
			
			else if (pointerArray[1] > 1 && pointerArray[1] < 8)
			{
				pointerArray[1]++;
				
				
				pointerArray[2] = Game.cardStacks[pointerArray[1]-1];
				
				// Arriving on the held card's own column puts the pointer at the card's old order,
				// so a drop there puts the run back where it was.
				if (ScreenGameSol.pointerArray[0] == 1)
				{
				
					int oldStack = Game.cardsArray[Game.iHoldingCard].iStackNr;
					int oldOrder = Game.cardsArray[Game.iHoldingCard].iOrderInStack;
					
					if(pointerArray[1] == oldStack + 1)
					{
						pointerArray[2] = oldOrder;
					}
				
				}
			}
			else if (pointerArray[1] == 8)
			{
				pointerArray[2] = Game.cardStacks[1];
				
				pointerArray[1] = 2;
				
				if (ScreenGameSol.pointerArray[0] == 1)
				{
				
					int oldStack = Game.cardsArray[Game.iHoldingCard].iStackNr;
					int oldOrder = Game.cardsArray[Game.iHoldingCard].iOrderInStack;
					
					if(pointerArray[1] == oldStack + 1)
					{
						pointerArray[2] = oldOrder;
					}
				
				}
			} 
			
			bLastPrFire = false;
		}
		
		// Left mirrors right: 0 goes to 12, then down through the ace stacks, 9 to the open card,
		// the open card to the deck, and the columns step from 8 toward 2, wrapping to 8. While
		// holding, a card not from the deck cycles among the ace stacks (9 goes to 12), and from
		// the open card the pointer skips the deck to 12.
		if (Keys.key_num4 || Keys.key_left)
		{
			
			
			if (ScreenGameSol.pointerArray[1] == 0) 
			{
				pointerArray[1] = 12;
				
				pointerArray[2] = Game.cardStacks[pointerArray[1]-1];
			}
			
			else if (pointerArray[1] > 9 && pointerArray[1] <13)
			{
				pointerArray[1]--;
				
				pointerArray[2] = Game.cardStacks[pointerArray[1]-1];
			}
			
			else if (pointerArray[1] == 9)
			{
				pointerArray[1] = 1;
				
				pointerArray[2] = Game.cardStacks[pointerArray[1]];
				
				if ( pointerArray[0] == 1 )
				{
				
					if (Game.cardsArray[Game.iHoldingCard].iStackNr != 0)
						ScreenGameSol.pointerArray[1] = 12;
					else ScreenGameSol.pointerArray[1] = 1;
				
				}
				
				// pointerArray[2] is set again because pointerArray[1] may just have become 12.
				pointerArray[2] = Game.cardStacks[pointerArray[1]-1]; 
			}
			
			else if (pointerArray[1] == 1)
			{
				pointerArray[1] = 0;
				pointerArray[2] = Game.cardStacks[pointerArray[1]];
				
				if ( pointerArray[0] == 1 )
				{
					pointerArray[1] = 12;
					pointerArray[2] = Game.cardStacks[pointerArray[1]-1]; 
				}
				
				
			}
			
			else if (pointerArray[1] > 2 && pointerArray[1] < 9)
			{
				pointerArray[1]--;
				pointerArray[2] = Game.cardStacks[pointerArray[1]-1];
				
				if (ScreenGameSol.pointerArray[0] == 1)
				{
				
					int oldStack = Game.cardsArray[Game.iHoldingCard].iStackNr;
					int oldOrder = Game.cardsArray[Game.iHoldingCard].iOrderInStack;
					
					if(pointerArray[1] == oldStack + 1)
					{
						pointerArray[2] = oldOrder;
					}
				
				}
				
			} 
			else if (pointerArray[1] == 2)
			{

				pointerArray[2] = Game.cardStacks[7];
				
				pointerArray[1] = 8;
				
				
				if (ScreenGameSol.pointerArray[0] == 1)
				{
				
					int oldStack = Game.cardsArray[Game.iHoldingCard].iStackNr;
					int oldOrder = Game.cardsArray[Game.iHoldingCard].iOrderInStack;
					
					if(pointerArray[1] == oldStack + 1)
					{
						pointerArray[2] = oldOrder;
					}
				
				}
					
			}
			
			bLastPrFire = false;
		}
	}
	
	/**
	 * Decides whether the held cards may be dropped at the pointer: a king on an empty column, or
	 * a target card found by scanning all 52. On a column that card must pass Card.canRelease, on
	 * an ace stack Card.canReleaseToUpStack. An empty column refuses anything but a king, since no
	 * card matches there.
	 */
	public boolean canReleaseCard()
	{
		
		// A king (value 13) with pointer 4 is accepted when cardStacks[3] is 0.
		if (Game.cardsArray[Game.iHoldingCard].getValue() == 13)
			if (pointerArray[1] > 1 && pointerArray[1] < 9)
				if (Game.cardStacks[pointerArray[1] - 1] == 0)
			{
				return true;
			}
		
		
			
		for (int i=0; i<52; i++)
		{
			if (pointerArray[1] > 1 && pointerArray[1] <9) //stack 1-7
			{
				// The card must be the column's top, unless the held card goes back on its own
				// column to where it was; a touch can point lower, where the slot is taken.
				if (Game.cardsArray[i].iStackNr == pointerArray[1]-1
					&& Game.cardsArray[i].iOrderInStack == pointerArray[2]-1
					&& (pointerArray[2] == Game.cardStacks[pointerArray[1]-1]
						|| Game.cardsArray[i].iStackNr == Game.cardsArray[Game.iHoldingCard].iStackNr)
					&& Game.cardsArray[i].canRelease(Game.cardsArray[Game.iHoldingCard]) == true)
				{
				
					return true;
				}
			}
			// An ace stack takes a single card only; a run is never moved there.
			if (pointerArray[1] > 8 && pointerArray[1] <13 && Game.iHoldingCount == 1) //stack 8,9,10,11
			{
				
				//Ace first
				if (Game.cardsArray[Game.iHoldingCard].getValue() == 1)
					if (Game.cardStacks[pointerArray[1] - 1] == 0)
				{
					return true;
				}
				
				if (Game.cardsArray[i].iStackNr == pointerArray[1]-1
					&& Game.cardsArray[i].iOrderInStack == pointerArray[2]-1
					&& Game.cardsArray[i].canReleaseToUpStack(Game.cardsArray[Game.iHoldingCard]) == true)
				{
				
					return true;
				}
			}
			
			
		}
		
		return false;
	}
	
	/**
	 * fn1 sets the pause selection to -10, which no menu item matches; fn2 does nothing.
	 */
	public void restartKeyPr(int keyCode)
	{
		if (Keys.key_fn2)
		{
		}
		
		if (Keys.key_fn1)
		{
			iSelectedSubMenuItem = -10;
		}
	}
	
	/**
	 * Fire leaves for the menu without deleting the save, releasing resources and switching the
	 * active screen as the pause menu does.
	 */
	public void GameOverKeyPr(int keyCode)
	{
		if (Keys.key_fire || Keys.key_num5)
		{
			Resources.releaseGameSolResources();
			
			MainCanvas.scrMenu = new ScreenMenu(canvas, 2);
			
			MainCanvas.activeScreen = MainCanvas.scrMenu;
			MainCanvas.scrGameSol = null;
			
			canvas.repaint();
			canvas.serviceRepaints();
		}
	}
	
	/**
	 * Keeps iSelectedAction cycling over 6 and 7: 7 steps up to 6 and 6 steps down to 7. Here the
	 * function keys count as directions.
	 */
	public void RoundOverKeyPr(int keyCode)
	{
		if (Keys.key_right 
			|| Keys.key_up 
			|| Keys.key_fn2
			|| Keys.key_num6 
			|| Keys.key_num2)
		{
			iSelectedAction++;
			if (iSelectedAction > 7)
				iSelectedAction = 6;
		}
		
		if (Keys.key_left 
			|| Keys.key_down 
			|| Keys.key_fn1
			|| Keys.key_num4 
			|| Keys.key_num8)
		{
			iSelectedAction--;
			if (iSelectedAction < 6)
				iSelectedAction = 7;
		}
	}
	
	/**
	 * Same wrapping selection as keyPrPause, with fn2 also moving up and fn1 down, but fire is not
	 * handled.
	 */
	public void PauseKeyPr(int keyCode)
	{
		if (Keys.key_right 
			|| Keys.key_up 
			|| Keys.key_fn2
			|| Keys.key_num6 
			|| Keys.key_num2)
		{
			if (iSelectedSubMenuItem - 1 < ITEM_CONTINUE)
			{
				iSelectedSubMenuItem = ITEM_MAIN_MENU;
			}
			else
			{
				iSelectedSubMenuItem--;
			}
		}
		
		if (Keys.key_left 
			|| Keys.key_down 
			|| Keys.key_fn1
			|| Keys.key_num4 
			|| Keys.key_num8)
		{
			if (iSelectedSubMenuItem + 1 > ITEM_MAIN_MENU)
			{
				iSelectedSubMenuItem = ITEM_CONTINUE;
			}
			else
			{
				iSelectedSubMenuItem++;
			}
		}
	}
	
	/**
	 * Labels of the three pause buttons, indexed by the ITEM_ constants.
	 */
	private static String[] menuStrings;
	
	/**
	 * Static initializers run in textual order, so this block may assign actionStrings and
	 * gameModeStrings before their declarations; those declarations have no initializer and keep
	 * the arrays. Giving them one would overwrite these arrays.
	 */
	static
	{
		menuStrings = new String[3];
		
		actionStrings = new String [8];
		
		gameModeStrings = new String [4];
	}

	private static String[] actionStrings;
	private static String[] gameModeStrings;
	private static String sGameMenu;
	/**
	 * -1 means no pause item is selected.
	 */
	private static int iSelectedSubMenuItem = -1;

	static final int ITEM_CONTINUE = 0;
	static final int ITEM_RESTART = 1;
	static final int ITEM_MAIN_MENU = 2;
	
	/**
	 * Fetches upper-cased texts by key for the pause buttons, the pause title and the win title.
	 * Only index 2 of gameModeStrings is set, the one paintGameOver reads.
	 */
	private void loadStrings()
	{
			menuStrings[0] = X.texts.getHashedString("CONTINUE").toUpperCase();
			menuStrings[1] = X.texts.getHashedString("RESTART").toUpperCase();
			menuStrings[2] = X.texts.getHashedString("MAIN_MENU").toUpperCase();
			
			// Win title
			gameModeStrings[2] = X.texts.getHashedString("YOU_WIN").toUpperCase();
			
			sGameMenu = X.texts.getHashedString("GAME_MENU").toUpperCase();
	}
	
	/**
	 * Resets waiter's delay to DEFAULT_WAIT_TIME seconds.
	 */
	public void continuePlaying ( )
	{	
		iWaitTime = DEFAULT_WAIT_TIME;
	}

	public void keyReleased(int keyCode)
	{
		
	}
	
	
	/**
	 * Turns a touch into key input; softkey areas raise fn1 or fn2 for a single keyPressed call.
	 * The mode checks that follow read mode again, so after a softkey has switched the mode, the
	 * handler of the new mode also runs for the same point.
	 */
	public void pointerPressed(int x, int y)
	{
		if (Resources.isInLeftButton(x, y))
		{
			Keys.key_fn1 = true;
			keyPressed(Keys.iLeftKey);
			Keys.key_fn1 = false;
		}
		if (Resources.isInRightButton(x, y))
		{
			Keys.key_fn2 = true;
			keyPressed(Keys.iRightKey);
			Keys.key_fn2 = false;
		}
		
		if (mode == MODE_PLAY)
		{
			
			pointerPrGame(x,y);
			
		}
		// Pause buttons 1 to 3 select continue, restart or main menu, and fire is sent at once; a
		// touch outside them selects -1, which fire ignores. If the screen is still paused,
		// pointerReleased fires once more with that selection and clears it.
		if (mode == MODE_PAUSE)
		{
			int buttonPressed = Resources.whichSubMenuButton(x,y);
			
			switch (buttonPressed)
			{
				case 1: {iSelectedSubMenuItem = ITEM_CONTINUE; break;}
				case 2: {iSelectedSubMenuItem = ITEM_RESTART; break;}
				case 3: {iSelectedSubMenuItem = ITEM_MAIN_MENU; break;}
				default: {iSelectedSubMenuItem = -1; break;}
			}
			Keys.key_fire = true;
			keyPressed(Keys.iEnterKey);
			Keys.key_fire = false;
		}
		if (mode == MODE_GAME_OVER)
		{
			// Welcome-button result 1 becomes -1, which neither action matches, and 2 becomes
			// ACTION_2; any other value is kept, and fire acts on it if it equals an action.
			iSelectedAction = Resources.WhichWelcomeButton(x,y);
			
			if (iSelectedAction == 1)
				iSelectedAction = -1;
			if (iSelectedAction == 2)
				iSelectedAction = ACTION_2;
			
			System.out.println(iSelectedAction);
			
			Keys.key_fire = true;
			keyPressed(Keys.iEnterKey);
			Keys.key_fire = false;
		}
	}
	
	/**
	 * A press that hits a slot points there and sends fire: with empty hands that picks up or
	 * turns a deck card, with cards in hand it tries the drop. The press point is stored so the
	 * held cards are drawn under the finger.
	 */
	public void pointerPrGame( int x, int y)
	{
				currentX = x;
				currentY = y;
				
				if (setPointer(x, y))
				{
					Keys.key_fire = true;
					keyPressed(Keys.iEnterKey);
					Keys.key_fire = false;
				}
				
				currentX = x;
				currentY = y;
				
				canvas.repaint();
				canvas.serviceRepaints();
	}
	
	/**
	 * In the pause menu, a release fires the current selection and clears it. In play, releasing
	 * with cards in hand hit-tests the point and fires to drop. On a miss pointerArray still holds
	 * the pick-up slot, so the drop is tried there; if canReleaseCard refuses, the fast-put branch
	 * of playKeyPr runs, because the press set bLastPrFire.
	 */
	public void pointerReleased(int x, int y)
	{
		if (mode == MODE_PAUSE)
		{
			Keys.key_fire = true;
			keyPressed(Keys.iEnterKey);
			Keys.key_fire = false;
			iSelectedSubMenuItem = -1;
			
			canvas.repaint();
			canvas.serviceRepaints();
			return;
		} 
		else
		
		if (pointerArray[0] == 1)
		{
			setPointer(x, y);
			
			// Drop the held card at the release position
			Keys.key_fire = true;
			keyPressed(Keys.iEnterKey);
			Keys.key_fire = false;
		}
	}
	
	/**
	 * Hit-tests a point against the painted layout in order: deck, open card, columns, then ace
	 * stacks. On a hit it sets pointerArray[1], plus pointerArray[2] for stacks, and returns true;
	 * bounds are strict, so edge pixels miss. A miss returns false and leaves pointerArray
	 * unchanged.
	 */
	public boolean setPointer(int x, int y)
	{
		int xCard = Resources.MAINSTACK_X;
		int yCard = Resources.MAINSTACK_Y;
		
		if (x > xCard && x < xCard + Resources.iCardW && y > yCard && y < yCard + Resources.iCardH)
		{
			ScreenGameSol.pointerArray[1] = 0;
			
			return true;
		}
		
		// The open card's slot at x = (ACE_STACK_X1 - MAINSTACK_X)/2, where paintCards draws it.
		xCard = (Resources.ACE_STACK_X1 - Resources.MAINSTACK_X)/2;
		yCard = Resources.ACE_STACK_Y;
		
		if (x > xCard && x < xCard + Resources.iCardW && y > yCard && y < yCard + Resources.iCardH)
		{
			ScreenGameSol.pointerArray[1] = 1;
			
			return true;
		}
		
		xCard = (Resources.ACE_STACK_X1 - Resources.MAINSTACK_X)/2;
		yCard = Resources.ACE_STACK_Y;
		
		if (x > xCard && x < xCard + Resources.iCardW && y > yCard && y < yCard + Resources.iCardH)
		{
			ScreenGameSol.pointerArray[1] = 1;
			
			return true;
		}
		
		int iWidth4OneCard = Defines.WIDTH / 7;
		
		for (int i=0; i<7;i++)
		{
			// The face-down cards are counted first so the face-up positions can be rebuilt with
			// the formula paintCards uses.
			int hiddenCards = 0;
			
			for (int j=0; j<Game.cardStacks[i+1]; j++)
			{
				for (int k=0; k<52; k++)
				{
					if (Game.cardsArray[k].iStackNr == i+1 && Game.cardsArray[k].iOrderInStack == j)
					{					
						if (Game.cardsArray[k].shown == false)
						{
							hiddenCards++;
						}
					}
				}
			}
			
			// Face-up cards are tested from the top order down, so where cards overlap, the one
			// painted last wins. A hit on order j points at position j + 1, and face-down cards
			// are never targets.
			for (int j=Game.cardStacks[i+1]; j>=0; j--)
			{
				for (int k=0; k<52; k++)
				{
					if (Game.cardsArray[k].iStackNr == i+1 && Game.cardsArray[k].iOrderInStack == j)
					{					
						if (Game.cardsArray[k].shown == true)
						{
									// With WIDTH 240 the strips are 34 px wide, so with iCardW 30
									// the column at i = 2 spans x 70 to 100, both ends excluded.
									xCard = i * iWidth4OneCard + (iWidth4OneCard - Resources.iCardW)/2;
									yCard = Resources.SOL_Y + hiddenCards * Resources.iCardH/8 + (j-hiddenCards)*Resources.iCardH/3;
							
									if (x > xCard && x < xCard + Resources.iCardW)
									{
										System.out.println(yCard + ", " + y);
										if (y > yCard && y < yCard + Resources.iCardH)
										{
										
											ScreenGameSol.pointerArray[1] = i + 2;
											ScreenGameSol.pointerArray[2] = j + 1;
												
											System.out.println(pointerArray[1] + "  " + pointerArray[2]);
										
											return true;
										}
									}
							
						}
					}
				}
				
				iHiddenCards[i] = hiddenCards;
			
			}
			
			// While holding, an empty column is a target too: its slot at SOL_Y maps to position
			// 0, the size a king would extend.
			if (pointerArray[0] == 1 && 
			
				Game.cardStacks[i+1] == 0)
			{
							xCard = i * iWidth4OneCard + (iWidth4OneCard - Resources.iCardW)/2;
							yCard = Resources.SOL_Y;
							
							if (x > xCard && x < xCard + Resources.iCardW)
							{
								System.out.println(yCard + ", " + y);
								if (y > yCard && y < yCard + Resources.iCardH)
								{
										
									ScreenGameSol.pointerArray[1] = i + 2;
									ScreenGameSol.pointerArray[2] = Game.cardStacks[ScreenGameSol.pointerArray[1]-1];
												
									System.out.println(pointerArray[1] + "......  " + pointerArray[2]);
										
									return true;
								}
							}
			}
				
		}//end for
		
		//Ace stacks
		for (int i=0; i<4;i++)
		{
			if (i == 0)
			{
				xCard = Resources.ACE_STACK_X1;
				yCard = Resources.ACE_STACK_Y;
			}
			
			if (i == 1)
			{
				xCard = Resources.ACE_STACK_X2;
				yCard = Resources.ACE_STACK_Y;
			}
			
			if (i == 2)
			{
				xCard = Resources.ACE_STACK_X3;
				yCard = Resources.ACE_STACK_Y;
			}
			
			if (i == 3)
			{
				xCard = Resources.ACE_STACK_X4;
				yCard = Resources.ACE_STACK_Y;
			}
			
			if (x > xCard && x < xCard + Resources.iCardW)
			{
				System.out.println(yCard + ", " + y);
				if (y > yCard && y < yCard + Resources.iCardH)
				{
										
					// Ace stacks map to pointers 9 to 12, with pointerArray[2] set to that stack's
					// size.
					ScreenGameSol.pointerArray[1] = i + 9;
					ScreenGameSol.pointerArray[2] = Game.cardStacks[ScreenGameSol.pointerArray[1]-1];
											
					System.out.println(pointerArray[1] + ",  " + pointerArray[2]);
										
					return true;
				}
			}
		}//end for
		
		return false;
	}
	
	public void pointerDragged(int x, int y)
	{
		int dragStep = 3;
		
		if (Defines.HEIGHT > 430) dragStep = 15;
		if (Defines.HEIGHT > 650) dragStep = 20;
		
		// The pointer position only updates once the drag moves more than dragStep pixels.
		// dragStep grows with screen height (3, 15 or 20), which limits repaints.
		if (Math.abs(currentX - x) > dragStep || Math.abs(currentY - y) > dragStep)
		{
			currentX = x;
			currentY = y;
			canvas.repaint();
		}
	}
	
	public int getActualMode() 
	{
		return mode;
	}
}
