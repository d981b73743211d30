/*
 * Drives one poker game over a Game object through the mode field, which update, paint and
 * keyPressed all switch on. Each update either loads resources, deals a new hand, or, while
 * betting, counts steps until an opponent moves or the user's turn comes, and then calls
 * nextPlayer. nextPlayer decides whether the hand ends, the next street starts or the turn passes
 * on. Touch input is turned into the same static Keys flags that real keys set, and then replayed
 * through keyPressed. The game is saved through statePok after each deal and whenever the pause
 * menu opens.
 */
package pok;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import main.Common;
import main.Defines;
import main.Fonts;
import main.IScreen;
import main.Keys;
import main.MainCanvas;
import main.Resources;
import main.ScreenMenu;
import main.Settings;
import main.X;
import main.statePok;

/**
 * Poker screen driven by mode, in the manner of the blackjack screen: update moves the hand on
 * (blinds and deal, the opponents' moves after a short wait, the streets and the showdown), keys
 * and pointer events act for the user, paint draws the table.
 */
public class ScreenGamePok implements IScreen {

	/** Opponent names, indexed by PokerPlayer.nameIndx, and the face letter of each. */
	public static final String[] NAMES = { "JACK", "MAX", "TOM", "BOB", "LISA", "EVA", "ANNA", "KATE" };
	/**
	 * Face letter for each entry of NAMES, so it must stay the same length. loadResources passes
	 * the letters of seats 1 to 4, in seat order, to Resources.loadPlayerFaces.
	 */
	static final char[] FACES = { 'm', 'm', 'm', 'm', 'f', 'f', 'f', 'f' };

	/**
	 * Modes with no case in update (showdown, pause, game over, table won, restart) stay put until
	 * a key or pointer event changes them.
	 */
	public int mode;
	static final int MODE_LOADING_RES = 0;
	static final int MODE_NEW_HAND = 1;
	static final int MODE_BETTING = 2;
	static final int MODE_SHOWDOWN = 3;
	static final int MODE_PAUSE = 4;
	static final int MODE_GAME_OVER = 5;
	static final int MODE_TABLE_WON = 6;
	static final int MODE_RESTART = 7;
	/**
	 * The mode CONTINUE returns to. invokeGameMenu sets it only when the menu is not already open,
	 * so reopening the menu cannot overwrite it with MODE_PAUSE.
	 */
	public int LAST_MODE;

	/** Updates an opponent waits before he moves, and before the next street. */
	static final int WAIT_STEPS = 10;

	public Game game;
	public GameHandling gameHandling;
	public int iDealerIndex;
	public int iSBIndex;
	public int iBBIndex;
	/**
	 * Seat whose turn it is. While betting, update and keyPressed only wait for the user when this
	 * is 0 and seat 0 can still act.
	 */
	public int actualPlayer;
	/**
	 * Updates counted since the last move. At the 50 ms update period, WAIT_STEPS gives an
	 * opponent about half a second before he moves.
	 */
	public int step;
	/** Set once the user has folded or is all-in: the rest of the hand runs without waits. */
	public boolean bSkipOn;

	private Canvas canvas;
	/**
	 * Advanced once per paint during the showdown and wrapped after 19. The win sprite shows frame
	 * iWinFrame >> 1, so frames 0 to 9 each last two paints.
	 */
	private int iWinFrame;

	// user's bars: fold, check or call, raise
	private int iSelectedAction = ACTION_CALL;
	/**
	 * These three values also index the bars in paintControls and the first three buttons
	 * whichGameControlButton reports.
	 */
	static final int ACTION_FOLD = 0;
	static final int ACTION_CALL = 1;
	static final int ACTION_RAISE = 2;
	/**
	 * -1 means no pause item is highlighted. A pointer release resets it to -1.
	 */
	private int iSelectedSubMenuItem = -1;
	/** Game over: 0 OK (new game), 1 main menu. */
	private int iSelectedGameOver = 0;

	/**
	 * Ordered CONTINUE, RESTART, MAIN MENU, matching the cases in pauseKeyPr.
	 */
	private static String[] menuStrings = new String[3];
	/**
	 * Indexed by PokerPlayer.ACTION_*, so every one of those constants must be below 9.
	 */
	private static String[] actionStrings = new String[9];
	private static String sFold, sCheck, sCall, sRaise, sPot, sYour, sGameMenu, sGameOver, sWins, sPlayer;
	private static String sTable, sLevel, sTableWon, sDistribution;

