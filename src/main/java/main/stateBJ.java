/*
 * Saves and restores one blackjack round in a MIDP record store named by saveBJ, which holds a
 * single record. saveGame deletes the old store and writes the screen mode, the bets and the
 * static player and dealer state of Game into one byte array. It then adds that array as the only
 * record. loadGame reads the first record back field by field in the same order, canLoad reports
 * whether a record exists, and deleteScore removes the store. Save and load must stay in step,
 * because the format has no tags or lengths apart from the card counts.
 */
package main;

import bj.Game;
import bj.ScreenGameBJ;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

public class stateBJ 
{
	private static final String saveBJ = "saveBJ";
	/**
	 * Handle of the store that is currently open, shared by every method; the cleanup code closes
	 * it whenever it is not null.
	 */
	private static RecordStore rsobj_bj;

	public static void deleteScore() 
	{
	    try 
	    {
			// Removing the store clears the saved round; if the store is missing or still open the
			// call throws, and the exception is ignored.
			RecordStore.deleteRecordStore(saveBJ);  
		} 
	    catch (Exception ex) {}
	}

	public static boolean canLoad() 
	{
	    boolean RetVal = false;
	    RecordEnumeration renum = null;
	    	    
		try 
	    {
			// Passing false makes a missing store throw RecordStoreNotFoundException, which
			// becomes a false result instead of creating an empty store.
			rsobj_bj = RecordStore.openRecordStore(saveBJ, false);
			renum = rsobj_bj.enumerateRecords(null, null, false);
		
			RetVal = (renum.numRecords() > 0);
			
			rsobj_bj.closeRecordStore();
			rsobj_bj = null;
			renum = null;
			System.gc();
	    } 
		catch (Exception ex) {RetVal = false;}
		
		// The handle is non-null here only when the try block failed after the store was opened,
		// so the store is closed before returning.
		if (rsobj_bj != null)
		{
			try {rsobj_bj.closeRecordStore();} catch (Exception ex) {}
		}
		
		rsobj_bj = null;
		renum = null;
		System.gc();
		
	    return RetVal;
	}
	
	public static void saveGame(ScreenGameBJ sg)
	{
		// Deleting first leaves at most one record after the add below, and that is the record
		// loadGame reads.
		deleteScore();

		try
		{
			rsobj_bj = RecordStore.openRecordStore(saveBJ, true);
		        
			ByteArrayOutputStream array = new ByteArrayOutputStream();
		    DataOutputStream data = new DataOutputStream(array);
		    
		    //Hauptvariablen ablegen
		    data.writeInt(sg.LAST_MODE);
		    // Example layout for one hand of three cards and a dealer with two: 17 header bytes
		    // (four ints and a boolean), 29 bytes of player fields, 3 × 8 bytes of player cards,
		    // 14 bytes of dealer fields and 2 × 8 bytes of dealer cards, 100 bytes in all.
		    data.writeInt(ScreenGameBJ.iPlayerBet);
		    data.writeInt(Game.iBet);
		    data.writeInt(Game.iInsurance);
		    data.writeBoolean(Game.bPlayingLeftHand);
		    
		    //kleinere Variablen ablegen
		    data.writeBoolean(Game.player.b2Hands);
		    data.writeBoolean(Game.player.bDD);
		    data.writeBoolean(Game.player.b2HandDD);
		    data.writeInt(Game.player.iChips);
		    data.writeInt(Game.player.iActualBet);
		    data.writeInt(Game.player.iCardsCount);
		    data.writeInt(Game.player.i2HandCardsCount);
		    data.writeInt(Game.player.iCardsValue1);
		    data.writeInt(Game.player.iCardsValue2);
		    data.writeBoolean(Game.player.bHaveAce);
		    data.writeBoolean(Game.player.bWin);
		    
		    //Karten ablegen
		    for (int i = 0; i < Game.player.iCardsCount; i++)
		    {
		    	data.writeInt(Game.player.cards[i].getColNr());
		    	data.writeInt(Game.player.cards[i].getValue());
		    }
		    
		    // The second hand's cards and totals are written only after a split, so loadGame must
		    // read b2Hands before it decides whether to read this block.
		    if (Game.player.b2Hands)
		    {
			    for (int i = 0; i < Game.player.i2HandCardsCount; i++)
			    {
			    	data.writeInt(Game.player.hand2Cards[i].getColNr());
			    	data.writeInt(Game.player.hand2Cards[i].getValue());
			    }
			    
			    data.writeInt(Game.player.i2HandCardsValue1);
			    data.writeInt(Game.player.i2HandCardsValue2);
			    data.writeBoolean(Game.player.bHaveAce2Hand);
			    data.writeBoolean(Game.player.bWin2Hand);
		    }
		    
		    //Dealerdaten ablegen
		    data.writeInt(Game.dealer.iCardsCount);
		    data.writeInt(Game.dealer.iCardsValue1);
		    data.writeInt(Game.dealer.iCardsValue2);
		    data.writeBoolean(Game.dealer.bHaveAce);
		    data.writeBoolean(Game.dealer.bWin);
		    //Karten ablegen
		    for (int i = 0; i < Game.dealer.iCardsCount; i++)
		    {
		    	data.writeInt(Game.dealer.cards[i].getColNr());
		    	data.writeInt(Game.dealer.cards[i].getValue());
		    }
		    
		    // This flag is also keyed to the player's b2Hands rather than to a dealer field, and
		    // it is read back under the same condition.
		    if (Game.player.b2Hands)
		    	data.writeBoolean(Game.dealer.bWin2Hand);
		    
		    rsobj_bj.addRecord(array.toByteArray(), 0, array.toByteArray().length);	            
		    rsobj_bj.closeRecordStore();
				
		}
		catch (Exception ex)
		{
			// A failed write removes the half-built store, so canLoad does not report a broken
			// save.
			deleteScore();
		}
		finally
		{
			// After a normal close this second close throws and is ignored; it only matters when
			// an exception left the store open.
			if (rsobj_bj != null)
			{
				try {rsobj_bj.closeRecordStore();} catch (Exception ex)
				{
						
				}
			}
		}
	}
	
