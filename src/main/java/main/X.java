/*
 * MIDlet entry point. The constructor loads settings and prepares two MIDI tracks on a one-channel
 * SoundManager. startApp builds MainCanvas on its first call and only calls showNotify after that.
 * pauseApp hides the canvas and calls invokeGameMenu on its active screen. destroyApp mutes sound
 * and may open a link.
 */
package main;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class X extends MIDlet {
	public static X singleton;
	public static MainCanvas game = null;
	public static Texts texts = null;
	public static CFont cFont = null;	
	
    private final static String[] GAME_SOUND_FILES = new String[]{
          "/menu.mid",
          "/game.mid",
    };

    private final static byte[] GAME_SOUND_TYPES = new byte[] {
          SoundManager.KSTMIDI,
          SoundManager.KSTMIDI,
    };
	
    /**
     * Indexed by sound id; only entries 0 and 1 match files. No entry sets the second-channel bit,
     * so both tracks share channel 0 and playing one stops the other.
     */
    private final static byte[] GAME_SOUND_FLAGS = new byte[] {
		SoundManager.KSfxFlgResumeAfterInterrupt,
          0,
          0,
          0,
          0,
          0
    };
    
	/**
	 * Indexes into GAME_SOUND_FILES: 0 is the menu track, 1 the game track.
	 */
	public static int MUSIC_MENU_ID = 0;
	public static int MUSIC_GAME_ID = 1;
    public static SoundManager soundManager = null;
    
	public static final String POW_GAME_NAME = "thiefdash";

	public X() {
		singleton = this;
		texts = new Texts();		
		Settings.loadSettings();		
              
        soundManager = new SoundManager(1);
        soundManager.LoadPlayList(GAME_SOUND_FILES,GAME_SOUND_TYPES,GAME_SOUND_FLAGS);								
	}

	public void startApp() {
		if (game == null) {
			game = new MainCanvas();
		} else {
			game.showNotify();
		}

		Display.getDisplay(X.getInstance()).setCurrent(game);
	}

	public static X getInstance() {
		return singleton;
	}

	
	public void pauseApp() {
		try {
			game.hideNotify();
			game.activeScreen.invokeGameMenu();

		} catch (Exception e) {

		}
	}




	public void destroyApp(boolean unconditional) {
		soundManager.SetSoundOn(false);
		

		try {
			if (game.bRedirecting) {
					platformRequest(game.HTTP_LINK);
			}
		} catch (Exception e) {

		}
	}

	static void quitApp() {
		// Runs the same cleanup as a system-driven exit before telling the platform to end.
		singleton.destroyApp(true);
		singleton.notifyDestroyed();
	}
}
