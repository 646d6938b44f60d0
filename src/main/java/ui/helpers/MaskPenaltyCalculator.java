package ui.helpers;

import java.util.Locale;

import com.google.zxing.qrcode.encoder.ByteMatrix;

import kotlin.ranges.IntRange;

/**
 * Helpers for QR code mask penalty scoring, range checks and integer ranges.
 */
public class MaskPenaltyCalculator {
  public static Locale locale;

  /**
   * Calculate penalty for runs of 5 or more consecutive modules.
   *
   * @param matrix The bit matrix to evaluate
   * @param isHorizontal Whether to check horizontal (true) or vertical (false) runs
   * @return The penalty score
   */
  public static int computeRunPenalty(ByteMatrix matrix, boolean isHorizontal) {
    int penalty = 0;
    int iLimit = isHorizontal ? matrix.height : matrix.width;
    int jLimit = isHorizontal ? matrix.width : matrix.height;
    byte[][] array = matrix.bytes;
    for (int i = 0; i < iLimit; i++) {
      int numSameBitCells = 0;
      // -1 matches no cell, so the first cell always starts a new run.
      int prevBit = -1;
      for (int j = 0; j < jLimit; j++) {
        int bit = isHorizontal ? array[i][j] : array[j][i];
        if (bit == prevBit) {
          numSameBitCells++;
        } else {
          if (numSameBitCells >= 5) {
            penalty += 3 + (numSameBitCells - 5);
          }
          numSameBitCells = 1; // Include the cell itself.
          prevBit = bit;
        }
      }
      // Scores a run that reaches the end of the line, since no later change of value triggers it.
      if (numSameBitCells >= 5) {
        penalty += 3 + (numSameBitCells - 5);
      }
    }
    return penalty;
  }

  /**
   * Check if a range of bytes is clear of black modules.
   *
   * @param row The row to check
   * @param start Start index (inclusive)
   * @param end End index (exclusive)
   * @return true if no black modules in the range
   */
  public static boolean isRangeClear(byte[] row, int start, int end) {
    // Bounds are clamped to the row. If start ≥ end, the range counts as clear.
    start = Math.max(start, 0);
    end = Math.min(end, row.length);
    for (int i = start; i < end; i++) {
      if (row[i] == 1) {
        return false;
      }
    }
    return true;
  }

  /**
   * Check if a column range is clear of black modules.
   *
   * @param array The 2D array to check
   * @param col The column index
   * @param start Start row index (inclusive)
   * @param end End row index (exclusive)
   * @return true if no black modules in the range
   */
  public static boolean isColumnRangeClear(byte[][] array, int col, int start, int end) {
    start = Math.max(start, 0);
    end = Math.min(end, array.length);
    // Rows are clamped, but col must be a valid index in every row checked.
    for (int i = start; i < end; i++) {
      if (array[i][col] == 1) {
        return false;
      }
    }
    return true;
  }

  /**
   * Create a range from start up to end (exclusive); returns the empty range
   * when end is Integer.MIN_VALUE.
   *
   * @param start Start value
   * @param endExclusive End value (exclusive)
   * @return IntRange object
   */
  public static final IntRange createRange(int start, int endExclusive) {
    // Integer.MIN_VALUE - 1 would wrap to MAX_VALUE, so that case returns EMPTY. For example,
    // createRange(2, 5) gives 2..4.
    if (endExclusive <= Integer.MIN_VALUE) {
      return IntRange.EMPTY;
    }
    return new IntRange(start, endExclusive - 1);
  }
}
