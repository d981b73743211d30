/*
 * Deals and tracks one game of solitaire in static state shared by all callers. Twelve counters in
 * cardStacks hold the card count of each stack: stack 0 is the 24-card draw pile, stacks 1 to 7
 * are the dealt columns, and stacks 8 to 11 are the suit piles. Each card records its own stack
 * and position. A one-step undo copies position data into the _old arrays with saveOld and
 * restores it with stepBack. A timer runs on a separate thread and lowers the score as seconds
 * pass.
 */
package sol;

import main.Common;

public class Game implements Runnable {

	public static Card[] cardsArray;
	public static int[] cardStacks;
	public static int visibleInMainStack;
	public static int visibleInMainStack_old;
	public static int iHoldingCard;
	public static int iHoldingCount;
	public static int iScore;
	public static int iScore_old;

	public static Card[] cardsArray_old;
	public static int[] cardStacks_old;
	public static Thread time;
	public static boolean bRun;
	public static int iSeconds;

	public Game() {
		cardsArray = new Card[52];

		cardStacks = new int[12];

		cardsArray_old = new Card[52];

		cardStacks_old = new int[12];

		iHoldingCard = -1;
		iHoldingCount = 0;
		iScore = 0;

		// The thread is only created here. Starting it and setting bRun are left to the caller.
		time = new Thread(this);
		bRun = false;
		iSeconds = 0;
	}

	/**
	 * Copies only the mutable fields, so rank and suit must already match, card for card.
	 * generateCards must therefore have filled cardsArray_old first, or this throws
	 * NullPointerException.
	 */
	public void saveOld() {
		for (int i = 0; i < 52; i++) {
			cardsArray_old[i].shown = cardsArray[i].shown;
			cardsArray_old[i].iStackNr = cardsArray[i].iStackNr;
			cardsArray_old[i].iOrderInStack = cardsArray[i].iOrderInStack;
		}

		for (int i = 0; i < 12; i++) {
			cardStacks_old[i] = cardStacks[i];
		}

		visibleInMainStack_old = visibleInMainStack;
		iScore_old = iScore;
	}

	public void stepBack() {

		for (int i = 0; i < 52; i++) {
			cardsArray[i].shown = cardsArray_old[i].shown;
			cardsArray[i].iStackNr = cardsArray_old[i].iStackNr;
			cardsArray[i].iOrderInStack = cardsArray_old[i].iOrderInStack;
		}
		for (int i = 0; i < 12; i++) {
			cardStacks[i] = cardStacks_old[i];
		}

		visibleInMainStack = visibleInMainStack_old;

		iScore = iScore_old;
	}

	/**
	 * Shifts every draw-pile card at position visibleInMainStack or higher down by one, closing
	 * the gap left by a removed card. Going upward, the card at i moves to i-1 before the card at
	 * i+1 is reached, so no card is shifted twice.
	 */
	public void reorganizeMainStack() {

		System.out.println("main stack " + cardStacks[0]);

		for (int i = visibleInMainStack; i < cardStacks[0] + 1; i++) {
			for (int k = 0; k < 52; k++) {
				if (cardsArray[k].iStackNr == 0 && cardsArray[k].iOrderInStack == i) {
					cardsArray[k].iOrderInStack--;
				}
			}
		}

	}

