/*
 * Tests each expression of CRunTriPeaks by doing the host's part. The helper builds a fresh
 * extension for every call, queues the parameters on ho as text, evaluates expression N and
 * returns its text, or null when no value comes back. Parameters leave the queue in the order
 * given, so argument order matters. Decks are comma-separated card numbers from 1 to 52, and
 * layouts are 28 comma-separated flags.
 */
package Extensions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import Expressions.CValue;

import java.util.Arrays;
import java.util.stream.IntStream;
import org.junit.Test;

/** Each expression through expression(N), its parameters handed to ho as the engine hands them. */
public class CRunTriPeaksTest
{
	/**
	 * A new object per call keeps leftover parameters from reaching the next check.
	 */
	private static String expression(int num, String... params) {
		CRunTriPeaks extension = new CRunTriPeaks();
		extension.createRunObject(null, null, 0);
		extension.ho.setExpParams(params);
		CValue value = extension.expression(num);
		return value == null ? null : value.getString();
	}

	/** A 28-entry layout of 1s with the given entries set to 0. */
	private static String layout(int... cleared) {
		String[] entries = new String[28];
		Arrays.fill(entries, "1");
		for (int index : cleared) {
			entries[index] = "0";
		}
		return String.join(",", entries);
	}

	@Test
	public void shuffledDeckHoldsEachCardOnce() {
		// Sorting before comparing with 1 to 52 checks that each card appears exactly once,
		// whatever the shuffle order.
		int[] cards = Arrays.stream(expression(0).split(",")).mapToInt(Integer::parseInt).sorted().toArray();
		assertEquals(Arrays.toString(IntStream.rangeClosed(1, 52).toArray()), Arrays.toString(cards));
	}

	@Test
	public void countsAndChecksDecks() {
		assertEquals("3", expression(1, "5,12,40"));
		assertEquals("1", expression(1, "7"));
		assertEquals("1", expression(2, "5,12"));
		// A lone comma and an empty string are both expected to count as an empty deck.
		for (String empty : new String[] {",", ""}) {
			assertEquals("0", expression(1, empty));
			assertEquals("0", expression(2, empty));
		}
	}

	@Test
	public void takesAndMovesCards() {
		assertEquals("5", expression(3, "5,12,40"));
		assertEquals("12", expression(4, "5,12,40"));
		assertEquals("12,40", expression(5, "5,12,40"));
		assertEquals("12,40,5", expression(6, "5,12,40"));
	}

	@Test
	public void coveredPositionsNeedBothCoveringEntriesCleared() {
		// These are the 0-based entry pairs that must both be cleared to free positions 1 to 9.
		// Positions 10 to 18 use position+8 and position+9, so position 12 uses entries 20 and 21.
		int[][] covering = {{3, 4}, {5, 6}, {7, 8}, {9, 10}, {10, 11}, {12, 13}, {13, 14}, {15, 16}, {16, 17}};
		for (int position = 1; position <= 18; position++) {
			int[] pair = position <= 9 ? covering[position - 1] : new int[] {position + 8, position + 9};
			String at = String.valueOf(position);
			assertEquals("position " + at, "1", expression(7, layout(pair), at));
			assertEquals("position " + at, "0", expression(7, layout(pair[0]), at));
			assertEquals("position " + at, "0", expression(7, layout(pair[1]), at));
		}
	}

	@Test
	public void bottomRowNeedsItsOwnEntryAndOtherPositionsGiveZero() {
		// Bottom-row positions 19 to 28 depend only on their own entry, position−1, so position 19
		// uses entry 18.
		for (int position : new int[] {19, 28}) {
			String at = String.valueOf(position);
			assertEquals("position " + at, "1", expression(7, layout(), at));
			assertEquals("position " + at, "0", expression(7, layout(position - 1), at));
		}
		assertEquals("0", expression(7, layout(), "0"));
		assertEquals("0", expression(7, layout(), "29"));
	}

	@Test
	public void ranksRunOneToThirteenInEachSuit() {
		// The pairs fit rank = (card − 1) % 13 + 1, so card 40 gives 39 % 13 + 1 = 1.
		String[][] cardRank = {{"13", "13"}, {"14", "1"}, {"26", "13"}, {"27", "1"}, {"39", "13"}, {"40", "1"}, {"52", "13"}};
		for (String[] pair : cardRank) {
			assertEquals("card " + pair[0], pair[1], expression(8, pair[0]));
		}
	}

	@Test
	public void pairsRanksOneApartWrappingThirteenToOne() {
		// Cards 5 and 19 are ranks 5 and 6. Cards 13 and 14 are ranks 13 and 1, which wrap. Card
		// 18 is rank 5, the same as card 5.
		assertEquals("1", expression(9, "5", "19"));
		assertEquals("1", expression(9, "19", "5"));
		assertEquals("1", expression(9, "13", "14"));
		assertEquals("1", expression(9, "14", "13"));
		assertEquals("0", expression(9, "5", "18"));
	}

	@Test
	public void findsAnyValidMove() {
		// Ranks 3,7 against 9,4 include 3 and 4. Ranks 3,13 against 9,1 include 13 and 1. Ranks
		// 3,7 against 9,11,3 have no pair one apart.
		assertEquals("1", expression(10, "3,20", "9,4"));
		assertEquals("1", expression(10, "3,26", "9,40"));
		assertEquals("0", expression(10, "3,20", "9,11,16"));
	}

	@Test
	public void formatsThousands() {
		assertEquals("1,234,567", expression(11, "1234567"));
	}

	@Test
	public void unknownExpressionGivesNull() {
		assertNull(expression(12));
	}
}