	/**
	 * Every string is upper-cased, and FontDef's glyph table holds only capital letters.
	 */
	private void loadStrings() {
		menuStrings[0] = X.texts.getHashedString("CONTINUE").toUpperCase();
		menuStrings[1] = X.texts.getHashedString("RESTART").toUpperCase();
		menuStrings[2] = X.texts.getHashedString("MAIN_MENU").toUpperCase();
		sFold = X.texts.getHashedString("FOLD").toUpperCase();
		sCheck = X.texts.getHashedString("CHECK").toUpperCase();
		sCall = X.texts.getHashedString("CALL").toUpperCase();
		sRaise = X.texts.getHashedString("RAISE").toUpperCase();
		// indexed by PokerPlayer.ACTION_*
		actionStrings[PokerPlayer.ACTION_SETTING] = "";
		actionStrings[PokerPlayer.ACTION_BETTING] = X.texts.getHashedString("BET").toUpperCase();
		actionStrings[PokerPlayer.ACTION_RAISING] = sRaise;
		actionStrings[PokerPlayer.ACTION_CHECKING] = sCheck;
		actionStrings[PokerPlayer.ACTION_CALLING] = sCall;
		actionStrings[PokerPlayer.ACTION_FOLDING] = sFold;
		actionStrings[PokerPlayer.ACTION_ALL_IN] = X.texts.getHashedString("ALL_IN").toUpperCase();
		actionStrings[PokerPlayer.ACTION_SMALL_BLIND] = X.texts.getHashedString("SMALL_BLIND").toUpperCase();
		actionStrings[PokerPlayer.ACTION_BIG_BLIND] = X.texts.getHashedString("BIG_BLIND").toUpperCase();
		sPot = X.texts.getHashedString("POT").toUpperCase();
		sYour = X.texts.getHashedString("YOUR_TURN").toUpperCase();
		sGameMenu = X.texts.getHashedString("GAME_MENU").toUpperCase();
		sGameOver = X.texts.getHashedString("GAME_OVER").toUpperCase();
		sWins = X.texts.getHashedString("WINS").toUpperCase();
		sPlayer = X.texts.getHashedString("PLAYER").toUpperCase();
		sTable = X.texts.getHashedString("TABLE").toUpperCase();
		sLevel = X.texts.getHashedString("LEVEL").toUpperCase();
		sTableWon = X.texts.getHashedString("TABLE_WON").toUpperCase();
		sDistribution = X.texts.getHashedString("DISTRIBUTION").toUpperCase();
	}

	/**
	 * A new game seats a new table at level 0 and starts in loading mode; otherwise the saved game
	 * is restored here.
	 */
	public ScreenGamePok(Canvas canvas, boolean newGame) {
		this.canvas = canvas;
		loadStrings();
		// newTable runs even when a save is restored, so every player and card slot exists before
		// statePok.loadGame writes into it.
		gameHandling = new GameHandling(newGame);
		game = new Game();
		game.newTable(GameHandling.iMoneyPerPlayer, GameHandling.iBigBlinds[GameHandling.iLevel]);
		if (newGame) {
			// newHand moves the button on before dealing, so the first dealer is the next playing
			// seat after this random one.
			iDealerIndex = Common.getRandomUInt(Game.PLAYERS);
			mode = MODE_LOADING_RES;
		} else {
			loadGame();
		}
	}

	/**
	 * Loads the resources, then statePok.loadGame fills the blank cards newTable gave every slot.
	 */
	public void loadGame() {
		statePok.loadGame(this);
		// Derives each hand value again from the restored cards and game_mode, so paint and the
		// showdown can read them.
		for (int i = 0; i < Game.PLAYERS; i++) {
			game.evaluateHand(game.players[i]);
		}
		// A restored game never passes through MODE_LOADING_RES, so its resources are loaded here.
		loadResources();
		LAST_MODE = mode;
		// A save made in pause or loading mode resumes with a fresh deal. Any other saved mode
		// resumes as it was.
		if (mode == MODE_PAUSE || mode == MODE_LOADING_RES)
			mode = MODE_NEW_HAND;
	}

	private void loadResources() {
		Resources.loadGamePokResources();
		char faces[] = new char[4];
		// faces[i - 1] belongs to seat i. This must run again after each newTable, because the
		// opponents' names change.
		for (int i = 1; i < Game.PLAYERS; i++) {
			faces[i - 1] = FACES[game.players[i].nameIndx];
		}
		Resources.loadPlayerFaces(faces);
		playMusic();
	}

	private void playMusic() {
		if (Settings.bMusic) {
			// Stops the current sound first in both branches, then turns sound on or off as
			// Settings.bMusic says.
			X.soundManager.Stop();
			X.soundManager.SetSoundOn(true);
			X.soundManager.Play(X.MUSIC_MENU_ID, -1);
		} else {
			X.soundManager.Stop();
			X.soundManager.SetSoundOn(false);
		}
	}

	public int getActualMode() {
		return mode;
	}

	public String getActualModeName() {
		return "Screen game poker";
	}

	/**
	 * Saves and opens the pause menu; CONTINUE returns to the mode it was opened from.
	 */
	public void invokeGameMenu() {
		if (mode != MODE_PAUSE) {
			// The save happens before mode becomes MODE_PAUSE, so the stored mode is the one being
			// played.
			LAST_MODE = mode;
			statePok.saveGame(this);
		}
		mode = MODE_PAUSE;
		X.soundManager.Stop();
		// Repaints at once so the menu shows straight away, rather than waiting for the next
		// update.
		canvas.repaint();
		canvas.serviceRepaints();
	}

