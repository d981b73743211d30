package pok;

import main.Common;

/**
 * Texas hold'em table of five: players[0] is the user, players[1..4] the opponents. Holds the
 * cards, the pot and the betting round, values the hands and settles the showdown.
 * game_mode: 0 pre-flop, 1 flop, 2 turn, 3 river, 4 showdown.
 */
public class Game {
	public static final int PLAYERS = 5;
	public static final int MODE_SHOWDOWN = 4;
	/** Raises allowed in one betting round. */
	public static final int MAX_RAISES = 3;

	/** String ids of the hand values 0..9. */
	public static final String[] HAND_NAMES = { "HIGH_CARD", "ONE_PAIR", "TWO_PAIRS",
			"THREE_OF_A_KIND", "STRAIGHT", "FLUSH", "FULL_HOUSE", "FOUR_OF_A_KIND",
			"STRAIGHT_FLUSH", "ROYAL_FLUSH" };

	public PokerPlayer players[] = new PokerPlayer[PLAYERS];
	public Card tableCards[] = new Card[5];
	public int game_mode;
	/** The big blind; the small blind is half of it. */
	public int iBlind;
	/** The user's raise, set with +/- in steps of the big blind. */
	public int iRaise;
	/** Raises made in this betting round. */
	public int iRiseTimes;
	public int iPot;
	public int iRoundNr;
	/** The stake of this betting round that every player in the hand must match. */
	public int iBetPerPlayer;

	/** Who has acted since the stake last rose; a player's iLastBet is his stake this round. */
	public boolean acted[] = new boolean[PLAYERS];

	/**
	 * Seats a new table: the user and four opponents of random names and styles, each with
	 * startMoney chips.
	 */
	public void newTable(int startMoney, int bigBlind) {
		players[0] = new PokerPlayer(startMoney);
		for (int i = 1; i < PLAYERS; i++) {
			int name;
			do {
				name = Common.getRandomUInt(ScreenGamePok.NAMES.length);
			} while (isSeated(name, i));
			players[i] = new PokerPlayer(name, startMoney, Common.getRandomUInt(6));
		}
		iBlind = bigBlind;
		iRaise = bigBlind;
		iRoundNr = 0;
		for (int i = 0; i < PLAYERS; i++) {
			players[i].setCards(new Card(0, 0), new Card(0, 0));
		}
		for (int i = 0; i < 5; i++) {
			tableCards[i] = new Card(0, 0);
		}
	}

	private boolean isSeated(int name, int seats) {
		for (int i = 1; i < seats; i++) {
			if (players[i].nameIndx == name)
				return true;
		}
		return false;
	}

	/** The next seat after index that still plays. */
	public int nextPlaying(int index) {
		for (int i = 1; i <= PLAYERS; i++) {
			int seat = (index + i) % PLAYERS;
			if (players[seat].playing)
				return seat;
		}
		return index;
	}

	/** The next seat after index that is still in the hand and has chips to bet. */
	public int nextToAct(int index) {
		for (int i = 1; i <= PLAYERS; i++) {
			int seat = (index + i) % PLAYERS;
			if (canAct(seat))
				return seat;
		}
		return -1;
	}

	public boolean canAct(int i) {
		return players[i].playing && !players[i].fold && !players[i].bAllIn;
	}

	public boolean inHand(int i) {
		return players[i].playing && !players[i].fold;
	}

	public int countInHand() {
		int n = 0;
		for (int i = 0; i < PLAYERS; i++) {
			if (inHand(i))
				n++;
		}
		return n;
	}

	public int countPlaying() {
		int n = 0;
		for (int i = 0; i < PLAYERS; i++) {
			if (players[i].playing)
				n++;
		}
		return n;
	}

