/*
 * Saves and restores one solitaire game in the MIDP record store "saveSol", kept as a single
 * record of ints and booleans. The record mirrors static state held in ScreenGameSol and Game.
 * saveGame deletes the store first, so it holds only the record just written. loadGame reads the
 * first enumerated record back in the same field order, and canLoad reports whether such a record
 * exists. Any field added to saveGame must be read at the same position in loadGame, or every
 * later value shifts.
 */
package main;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

import sol.Game;
import sol.ScreenGameSol;

public class stateSol{

	/**
	 * Record store name shared by every method here.
	 */
	private final static String saveSol = "saveSol";
	/**
	 * Static handle reused by all methods; each method opens it and closes it before returning.
	 */
	private static RecordStore rsobj_sol;
	
	
	public static void deleteGame()	{
		// Exceptions are swallowed, so calling this when no save exists does nothing.
		try	{
			RecordStore.deleteRecordStore( saveSol );
		}
		catch( Exception ex )	{	}
	}
	
	public static boolean canLoad()	{
		boolean RetVal=false;
		RecordEnumeration renum = null;
				
		try	{
			// Opening with createIfNecessary false throws if no save exists, which lands in the
			// catch and yields false.
			rsobj_sol = RecordStore.openRecordStore( saveSol,  false );
			renum = rsobj_sol.enumerateRecords( null, null, false );
			RetVal = renum.numRecords() > 0;
			rsobj_sol.closeRecordStore();
		    rsobj_sol = null;
			renum = null;
			System.gc();
		}
		catch( Exception ex )	{
		 RetVal=false;
		}
		
		// Closes the store when an exception struck after it was opened but before the close above
		// ran.
		try	{
			if( rsobj_sol  != null )
				rsobj_sol.closeRecordStore();
		}
		catch( Exception ex )	{}	            
		
		rsobj_sol = null;
		renum = null;
		System.gc();
		return RetVal;
	}
	
	
	public static void saveGame(ScreenGameSol sg) {
		
		// Dropping the old store before re-creating it leaves exactly one record, which is the one
		// loadGame reads.
		deleteGame();
		
		try	{
			rsobj_sol = RecordStore.openRecordStore( saveSol, true );
	
			ByteArrayOutputStream array = new ByteArrayOutputStream();
			DataOutputStream data = new DataOutputStream( array );
			
			//some other data
			data.writeInt( ScreenGameSol.pointerArray[0]);
			data.writeInt( ScreenGameSol.pointerArray[1]);
			data.writeInt( ScreenGameSol.pointerArray[2]);
			data.writeInt( Game.iSeconds );
			data.writeInt( Game.iScore );
			data.writeInt( Game.iScore_old );
			data.writeInt( Game.visibleInMainStack );
			data.writeInt( Game.visibleInMainStack_old );		
			//card sets		
			for(int i=0; i<12;i++){
				data.writeInt(Game.cardStacks[i]);
				data.writeInt(Game.cardStacks_old[i]);
			}
			//cards
			for(int i=0; i<52;i++){
				data.writeInt( Game.cardsArray[i].getColNr() );
				data.writeInt( Game.cardsArray[i].getValue() );
				data.writeBoolean(Game.cardsArray[i].shown);
				data.writeInt( Game.cardsArray[i].iStackNr);	
				data.writeInt( Game.cardsArray[i].iOrderInStack);
				data.writeInt( Game.cardsArray_old[i].getColNr() );
				data.writeInt( Game.cardsArray_old[i].getValue() );
				data.writeBoolean(Game.cardsArray_old[i].shown);
				data.writeInt( Game.cardsArray_old[i].iStackNr);	
				data.writeInt( Game.cardsArray_old[i].iOrderInStack);
			}
			
			rsobj_sol.addRecord( array.toByteArray(), 0, array.toByteArray().length );
			rsobj_sol.closeRecordStore();
		}
		catch(Exception ex)	{
			// A failed write removes the store so that no half-written save remains.
			deleteGame();
		}
		finally{		
			if( rsobj_sol  != null ){
				try{
					// Second close attempt; an exception from a store that is already closed is
					// ignored.
					rsobj_sol.closeRecordStore();
				}
				catch( Exception ex )	{;}	            
			}
		}
	}

	public static int loadGame(ScreenGameSol sg) {
		int iReturnedScore=0;
		try	{
			rsobj_sol = RecordStore.openRecordStore( saveSol,  false );
            RecordEnumeration renum = rsobj_sol.enumerateRecords( null, null, false );
            // The first enumerated id is taken, which matches the single record that saveGame
            // writes.
            int recordId = renum.nextRecordId();
            byte[] record = rsobj_sol.getRecord(recordId);  
            DataInputStream data = new DataInputStream( new ByteArrayInputStream( record ) );
		    // The read order must match saveGame exactly. If an exception occurs partway, the
		    // fields read up to that point stay overwritten.
		    ScreenGameSol.pointerArray[0]= data.readInt();
		    ScreenGameSol.pointerArray[1]= data.readInt();
		    ScreenGameSol.pointerArray[2]= data.readInt();
		    Game.iSeconds= data.readInt();
		    Game.iScore= data.readInt();
			Game.iScore_old= data.readInt();
			Game.visibleInMainStack= data.readInt();
			Game.visibleInMainStack_old= data.readInt();
		    //card sets
		    for(int i=0; i<12;i++){
		    	Game.cardStacks[i]= data.readInt();
		    	Game.cardStacks_old[i]= data.readInt();
		    }
		    //cards
		    for(int i=0; i<52;i++){
		    	// Fields are assigned directly on existing Game.cardsArray entries, so those card
		    	// objects must already exist.
		    	Game.cardsArray[i].iColorNR= data.readInt();
		    	Game.cardsArray[i].value= data.readInt();
		    	Game.cardsArray[i].shown=data.readBoolean();
		    	Game.cardsArray[i].iStackNr= data.readInt();
		    	Game.cardsArray[i].iOrderInStack= data.readInt();
		    	
		    	Game.cardsArray_old[i].iColorNR= data.readInt();
		    	Game.cardsArray_old[i].value= data.readInt();
		    	Game.cardsArray_old[i].shown=data.readBoolean();
		    	Game.cardsArray_old[i].iStackNr= data.readInt();
		    	Game.cardsArray_old[i].iOrderInStack= data.readInt();
		    	
		    }
		    rsobj_sol.closeRecordStore();		
		}
		catch( Exception ex )	{
			
			// Failures are only printed; the caller gets the same return value either way.
			System.out.println("Exception: "+ex.toString());
		}
		finally{
			if( rsobj_sol  != null ){
				try{
					rsobj_sol.closeRecordStore();
				}
				catch( Exception ex )	{}	            
			}
		}
		// Still 0 as initialised; the restored score is in Game.iScore.
		return iReturnedScore;
	}

}