	public void update(long tick) {
		switch (mode) {
		case MODE_LOADING_RES:
			loadResources();
			mode = MODE_NEW_HAND;
			break;
		case MODE_NEW_HAND:
			newHand();
			break;
		case MODE_BETTING:
			// Steps are counted only when it is not the user's turn, or when the user can no
			// longer act because he folded, is all-in or is out. Otherwise update waits for his
			// keys.
			if (actualPlayer != 0 || !game.canAct(0)) {
				step++;
				// With bSkipOn, each update moves one player without the wait.
				if (step >= WAIT_STEPS || bSkipOn) {
					// Seats that cannot act (folded or all-in), and seat 0, make no move.
					// nextPlayer then just passes the turn or ends the round.
					if (actualPlayer > 0 && game.canAct(actualPlayer))
						game.opponentMove(actualPlayer);
					nextPlayer();
				}
			}
			break;
		}
		// Repainting on every update keeps the showdown win animation running.
		canvas.repaint();
		canvas.serviceRepaints();
	}

	/**
	 * Moves the dealer button and the blinds on past players who are out, deals and saves.
	 */
	public void newHand() {
		iDealerIndex = game.nextPlaying(iDealerIndex);
		// Heads-up, the dealer posts the small blind. For example, with only seats 0 and 2 playing
		// and the button on 2, seat 2 posts the small blind and seat 0 the big blind.
		if (game.countPlaying() == 2) {
			iSBIndex = iDealerIndex;
		} else {
			iSBIndex = game.nextPlaying(iDealerIndex);
		}
		iBBIndex = game.nextPlaying(iSBIndex);
		// Gets -1 when nobody can bet after the blinds, for example when the blinds put the only
		// players all-in. nextPlayer then settles things at once.
		actualPlayer = game.newHand(iSBIndex, iBBIndex);
		// True when the user went all-in on his blind or is out of play.
		bSkipOn = !game.canAct(0);
		iSelectedAction = ACTION_CALL;
		step = 0;
		mode = MODE_BETTING;
		// Saved after the deal, so a restored game keeps these cards.
		statePok.saveGame(this);
		if (actualPlayer == -1)
			nextPlayer();
	}

	/**
	 * After a move: ends the hand when one player is left, moves to the next street when the
	 * betting round is over, else passes the turn on.
	 */
	public void nextPlayer() {
		step = 0;
		// Everyone else folded. takePot pays the pot with no hand evaluation, and paintPlayer
		// keeps the cards hidden because countInHand is 1.
		if (game.countInHand() == 1) {
			for (int i = 0; i < Game.PLAYERS; i++) {
				if (game.inHand(i))
					game.takePot(i);
			}
			mode = MODE_SHOWDOWN;
			return;
		}
		if (!game.canAct(0))
			bSkipOn = true;
		if (game.isRoundOver()) {
			// game_mode 3 is the river, so a finished betting round there goes to the showdown.
			if (game.game_mode == 3) {
				game.showdown(iDealerIndex);
				mode = MODE_SHOWDOWN;
				return;
			}
			actualPlayer = game.nextStreet(iDealerIndex);
			// -1 means nobody can bet, for example when all are all-in. The turn is parked on the
			// dealer, and update then runs out each remaining street after one wait.
			if (actualPlayer == -1)
				actualPlayer = iDealerIndex;
		} else {
			actualPlayer = game.nextToAct(actualPlayer);
		}
		// The highlighted bar returns to check/call for the user's next turn.
		iSelectedAction = ACTION_CALL;
	}

	public void paint(Graphics g) {
		switch (mode) {
		case MODE_LOADING_RES:
			g.setColor(0);
			g.fillRect(0, 0, Defines.WIDTH, Defines.HEIGHT);
			Resources.paintLoading(g);
			break;
		case MODE_NEW_HAND:
		case MODE_BETTING:
		case MODE_SHOWDOWN:
			paintGame(g);
			break;
		case MODE_PAUSE:
			paintGame(g);
			paintPause(g);
			break;
		case MODE_RESTART:
			paintGame(g);
			paintRaster(g);
			Resources.paintMenuBG(15, 7, menuStrings[1], g);
			Resources.paintTextIntoTable(15, 10, g);
			Resources.paintStatusBar(g, 7);
			break;
		case MODE_GAME_OVER:
			paintGameOver(g, Resources.imgGameOverLoos, sGameOver, "");
			break;
		case MODE_TABLE_WON:
			paintGameOver(g, Resources.imgGameOverWin, sTableWon,
					sLevel + " " + (GameHandling.iLevel + 1) + " " + sTable + " " + (GameHandling.iTableNr + 1));
			break;
		}
	}

