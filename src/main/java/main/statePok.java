/*
 * Stores and restores a five-player poker game in two MIDP record stores, each holding one record.
 * saveGame writes, in order, every player's chips, bets, flags and two hole cards, then the game's
 * pot, blind and five table cards, then the screen's dealer, blind and turn indices, and finally
 * it calls saveTable. saveTable keeps only the level and table number in a second store, which
 * canLoadTable and loadTable can read on their own. loadGame and loadTable read back in exactly
 * the order written, and deleteGame and deleteTable remove the stores.
 */
package main;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

import pok.Game;
import pok.GameHandling;
import pok.ScreenGamePok;

public class statePok {
    private static final String SAVE_GAME = "savePok";
    /**
     * Handle of the open game store, shared by canLoad, saveGame and loadGame; the cleanup code
     * closes it whenever it is not null.
     */
    private static RecordStore rsobj_save;
    private static final String PLAYER_TABLE = "PokTable";
    /**
     * Handle of the open table store, shared the same way by canLoadTable, saveTable and
     * loadTable.
     */
    private static RecordStore rsobj_table;
    
    /**
     * Deletes the full game save; if the store is missing or still open the call throws, and the
     * exception is ignored.
     */
    public static void deleteGame() {
        try {
            RecordStore.deleteRecordStore (SAVE_GAME);
        } catch (Exception ex){}
    }
    
    /**
     * Deletes only the level and table record; deleteGame leaves this store alone, so progress
     * survives a deleted game.
     */
    public static void deleteTable() {
        try {
            RecordStore.deleteRecordStore (PLAYER_TABLE);
        } catch (Exception ex){}
    }

    /* Gibt es einen Speicherstand? */
    public static boolean canLoad(){
        // Opening with false makes a missing store throw, which gives false instead of creating an
        // empty store.
        boolean RetVal = false;
        RecordEnumeration renum = null;
        try {
            rsobj_save = RecordStore.openRecordStore(SAVE_GAME, false);
            renum = rsobj_save.enumerateRecords (null, null, false);
            RetVal = renum.numRecords() > 0 ? true : false;
            rsobj_save.closeRecordStore ();
            rsobj_save = null;
            renum = null;
            System.gc ();
        } catch (Exception ex) {RetVal = false;}
        // The handle is non-null here only when the try block failed after opening, so the store
        // is closed before returning.
        if (rsobj_save != null) {
            try {
                rsobj_save.closeRecordStore ();
            } catch (Exception ex) {
            }
        }
        rsobj_save = null;
        renum = null;
        System.gc ();
        return RetVal;
    }
    
    /* Gibt es einen Tischstand? */
    public static boolean canLoadTable() {
        // Same check as canLoad, run against the separate table store.
        boolean RetVal = false;
        RecordEnumeration renum = null;
        try {
            rsobj_table = RecordStore.openRecordStore(PLAYER_TABLE, false);
            renum = rsobj_table.enumerateRecords (null, null, false);
            RetVal = renum.numRecords() > 0 ? true : false;
            rsobj_table.closeRecordStore ();
            rsobj_table = null;
            renum = null;
            System.gc ();
        } catch (Exception ex) {RetVal = false;}
        if (rsobj_table != null) {
            try {
                rsobj_table.closeRecordStore ();
            } catch (Exception ex) {
            }
        }
        rsobj_table = null;
        renum = null;
        System.gc ();
        return RetVal;
    }
    
