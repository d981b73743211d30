package main;

import javax.microedition.media.Controllable;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

/**
 * Plays sound effects loaded from resource files over one or more channels.
 * It provides methods for creating Sfx lists from sound files, manages the
 * channels and provides basic manipulation with audio data. Different MIME
 * type data are played only if they are supported by current device.
 */

public class SoundManager {

	//Supported MIME types
	/** mime type flag for mid MIME_TYPE for midi sfx.*/
	public static final byte KSTMIDI     = 0x00;
	/** mime type flag for wav MIME_TYPE for wav sfx. */
	public static final byte KSTWAV      = 0x01;
	/** mime type lookup table */
	private static final String [] KMIMETypes = {"audio/midi","audio/x-wav"};

	//Sfx item's flags
	/**SFX will be played in 2nd channel*/
	public static final byte KSfxFlgPlayIn2ndChannel    = 0x01;
	/**SFX will be played in 3rd channel*/
	public static final byte KSfxFlgPlayIn3rdChannel    = 0x02;
	/**Sfx will be resumed after interruption*/
	public static final byte KSfxFlgResumeAfterInterrupt  = 0x04;
	
	private int iChannelCnt; //!< No. of standard channels
	private byte [] iSfxFlagList; //!< Sound flags of individual sounds
	private Player [] iPlayerList; //!< List of players
	private boolean iIsSoundOn = true; //!< Sound is on
	private boolean iIsInitialized; //!< True if current instance isinitialized
	public static final int KDefVolume =100; //!< Default volume level
	private int [] iVolume; //!< Volume level
	private Player [] iPlayer; //< Actual sound player
	private int [] iLastPlayed; //< Last played Sfx

	/**
	 * Constructor.
	 * @param aChannelCnt Supported channel count
	 */
	public SoundManager( int aChannelCnt )
	{
		iChannelCnt = aChannelCnt;

		//Volume level
		iVolume = new int[aChannelCnt];
		//Actual player[s]
		iPlayer = new Player[aChannelCnt];
		//Array of last played items
		iLastPlayed = new int [aChannelCnt];

		// Counts i down from aChannelCnt-1 to 0. iLastPlayed -1 marks a channel with nothing
		// played.
		for( int i = aChannelCnt; i-- != 0 ; )
		{
			iVolume[i] = KDefVolume;
			iLastPlayed[i] = -1;
		}
	}

	//Create player from resource
	private Player InitializePlayer( Player aPlayer, String aFileName, int aType )
	{
		try
		{
			//Create player with given type of sound data (see MIME_TYPE)
			aPlayer = Manager.createPlayer(getClass().getResourceAsStream(aFileName),KMIMETypes[aType]);
			aPlayer.realize();

			return aPlayer;
		}
		catch (Throwable aException)
		{
			// If createPlayer threw, aPlayer is still the player passed in; if realize threw, it
			// is the new one.
			if ( aPlayer != null ) {
				aPlayer.close();
			}
			return null;
		}
	}

	//Initialize one Sfx
	private boolean InitializeSfx( int aSfxId, String aFileName, int aType )
	{
		// A failed load leaves the slot null, and Play then returns false for that id.
		if( ( iPlayerList[aSfxId] = InitializePlayer( iPlayerList[aSfxId], aFileName, aType ) ) == null )
			return false;
		return true;
	}
	
	//Release one Sfx
	private void ReleaseSfx( int aSfxId )
	{
		//Include 1 to Id if the sound can be played in 2nd channel
		int channel = (iSfxFlagList[aSfxId] & KSfxFlgPlayIn2ndChannel) == 0 ? 0 : 1; 
		//Check if the same sound is running in current channel. Stop it if so.
		if( iLastPlayed[channel] == aSfxId )
		{
			iLastPlayed[channel] = -1;
			Stop(channel);
		}
		// A sound that failed to load has no player to close.
		if( iPlayerList[aSfxId] != null )
			iPlayerList[aSfxId].close();
		iPlayerList[aSfxId] = null;
	}
	
	/**
	 *   CLose (release resources) current array of Sfx objects.
	 */
	public void Release()
	{
		if( !iIsInitialized )
			return;
		
		for( int i = 0; i < iSfxFlagList.length; i++ )
			ReleaseSfx(i);

		iSfxFlagList = null;
		iIsInitialized = false;
	}
	
	/**
	 * CLoad list of active playable items and current array of
	 * Sfx types and flags.
	 * @param aFileNames List of source data names
	 * @param aTypes List of sfx MIME data types
	 * @param aFlags List of sfx flags
	 * @return true when loading was ok
	 */
	public boolean LoadPlayList( String [] aFileNames, byte [] aTypes, byte [] aFlags )
	{
		// Closes the previous players before the lists are replaced.
		Release(); //purge actual intance before load
		iSfxFlagList = aFlags;
		iPlayerList = new Player[aFileNames.length];
		for( int i = 0; i < aFileNames.length; i++ )
			InitializeSfx( i, aFileNames[i], aTypes[i] );
		// Always reports success; individual load failures show only as null slots.
		iIsInitialized = true;
		return true;
	}
	