	public void paintGame(Graphics g) {
		Resources.paintBackground(g);
		// The table image is centred horizontally below the upper panel.
		g.drawImage(Resources.imgTable, (Defines.WIDTH - Resources.iTableW) / 2, getTableY(), 0);
		paintUpperSheet(g);
		paintTableCards(g);
		for (int i = 1; i < Game.PLAYERS; i++) {
			paintPlayer(g, i, getSeatX(i), getSeatY(i));
		}
		int panelY = getUserY();
		// The user's panel is lit only while betting on his turn.
		if (mode == MODE_BETTING && actualPlayer == 0)
			g.drawImage(Resources.imgPlayerPanel, (Defines.WIDTH - Resources.iPlayerPanelW) / 2, panelY, 0);
		else
			g.drawImage(Resources.imgPlayerPanelOff, (Defines.WIDTH - Resources.iPlayerPanelW) / 2, panelY, 0);
		// The user's seat is centred by its background width, PLAYER_BG_PARTS times iPlayerBGW.
		paintPlayer(g, 0, (Defines.WIDTH - Resources.PLAYER_BG_PARTS * Resources.iPlayerBGW) / 2, panelY);
		paintControls(g);
		Resources.paintStatusBar(g, 2);
	}

	private int getTableY() {
		return Resources.iUpperPanelH + Resources.DOWN_PLAYERS_OFFSET;
	}

	/** Seats 1 and 2 on the left, bottom to top, 3 and 4 on the right, top to bottom. */
	private int getSeatX(int seat) {
		if (seat <= 2)
			return 2;
		// Right-hand seats mirror the 2-pixel inset of the left-hand ones.
		return Defines.WIDTH - 2 - Resources.PLAYER_BG_PARTS * Resources.iPlayerBGW;
	}

	private int getSeatY(int seat) {
		int top = Resources.iUpperPanelH + Resources.DOWN_PLAYERS_OFFSET;
		// Seats 2 and 3 sit at the top. Seats 1 and 4 sit below the table cards.
		if (seat == 2 || seat == 3)
			return top;
		return getTableCardsY() + Resources.iCardH + 2;
	}

	private int getTableCardsY() {
		return Resources.iUpperPanelH + Resources.DOWN_PLAYERS_OFFSET + Resources.CARD_Y + Resources.iCardH + 4;
	}

	private int getUserY() {
		// Puts the user's panel just above the three control bars, which paintControls stacks from
		// HEIGHT - 3 * iBorderOffH.
		return Defines.HEIGHT - 3 * Resources.iBorderOffH - Resources.iPlayerPanelH;
	}

	public void paintUpperSheet(Graphics g) {
		g.drawImage(Resources.imgUpperPanel, 0, 0, 0);
		// The two upper borders are centred side by side: the message on the left and the user's
		// chips on the right.
		int iPosBordX = (Defines.WIDTH - Resources.iBorderOnW * (Resources.UPPER_PANEL1_PARTS + Resources.UPPER_PANEL2_PARTS)) / 2;
		int iPosBordY = (Resources.iUpperPanelH - Resources.iBorderOffH) / 2;
		Resources.paintBorder(2, true, Resources.UPPER_PANEL1_PARTS, iPosBordX, iPosBordY, g);
		String message1 = "";
		if (mode == MODE_NEW_HAND)
			message1 = sDistribution;
		if (mode == MODE_BETTING)
			message1 = actualPlayer == 0 ? sYour : NAMES[game.players[actualPlayer].nameIndx];
		if (mode == MODE_SHOWDOWN) {
			// The loop runs from the last seat down, so on a split pot the lowest winning seat is
			// the one named.
			for (int i = Game.PLAYERS - 1; i >= 0; i--) {
				if (game.players[i].bWin)
					message1 = getName(i) + " " + sWins;
			}
		}
		Fonts.drawStr(message1, iPosBordX + (Resources.iBorderOnW * Resources.UPPER_PANEL1_PARTS - Fonts.strWidth(message1)) / 2,
				iPosBordY + (Resources.iBorderOffH - Resources.iFont1H) / 2, g);
		iPosBordX += Resources.iBorderOnW * Resources.UPPER_PANEL1_PARTS;
		Resources.paintBorder(2, false, Resources.UPPER_PANEL2_PARTS, iPosBordX, iPosBordY, g);
		String message2 = game.players[0].getChipsString();
		Fonts.drawStr(message2, iPosBordX + (Resources.iBorderOnW * Resources.UPPER_PANEL2_PARTS - Fonts.strWidth(message2)) / 2,
				iPosBordY + (Resources.iBorderOffH - Resources.iFont1H) / 2, g);
	}

	private String getName(int i) {
		return i == 0 ? sPlayer : NAMES[game.players[i].nameIndx];
	}