    /**
     * The table record is written after the game store is closed, whether or not the game save
     * succeeded, so both stores carry the current level.
     */
    public static void saveGame(ScreenGamePok sg) {
	// Deleting first leaves at most one record after the add below, and that is the record
	// loadGame reads.
	deleteGame();
        
        try {
            rsobj_save = RecordStore.openRecordStore(SAVE_GAME, true);
            
            ByteArrayOutputStream array = new ByteArrayOutputStream();
            DataOutputStream data = new DataOutputStream(array);
            
            // Spieler ablegen
            for (int i = 0; i < 5; i++) {
                // Exactly five players are written, each taking 56 bytes: nine ints, four
                // booleans, and the value and colour of two cards; this loop bound must match the
                // one in loadGame.
                data.writeInt(sg.game.players[i].nameIndx);
            	data.writeInt(sg.game.players[i].iChips);
            	data.writeInt(sg.game.players[i].iRiseTimes);
            	data.writeInt(sg.game.players[i].iPlayingStyle);
            	data.writeInt(sg.game.players[i].iActualBet);
            	data.writeInt(sg.game.players[i].iLastBet);
            	data.writeInt(sg.game.players[i].iRaise);
            	data.writeInt(sg.game.players[i].iRoundReward);
            	data.writeInt(sg.game.players[i].iHandValue);
            	data.writeBoolean(sg.game.players[i].playing);
            	data.writeBoolean(sg.game.players[i].fold);
            	data.writeBoolean(sg.game.players[i].bAllIn);
            	data.writeBoolean(sg.game.players[i].bWin);
            	data.writeInt(sg.game.players[i].cards[0].value);
            	data.writeInt(sg.game.players[i].cards[0].iColorNR);
            	data.writeInt(sg.game.players[i].cards[1].value);
            	data.writeInt(sg.game.players[i].cards[1].iColorNR);
            }
            
            // Variablen ablegen
            data.writeInt(sg.game.game_mode);
            // Full record size: 5 × 56 player bytes, 28 bytes for these seven ints, 5 × 8 bytes of
            // table cards and 29 bytes of screen state, 377 bytes in all.
            data.writeInt(sg.game.iBlind);
            data.writeInt(sg.game.iRaise);
            data.writeInt(sg.game.iRiseTimes);
            data.writeInt(sg.game.iPot);
            data.writeInt(sg.game.iRoundNr);
            data.writeInt(sg.game.iBetPerPlayer);
            // Tischkarten ablegen
            for (int i = 0; i < 5; i++) {
                // All five table cards are written every time, so the record length stays fixed.
                data.writeInt(sg.game.tableCards[i].value);
                data.writeInt(sg.game.tableCards[i].iColorNR);
            }
            
            // Hauptvariablen ablegen
            data.writeInt(sg.iDealerIndex);
            data.writeInt(sg.iSBIndex);
            data.writeInt(sg.iBBIndex);
            data.writeInt(sg.actualPlayer);
            data.writeInt(sg.step);
            data.writeInt(sg.mode);
            data.writeBoolean(sg.bSkipOn);
            // saveTable also writes the level, but loadGame restores it from here.
            data.writeInt(sg.gameHandling.iLevel);
            
            rsobj_save.addRecord(array.toByteArray(), 0, array.toByteArray().length);
            rsobj_save.closeRecordStore();
        } catch(Exception ex) {
            // A failed write removes the half-built store, so canLoad reports no save.
            deleteGame();
        } finally {
            // After a normal close this repeated close throws and is ignored; it only matters when
            // an exception left the store open.
            if (rsobj_save != null) {
                try {
                    rsobj_save.closeRecordStore();
                } catch(Exception ex) {
                }
            }
        }
        // Tisch speichern
        saveTable(sg);
    }
    
    public static void saveTable(ScreenGamePok sg) {
        // Deleting first leaves at most one 8-byte record after the add below.
        deleteTable();
        try {
            rsobj_table = RecordStore.openRecordStore(PLAYER_TABLE, true);
            ByteArrayOutputStream array = new ByteArrayOutputStream();
            DataOutputStream data = new DataOutputStream(array);
            
            // Tisch speichern (Level, Tisch in Level)
            data.writeInt(sg.gameHandling.iLevel);
            data.writeInt(sg.gameHandling.iTableNr);
            
            rsobj_table.addRecord(array.toByteArray(), 0, array.toByteArray().length);
            rsobj_table.closeRecordStore();
        } catch(Exception ex) {
            // On failure the store is removed, so canLoadTable returns false afterwards.
            deleteTable();
        } finally {
            if (rsobj_table != null) {
                try {
                    rsobj_table.closeRecordStore();
                } catch(Exception ex) {
                }
            }
        }
    }
	
