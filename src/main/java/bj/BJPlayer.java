/*
 * Holds one blackjack player's chips, stake and up to two hands, and keeps each hand's running
 * totals as cards arrive. Betting methods move chips out of iChips into iActualBet, or into the
 * static Game.iBet and Game.iInsurance, which Game settles at the end of a round. After split,
 * Game.bPlayingLeftHand picks the hand that receiveCard and DoubleDown act on. Game.deleteCards
 * resets the hands, counts and ace flags between rounds.
 */
package bj;

public class BJPlayer {
	  public int iChips;				// chips
	  public int iActualBet;			// 1 hand
	  public boolean b2Hands=false;		// if playing 2hands
	  
	  public boolean bDD=false;			// if playing doubledown
	  public boolean b2HandDD=false;
	 
	 
	  /**
	   * Cards are stored at index iCardsCount, so a hand holds at most nine cards.
	   */
	  public Card[] cards=new	Card[9];
	  /**
	   * Value1 counts the first ace as 11 and any later ace as 1, while Value2 counts every ace as
	   * 1.
	   */
	  public int iCardsCount, iCardsValue1, iCardsValue2,  iFinalCardsValue;
	  
	  public Card[] hand2Cards=new	Card[9];
	  public int i2HandCardsCount, i2HandCardsValue1, i2HandCardsValue2,	i2HandFinalCardsValue;
	  public int  iPlayerAction=0;
	  public boolean  bWin=false, bWin2Hand=false, bHaveAce=false, bHaveAce2Hand=false;

	  public BJPlayer(){
			  this.iActualBet=0;
			  this.iChips=1000;
			  this.iCardsCount=0;	 
			  this.iCardsValue1=0;	 
			  this.iCardsValue2=0;	
	  }
		
	  public void removeChips(int ch){
		   this.iChips-=ch; 
	  }
	  
	  public void addChips(int ch){
		   this.iChips+=ch; 
	  }
	  
	  public void addBet(int b){
		  this.iActualBet+=b;
		     removeChips(b);
		 }
		 
	  //ZDVOJENIE
	  public void DoubleDown(){
		  // With two hands, the stake per hand stays iActualBet, so this only flags the hand in
		  // play and takes one more stake.
		  if(b2Hands){
			   if(Game.bPlayingLeftHand){
				    this.bDD=true;
			   } else { 
				     this.b2HandDD=true; 
			   }
			   removeChips(iActualBet);
		  } else { 
			   System.out.println("DD-BET: "+" +"+iActualBet);
			   // With one hand, a bet of 20 adds 20 to Game.iBet, takes 20 chips and leaves
			   // iActualBet at 40.
			   Game.iBet+=iActualBet;
			   removeChips(iActualBet);
			   iActualBet*=2;
		   }
	   }
	
   // poistka
	  public void insurance(){
			 int i=iActualBet/2;
			 // An odd half is rounded down to a multiple of ten: a bet of 30 gives 15, and 15 % 10
			 // is 5, so 10 is charged.
			 if((i % 10)!=0){ i=i-5; }
			 removeChips(i); 
			 Game.iInsurance+=i;
			 System.out.println("INSUR: "+"   "+i);
		 }
		 
	  //rozdelenie
	  public void split(){
		  	System.out.println("SPLITED");
			 this.b2Hands=true;
			 // The first card stays in the left hand, so an ace there means both hands hold an
			 // ace.
			 if(this.bHaveAce){ this.bHaveAce2Hand=true; }
			 this.hand2Cards[0]=this.cards[1];
			 this.cards[1]=null;
			 this.iCardsCount=1;	
			 this.i2HandCardsCount=1;
			 Game.bPlayingLeftHand=true;
			 // A pair of equal cards splits evenly, so two 8s at 16/16 become 8/8 per hand. Two
			 // aces total 12/2, and halving that would give 6, so the totals are set directly
			 // instead.
			 if(this.cards[0].getValueAceModif()!=14){
			 		this.iCardsValue1=this.iCardsValue1/2;
			 		this.iCardsValue2=this.iCardsValue2/2;
			 		this.i2HandCardsValue1=this.iCardsValue1;
			 		this.i2HandCardsValue2=this.iCardsValue2;
			 }  	
			 else
			 {
			   this.iCardsValue1=11;
			   this.iCardsValue2=1;	
			   this.i2HandCardsValue1=11;
			   this.i2HandCardsValue2=1;	
			 }
			 this.iChips-=iActualBet;		
	 }  
		 
