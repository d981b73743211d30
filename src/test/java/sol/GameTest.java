/*
 * Tests the solitaire Game's rules on a fresh deal: each card dealt once, what a tableau or
 * foundation card accepts, where a held card may go up, undo, and closing the stock after a card
 * is taken. The cards, stacks, held card and score are static in Game, so each test works on what
 * generateCards just set.
 */
package sol;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

/** Solitaire's move rules, the deal and the undo. */
public class GameTest {
	Game game;

	@Before
	public void deal() {
		game = new Game();
		game.generateCards();
	}

	@Test
	public void theDealHoldsEachCardOnceWithOnlyPileTopsShown() {
		boolean[] seen = new boolean[52];
		for (int i = 0; i < 52; i++) {
			Card c = Game.cardsArray[i];
			// Colour times 13 plus value less one gives each card its own slot, so a repeated card
			// finds its slot already set; colour 2 and value 5 give slot 30.
			int id = c.getColNr() * 13 + c.getValue() - 1;
			assertFalse(seen[id]);
			seen[id] = true;
			// Stack 0 is the stock and is skipped; in each other pile only the card at order stack
			// less one is shown.
			if (c.iStackNr > 0)
				assertEquals(c.iOrderInStack == c.iStackNr - 1, c.shown);
		}
	}

	@Test
	public void tableauTakesAlternateColoursOneLower() {
		// Arguments are value, colour, stack, order and shown; as the cases show, colours 0 and 1
		// are red, 2 and 3 black.
		Card blackEight = new Card(7, 3, 1, 0, true);
		assertTrue(blackEight.canRelease(new Card(6, 0, 2, 0, true))); // red 7
		assertTrue(blackEight.canRelease(new Card(6, 1, 2, 0, true)));
		assertFalse(blackEight.canRelease(new Card(6, 2, 2, 0, true))); // black 7
		assertFalse(blackEight.canRelease(new Card(5, 0, 2, 0, true))); // red 6
		Card redEight = new Card(7, 1, 1, 0, true);
		assertTrue(redEight.canRelease(new Card(6, 3, 2, 0, true)));
	}

	@Test
	public void foundationsTakeTheAceThenTheNextOfTheSameSuit() {
		Card aceOfClubs = new Card(0, 2, 8, 0, true);
		assertTrue(aceOfClubs.canReleaseToUpStack(new Card(1, 2, 1, 0, true)));
		assertFalse(aceOfClubs.canReleaseToUpStack(new Card(1, 3, 1, 0, true)));
		assertFalse(aceOfClubs.canReleaseToUpStack(new Card(2, 2, 1, 0, true)));

		// an ace held goes to the first empty foundation, a two onto its ace
		int top = Game.cardStacks[1] - 1;
		for (int i = 0; i < 52; i++) {
			if (Game.cardsArray[i].iStackNr == 1 && Game.cardsArray[i].iOrderInStack == top)
				Game.iHoldingCard = i;
		}
		Game.iHoldingCount = 1;
		Card held = Game.cardsArray[Game.iHoldingCard];
		held.value = 1;
		// canPutCardUp answers with the foundation stack, 8 to 11, or 0 when none takes the card;
		// with all foundations empty the ace goes to 8.
		assertEquals(8, game.canPutCardUp());
		// The ace is placed on 9 by hand, so a two of its suit has a target while 8 stays empty.
		held.iStackNr = 9;
		held.iOrderInStack = 0;
		Game.cardStacks[9] = 1;
		// Takes card 0 or 1, whichever is not held, as the two.
		Card two = Game.cardsArray[Game.iHoldingCard == 0 ? 1 : 0];
		Game.iHoldingCard = Game.iHoldingCard == 0 ? 1 : 0;
		two.value = 2;
		two.iColorNR = held.iColorNR;
		assertEquals(9, game.canPutCardUp());
		two.iColorNR = (held.iColorNR + 1) % 4;
		assertEquals(0, game.canPutCardUp()); // not onto the ace of another suit
		Game.iHoldingCount = 2;
		assertEquals(0, game.canPutCardUp()); // runs never go up
	}

	@Test
	public void undoRestoresPositionsAndScore() {
		Card c = Game.cardsArray[30];
		int stack = c.iStackNr, order = c.iOrderInStack;
		// The snapshot taken here is what stepBack restores: the card's place, the foundation's
		// count, and a score and stock view of 0.
		game.saveOld();
		c.iStackNr = 8;
		c.iOrderInStack = 0;
		Game.cardStacks[8] = 1;
		Game.iScore = 10;
		Game.visibleInMainStack = 3;
		game.stepBack();
		assertEquals(stack, c.iStackNr);
		assertEquals(order, c.iOrderInStack);
		assertEquals(0, Game.cardStacks[8]);
		assertEquals(0, Game.iScore);
		assertEquals(0, Game.visibleInMainStack);
	}

	@Test
	public void takingAWasteCardClosesTheGapInTheStock() {
		// With the stock of 24 showing five, the card at order 4 leaves; the 23 left must fill
		// orders 0 to 22 with no gap.
		Game.visibleInMainStack = 5;
		Card taken = null;
		for (int i = 0; i < 52; i++) {
			if (Game.cardsArray[i].iStackNr == 0 && Game.cardsArray[i].iOrderInStack == 4)
				taken = Game.cardsArray[i];
		}
		taken.iStackNr = 1;
		Game.cardStacks[0]--;
		Game.visibleInMainStack--;
		game.reorganizeMainStack();
		boolean[] orders = new boolean[23];
		for (int i = 0; i < 52; i++) {
			if (Game.cardsArray[i].iStackNr == 0)
				orders[Game.cardsArray[i].iOrderInStack] = true;
		}
		for (int k = 0; k < 23; k++)
			assertTrue(orders[k]);
	}
}