    /**
     * Overwrites fields of the existing player, card and table card objects without creating any
     * new ones; the return value is always 0.
     */
    public static int loadGame(ScreenGamePok sg) {
	int iReturnedScore = 0;
        try {
            rsobj_save = RecordStore.openRecordStore(SAVE_GAME, false);
        
            RecordEnumeration renum = rsobj_save.enumerateRecords (null, null, false);
            // Only the first record is read; saveGame leaves at most one record in the store.
            int i = renum.nextRecordId();
            byte [] record = rsobj_save.getRecord(i);	
            DataInputStream data = new DataInputStream(new ByteArrayInputStream(record));
		
            // Lade Spieler
            for (i = 0;i<5;i++) {
		// After fetching the record, i is reused as the player index; the read order must mirror
		// saveGame field by field, with value before colour for each card.
		sg.game.players[i].nameIndx = data.readInt();
            	sg.game.players[i].iChips = data.readInt();
		sg.game.players[i].iRiseTimes = data.readInt();
		sg.game.players[i].iPlayingStyle = data.readInt();
		sg.game.players[i].iActualBet = data.readInt();
		sg.game.players[i].iLastBet = data.readInt();
		sg.game.players[i].iRaise = data.readInt();
		sg.game.players[i].iRoundReward = data.readInt();
		sg.game.players[i].iHandValue = data.readInt();
		sg.game.players[i].playing = data.readBoolean();
		sg.game.players[i].fold = data.readBoolean();
		sg.game.players[i].bAllIn = data.readBoolean();
		sg.game.players[i].bWin = data.readBoolean();
		sg.game.players[i].cards[0].value = data.readInt();
            	sg.game.players[i].cards[0].iColorNR = data.readInt();
		sg.game.players[i].cards[1].value = data.readInt();
        	sg.game.players[i].cards[1].iColorNR = data.readInt();
            }
            
            // Lade Variablen           
            sg.game.game_mode = data.readInt();
            sg.game.iBlind = data.readInt();
            sg.game.iRaise = data.readInt();
            sg.game.iRiseTimes = data.readInt();
            sg.game.iPot = data.readInt();
            sg.game.iRoundNr = data.readInt();
            sg.game.iBetPerPlayer = data.readInt();
            
            for (i = 0; i < 5; i++) {
        	sg.game.tableCards[i].value = data.readInt();
                sg.game.tableCards[i].iColorNR = data.readInt();
            }
            
            // Lade Hauptvariablen
            sg.iDealerIndex = data.readInt();
            // The indices are taken as stored and are not checked against the five player slots.
            sg.iSBIndex = data.readInt();
            sg.iBBIndex = data.readInt();
            sg.actualPlayer = data.readInt();
            sg.step = data.readInt();
            sg.mode = data.readInt();
            sg.bSkipOn = data.readBoolean(); 
            sg.gameHandling.iLevel = data.readInt();

            rsobj_save.closeRecordStore();
        } catch (Exception ex) {
            // A missing store or a short record is only printed, and the fields read before the
            // failure stay changed.
            System.out.println("Exception: " + ex.toString());
       	} finally {
            if (rsobj_save != null) {
		try {
                    rsobj_save.closeRecordStore();
                } catch (Exception ex) {
                }
            }
        }
	return iReturnedScore;
    }
    
    // Lade Level und Tisch innerhalb des Levels auf dem sich der Spieler befindet
    public static int[] loadTable()
    {
        // The array has three slots but only the first two are filled, with the level and the
        // table number; on any failure all three stay 0.
        int [] iReturnedTable = { 0, 0, 0};
	try
	{
            rsobj_table = RecordStore.openRecordStore(PLAYER_TABLE, false);
            
            RecordEnumeration renum = rsobj_table.enumerateRecords (null, null, false);
            int i = renum.nextRecordId();
            byte [] record = rsobj_table.getRecord(i);	
            DataInputStream data = new DataInputStream(new ByteArrayInputStream(record));
            // Level first, then table number, matching the order in saveTable.
            iReturnedTable[0] = data.readInt();
            iReturnedTable[1] = data.readInt();
            
            rsobj_table.closeRecordStore();		
	} catch (Exception ex) {
            System.out.println("Exception: " + ex.toString());
        } finally {
            if (rsobj_table != null) {
                try {
                    rsobj_table.closeRecordStore();
                } catch (Exception ex) {
                }
            }
        }
        // The array is returned even after a failure, so a stored level and table of 0 look the
        // same as a missing record.
        return iReturnedTable;
    }
}
