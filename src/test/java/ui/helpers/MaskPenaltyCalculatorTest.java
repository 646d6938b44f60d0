/*
 * Tests MaskPenaltyCalculator's run penalty and its range helpers on small matrices built by hand.
 * matrix() turns each string into a row with one digit per cell, taking the width from the first
 * string and the height from the number of strings.
 */
package ui.helpers;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.zxing.qrcode.encoder.ByteMatrix;

import kotlin.ranges.IntRange;

@RunWith(RobolectricTestRunner.class)
public class MaskPenaltyCalculatorTest {

    private static ByteMatrix matrix(String... rows) {
        // ByteMatrix takes the width first and then the height, and it is indexed as bytes[y][x].
        ByteMatrix m = new ByteMatrix(rows[0].length(), rows.length);
        for (int y = 0; y < rows.length; y++)
            for (int x = 0; x < rows[y].length(); x++) m.bytes[y][x] = (byte) (rows[y].charAt(x) - '0');
        return m;
    }

    @Test
    public void runsOfFiveAndMoreScoreThreePlusTheExtraLength() {
        // A run of 6 in the middle scores 4; a run of 5 reaching the row's end scores 3.
        ByteMatrix m = matrix("1111110", "0100000");
        assertEquals(7, MaskPenaltyCalculator.computeRunPenalty(m, true));
        // There are only two rows, so no column has five equal cells in a row, and the vertical
        // penalty is 0.
        assertEquals(0, MaskPenaltyCalculator.computeRunPenalty(m, false));
        // One column of five 1s is a single vertical run of five, which scores 3.
        assertEquals(3, MaskPenaltyCalculator.computeRunPenalty(matrix("1", "1", "1", "1", "1"), false));
        // A run of four stays below the threshold of five, so it scores nothing.
        assertEquals(0, MaskPenaltyCalculator.computeRunPenalty(matrix("11110"), true));
    }

    @Test
    public void rangeChecksClampToTheArrayAndRangesExcludeTheirEnd() {
        byte[][] rows = {{0, 1, 0}, {0, 0, 0}, {1, 0, 0}};
        // Start -4 is clamped to 0, so only index 0, which holds 0, is checked, and the range is
        // clear.
        assertTrue(MaskPenaltyCalculator.isRangeClear(rows[0], -4, 1));
        // The range from 1 up to 99 includes index 1, which holds 1, so it is not clear.
        assertFalse(MaskPenaltyCalculator.isRangeClear(rows[0], 1, 99));
        // A start past the end makes the range empty, and an empty range counts as clear.
        assertTrue(MaskPenaltyCalculator.isRangeClear(rows[0], 2, 1));
        assertTrue(MaskPenaltyCalculator.isColumnRangeClear(rows, 0, -3, 2));
        // Rows from 1 onward include row 2, whose column 0 holds 1.
        assertFalse(MaskPenaltyCalculator.isColumnRangeClear(rows, 0, 1, 99));

        // The end is excluded, so 2 to 5 covers 2, 3 and 4.
        IntRange range = MaskPenaltyCalculator.createRange(2, 5);
        assertEquals(2, range.first);
        assertEquals(4, range.last);
        // With an end of Integer.MIN_VALUE, the inclusive last value would wrap around to
        // Integer.MAX_VALUE; the test requires the shared empty range instead.
        assertSame(IntRange.EMPTY, MaskPenaltyCalculator.createRange(0, Integer.MIN_VALUE));
    }
}