	/**
	 * change the sfx file specified by its ID.
	 * @param aSfxId Id of sfx to change
	 * @param aFileName Source data name
	 * @param aType Sound MIME data type
	 * @param aFlags New sfx flags for inserted sfx
	 * @return true when loading was ok
	 */
	public boolean ChangeSfxInPlayList( int aSfxId, String aFileName, byte aType, byte aFlags )
	{
		if( !iIsInitialized )
			return false;
		ReleaseSfx(aSfxId);
		iSfxFlagList[aSfxId] = aFlags;
		return InitializeSfx( aSfxId, aFileName, aType );
	}
	
	/**
	 * Play SFX with \a aSfxId id with given repeat count.
	 * @param aSfxId Id of sfx to play
	 * @param aRepeat Repeat count of given sfx
	 * @return true when sound was successfully played
	 */
	public boolean Play( int aSfxId, int aRepeat )
	{
		// Muted or unloaded counts as success, so callers need not treat silence as an error.
		if( !iIsSoundOn  || !iIsInitialized )
			return true;

		int channel = (iSfxFlagList[aSfxId] & KSfxFlgPlayIn2ndChannel) == 0 ? 0 : 1;

		if( iVolume[channel] == 0 )
			return true;

		// A different sfx replaces the channel's player. Replaying the same sfx rewinds it, since
		// a negative media time sets it to zero.
		if( iLastPlayed[channel] != aSfxId )
		{
			Stop(channel);
			iPlayer[channel] = iPlayerList[aSfxId];
		}
		else
		{
			try{
					iPlayer[channel].stop();
					iPlayer[channel].setMediaTime(-1L);
			}
			catch (Throwable aException) {}
		}

		if( iPlayer[channel] == null )
			return false;
		// -1 loops indefinitely, as the menu music uses. 0 is rejected by Player.
		iPlayer[channel].setLoopCount(aRepeat);
		try
		{
			iPlayer[channel].prefetch();
			VolumeControl volCtrl;
			// The level is applied after prefetch and before start, so playback begins at the
			// channel volume.
			if ((volCtrl = (VolumeControl)((Controllable) iPlayer[channel]).getControl("VolumeControl")) != null)
				volCtrl.setLevel(iVolume[channel]);
			iPlayer[channel].start();
		}
		catch (Throwable aException)
		{
			// Marks the channel idle so the next Play takes the full path again.
			iLastPlayed[channel] = -1;
			return false;
		}
		iLastPlayed[channel] = aSfxId;

		return true;
	}
	
	/**
	 * Stop all active sounds.
	 */
	public void Stop()
	{
		for (int i = 0; i < iChannelCnt; i++) 
			Stop(i);
	}
	
	/**
	 * Stop sound in given channel.
	 * @param aChannelId Id of channel to stop
	 */
	public void Stop( int aChannelId )
	{
		if( iPlayer[aChannelId] == null )
			return;
		try
		{
			int state = iPlayer[aChannelId].getState();
			if ((state == Player.PREFETCHED) || (state == Player.STARTED))
				iPlayer[aChannelId].stop();
		}
		catch (Throwable aException) {}
		// Clears only the channel reference; the Player stays in iPlayerList for reuse.
		iPlayer[aChannelId] = null;
		iLastPlayed[aChannelId] = -1;
	}

	//!< Set sound on
	public void SetSoundOn( boolean aOn )
	{
		iIsSoundOn = aOn;
		// Turning sound on restarts nothing; a new Play is needed.
		if( !aOn )
			Stop();
	}
	
	//!< Get sound mode
	public boolean IsSoundOn()
	{
		return iIsSoundOn;
	}

	/**
	 * Change volume level
	 * @param aLevel Volume level to set
	 * @param aChannelId Channel to change
	 */
	public void SetVolume( int aChannelId, int aLevel )
	{
		// Clamped to 0..100, the VolumeControl range.
		if( aLevel < 0 )
			aLevel = 0;
		else if( aLevel > 100 )
			aLevel = 100;

		iVolume[aChannelId] = aLevel;
		Player player = iPlayer[aChannelId];
		if( player != null && player.getState() == Player.STARTED )
		{
			// Zero stops the channel instead of setting level 0, and Play skips the channel while
			// its volume stays 0.
			if( aLevel != 0 )
			{
				VolumeControl volCtrl;
				if ((volCtrl = (VolumeControl)((Controllable)player).getControl("VolumeControl")) != null)
					volCtrl.setLevel(iVolume[aChannelId]);
			}
			else
				Stop(aChannelId);
		}
	}

	/**
	 * Get volume level
	 * @param aChannel Channel id
	 * @return Current volume level
	 */
	public int GetVolume( int aChannel )
	{
		return iVolume[aChannel];
	}
}
