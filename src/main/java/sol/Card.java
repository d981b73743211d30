/*
 * Models one playing card, holding its rank, its suit, whether it is face up, and where it lies as
 * a stack number and a position in that stack. It checks two placement rules: laying the next
 * lower card of the other colour on it, and building it up in the same suit. It also formats the
 * card as a short label such as "Qs".
 */
package sol;

public class Card {

	public int value;
	private String color;
	public int iColorNR;

	private boolean distributed;

	public boolean shown;

	public int iStackNr;
	public int iOrderInStack;

	public Card(int val, int col, int stack, int order, boolean show) {
		// Ranks arrive as 0 to 12 and are stored as 1 to 13. To copy a card, pass value - 1.
		value = val + 1;
		distributed = false;

		shown = show;

		iColorNR = col;

		iStackNr = stack;
		iOrderInStack = order;

		// Suits 0 and 1 count as red, and 2 and 3 as black, in the colour check. A suit outside 0
		// to 3 leaves color null.
		switch (col) {
		case 0:
			color = "h";
			break;
		case 1:
			color = "d";
			break;
		case 2:
			color = "c";
			break;
		case 3:
			color = "s";
			break;
		}

	}

	/**
	 * Checks whether the given card may be laid on this one. For example, a 6 of suit 1 on a 7 of
	 * suit 3 gives true, but a 6 of suit 0 on a 7 of suit 1 gives false, because both are red.
	 */
	public boolean canRelease(Card card) {
		// Colours must alternate (red on black or black on red) and the value must be one lower
		if (((card.getColNr() == 0 || card.getColNr() == 1) && (this
				.getColNr() == 2 || this.getColNr() == 3))
				|| ((card.getColNr() == 3 || card.getColNr() == 2) && (this
						.getColNr() == 1 || this.getColNr() == 0))) {
			if (card.getValue() == getValue() - 1) {
				return true;
			} else {
				return false;
			}
		} else

			return false;
	}

	/**
	 * True when the given card is this card's rank plus one, in the same suit. For example, 4c
	 * then 5c.
	 */
	public boolean canReleaseToUpStack(Card card) {
		System.out.println((value + 1) + " = " + card.getValue());
		if (value + 1 == card.getValue() && iColorNR == card.iColorNR) {
			return true;
		} else {
			return false;
		}
	}

	public int getValue() {
		return value;
	}

	public int getColNr() {
		return iColorNR;
	}

	public void setDistrib(boolean bool) {
		distributed = bool;
	}

	public boolean isDistributed() {
		return distributed;
	}

	public String getColor() {
		return color;
	}

	public String getCardString() {
		String tmp = "";
		// Any value outside 1 to 13 leaves the label empty.
		switch (value) {
		case 1:
			tmp = "A" + color;
			break;

		case 2:
			tmp = "2" + color;
			break;

		case 3:
			tmp = "3" + color;
			break;

		case 4:
			tmp = "4" + color;
			break;

		case 5:
			tmp = "5" + color;
			break;

		case 6:
			tmp = "6" + color;
			break;

		case 7:
			tmp = "7" + color;
			break;

		case 8:
			tmp = "8" + color;
			break;

		case 9:
			tmp = "9" + color;
			break;

		case 10:
			tmp = "10" + color;
			break;

		case 11:
			tmp = "J" + color;
			break;

		case 12:
			tmp = "Q" + color;
			break;

		case 13:
			tmp = "K" + color;
			break;

		}
		return tmp;
	}
}
