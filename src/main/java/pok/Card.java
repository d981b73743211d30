/*
 * Represents one playing card, with value 1 to 13 (ace is 1) and a suit index 0 to 3 mapped to a
 * one-letter code. getCardString joins the rank and the suit into a short label. For example,
 * Card(11, 0) stores value 12 and yields "Qh".
 */
package pok;

public class Card{

	public int value;
	private String color;
	public int iColorNR;
	private boolean distributed;
	public boolean bWinCard;

	public Card(int val, int col){
		// The constructor takes a zero-based rank, so val 0 gives the ace and val 12 gives the
		// king.
		value = val+1;
		distributed = false;
		iColorNR=col;
		bWinCard=false;
		
		// A col outside 0 to 3 leaves color null.
		switch(col){
			//hearts
			case 0:
				color = "h";
			break;
			//diamonds
			case 1:
				color = "d";
			break;
			//clubs
			case 2:
				color = "c";
			break;
			//spades
			case 3:
				color = "s";
			break;
		}
	}

	public int getValue(){
		return value;
	}
	
	public int getValueAceModif(){
		// Counts the ace as 14, above the king, for comparisons where the ace ranks high.
		if(value==1)return 14;
		else return value;
	}
	
	public int getColNr(){
		return iColorNR;
	}

	public void setDistrib(boolean bool){
		distributed = bool;
	}

	public boolean isDistributed(){
		return distributed;
	}

	public String getColor(){
		return color;
	}	

	public String getCardString(){
		String tmp = "";
		// A value outside 1 to 13 leaves the label as "".
		switch(value){
			case 1:
				tmp = "A"+color; 
			break;
			case 2:
				tmp = "2"+color; 
			break;
			case 3:
				tmp = "3"+color; 
			break;
			case 4:
				tmp = "4"+color; 
			break;
			case 5:
				tmp = "5"+color; 
			break;
			case 6:
				tmp = "6"+color; 
			break;
			case 7:
				tmp = "7"+color; 
			break;
			case 8:
				tmp = "8"+color; 
			break;
			case 9:
				tmp = "9"+color; 
			break;
			case 10:
				tmp = "10"+color; 
			break;
			case 11:
				tmp = "J"+color; 
			break;
			case 12:
				tmp = "Q"+color; 
			break;
			case 13: 
				tmp = "K"+color; 
			break;
		}
		return tmp;
	}	

}