	/**
	 * Starts a hand: clears the players, shuffles, deals two cards to every seat and the five table
	 * cards, and posts the blinds of the two seats given. Returns the first seat to act.
	 */
	public int newHand(int sbIndex, int bbIndex) {
		iRoundNr++;
		iPot = 0;
		game_mode = 0;
		Card deck[] = new Card[52];
		for (int i = 0; i < 52; i++) {
			deck[i] = new Card(i % 13, i / 13);
		}
		for (int i = 51; i > 0; i--) {
			int j = Common.getRandomUInt(i + 1);
			Card c = deck[i];
			deck[i] = deck[j];
			deck[j] = c;
		}
		for (int i = 0; i < PLAYERS; i++) {
			PokerPlayer p = players[i];
			p.fold = false;
			p.bAllIn = false;
			p.bWin = false;
			p.iActualBet = 0;
			p.iLastBet = 0;
			p.iRaise = 0;
			p.iRoundReward = 0;
			p.iRiseTimes = 0;
			p.iPlayerAction = PokerPlayer.ACTION_SETTING;
			p.setCards(deck[i * 2], deck[i * 2 + 1]);
		}
		for (int i = 0; i < 5; i++) {
			tableCards[i] = deck[PLAYERS * 2 + i];
		}
		newBettingRound();
		put(players[sbIndex], Math.min(iBlind / 2, players[sbIndex].iChips));
		players[sbIndex].iPlayerAction = PokerPlayer.ACTION_SMALL_BLIND;
		put(players[bbIndex], Math.min(iBlind, players[bbIndex].iChips));
		players[bbIndex].iPlayerAction = PokerPlayer.ACTION_BIG_BLIND;
		iBetPerPlayer = iBlind;
		for (int i = 0; i < PLAYERS; i++) {
			evaluateHand(players[i]);
		}
		return nextToAct(bbIndex);
	}

	private void newBettingRound() {
		iBetPerPlayer = 0;
		iRiseTimes = 0;
		iRaise = iBlind;
		for (int i = 0; i < PLAYERS; i++) {
			players[i].iLastBet = 0;
			players[i].iRiseTimes = 0;
			acted[i] = false;
		}
	}

	/**
	 * Moves to the next street (or to the showdown after the river) and values the hands with the
	 * table cards now shown. Returns the first seat to act, left of the dealer, or -1.
	 */
	public int nextStreet(int dealerIndex) {
		game_mode++;
		newBettingRound();
		for (int i = 0; i < PLAYERS; i++) {
			if (canAct(i))
				players[i].iPlayerAction = PokerPlayer.ACTION_SETTING;
			evaluateHand(players[i]);
		}
		return nextToAct(dealerIndex);
	}

	/** Table cards shown in the current game_mode: 0, 3, 4 or 5. */
	public int shownTableCards() {
		switch (game_mode) {
		case 0:
			return 0;
		case 1:
			return 3;
		case 2:
			return 4;
		default:
			return 5;
		}
	}

	private void put(PokerPlayer p, int amount) {
		p.removeChips(amount);
		p.iLastBet += amount;
		p.iActualBet += amount;
		iPot += amount;
		if (p.iChips == 0)
			p.bAllIn = true;
	}

	public int getToCall(int i) {
		return iBetPerPlayer - players[i].iLastBet;
	}

	public void fold(int i) {
		players[i].fold = true;
		players[i].iPlayerAction = PokerPlayer.ACTION_FOLDING;
		acted[i] = true;
	}

	/** Checks, or calls the stake; a player who cannot cover it goes all-in. */
	public void call(int i) {
		PokerPlayer p = players[i];
		int toCall = getToCall(i);
		if (toCall >= p.iChips) {
			allIn(i);
			return;
		}
		put(p, toCall);
		p.iPlayerAction = toCall == 0 ? PokerPlayer.ACTION_CHECKING : PokerPlayer.ACTION_CALLING;
		acted[i] = true;
	}

	public boolean canRaise(int i) {
		return iRiseTimes < MAX_RAISES && players[i].iChips > getToCall(i);
	}

	/** Calls and raises the stake by amount; all-in when the chips do not cover both. */
	public void raise(int i, int amount) {
		PokerPlayer p = players[i];
		if (getToCall(i) + amount >= p.iChips) {
			allIn(i);
			return;
		}
		put(p, getToCall(i) + amount);
		p.iRaise = amount;
		p.iRiseTimes++;
		iRiseTimes++;
		raiseStake(i);
		p.iPlayerAction = PokerPlayer.ACTION_RAISING;
	}

	public void allIn(int i) {
		PokerPlayer p = players[i];
		put(p, p.iChips);
		if (p.iLastBet > iBetPerPlayer) {
			raiseStake(i);
		}
		p.iPlayerAction = PokerPlayer.ACTION_ALL_IN;
		acted[i] = true;
	}

	private void raiseStake(int i) {
		iBetPerPlayer = players[i].iLastBet;
		for (int j = 0; j < PLAYERS; j++) {
			acted[j] = false;
		}
		acted[i] = true;
	}