	 // metoda vrati stav penazenky
	 public String getChipsString(){
		 return( iChips+" $");  
	 }
		 

	/**
	 * Method receiveCard.
	 * dostane kartu od osr.
	 * @param c karta ktoru dostane hrac
	 */
	 public void receiveCard(Card c){		  
		   // Cards go to the right hand only after a split, and only once the left hand is no
		   // longer in play.
		   if(this.b2Hands&&!Game.bPlayingLeftHand) //ak hrac nehra lavu ruku
		   {
				   this.hand2Cards[i2HandCardsCount]=c;
				   this.hand2Cards[i2HandCardsCount].setDistrib(true);
				   this.i2HandCardsCount++;
				   if (c.getValueAceModif()>9){
						 if(c.getValueAceModif()==14){
							 if(!this.bHaveAce2Hand){this.i2HandCardsValue1+=11;}
				         	 else {this.i2HandCardsValue1+=1; };
							this.i2HandCardsValue2+=1;
						 } else {
							 this.i2HandCardsValue1+=10;
							 this.i2HandCardsValue2+=10;
						   }
				    } else {
							this.i2HandCardsValue1+=c.getValueAceModif();
							this.i2HandCardsValue2+=c.getValueAceModif();
				   }
				   if((!this.bHaveAce2Hand)&&(c.getValueAceModif()==14)){this.bHaveAce2Hand=true;}
		   }
		   else
		   {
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
	 }
	 
	 /**
	  * Method haveBJ.
	  * @return boolean	 vrati info o tom ci hrac ma blekjek
	  */
	  public boolean haveBJ(){
	   // Split aces never count as blackjack, for either hand.
	   if(this.b2Hands&&(this.cards[0].getValueAceModif()==14)) {return(false);}
	   	else { 
	   	// Unequal totals mean an ace is counted as 11, so 21 on two cards can only be an ace plus
	   	// a ten-value card.
	   	if((this.iCardsCount==2)&&((this.iCardsValue1==21)&&(this.iCardsValue1!=this.iCardsValue2))) 
	        	{return true;} else {return false;} }
	    }
	  

	  /**
	   * Method haveBJ2Hand.
	   * @return boolean - vrati info o tom ci hrac ma blekjek na druhej ruke
	   */
	   public boolean haveBJ2Hand(){
	    if(this.b2Hands&&(this.cards[0].getValueAceModif()==14)) {return(false);}
	    	else { 
	    	if((this.i2HandCardsCount==2)&&(((this.i2HandCardsValue1)==21)&&
	    	       (this.i2HandCardsValue1!=this.i2HandCardsValue2))) 
	              {return true;} else {return false;} }
	   }
	   
	   
	 /**
	  * Method setFinalCardValue.
	  * nastavi aktualnu hodnotu karty hraca
	  */
	  public void setFinalCardValue(){
		  // Once Value1 busts, the all-aces-as-1 total is used instead: A, 9, 5 gives 25 or 15, so
		  // the result is 15.
		  if(this.iCardsValue1<=21) { this.iFinalCardsValue= this.iCardsValue1;}
		   else { this.iFinalCardsValue= this.iCardsValue2;}
	  }
	
	  /**
	   * Method getCards.
	   * metoda vrati karty hraca 
	   * @return Card[] - pole kariet
	   */
	  public Card[] getCards(){
	    return(cards);	   
	  }
	

}
