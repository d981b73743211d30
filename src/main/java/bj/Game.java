package bj;

/**
 * Round state is static and shared, and BJPlayer reads bPlayingLeftHand to choose the hand that
 * gets the next card.
 */
public class Game {
	 public static BJPlayer player;
	 public static Dealer dealer;
	 public static int iBet=0;
	 public static int iInsurance=0;
	 public static boolean  bPlayingLeftHand;	 
	 
	 /**
	  * Method compareCards.
	  * metoda porovna ziskane body hraca a osr. a podla nej. vyhodnoti vyhru, prehru alebo remizu
	  * (porovnava sa suma vsetkych kariet)
	 */
	 public static void compareCards(){
		 	// The dealer total stays 0 when both totals exceed 21, so a bust scores 0. A player
		 	// hand that busts scores -1, so it loses even when the dealer busts too.
		 	int dealCards=0;
	 			 
		// the final card value of dealer
	 	if (dealer.iCardsValue1<22) {dealCards=dealer.iCardsValue1;} else 
	    if (dealer.iCardsValue2<22) {dealCards=dealer.iCardsValue2;}
	    dealer.bWin=false;player.bWin=false;
	    compareOneHand(dealCards);
	    if(player.b2Hands)
	    	 compare2ndHand(dealCards);
	    if(Game.iInsurance != 0) checkInsurance(); 
	    // iBet is cleared only after both hands are settled, because every payout reads it.
	    Game.iBet=0;
	    System.out.println("CHIPS:    "+player.iChips);
	 }


	 public static void compare2ndHand(int dealCards){
		    int playCards=-1;
		    dealer.bWin2Hand=false;player.bWin2Hand=false;
		    
		    // final player's second hand card value 
		    if (player.i2HandCardsValue1<22) {playCards=player.i2HandCardsValue1;} else 
		    if (player.i2HandCardsValue2<22) {playCards=player.i2HandCardsValue2;}
		    // The second hand is paid from the same table bet Game.iBet as the first.
		    if (playCards<dealCards) 
	 		   { System.out.println("2h:prehra"); dealer.bWin2Hand=true;}

		    if (playCards>dealCards) 
	 		   { 
	 		     System.out.println("2h:vyhra"); player.bWin2Hand=true;
	 		     if (player.b2Hands&&player.b2HandDD){player.iChips+=4*Game.iBet;}
	 		        else {if(!player.haveBJ2Hand()){player.iChips+=2*Game.iBet;}
			                else  {
		        			             // blackjack bonus
		        			             int i=player.iActualBet/2;
		        			             if((i % 10)!=0){ i=i-5; }
		        			             player.iChips+=2*Game.iBet+i;}}
		       }
		    
		    // check remiza	    
		    if(playCards==dealCards) {
		    	     // player BJ  and dealer NO BJ
		    		 if(player.haveBJ2Hand()&&(!dealer.haveBJ()))
		    		   { System.out.println("2h:vyhra..rem"); player.bWin2Hand=true;
		    		       if(!player.haveBJ2Hand()){player.iChips+=2*Game.iBet;}
		    		                else {// blackjack bonus
		        		                 int i=player.iActualBet/2;
		        		                 if((i % 10)!=0){ i=i-5; }
		        		                 player.iChips+=2*Game.iBet+i;}
		    		    } 
		    		// dealer BJ  and player NO BJ
		    		if((!player.haveBJ2Hand())&&(dealer.haveBJ()))
		    		  { System.out.println("2h:prehra..rem"); dealer.bWin2Hand=true;} 
		    		// player and dealer NO BJ
		    		if((!player.haveBJ2Hand())&&(!dealer.haveBJ()))
		    		  { System.out.println("2h:remiza");
		    		    // a doubled hand staked two bets, and both come back
		    		    if (player.b2Hands&&player.b2HandDD){player.iChips+=2*Game.iBet;} else {player.iChips+=Game.iBet;}}
			}
		    
		}
	 