	public void paintTableCards(Graphics g) {
		int y = getTableCardsY();
		int xs[] = { Resources.TABLE_X1, Resources.TABLE_X2, Resources.TABLE_X3, Resources.TABLE_X4, Resources.TABLE_X5 };
		// No table cards are face up while dealing. After that, shownTableCards gives 0, 3, 4 or 5
		// by game_mode.
		int shown = mode == MODE_NEW_HAND ? 0 : game.shownTableCards();
		for (int i = 0; i < 5; i++) {
			paintCard(g, game.tableCards[i], i < shown, xs[i], y);
		}
		String pot = sPot;
		Fonts.drawStr(pot, 2, y, g);
		pot = game.iPot + "$";
		Fonts.drawStr(pot, 2, y + Resources.iFont1H + 1, g);
		if (mode == MODE_SHOWDOWN) {
			Resources.sprWin.setFrame(iWinFrame >> 1);
			Resources.sprWin.setPosition((Defines.WIDTH - Resources.iWinW) / 2, y - Resources.iWinH);
			Resources.sprWin.paint(g);
			if (++iWinFrame > 19)
				iWinFrame = 0;
		}
	}

	private void paintCard(Graphics g, Card card, boolean faceUp, int x, int y) {
		// Face-down cards show frame 1 of the back sprite. Face-up cards choose the suit sprite by
		// colour number 0 to 3, with frame getValue() - 1, so a value of 1 draws frame 0.
		Sprite spr = Resources.sprCardRub;
		spr.setFrame(1);
		if (faceUp) {
			switch (card.getColNr()) {
			case 0:
				spr = Resources.sprHearts;
				break;
			case 1:
				spr = Resources.sprDiamonds;
				break;
			case 2:
				spr = Resources.sprClubs;
				break;
			default:
				spr = Resources.sprSpades;
				break;
			}
			spr.setFrame(card.getValue() - 1);
		}
		spr.setPosition(x, y);
		spr.paint(g);
	}

	/**
	 * A seat: name bar (the last action once made, the hand and win at the showdown), face and
	 * chips, the two cards (the user's face up, the others' only at the showdown), dealer and blind
	 * marks.
	 */
	public void paintPlayer(Graphics g, int i, int x, int y) {
		PokerPlayer p = game.players[i];
		Resources.paintPlayerBG(mode == MODE_BETTING && actualPlayer == i, x, y, g);
		// Later checks override earlier ones: name, then the last action while betting, then the
		// hand name at a contested showdown, then the winnings, then blank if the player is out. A
		// winner therefore shows, for example, "+120$" rather than his hand.
		String name = getName(i);
		if (p.iPlayerAction != PokerPlayer.ACTION_SETTING && mode == MODE_BETTING)
			name = actionStrings[p.iPlayerAction];
		if (mode == MODE_SHOWDOWN && game.inHand(i) && game.countInHand() > 1)
			name = X.texts.getHashedString(p.sHand).toUpperCase();
		if (p.bWin && mode == MODE_SHOWDOWN)
			name = "+" + p.iRoundReward + "$";
		if (!p.playing)
			name = "";
		// Opponents' text is shifted past their photo. The user's seat has no photo width added.
		int textX = x + Resources.PLAYER_FOTO_X + (i == 0 ? 0 : Resources.iPlFotoW) + Resources.NAMES_OFFSET;
		Fonts.drawStr(name, textX, y + Resources.PLAYER_Y, g);
		if (i > 0) {
			paintFace(g, i, x + Resources.PLAYER_FOTO_X, y + Resources.PLAYER_FOTO_Y);
			// The shade covers players who folded or are out of play.
			if (!game.inHand(i))
				g.drawImage(Resources.imgFaceShade, x + Resources.PLAYER_FOTO_X, y + Resources.PLAYER_FOTO_Y, 0);
			Fonts.drawStr(p.getChipsString(), x + Resources.PLAYER_FOTO_X,
					y + Resources.PLAYER_FOTO_Y + Resources.iPlFotoH + 1, g);
		} else if (p.iLastBet > 0 && mode == MODE_BETTING) {
			Fonts.drawStr(p.iLastBet + "$", textX, y + Resources.PLAYER_Y + Resources.iFont1H + 1, g);
		}
		if (p.playing) {
			boolean faceUp = i == 0 || (mode == MODE_SHOWDOWN && game.inHand(i) && game.countInHand() > 1);
			for (int c = 0; c < 2; c++) {
				int cx = x + (c == 0 ? Resources.CARD_X1 : Resources.CARD_X2);
				paintCard(g, p.cards[c], faceUp, cx, y + Resources.CARD_Y);
				if (p.fold)
					g.drawImage(Resources.imgCardShade, cx, y + Resources.CARD_Y, 0);
			}
		}
		// Checks run in order big blind, small blind, dealer, so the dealer mark wins. Heads-up,
		// the dealer who also posts the small blind shows the dealer frame, 0.
		int mark = -1;
		if (i == iBBIndex)
			mark = 2;
		if (i == iSBIndex)
			mark = 1;
		if (i == iDealerIndex)
			mark = 0;
		if (mark >= 0 && p.playing) {
			Resources.sprBlinds.setFrame(mark);
			Resources.sprBlinds.setPosition(x + Resources.PLAYER_BG_PARTS * Resources.iPlayerBGW - Resources.iBlindW,
					y + Resources.PLAYER_Y);
			Resources.sprBlinds.paint(g);
		}
	}

