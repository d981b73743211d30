package bj;

/**
 * A playing card with value 1-13 (ace is 1) and colour number 0-3.
 */
public class Card {
		 public int value;				// value 1 = A, 2-10, 11=J,12=Q,13=K
		 private String color;			// color h-hearts, d-diamonds, c-clubs, s-spades
		 public int iColorNR;			// str color number 0-3 (h,d,c,s)
		 private boolean  distributed;		// status karty (rozdana)
		 public boolean bWinCard;		// if card is in winning combination

		 public Card(int val,int col) {
		    // The constructor takes a zero-based rank, so val 0-12 becomes 1-13. A col outside 0-3
		    // leaves color null.
		    this.value=val+1;
			this.distributed = false;			 
		    this.iColorNR=col;
			this.bWinCard = false;
			 switch (col){
			 	case 0: this.color ="h"; break;
			 	case 1: this.color ="d"; break;
			 	case 2: this.color ="c"; break;
			 	case 3: this.color ="s"; break;			 	
			 }
		}
	
	
		 public int getValue() {
		  return this.value;
		 }

		 /**
		  * Method getValueAceModif.
		  * metoda vrati hodnotu karty, ak je to eso vrati sa 14
		  * 14 znamena ze da sa s eso interpretovat 11 aj 1 bodov
		  * @return int- hodnota zmenena bud na 14 ak je to eso alebo  vrati hodnotu karty
		  */
		 public int getValueAceModif() {
		   // An ace returns 14, so one test for > 9 catches tens, face cards and aces, and == 14
		   // then singles out the ace.
		   if (this.value==1){
			   return(14);
		   } 
		   else
		   {
			   return(this.value);
		   }
		 }		 

		 	/**
		 	 * Method getValueBJModif.
		 	 * metoda vrati hodnotu karty
		     * ktora ma viac ako 9 bodov vrati 10
		     * inak vrati druhu hodnotu karty 
		     * @return int - hodnota zmenena bud na 10 ak je karta >9 alebo  vrati hodnotu karty
		 	 */
		 	public int getValueBJModif() {
			   // Ranks 10-13 give 10, and an ace stays 1 here.
			   if (this.value>=10){
				   return(10);
			   } 
			   else
			   {
				   return(this.value);
			   }
			 }	
			 
		 /**
		  * Method getColNr.
		  * metoda vrati cislo farby karty 
		  * 0-h-hearts, 1-d-diamonds, 2-c-clubs, 3-s-spades
		  * @return int - cislo farby karty 
		  */
		 public int getColNr() {
		   return(this.iColorNR);
		 }
		 
		 
		 
			/**
			 * Method setDistrib.
			 * metoda nastavi status karty boolean na true alebo false
			 * @param bool  status (rozdana)
			 */
			public void setDistrib(boolean bool){
			 this.distributed=bool;
		    }

			
		 /**
		  * Method isDistributed.
		  * metoda vrati ci karta uz bola rozdana
		  * @return boolean -  status karty (rozdana)
		  */
		 public boolean isDistributed() {
		       return this.distributed;	   
		    }
		
		 /**
		  * Method getColor.
		  * metoda vrati farbu karty
		  * @return String - farba karty ako String h,d,c,s
		  */
		 public String getColor() {
			 return(this.color);
		 }
	
		 /**
		  * Returns an empty string for a value outside 1-13.
		  */
		 public String getCardString(){
			  String tmp="";
			  switch (value){
			  	case 1: tmp="A"+color; break;
			  	case 2: tmp="2"+color; break;
			  	case 3: tmp="3"+color; break;
			  	case 4: tmp="4"+color; break;
			  	case 5: tmp="5"+color; break;
			  	case 6: tmp="6"+color; break;
			  	case 7: tmp="7"+color; break;
			  	case 8: tmp="8"+color; break;
			  	case 9: tmp="9"+color; break;
			  	case 10: tmp="10"+color; break;
			  	case 11: tmp="J"+color; break;
			  	case 12: tmp="Q"+color; break;
			  	case 13: tmp="K"+color; break;			  	
			  }
			  return(tmp);		  	
		  } 
		
}