	/**
	 * The betting round is over when every player who can still bet has acted and matched the
	 * stake, or when at most one can bet and he has matched it.
	 */
	public boolean isRoundOver() {
		int canBet = 0;
		for (int i = 0; i < PLAYERS; i++) {
			if (canAct(i)) {
				canBet++;
				if (players[i].iLastBet < iBetPerPlayer)
					return false;
			}
		}
		if (canBet <= 1)
			return true;
		for (int i = 0; i < PLAYERS; i++) {
			if (canAct(i) && !acted[i])
				return false;
		}
		return true;
	}

	/**
	 * An opponent's move from his hand so far, the price to call against his chips and his style;
	 * style 5 takes one of the others each hand.
	 */
	public void opponentMove(int i) {
		PokerPlayer p = players[i];
		int style = p.iPlayingStyle == 5 ? (iRoundNr + i) % 5 : p.iPlayingStyle;
		int strength = getStrength(p);
		int toCall = getToCall(i);
		// jackal, elephant, mouse, lion, eagle
		final int raiseAt[] = { 2, 3, 3, 1, 2 };
		final int looseness[] = { 2, 1, 0, 1, 1 };
		if (strength >= raiseAt[style] && p.iRiseTimes == 0 && canRaise(i)
				&& Common.getRandomUInt(100) < 60) {
			raise(i, iBlind * (1 + strength / 2));
			return;
		}
		if (toCall == 0) {
			call(i);
			return;
		}
		int will = strength + looseness[style];
		if (will >= 3 || (will >= 2 && toCall * 4 <= p.iChips) || (will >= 1 && toCall <= iBlind)) {
			call(i);
		} else {
			fold(i);
		}
	}

	/** 0 weak, 1 fair, 2 good, 3 strong. */
	private int getStrength(PokerPlayer p) {
		if (game_mode == 0) {
			int a = p.cards[0].getValueAceModif();
			int b = p.cards[1].getValueAceModif();
			if (a == b)
				return a >= 10 ? 3 : 2;
			if (Math.min(a, b) >= 10)
				return 2;
			return Math.max(a, b) >= 12 ? 1 : 0;
		}
		if (p.iHandValue >= 3)
			return 3;
		return p.iHandValue;
	}

	/**
	 * Values the player's best five of his two cards and the table cards shown: iHandValue,
	 * cardValues (aces as 14) to decide between equal values, and sHand, its name's string id.
	 */
	public void evaluateHand(PokerPlayer p) {
		int n = 2 + shownTableCards();
		Card all[] = new Card[n];
		all[0] = p.cards[0];
		all[1] = p.cards[1];
		for (int i = 2; i < n; i++) {
			all[i] = tableCards[i - 2];
		}
		int best[] = null;
		int size = Math.min(5, n);
		// every choice of size cards out of n, as a bit mask
		for (int mask = 0; mask < (1 << n); mask++) {
			int bits = 0;
			for (int i = 0; i < n; i++) {
				if ((mask & (1 << i)) != 0)
					bits++;
			}
			if (bits != size)
				continue;
			Card five[] = new Card[size];
			int k = 0;
			for (int i = 0; i < n; i++) {
				if ((mask & (1 << i)) != 0)
					five[k++] = all[i];
			}
			int value[] = valueOf(five);
			if (best == null || compare(value, best) > 0)
				best = value;
		}
		p.iHandValue = best[0];
		for (int i = 0; i < 5; i++) {
			p.cardValues[i] = best[i + 1];
		}
		p.iHighestCard = best[1];
		p.sHand = HAND_NAMES[p.iHandValue];
	}

	/**
	 * The value of up to five cards: [hand value, five card values in the order they decide].
	 */
	static int[] valueOf(Card cards[]) {
		int count[] = new int[15];
		boolean flush = cards.length == 5;
		for (int i = 0; i < cards.length; i++) {
			count[cards[i].getValueAceModif()]++;
			if (cards[i].iColorNR != cards[0].iColorNR)
				flush = false;
		}
		int result[] = new int[6];
		// card values by how often they come, then by rank
		int k = 1;
		for (int times = 4; times >= 1; times--) {
			for (int v = 14; v >= 2; v--) {
				if (count[v] == times) {
					for (int j = 0; j < times; j++)
						result[k++] = v;
				}
			}
		}
		int straightTop = 0;
		if (cards.length == 5 && count[result[1]] == 1) {
			if (result[1] - result[5] == 4) {
				straightTop = result[1];
			} else if (result[1] == 14 && result[2] == 5) {
				// ace low: 5 4 3 2 A
				straightTop = 5;
				result = new int[] { 0, 5, 4, 3, 2, 1 };
			}
		}
		int first = count[result[1]];
		int second = cards.length > first ? count[result[first + 1]] : 0;
		if (straightTop > 0 && flush) {
			result[0] = straightTop == 14 ? 9 : 8;
		} else if (first == 4) {
			result[0] = 7;
		} else if (first == 3 && second == 2) {
			result[0] = 6;
		} else if (flush) {
			result[0] = 5;
		} else if (straightTop > 0) {
			result[0] = 4;
		} else if (first == 3) {
			result[0] = 3;
		} else if (first == 2 && second == 2) {
			result[0] = 2;
		} else if (first == 2) {
			result[0] = 1;
		}
		return result;
	}