	/**
	 * Seat 1 to 4 images, as loadPlayerFaces loaded them in seat order.
	 */
	private void paintFace(Graphics g, int seat, int x, int y) {
		switch (seat) {
		case 1:
			g.drawImage(Resources.imgPlFoto1, x, y, 0);
			break;
		case 2:
			g.drawImage(Resources.imgPlFoto2, x, y, 0);
			break;
		case 3:
			g.drawImage(Resources.imgPlFoto3, x, y, 0);
			break;
		default:
			g.drawImage(Resources.imgPlFoto4, x, y, 0);
			break;
		}
	}

	/**
	 * The user's three bars (fold, check or call, raise) with minus and plus beside the raise, while
	 * it is his turn; OK at the showdown.
	 */
	public void paintControls(Graphics g) {
		int x = (Defines.WIDTH - Resources.iBorderOffW * 6) / 2;
		int y = Defines.HEIGHT - 3 * Resources.iBorderOffH;
		String labels[];
		if (mode == MODE_BETTING && actualPlayer == 0 && game.canAct(0)) {
			int toCall = game.getToCall(0);
			// The call label shows min(toCall, chips), the amount call puts in before it switches
			// to all-in. With 200 to call and 150 chips, it reads "CALL 150$".
			labels = new String[] { sFold, toCall == 0 ? sCheck : sCall + " " + Math.min(toCall, game.players[0].iChips) + "$",
					sRaise + " " + game.iRaise + "$" };
			Resources.sprPlusMinus.setFrame(0);
			Resources.sprPlusMinus.setPosition(x - Resources.iPlusMinusW + Resources.iPlusMinusW / 7, y + Resources.iBorderOffH / 2);
			Resources.sprPlusMinus.paint(g);
			Resources.sprPlusMinus.setFrame(1);
			Resources.sprPlusMinus.setPosition(x + Resources.iBorderOffW * 6 - Resources.iPlusMinusW / 7, y + Resources.iBorderOffH / 2);
			Resources.sprPlusMinus.paint(g);
		} else if (mode == MODE_SHOWDOWN) {
			// At the showdown only the middle bar carries OK. It is highlighted when
			// iSelectedAction is the middle value.
			labels = new String[] { "", X.texts.getHashedString("OK").toUpperCase(), "" };
		} else {
			return;
		}
		for (int i = 0; i < 3; i++) {
			if (labels[i].length() == 0)
				continue;
			int by = y + i * Resources.iBorderOffH;
			Resources.paintBorder(2, i == iSelectedAction, 6, x, by, g);
			Fonts.drawStr(labels[i], (Defines.WIDTH - Fonts.strWidth(labels[i])) / 2,
					by + (Resources.iBorderOffH - Resources.iFont1H) / 2, g);
		}
	}

	public void paintRaster(Graphics g) {
		// The <= bounds add one more tile past each edge, so the screen is fully covered when its
		// size is not a multiple of the tile size.
		for (int y = 0; y <= Defines.HEIGHT; y += Resources.iRasterH) {
			for (int x = 0; x <= Defines.WIDTH; x += Resources.iRasterW) {
				g.drawImage(Resources.imgRaster, x, y, 0);
			}
		}
	}

	public void paintPause(Graphics g) {
		paintRaster(g);
		Resources.paintMenuBG(12, 10, sGameMenu, g);
		int x = (Defines.WIDTH - Resources.iBorderOnW * 8) / 2;
		for (int i = 0; i < 3; i++) {
			int y = Resources.SUBMENU_POS_Y + i * (Resources.iBorderOnH + Resources.MENU_BUTTONS_OFFSET);
			Resources.paintBorder(2, i == iSelectedSubMenuItem, 8, x, y, g);
			Fonts.drawStr(menuStrings[i], (Defines.WIDTH - Fonts.strWidth(menuStrings[i])) / 2,
					y + (Resources.iBorderOnH - Resources.iFont1H) / 2, g);
		}
		Resources.paintStatusBar(g, 5);
	}

	/**
	 * Game over and table won: the picture in a box, with OK and MAIN MENU icons on game over.
	 */
	public void paintGameOver(Graphics g, Image img, String title, String line) {
		Resources.paintBackground(g);
		paintRaster(g);
		// The box is five info-bar tiles narrower, and five shorter, than what fits. The height
		// also leaves room for the status bar and the icons.
		int xParts = Defines.WIDTH / Resources.iInfoBarW - 5;
		int yParts = (Defines.HEIGHT - Resources.iBorderOffH - Resources.iIconsH) / Resources.iInfoBarH - 5;
		Resources.paintMenuBG(xParts, yParts, title, g);
		g.drawImage(img, (Defines.WIDTH - img.getWidth()) / 2, (Defines.HEIGHT - img.getHeight()) / 2, 0);
		Fonts.drawStr(line, (Defines.WIDTH - Fonts.strWidth(line)) / 2, (Defines.HEIGHT + img.getHeight()) / 2 + 2, g);
		int iPosXButt = (Defines.WIDTH - Resources.iInfoBarW * xParts) / 2;
		int iPosYButt = (Defines.HEIGHT - Resources.iInfoBarH * yParts) / 2;
		int y = Defines.HEIGHT - iPosYButt - Resources.iIconsH - Resources.iIconsW / 4;
		// The OK icon (frame 0) is always drawn. The main-menu icon (frame 3) appears only on game
		// over, because table won offers just OK.
		Sprite spr = iSelectedGameOver == 0 ? Resources.sprIconsON : Resources.sprIconsOFF;
		spr.setFrame(0);
		spr.setPosition(iPosXButt + Resources.iIconsW / 4, y);
		spr.paint(g);
		if (mode == MODE_GAME_OVER) {
			spr = iSelectedGameOver == 1 ? Resources.sprIconsON : Resources.sprIconsOFF;
			spr.setFrame(3);
			spr.setPosition(Defines.WIDTH - iPosXButt - Resources.iIconsW - Resources.iIconsW / 4, y);
			spr.paint(g);
		}
	}