	/**
	 * The card objects in the player and dealer arrays must already exist, because only their
	 * fields are overwritten and each card is marked as dealt; the return value is always 0.
	 */
	public static int loadGame(ScreenGameBJ sg)
	{
		int iReturnedScore = 0;
		try
		{
			rsobj_bj = RecordStore.openRecordStore(saveBJ, false);	
			
			RecordEnumeration renum = rsobj_bj.enumerateRecords(null, null, false);
			// Only the first record is read; saveGame leaves at most one record in the store.
			int i = renum.nextRecordId();
			byte [] record = rsobj_bj.getRecord(i);	
			
			DataInputStream data = new DataInputStream(new ByteArrayInputStream(record));
			
			//Hauptvariablen laden
			
			sg.mode = data.readInt();
			// The first int was written from LAST_MODE but is restored into mode.
			ScreenGameBJ.iPlayerBet = data.readInt();
			Game.iBet = data.readInt();
			Game.iInsurance = data.readInt();
			Game.bPlayingLeftHand = data.readBoolean();
			
			Game.player.b2Hands = data.readBoolean();
			Game.player.bDD = data.readBoolean();
			Game.player.b2HandDD = data.readBoolean();
			Game.player.iChips = data.readInt();
			Game.player.iActualBet = data.readInt();
			Game.player.iCardsCount = data.readInt();
			Game.player.i2HandCardsCount = data.readInt();
			Game.player.iCardsValue1 = data.readInt();
			Game.player.iCardsValue2 = data.readInt();
			Game.player.bHaveAce = data.readBoolean();
			Game.player.bWin = data.readBoolean();
			
			// Card counts come from the record itself, so a count larger than the array throws,
			// and any exception leaves the fields read so far already changed.
			for (int j = 0; j < Game.player.iCardsCount; j++)
			{
				Game.player.cards[j].iColorNR = data.readInt();
				Game.player.cards[j].value = data.readInt();
				Game.player.cards[j].setDistrib(true);
			}
			
			if (Game.player.b2Hands)
			{
			    for (int j = 0; j < Game.player.i2HandCardsCount; j++)
			    {
			    	Game.player.hand2Cards[j].iColorNR = data.readInt();
			    	Game.player.hand2Cards[j].value = data.readInt();
			    	Game.player.hand2Cards[j].setDistrib(true);
			    }
			    
			    Game.player.i2HandCardsValue1 = data.readInt();
			    Game.player.i2HandCardsValue2 = data.readInt();
			    Game.player.bHaveAce2Hand = data.readBoolean();
			    Game.player.bWin2Hand= data.readBoolean();
			}
			
			Game.dealer.iCardsCount = data.readInt();
			Game.dealer.iCardsValue1 = data.readInt();
			Game.dealer.iCardsValue2 = data.readInt();
			Game.dealer.bHaveAce = data.readBoolean();
			Game.dealer.bWin = data.readBoolean();
			
			for (int j = 0; j < Game.dealer.iCardsCount; j++)
			{
				Game.dealer.cards[j].iColorNR = data.readInt();
				Game.dealer.cards[j].value = data.readInt();
				Game.dealer.cards[j].setDistrib(true);
			}
			
			if (Game.player.b2Hands)
				Game.dealer.bWin2Hand = data.readBoolean();
			
			rsobj_bj.closeRecordStore();
			
		}
		catch (Exception ex)
		{
			// Errors, including a missing store, are only printed, and the game state then holds
			// whatever was loaded before the failure.
			System.out.println("Exception: " + ex.toString());
		}
		finally
		{
			if (rsobj_bj != null)
			{
				try {rsobj_bj.closeRecordStore();} catch (Exception ex) {}
			}
		}
		
		return iReturnedScore;

	}
}
