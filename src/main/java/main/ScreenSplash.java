/*
 * Runs the startup sequence: a language menu, a music on/off prompt, a timed logo, then a splash,
 * after which it builds the menu screen and makes it the active screen. The mode field selects
 * what paint draws and how keyPressed and update react. nextMode always advances in the order
 * language, sounds, logo, splash, menu. Touch handlers set Keys flags, call keyPressed and clear
 * the flags again. Picking a language sets Texts.STRING_BIN, which the later "MUSIC" lookups read.
 */
package main;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class ScreenSplash implements IScreen {

	/**
	 * Mode values are not in step order: the logo (2) runs before the splash (3).
	 */
	static final int MODE_LANG_SETUP 	= 0;
	static final int MODE_SOUNDS_SETUP 	= 1;
	static final int MODE_COMPANY_LOGO 	= 2;

	static final int MODE_TEQ	 		= 5;
	static final int MODE_SPLASH 		= 3;
	static final int MODE_TEST 			= 4;

	Canvas canvas;
	int mode;
	int testicek=0;

	/**
	 * -1 means no language highlighted; otherwise it indexes menuStrings, 0 to 6.
	 */
	int iSelectedItem=-1;
	public String[] menuStrings;

	/**
	 * Milliseconds left on the logo; update subtracts 50 per call, so 3000 lasts 60 calls.
	 */
	long modeDelay;

	String sMusic;


	ScreenSplash(Canvas canvas) {
		this.canvas = canvas;		
		mode = MODE_LANG_SETUP;		
		System.out.println("screenSplash");

		Resources.loadMenuResources();
		loadStrings();
	}

	public void loadStrings() {
		// The order must match the cases in keyPressed and the 7 buttons drawn by paintMenu.
		menuStrings = new String[] {"ENGLISH","ESPAÑOL","DEUTSCH",
				"ITALIANO","FRANÇAIS","PORTUGUÊS", "TÜRKİYE"
		};

	}
	
	public int getActualMode() {				
		return mode;
	}
	
	public String getActualModeName() {				
		return "Screen splash";
	}

	public void invokeGameMenu() {
	}

	public void update(long delta) {

		// splash timing uses a fixed step regardless of the real delta
		delta = 50;	

		// Entering MODE_SPLASH sets modeDelay to 0, so the next update moves straight on to the
		// menu.
		switch (mode) {
		case MODE_SPLASH:
		case MODE_COMPANY_LOGO:

			if (modeDelay > 0) {
				modeDelay -= delta;
				// Returning early skips the repaint below while the countdown runs.
				return;
			} else {
				nextMode();
			}
		
			break;
		}
		
		
		canvas.repaint();
		canvas.serviceRepaints();

	}

	public void keyReleased(int keyCode) {
		canvas.repaint();
		canvas.serviceRepaints();
	}

	/**
	 * Loop count -1 repeats the menu track indefinitely; any exception from the sound calls is
	 * ignored.
	 */
	public void setMusic() {
		try {
			if (Settings.bMusic) {
				X.soundManager.Stop();
				X.soundManager.SetSoundOn(true);
				X.soundManager.Play(X.MUSIC_MENU_ID,-1);
			} else {
				X.soundManager.SetSoundOn(false);
				X.soundManager.Stop();
			}

		} catch (Exception e) {}
	}

	private void nextMode() {
		switch (mode) {

		case MODE_LANG_SETUP:
			mode = MODE_SOUNDS_SETUP;

			// Read from the language file chosen just before, so STRING_BIN must already be set.
			sMusic =X.texts.getHashedString("MUSIC").toUpperCase();


			canvas.repaint();
			canvas.serviceRepaints();

			break;

		case MODE_SOUNDS_SETUP:


			Settings.saveSettings();


			// Replaces the background so paintBackground draws this image in the logo and splash
			// modes.
			Resources.imgBackground = Common.createImage("/inl.png");



			modeDelay = 3000;
			mode = MODE_COMPANY_LOGO;

			canvas.repaint();
			canvas.serviceRepaints();

			break;
		
		case MODE_COMPANY_LOGO:
			modeDelay = 0;
			mode = MODE_SPLASH;
			
			canvas.repaint();
			canvas.serviceRepaints();
			break;
			
		case MODE_SPLASH:
			MainCanvas.scrMenu =  new ScreenMenu(canvas);
			MainCanvas.activeScreen = MainCanvas.scrMenu;	
			
			
			// Drops the static reference once the menu screen has taken over.
			MainCanvas.scrSplash = null;
			
			canvas.repaint();
			canvas.serviceRepaints();
			break;
			
			
		}
	}

	public void keyPressed(int keyCode) {


		canvas.repaint();
		canvas.serviceRepaints();




		// Key input comes from the Keys flags, not from keyCode.
		switch (mode) {


		case MODE_LANG_SETUP:			
			if (Keys.key_right || Keys.key_down || Keys.key_num6 || Keys.key_num8) {

				iSelectedItem++;

				// Selection wraps: from 6 a step forward gives 0, and from -1 a step back gives
				// -2, which wraps to 6.
				if (iSelectedItem>6) iSelectedItem=0;

			}
			if (Keys.key_left || Keys.key_up || Keys.key_num4 || Keys.key_num2) {

				iSelectedItem--;

				if (iSelectedItem < 0) iSelectedItem=6;

			}			

			// Fire advances only with a language chosen (-1 is none), as pointerPressed checks.
			if((Keys.key_fire || Keys.key_num5) && iSelectedItem != -1) {

					// Each case picks the text file for its language and clears bSystemFont.
					switch (iSelectedItem) {
					case 0:
						Texts.STRING_BIN="/lang/en/text.csr";
						Defines.bSystemFont = false;
						break;
					case 1:
						Texts.STRING_BIN="/lang/es/text.csr";
						Defines.bSystemFont = false;
						break;
					case 2:
						Texts.STRING_BIN="/lang/de/text.csr";
						Defines.bSystemFont = false;
						break;
					case 3:
						Texts.STRING_BIN="/lang/it/text.csr";
						Defines.bSystemFont = false;
						break;
					case 4:
						Texts.STRING_BIN="/lang/fr/text.csr";
						Defines.bSystemFont = false;
						break;
					case 5:
						Texts.STRING_BIN="/lang/pt/text.csr";
						Defines.bSystemFont = false;
						break;
					case 6:
						Texts.STRING_BIN="/lang/tu/text.csr";
						Defines.bSystemFont = false;
						break;
					}
					nextMode();

			}

			break;

		case MODE_SOUNDS_SETUP:			
			if(Keys.key_fn1) {				
				Settings.bMusic = true;
				Settings.saveSettings();
				X.soundManager.SetSoundOn(true);

				nextMode();
				// The break stops a simultaneous fn2 from also being handled.
				break;
			}			
			if(Keys.key_fn2) {
				Settings.bMusic = false;
				Settings.saveSettings();
				X.soundManager.SetSoundOn(false);
				nextMode();
			}
			break;

		case MODE_COMPANY_LOGO:
		case MODE_SPLASH:
			// Fire skips the rest of the logo or splash.
			if (Keys.key_fire)
				nextMode();
			break;
		}
	}

	public void paint(Graphics g) {
		switch (mode) {

		case MODE_LANG_SETUP:	
			g.setClip(0, 0, Defines.WIDTH, Defines.HEIGHT);		

			Resources.paintBackground(g);
			paintMenu(g);

			break;


		case MODE_SOUNDS_SETUP:		
			g.setClip(0, 0, Defines.WIDTH, Defines.HEIGHT);		

			Resources.paintSplash(g);

			Resources.paintControls(g,0);

			// Repeated lookups come from the getHashedString cache after the first one.
			sMusic =X.texts.getHashedString("MUSIC").toUpperCase();

			// Centred horizontally, STATUSBAR_STRING pixels above the bottom edge.
			Fonts.drawStr(sMusic, (Defines.WIDTH-Fonts.strWidth(sMusic))/2, Defines.HEIGHT-Resources.STATUSBAR_STRING, g);

			break;

		case MODE_COMPANY_LOGO:
		case MODE_SPLASH:
			g.setColor(0x000000);
			g.fillRect(0, 0, Defines.WIDTH, Defines.HEIGHT);	
			Resources.paintBackground(g);
			break;
		case MODE_TEST:
			
			g.setClip(0, 0, Defines.WIDTH, Defines.HEIGHT);		
			
			g.setColor(0xff0000);
			g.fillRect(0, 0, Defines.WIDTH,  Defines.HEIGHT);
			break;

		}
	}

	public void paintMenu(Graphics g) {
		int iPosX=0;
		int iPosY=0;

		// Buttons are 8 units of iMenuButtonOffW wide, centred on the screen.
		int x = (Defines.WIDTH - Resources.iMenuButtonOffW * 8) / 2;

		int buttons=7;

		
			// Centres 7 rows vertically, each one button height plus MENU_BUTTONS_OFFSET high.
			int menuPosY = (Defines.HEIGHT - (buttons * (Resources.iMenuButtonOffH + Resources.MENU_BUTTONS_OFFSET))) / 2;

			for (int i = 0; i < buttons; i++) {


				if (i == iSelectedItem) {
					Resources.paintBorder(1, true, 8, x, menuPosY + i * (Resources.iMenuButtonOffH + Resources.MENU_BUTTONS_OFFSET), g);
				} else {
					Resources.paintBorder(1, false, 8, x, menuPosY + i * (Resources.iMenuButtonOffH + Resources.MENU_BUTTONS_OFFSET), g);
				}

				// Centres the text vertically inside its button using the font height.
				iPosY = menuPosY + i * (Resources.iMenuButtonOffH + Resources.MENU_BUTTONS_OFFSET) + (Resources.iMenuButtonOffH - Resources.iFont1H) /2;	
				iPosX = (Defines.WIDTH - Fonts.strWidth(menuStrings[i])) / 2;


				Fonts.drawStr(menuStrings[i], iPosX, iPosY, g,true);

			}


		

	}
	public void pointerDragged(int x, int y) {
	}

	public void pointerPressed(int x, int y) {
		
		// Sets the selection in every mode; -1 means the touch hit no button.
		iSelectedItem = Resources.whichLanguageButton(x, y);		
		System.out.println("sel item: "+iSelectedItem);
		
		if(mode == MODE_LANG_SETUP) {
			if(iSelectedItem != -1) {
				Keys.key_fire = true;
				keyPressed(Keys.iEnterKey);
				Keys.key_fire = false;
			}
		}
	}

	public void pointerReleased(int x, int y) {
		System.out.println("pustame tlacitko");
	switch (mode) {

		case MODE_SOUNDS_SETUP:	
			
			if(Resources.isInLeftButton(x, y)){
				Keys.key_fn1 = true;
				keyPressed(Keys.iLeftKey);
				Keys.key_fn1 = false;				
			}			
			if(Resources.isInRightButton(x, y)){
				Keys.key_fn2 = true;
				keyPressed(Keys.iRightKey);
				Keys.key_fn2 = false;				
			}			
			
		break;
		case MODE_COMPANY_LOGO:
		case MODE_SPLASH:			
			Keys.key_fire = true;
			// keyPressed does not read its argument, so only the fire flag matters here.
			keyPressed(8);
			Keys.key_fire = false;
			break;			
		}

	}
}