	/**
	 * The keyCode is not read. The static Keys flags, set by Keys.keyPressed beforehand, decide
	 * everything, which lets touch handlers set flags and pass any code.
	 */
	public void keyPressed(int keyCode) {
		switch (mode) {
		case MODE_BETTING:
			if (Keys.key_fn2) {
				invokeGameMenu();
				return;
			}
			// Keys are ignored while an opponent moves, or when the user can no longer act.
			if (actualPlayer == 0 && game.canAct(0))
				bettingKeyPr();
			break;
		case MODE_SHOWDOWN:
			if (Keys.key_fn2) {
				invokeGameMenu();
				return;
			}
			if (Keys.key_fire || Keys.key_num5)
				endHand();
			break;
		case MODE_PAUSE:
			pauseKeyPr();
			break;
		case MODE_RESTART:
			// Right soft key confirms the new game. Left goes back to the pause menu with nothing
			// highlighted.
			if (Keys.key_fn2) {
				newGame();
			}
			if (Keys.key_fn1) {
				iSelectedSubMenuItem = -1;
				mode = MODE_PAUSE;
			}
			break;
		case MODE_GAME_OVER:
			// Any direction toggles between the two icons.
			if (Keys.key_left || Keys.key_right || Keys.key_up || Keys.key_down
					|| Keys.key_num2 || Keys.key_num4 || Keys.key_num6 || Keys.key_num8)
				iSelectedGameOver = 1 - iSelectedGameOver;
			if (Keys.key_fire || Keys.key_num5) {
				if (iSelectedGameOver == 0)
					newGame();
				else
					toMainMenu();
			}
			break;
		case MODE_TABLE_WON:
			if (Keys.key_fire || Keys.key_num5) {
				// The new table takes the level's blind, as GameHandling holds it after endHand.
				// Faces are reloaded because the opponents are new.
				game.newTable(GameHandling.iMoneyPerPlayer, GameHandling.iBigBlinds[GameHandling.iLevel]);
				loadResources();
				mode = MODE_NEW_HAND;
			}
			break;
		}
	}

	/**
	 * Up and down choose fold, check or call, raise; left and right (or minus and plus) set the
	 * raise in steps of the big blind; fire does the chosen action.
	 */
	private void bettingKeyPr() {
		// Both directions wrap around the three bars.
		if (Keys.key_up || Keys.key_num2) {
			if (--iSelectedAction < ACTION_FOLD)
				iSelectedAction = ACTION_RAISE;
		}
		if (Keys.key_down || Keys.key_num8) {
			if (++iSelectedAction > ACTION_RAISE)
				iSelectedAction = ACTION_FOLD;
		}
		if (Keys.key_left || Keys.key_num4) {
			// The raise never drops below one big blind.
			if (game.iRaise > game.iBlind)
				game.iRaise -= game.iBlind;
		}
		if (Keys.key_right || Keys.key_num6) {
			// The raise never exceeds the user's chips. With a blind of 20 and 70 chips it goes
			// 20, 40, 60, and 80 is refused.
			if (game.iRaise + game.iBlind <= game.players[0].iChips)
				game.iRaise += game.iBlind;
		}
		if (Keys.key_fire || Keys.key_num5) {
			switch (iSelectedAction) {
			case ACTION_FOLD:
				game.fold(0);
				break;
			case ACTION_CALL:
				game.call(0);
				break;
			case ACTION_RAISE:
				// With three raises already made this round, or no chips beyond the call, fire
				// does nothing and the turn stays with the user.
				if (!game.canRaise(0))
					return;
				// When the call plus this raise reaches his chips, Game.raise puts the user all-in
				// instead.
				game.raise(0, game.iRaise);
				break;
			}
			nextPlayer();
		}
	}

	/**
	 * OK after a hand: players without chips are out; the user out is game over, all four
	 * opponents out wins the table, else the next hand.
	 */
	public void endHand() {
		game.removeBroke();
		if (!game.players[0].playing) {
			// The save is deleted so a lost game cannot be resumed.
			statePok.deleteGame();
			iSelectedGameOver = 0;
			mode = MODE_GAME_OVER;
		} else if (game.countPlaying() == 1) {
			gameHandling.newTable();
			// Saves the table reached, so play can start again at it.
			statePok.saveTable(this);
			mode = MODE_TABLE_WON;
		} else {
			mode = MODE_NEW_HAND;
		}
	}