	static int compare(int a[], int b[]) {
		for (int i = 0; i < a.length; i++) {
			if (a[i] != b[i])
				return a[i] - b[i];
		}
		return 0;
	}

	/** Compares two players' hands as evaluateHand left them. */
	public int compareHands(PokerPlayer a, PokerPlayer b) {
		if (a.iHandValue != b.iHandValue)
			return a.iHandValue - b.iHandValue;
		for (int i = 0; i < 5; i++) {
			if (a.cardValues[i] != b.cardValues[i])
				return a.cardValues[i] - b.cardValues[i];
		}
		return 0;
	}

	/**
	 * Pays the pot: level by level of what the players still in have staked, each level to the best
	 * hand among those who staked that much, split on a tie (odd chips to the first seat left of
	 * the dealer). So an all-in player wins from each other player at most his own stake. Sets
	 * iRoundReward and bWin.
	 */
	public void showdown(int dealerIndex) {
		game_mode = MODE_SHOWDOWN;
		for (int i = 0; i < PLAYERS; i++) {
			evaluateHand(players[i]);
			players[i].iRoundReward = 0;
		}
		int paid = 0;
		int level = 0;
		int lastWinners[] = null;
		while (true) {
			int next = Integer.MAX_VALUE;
			for (int i = 0; i < PLAYERS; i++) {
				if (inHand(i) && players[i].iActualBet > level)
					next = Math.min(next, players[i].iActualBet);
			}
			if (next == Integer.MAX_VALUE)
				break;
			int slice = 0;
			for (int i = 0; i < PLAYERS; i++) {
				slice += Math.min(players[i].iActualBet, next) - Math.min(players[i].iActualBet, level);
			}
			lastWinners = bestHands(next, dealerIndex);
			share(slice, lastWinners);
			paid += slice;
			level = next;
		}
		// stakes of folded players above every stake still in the hand
		if (lastWinners != null && iPot > paid) {
			share(iPot - paid, lastWinners);
		}
		for (int i = 0; i < PLAYERS; i++) {
			players[i].addChips(players[i].iRoundReward);
			players[i].bWin = players[i].iRoundReward > 0;
		}
		iPot = 0;
	}

	/** Seats in the hand that staked at least level and hold the best hand, from left of the dealer. */
	private int[] bestHands(int level, int dealerIndex) {
		int seats[] = new int[PLAYERS];
		int n = 0;
		for (int k = 1; k <= PLAYERS; k++) {
			int i = (dealerIndex + k) % PLAYERS;
			if (!inHand(i) || players[i].iActualBet < level)
				continue;
			if (n > 0) {
				int c = compareHands(players[i], players[seats[0]]);
				if (c < 0)
					continue;
				if (c > 0)
					n = 0;
			}
			seats[n++] = i;
		}
		int result[] = new int[n];
		System.arraycopy(seats, 0, result, 0, n);
		return result;
	}

	private void share(int amount, int winners[]) {
		for (int k = 0; k < winners.length; k++) {
			players[winners[k]].iRoundReward += amount / winners.length;
		}
		players[winners[0]].iRoundReward += amount % winners.length;
	}

	/** The last player left in the hand takes the pot. */
	public void takePot(int i) {
		players[i].iRoundReward = iPot;
		players[i].addChips(iPot);
		players[i].bWin = true;
		iPot = 0;
	}

	/** Players left with no chips stop playing. */
	public void removeBroke() {
		for (int i = 0; i < PLAYERS; i++) {
			if (players[i].iChips <= 0)
				players[i].playing = false;
		}
	}
}
