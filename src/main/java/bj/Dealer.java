package bj;

/**
 * Dealer hand with totals kept like the player's: Value1 counts the first ace as 11 and Value2 all
 * aces as 1.
 */
public class Dealer {
		  public int iCardsCount, iCardsValue1, iCardsValue2;
		  public Card[] cards=new Card[9];
		  public boolean bWin=false, bWin2Hand=false, bHaveAce=false;
		  
		  public Dealer(){
				  this.iCardsCount=0;	 
				  this.iCardsValue1=0;	 
				  this.iCardsValue2=0;	
		  }
		  
		  
		  /**
		   * Method receiveCard.
		   * dostane kartu.
		   * @param c karta ktoru dostane osr.
		   */ 
		  public void receiveCard(Card c){		  
				   // Nine slots, so a tenth card throws.
				   this.cards[this.iCardsCount]=c;
				   this.cards[this.iCardsCount].setDistrib(true);
				   this.iCardsCount++;
				if (c.getValueAceModif()>9){
						 if(c.getValueAceModif()==14){
							 if(!this.bHaveAce){this.iCardsValue1+=11;}
				         	 else {this.iCardsValue1+=1; };
						 this.iCardsValue2+=1;
						} else {
							 this.iCardsValue1+=10;
							 this.iCardsValue2+=10;
							}
				    } else {
						 	 this.iCardsValue1+=c.getValueAceModif();
				 	         this.iCardsValue2+=c.getValueAceModif();
					 }
				 if((!this.bHaveAce)&&(c.getValueAceModif()==14)){this.bHaveAce=true;}
		  }
		 
		 /**
		  * Method haveBJ.
		  * @return boolean - vrati info o tom ci osr. ma blekjek
		  */
		  public boolean haveBJ(){
		    // Two cards with Value1 at 21 and an ace counted as 11, e.g. A+Q gives 21/11.
		    if((this.iCardsCount==2)&&((this.iCardsValue1==21)&&
		      (this.iCardsValue1!=this.iCardsValue2))) {return true;} 
		      else {return false;}
		  }
	  
		  /**
		   * Method getCards.
		   * metoda vrati pole kariet osr. 
		   * @return Card[]
		   */
		  public Card[] getCards(){
		    return(this.cards);	   
		  }

}