	private void newGame() {
		statePok.deleteGame();
		// A fresh GameHandling resets the level before newTable reads its money and blind.
		gameHandling = new GameHandling(true);
		game.newTable(GameHandling.iMoneyPerPlayer, GameHandling.iBigBlinds[GameHandling.iLevel]);
		loadResources();
		mode = MODE_NEW_HAND;
	}

	private void toMainMenu() {
		// Frees the poker images, puts a new menu in charge, and drops this screen from
		// MainCanvas.
		Resources.releaseGamePokResources();
		MainCanvas.scrMenu = new ScreenMenu(canvas, 0);
		MainCanvas.activeScreen = MainCanvas.scrMenu;
		MainCanvas.scrGamePok = null;
	}

	private void pauseKeyPr() {
		if (Keys.key_up || Keys.key_num2 || Keys.key_left || Keys.key_num4) {
			// Both directions wrap. From -1, up gives 2 and down gives 0.
			if (--iSelectedSubMenuItem < 0)
				iSelectedSubMenuItem = 2;
		}
		if (Keys.key_down || Keys.key_num8 || Keys.key_right || Keys.key_num6) {
			if (++iSelectedSubMenuItem > 2)
				iSelectedSubMenuItem = 0;
		}
		if (Keys.key_fire || Keys.key_num5) {
			switch (iSelectedSubMenuItem) {
			case 0: // CONTINUE
				mode = LAST_MODE;
				// Restarts the music that invokeGameMenu stopped.
				playMusic();
				break;
			case 1: // RESTART
				// Prepares the warning text that paint draws in MODE_RESTART.
				Resources.prepareText(X.texts.getHashedString("NEW_GAME_WARN").toUpperCase());
				mode = MODE_RESTART;
				break;
			case 2: // MAIN MENU
				toMainMenu();
				break;
			}
		}
	}

	public void keyReleased(int keyCode) {
	}

	public void pointerDragged(int x, int y) {
	}

	/**
	 * Touch: the right soft button pauses, the left one goes back from the restart prompt; the
	 * bars and the minus and plus buttons act as their keys; the middle band is fire elsewhere; in
	 * the pause menu a press chooses an item and the release fires it.
	 */
	public void pointerPressed(int x, int y) {
		if (mode == MODE_PAUSE) {
			// The button number less one becomes the selection, so button 1 is CONTINUE. The
			// release then fires it, and any value outside 0 to 2 matches no case.
			iSelectedSubMenuItem = Resources.whichSubMenuButton(x, y) - 1;
			return;
		}
		// Soft buttons are checked before the bars, so they work in every mode except pause.
		if (Resources.isInRightButton(x, y)) {
			pressKey(Keys.iRightKey);
			return;
		}
		if (Resources.isInLeftButton(x, y)) {
			pressKey(Keys.iLeftKey);
			return;
		}
		if (mode == MODE_BETTING && actualPlayer == 0) {
			// 0 to 2 are the bars, 3 is minus and 4 is plus. Choosing a bar and firing at once
			// makes a single tap act.
			int button = Resources.whichGameControlButton(x, y, 3 * Resources.iBorderOffH);
			switch (button) {
			case 0:
			case 1:
			case 2:
				iSelectedAction = button;
				pressKey(Keys.iEnterKey);
				break;
			case 3:
				// Sets the left flag only around the direct keyPressed call, so bettingKeyPr
				// lowers the raise exactly once.
				Keys.key_left = true;
				keyPressed(0);
				Keys.key_left = false;
				break;
			case 4:
				Keys.key_right = true;
				keyPressed(0);
				Keys.key_right = false;
				break;
			}
			return;
		}
		// Elsewhere the middle band acts as fire, for example OK at the showdown or on the
		// game-over screen.
		if (Resources.isMiddleButton(x, y))
			pressKey(Keys.iEnterKey);
	}

	/**
	 * Pointer events run on the update thread through MainCanvas.handleEvents, so these flags are
	 * set and cleared without any key event in between.
	 */
	private void pressKey(int keyCode) {
		if (keyCode == Keys.iRightKey)
			Keys.key_fn2 = true;
		else if (keyCode == Keys.iLeftKey)
			Keys.key_fn1 = true;
		else
			Keys.key_fire = true;
		keyPressed(keyCode);
		Keys.key_fn1 = false;
		Keys.key_fn2 = false;
		Keys.key_fire = false;
	}

	public void pointerReleased(int x, int y) {
		if (mode == MODE_PAUSE) {
			// The release fires the item chosen on press. The selection is then cleared, so the
			// next tap starts with no item highlighted.
			pressKey(Keys.iEnterKey);
			iSelectedSubMenuItem = -1;
		}
	}
}
