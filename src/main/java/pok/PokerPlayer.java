/*
 * Holds the state of one poker seat: its chips, the current and previous bet, the active, fold and
 * all-in flags, two hole cards, and hand-evaluation results. The style and action constants are
 * plain ints stored in iPlayingStyle and iPlayerAction. getScore and getComb map an iHandValue
 * from 1 to 9 to points, and getScore pays only when bWin is set.
 */
package pok;

public class PokerPlayer{


	public int nameIndx;
	
	public int iChips;

	public int iRiseTimes;

	public int iPlayingStyle=0;
	public static final int STYLE_JACKAL=0;
	public static final int STYLE_ELEPHANT=1;
	public static final int STYLE_MOUSE=2;
	public static final int STYLE_LION=3;
	public static final int STYLE_EAGLE=4;
	public int iPlayerAction=0;
	public static final int ACTION_SETTING=0;
	public static final int ACTION_BETTING=1;
	public static final int ACTION_RAISING =2;
	public static final int ACTION_CHECKING=3;
	public static final int ACTION_CALLING=4;
	public static final int ACTION_FOLDING=5;
	public static final int ACTION_ALL_IN=6;
	public static final int ACTION_SMALL_BLIND=7;
	public static final int ACTION_BIG_BLIND=8;
	

	public boolean active;	
	public boolean playing;
	public boolean fold;
	public boolean bAllIn;
	public Card cards[];
	public boolean bWin;
	/**
	 * Has five slots, filled outside this class.
	 */
	public int cardValues[];
	public int iActualBet;
	public int iLastBet;
	public int iRaise;
	public int iRoundReward;

	// hand value
	public int iHandValue;
	public int iHighestCard;
	public int sameCards1;
	public int sameCards2;
	public int sameColorIndx;
	
	public String sHand;
	
	
	/**
	 * Any int is accepted as a style. Value 5, which has no constant here, still prints its own
	 * label, and other values print nothing.
	 */
	public PokerPlayer(int indx, int startMoney, int style){
		cards=new Card[2];
		cardValues=new int[5];
		nameIndx = indx;
		active = false;
		playing = true;
		fold = false;
		bAllIn=false;
		bWin=false;
		iActualBet=0;
		iLastBet=0;
		iChips=startMoney;
		iPlayingStyle=style;
		if(style==PokerPlayer.STYLE_JACKAL) {
			System.out.println("player style: looser");
		}
		if(style==PokerPlayer.STYLE_ELEPHANT) {
			System.out.println("player style: sakal");
		}
		if(style==PokerPlayer.STYLE_MOUSE) {
			System.out.println("player style: agresivny");
		}
		if(style==PokerPlayer.STYLE_LION) {
			System.out.println("player style: opatrny");
		}
		if(style==PokerPlayer.STYLE_EAGLE) {
			System.out.println("player style: bojko");
		}
		if(style==5) {
			System.out.println("player style: kombinacia");
		}
		
	}	

	/**
	 * Seat with no name index (-1) and the default style.
	 */
	public PokerPlayer(int startMoney){
		cards=new Card[2];
		cardValues=new int[5];
		nameIndx = -1;
		active = false;
		playing = true;
		fold = false;
		bAllIn=false;
		bWin=false;
		iActualBet=0;
		iLastBet=0;
		iChips=startMoney;
		iPlayingStyle=PokerPlayer.STYLE_JACKAL;
	}
	
	public void removeChips(int ch){
		// There is no lower bound, so a larger amount drives iChips negative.
		iChips-=ch;
	}

	public void addChips(int ch){
		iChips+=ch;
	}

	public void addBet(int b){
		// iLastBet keeps the total from before this addition. With iActualBet at 40, addBet(60)
		// leaves iLastBet at 40 and iActualBet at 100.
		iLastBet=iActualBet;
		iActualBet+=b;
	}	
	
	public String getChipsString(){
		return (""+iChips+" $");
	}

	public void changeStatus(){
		active = !active;
	}

	public boolean isPlaying(){
		return playing;
	}

	public void setCards(Card c0, Card c1){
		cards[0] = c0;
		cards[1] = c1;
	}	
	
	public Card[] getCards(){
		// Returns the internal array itself, so changes made by the caller affect this player.
		return cards;
	}	

	
	public int getScore(){
		int score=0;
		if(bWin)
		{
			// A win earns 4 points plus the hand bonus. With iHandValue 7 that is 4 + 25 = 29, and
			// any value outside 1 to 9 gives just 4.
			score+=4;
			
			switch (iHandValue){
			case 1:
				score+=4;
				break;
			case 2:
				score+=6;
				break;
			case 3:
				score+=8;
				break;
			case 4:
				score+=10;
				break;
			case 5:
				score+=12;
				break;
			case 6:
				score+=15;
				break;
			case 7:
				score+=25;
				break;
			case 8:
				score+=50;
				break;
			case 9:
				score+=100;
				break;
			default:
				score+=0;
				break;
			}
			return score;
		}
		else
		return score;
		
	}
	
	
	
	/**
	 * Applies the same hand-value table as getScore but without the win check or the 4-point base.
	 * iHandValue 9 gives 100 and 0 gives 0.
	 */
	public int getComb(){
		int score=0;
		
		switch (iHandValue){
		case 1:
			score+=4;
			break;
		case 2:
			score+=6;
			break;
		case 3:
			score+=8;
			break;
		case 4:
			score+=10;
			break;
		case 5:
			score+=12;
			break;
		case 6:
			score+=15;
			break;
		case 7:
			score+=25;
			break;
		case 8:
			score+=50;
			break;
		case 9:
			score+=100;
			break;
		default:
			score+=0;
			break;
		}
		
		return score;
	}

}
