/*
 * Tracks the current poker table level and the money each player brings, all in static fields
 * shared across instances. Per-level data sits in parallel 8-entry arrays indexed by iLevel.
 */
package pok;

import main.statePok;

public class GameHandling  {


public static int iTableInputs[] = {800, 1500, 2500, 4000, 6000, 8000, 9500, 11000};
public static int iBigBlinds[] = {40, 80, 120, 200, 300, 500, 700, 900};

public static int iActualMoney;
public static int iMoneyPerPlayer=0;
public static int iLevel=0;
public static int iTableNr;

	
	public GameHandling (int level, boolean newGame) {
		System.out.println("cerating game handler");
		if(!newGame){
			// loadedData[0] restores the level and loadedData[1] the table number.
			int loadedData[] = statePok.loadTable();
			iLevel=loadedData[0];
			iTableNr=loadedData[1];
		}
		else{		
			iLevel=0;
			iTableNr=iLevel;
		}
		// The level argument replaces any loaded level; only iTableNr keeps its loaded value.
		iLevel=level;
		iMoneyPerPlayer=iTableInputs[iLevel];
	}	
	public GameHandling (boolean newGame) {
		System.out.println("cerating game handler");
		if(!newGame){
			int loadedData[] = statePok.loadTable();
			iLevel=loadedData[0];
			iTableNr=loadedData[1];
		}
		else{		
			iLevel=0;
			iTableNr=iLevel;
		}
		iMoneyPerPlayer=iTableInputs[iLevel];
	}
	
	public void newTable(){
		// The level stops at 7, the last array index. From level 6 it goes to 7 and then stays at
		// 7, while iTableNr keeps counting.
		if(iLevel<7)
			iLevel++;
		iMoneyPerPlayer=iTableInputs[iLevel];
		iTableNr++;
	}

}
