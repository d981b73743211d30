/*
 * Keeps the music setting and volume in static fields and stores them in the RMS store "settings"
 * as one record: a boolean followed by one byte. loadSettings reads the first record; on any
 * failure it sets the defaults and creates the store with one record. saveSettings overwrites
 * record 1. Each method opens the store and closes it again.
 */
package main;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

public class Settings {
	
	private static final String RS_SETTINGS ="settings";
	
	public static boolean bMusic;
	/**
	 * Stored as one signed byte, so only -128 to 127 survive a save and load; the default 100
	 * does.
	 */
	public static int iMusicVol;
	
	public static boolean bSounds;
	public static int iSoundsVol;
	public static boolean bVibration;
	
	private static RecordStore rsobj_settings;

	private static void defaultSettings() {
		bMusic =true;
		iMusicVol = 100;
		
	}
	
	/**
	 * Opens the store, creating it if needed, and adds a record only when the store is empty, so
	 * repeated calls add none. It writes the current field values, so they must be set first.
	 */
	private static void createSettings() {
		try {
			rsobj_settings = RecordStore.openRecordStore(RS_SETTINGS, true);
			
			if (rsobj_settings.getNumRecords() == 0) {
				ByteArrayOutputStream array_os = new ByteArrayOutputStream();
				DataOutputStream data_os = new DataOutputStream(array_os);
				data_os.writeBoolean(bMusic);
				data_os.writeByte((byte) iMusicVol);
				
					rsobj_settings.addRecord(array_os.toByteArray(), 0, array_os.toByteArray().length);
			}

			//free resources
			rsobj_settings.closeRecordStore();
		} catch (Exception e) {

		}
			
	}   
	
	public static void loadSettings() {			
		boolean bLoaded=true;
		//load
		try {
			rsobj_settings = RecordStore.openRecordStore(RS_SETTINGS, false);
			RecordEnumeration enumeration = rsobj_settings.enumerateRecords(null, null, false);
		
			// Takes the first id the enumeration returns; after createSettings the store holds a
			// single record.
			int i = enumeration.nextRecordId();

			byte[] b = rsobj_settings.getRecord(i);
			ByteArrayInputStream array_is = new ByteArrayInputStream(b);
			DataInputStream data_is = new DataInputStream(array_is);
						
			// music settings
			bMusic = data_is.readBoolean();
			// Reads must follow the write order in saveSettings and createSettings.
			iMusicVol  = data_is.readByte();

			//free resources
			rsobj_settings.closeRecordStore();
		} catch (Exception e) {
			// Any failure, such as a missing store or no records, falls back to the defaults and
			// creates the store. A store that opened is closed again.
			bLoaded=false;
			try {
				rsobj_settings.closeRecordStore();
			} catch (Exception ex) {
			}
		}
		
		if(!bLoaded){
			// Defaults come first so that createSettings writes them into the new record.
			defaultSettings();
			createSettings();
		}
		
	}
	
	
	public static void saveSettings() {
		try {
			// Opens without creating and replaces record 1; if this fails, the change stays in
			// memory only.
			rsobj_settings = RecordStore.openRecordStore(RS_SETTINGS, false);

			ByteArrayOutputStream array_os = new ByteArrayOutputStream();
			DataOutputStream data_os = new DataOutputStream(array_os);

			// music settings
						
			data_os.writeBoolean(bMusic);
			data_os.writeByte((byte) iMusicVol);
			
			rsobj_settings.setRecord(1, array_os.toByteArray(), 0, array_os.toByteArray().length);
			
			//free resources
			rsobj_settings.closeRecordStore();
			array_os =null;
			data_os = null;
		} catch (Exception e) {
		}
	}
}