	public void generateCards() {

		visibleInMainStack = 0;

		cardStacks[0] = 24;
		cardStacks[1] = 1;
		cardStacks[2] = 2;
		cardStacks[3] = 3;
		cardStacks[4] = 4;
		cardStacks[5] = 5;
		cardStacks[6] = 6;
		cardStacks[7] = 7;

		cardStacks[8] = 0;
		cardStacks[9] = 0;
		cardStacks[10] = 0;
		cardStacks[11] = 0;

		Card tmpCard;

		// Rerolls until isOnTable finds no earlier card with the same label, so all 52 cards end
		// up distinct.
		for (int i = 0; i < 24; i++) {
			tmpCard = new Card(Common.getRandomUInt(13),
					Common.getRandomUInt(4), 0, i, true);

			while (isOnTable(tmpCard, i)) {
				tmpCard = new Card(Common.getRandomUInt(13), Common
						.getRandomUInt(4), 0, i, true);
			}
			cardsArray[i] = tmpCard;
		}

		int karta = 0;
		int Stack = 1;

		// Column n gets n cards, 28 in all, stored at indexes 24 to 51. Only its last card is face
		// up.
		for (int i = 1; i < 8; i++) {

			for (int j = 0; j < Stack; j++) {

				if (j == Stack - 1) {
					tmpCard = new Card(Common.getRandomUInt(13), Common
							.getRandomUInt(4), Stack, j, true);
					while (isOnTable(tmpCard, 24 + karta)) {
						tmpCard = new Card(Common.getRandomUInt(13), Common
								.getRandomUInt(4), Stack, j, true);
					}

				} else {
					tmpCard = new Card(Common.getRandomUInt(13), Common
							.getRandomUInt(4), Stack, j, false);
					while (isOnTable(tmpCard, 24 + karta)) {
						tmpCard = new Card(Common.getRandomUInt(13), Common
								.getRandomUInt(4), Stack, j, false);
					}
				}

				cardsArray[24 + karta] = tmpCard;
				karta++;
			}
			Stack++;
		}
		for (int i = 0; i < 52; i++) {
			// Builds the undo copies with value - 1, because the constructor adds 1 back.
			cardsArray_old[i] = new Card(cardsArray[i].value - 1,
					cardsArray[i].getColNr(), cardsArray[i].iStackNr,
					cardsArray[i].iOrderInStack, cardsArray[i].shown);
		}
		saveOld();
	}

	/**
	 * Returns the suit pile, 8 to 11, that can take the single held card, or 0 if none can. An ace
	 * goes to the first empty pile. Any other card needs a pile whose top card, at position count
	 * - 1, has the same suit and one rank lower. On an empty pile that position is -1, which
	 * matches no card.
	 */
	public int canPutCardUp() {
		if (iHoldingCount > 1) {
			return 0;
		}

		for (int i = 8; i < 12; i++) {
			if (cardStacks[i] == 0) {
				if (cardsArray[iHoldingCard].value == 1 && iHoldingCount == 1) {
					return i;
				}
			}
		}

		for (int i = 8; i < 12; i++) {
			for (int k = 0; k < 52; k++) {
				if (cardsArray[k].iStackNr == i
						&& cardsArray[k].iOrderInStack == cardStacks[i] - 1) {
					if (cardsArray[k].getColNr() == cardsArray[iHoldingCard]
							.getColNr()) {
						if (cardsArray[k].getValue() == cardsArray[iHoldingCard]
								.getValue() - 1) {
							return i;
						}
					}
				}
			}

		}

		return 0;
	}

	private boolean isOnTable(Card card, int count) {

		// Compares the card with cardsArray[0] to cardsArray[count-1], by label.
		if (count == 0)
			return false;
		for (int i = 0; i < count; i++) {
			if (card.getCardString().equals(cardsArray[i].getCardString())) {
				return true;
			}
		}

		return false;
	}

	public void run() {
		// As a do-while, this always counts at least one second, even when bRun is false.
		do {
			// Busy-wait for one second, then advance the clock
			int start = (int) (System.currentTimeMillis() / 1000);
			int end = (int) (System.currentTimeMillis() / 1000);

			while ((end - start) < 1) {
				end = (int) (System.currentTimeMillis() / 1000);
			}

			iSeconds++;
			
			// Every tenth second takes 2 points off the score, and never drops it below 0.
			if(iSeconds % 10 == 0){
				if(iScore > 2){
					iScore = iScore - 2;
				}else{
					iScore = 0;
				}
			}
		} while (bRun);

	}
}