	 /**
	  * On equal totals, blackjack beats a plain 21, the dealer's blackjack beats a plain 21, and a
	  * push without blackjack returns the hand's stake: iBet, or twice it for a doubled split hand.
	  */
	 public static void compareOneHand(int dealCards){
		 dealer.bWin=false;player.bWin=false;
		 int playCards=-1;
		 // the final card value of player
		 if (player.iCardsValue1<22) {playCards=player.iCardsValue1;} else 
		 if (player.iCardsValue2<22) {playCards=player.iCardsValue2;}
		   
		 if (playCards<dealCards) 
			   { System.out.println("prehra"); dealer.bWin=true;}
	    if (playCards>dealCards) 
		   { 
		     System.out.println("vyhra"); player.bWin=true;
		     // A win returns 2*iBet and a doubled split hand 4*iBet. Blackjack adds half the
		     // stake, lowered by 5 when not a multiple of 10, so a stake of 30 adds 10.
		     if (player.b2Hands&&player.bDD){player.iChips+=4*Game.iBet;}
			        else {if(!player.haveBJ()){player.iChips+=2*Game.iBet;}
		                else  {
		        			             // blackjack bonus
		        			             int i=player.iActualBet/2;
		        			             if((i % 10)!=0){ i=i-5; }
		        			             player.iChips+=2*Game.iBet+i;}}
		  }
		 
		 // check remiza	
		 if(playCards==dealCards) {
		   // player BJ  and dealer NO BJ
		   if(player.haveBJ()&&(!dealer.haveBJ()))
			   { System.out.println("vyhra..rem"); player.bWin=true;
		     if(!player.haveBJ()){player.iChips+=2*Game.iBet;}
		         			    else {// blackjack bonus
		         			             int i=player.iActualBet/2;
		         			             if((i % 10)!=0){ i=i-5; }
		         			             player.iChips+=2*Game.iBet+i;}
		  } 
		  // dealer BJ  and player NO BJ
		  if(!player.haveBJ()&&(dealer.haveBJ()))
			  { System.out.println("prehra..rem"); dealer.bWin=true;} 
		  // player and dealer NO BJ
		  if(!player.haveBJ()&&(!dealer.haveBJ()))
			  { System.out.println("remiza..rem");
			    // a doubled split hand staked two bets, and both come back
			    if (player.b2Hands&&player.bDD){player.iChips+=2*Game.iBet;} else {player.iChips+=Game.iBet;}}
		 }	
	 }

 

	/**
	 * Method checkInsurance.
	 * metoda ktora overuje ci bola zaplatena poistka
	 */
	public static void checkInsurance() {
		System.out.println("poistka: "+Game.iInsurance);
		// Insurance left chips when placed, so a dealer blackjack returns twice that amount, e.g.
		// 10 insured gives back 20.
		if(dealer.haveBJ()) {
			System.out.println("vyplacam poistku");
			player.iChips+=Game.iInsurance*2;
		}
	}
	 
	 
	 /**
	  * Method deleteCards.
	  * metoda vymaze karty 
	  */
	 public static void deleteCards(){
		 for(int i=0;i<dealer.cards.length;i++){dealer.cards[i]=null;}
		 dealer.iCardsCount=0;	 
		 dealer.iCardsValue1=0;	 
		 dealer.iCardsValue2=0; 
		 for(int i=0;i<player.cards.length;i++){player.cards[i]=null;}
		 player.iCardsCount=0;	 
		 player.iCardsValue1=0;	 
		 player.iCardsValue2=0;		 
		 for(int i=0;i<player.hand2Cards.length;i++){player.hand2Cards[i]=null;}
		 player.i2HandCardsCount=0;	 
		 player.i2HandCardsValue1=0;	 
		 player.i2HandCardsValue2=0;
		 // The ace flags must be cleared, or the next hand's first ace would count only 1 in
		 // Value1.
		 player.bHaveAce=false;player.bHaveAce2Hand=false; dealer.bHaveAce=false; 
	 }

}
