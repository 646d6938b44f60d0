/*
 * Groups static precondition checks that throw IllegalStateException or IllegalArgumentException
 * for ad session state and arguments, together with a cost-based chooser over six numbered modes.
 * findBreakPosition reads characters from a start index and adds a per-mode cost for each. It asks
 * computeBreakPenalties to round the costs and find the cheapest modes. isDigit, isLatin1Extended,
 * isWordChar and isLineBreakChar classify each character. The other helpers build a console link
 * string and raise an error that names an illegal character in hex.
 */
package app.helpers;

import android.text.TextUtils;

import java.util.Arrays;

import id.AdSessionState;
import id.SessionOwner;

public class SessionAndTextUtils {
    /**
     * Throws IllegalStateException once the session's finished flag is set; a session that was
     * never started still passes.
     */
    public static void checkNotFinished(AdSessionState session) {
        if (session.finished) {
            throw new IllegalStateException("AdSession is finished");
        }
    }

    public static void checkNotNull(Object obj, String message) {
        if (obj == null) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * TextUtils.isEmpty treats both null and the empty string as empty, so either one throws with
     * the given message.
     */
    public static void checkNotEmpty(String value, String message) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Started is tested before finished, so a session that is not started reports "not started"
     * even if finished is also set.
     */
    public static void checkStarted(AdSessionState session) {
        if (!session.started) {
            throw new IllegalStateException("AdSession is not started");
        } else if (session.finished) {
            throw new IllegalStateException("AdSession is finished");
        }
    }

    public static void checkImpressionAllowed(AdSessionState session) {
        // Passes only when the configured owner is SessionOwner.NATIVE, compared by reference;
        // every other owner throws.
        if (!(SessionOwner.NATIVE == (SessionOwner) session.config.owner)) {
            throw new IllegalStateException("Impression event is not expected from the Native AdSession");
        }
    }

    // Rounds the costs up, returns the smallest one and marks which modes reach it.
    public static int computeBreakPenalties(float[] costs, int[] roundedCosts, int minCost, byte[] minCounts) {
        // minCounts is cleared on entry and again whenever a lower cost appears, so after the loop
        // it holds 1 for exactly the modes that share the minimum. Example: costs {1.2, 0.5, 0.9,
        // 2, 2, 2.25} round to {2,1,1,2,2,3}. Mode 0 sets the minimum to 2, mode 1 lowers it to 1
        // and clears, and mode 2 ties, so 1 is returned with counts {0,1,1,0,0,0}.
        Arrays.fill(minCounts, (byte) 0);
        // Exactly six modes are read, so all three arrays need at least six slots. The minCost
        // argument is a starting ceiling: a value below every rounded cost is returned unchanged
        // with no mode counted, which is why callers pass Integer.MAX_VALUE.
        for (int mode = 0; mode < 6; mode++) {
            roundedCosts[mode] = (int) Math.ceil(costs[mode]);
            int cost = roundedCosts[mode];
            if (minCost > cost) {
                Arrays.fill(minCounts, (byte) 0);
                minCost = cost;
            }
            if (minCost == cost) {
                minCounts[mode]++;
            }
        }
        return minCost;
    }

    /**
     * Matches carriage return (13), '*' and '>' only; these three also decide between modes 3 and
     * 1 in findBreakPosition's look-ahead.
     */
    public static boolean isLineBreakChar(char c) {
        return c == 13 || c == '*' || c == '>';
    }

    /**
     * The characters that mode 3 prices cheaply: the three from isLineBreakChar, space, ASCII
     * digits and uppercase A to Z.
     */
    public static boolean isWordChar(char c) {
        return isLineBreakChar(c) || c == ' ' || (c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z');
    }

    /**
     * Fills the format with the console base address, the project id and the package name, in that
     * order; neither argument is checked, so a null prints as "null".
     */
    public static String firebaseConsoleUrl(String projectId, String packageName) {
        return String.format("%s/project/%s/performance/app/android:%s", new Object[]{"https://console.firebase.google.com", projectId, packageName});
    }

    /**
     * Always throws. The hex code is left-padded with zeros to four digits; a char is at most
     * 0xffff, so the substring length never goes negative. Example: 'é' (0xe9) gives "Illegal
     * character: é (0x00e9)".
     */
    public static void throwIllegalChar(char c) {
        String hexString = Integer.toHexString(c);
        StringBuilder sb = new StringBuilder();
        sb.append("0000".substring(0, 4 - hexString.length()));
        sb.append(hexString);
        throw new IllegalArgumentException("Illegal character: " + c + " (0x" + sb.toString() + ")");
    }

    /**
     * Returns currentMode unchanged when startPos is at or past the end. Otherwise each mode
     * starts with a base cost, with the current mode free, and every character read adds a
     * mode-specific amount. The loop ends only by returning: at the end of the text, or once four
     * or more characters make one mode best.
     */
    public static int findBreakPosition(CharSequence text, int startPos, int currentMode) {
        float[] costs;
        if (startPos >= text.length()) {
            return currentMode;
        }
        // From mode 0, a switch costs 1 (1.25 for mode 5). From any other mode every option costs
        // one more, and the current mode is set to 0, so staying put is favoured.
        if (currentMode == 0) {
            costs = new float[]{0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.25f};
        } else {
            costs = new float[]{1.0f, 2.0f, 2.0f, 2.0f, 2.0f, 2.25f};
            costs[currentMode] = 0.0f;
        }
        int charsProcessed = 0;
        while (true) {
            int pos = startPos + charsProcessed;
            // At the end of the text, mode 0 wins any tie for the minimum. Otherwise a unique
            // minimum in mode 5, 4, 2 or 3 is taken, in that order. Everything else, including
            // ties among the other modes, falls back to 1.
            if (pos == text.length()) {
                byte[] minCounts = new byte[6];
                int[] roundedCosts = new int[6];
                int minCost = computeBreakPenalties(costs, roundedCosts, Integer.MAX_VALUE, minCounts);
                int minCount = 0;
                for (int mode = 0; mode < 6; mode++) {
                    minCount += minCounts[mode];
                }
                if (roundedCosts[0] == minCost) {
                    return 0;
                }
                if (minCount == 1 && minCounts[5] > 0) {
                    return 5;
                }
                if (minCount == 1 && minCounts[4] > 0) {
                    return 4;
                }
                if (minCount == 1 && minCounts[2] > 0) {
                    return 2;
                }
                if (minCount == 1 && minCounts[3] > 0) {
                    return 3;
                }
                return 1;
            }
            char c = text.charAt(pos);
            charsProcessed++;
            // Mode 0 charges half a unit per digit, so two digits cost one unit; any other
            // character first rounds up a pending half. Example from mode 0: '1' gives 0.5, then
            // 'A' rounds that to 1 and adds 1, for 2.0. Characters 128 to 255 add 2.
            if (isDigit(c)) {
                costs[0] = costs[0] + 0.5f;
            } else if (isLatin1Extended(c)) {
                costs[0] = (float) Math.ceil(costs[0]);
                costs[0] = costs[0] + 2.0f;
            } else {
                costs[0] = (float) Math.ceil(costs[0]);
                costs[0] = costs[0] + 1.0f;
            }
            // Modes 1 and 2 differ only in the letter case they price cheaply. Space, digits and
            // uppercase (mode 1) or lowercase (mode 2) cost two thirds. Other characters cost
            // twice that, and characters 128 to 255 four times.
            if (c == ' ' || (c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z')) {
                costs[1] = costs[1] + 0.6666667f;
            } else if (isLatin1Extended(c)) {
                costs[1] = costs[1] + 2.6666667f;
            } else {
                costs[1] = costs[1] + 1.3333334f;
            }
            if (c == ' ' || (c >= '0' && c <= '9') || (c >= 'a' && c <= 'z')) {
                costs[2] = costs[2] + 0.6666667f;
            } else if (isLatin1Extended(c)) {
                costs[2] = costs[2] + 2.6666667f;
            } else {
                costs[2] = costs[2] + 1.3333334f;
            }
            // Mode 3 is cheap only for isWordChar characters and mode 4 only for the range from
            // space to '^'. Mode 5 charges a flat 1 for every character.
            if (isWordChar(c)) {
                costs[3] = costs[3] + 0.6666667f;
            } else if (isLatin1Extended(c)) {
                costs[3] = costs[3] + 4.3333335f;
            } else {
                costs[3] = costs[3] + 3.3333333f;
            }
            if (c >= ' ' && c <= '^') {
                costs[4] = costs[4] + 0.75f;
            } else if (isLatin1Extended(c)) {
                costs[4] = costs[4] + 4.25f;
            } else {
                costs[4] = costs[4] + 3.25f;
            }
            costs[5] = costs[5] + 1.0f;
            // Decisions start after four characters. Mode 0 is returned when its rounded cost is
            // strictly below every other. Mode 5 is returned when it is cheaper than mode 0, or
            // when none of modes 1 to 4 reaches the minimum.
            if (charsProcessed >= 4) {
                int[] roundedCosts = new int[6];
                byte[] minCounts = new byte[6];
                computeBreakPenalties(costs, roundedCosts, Integer.MAX_VALUE, minCounts);
                int minCount = 0;
                for (int mode = 0; mode < 6; mode++) {
                    minCount += minCounts[mode];
                }
                if (roundedCosts[0] < roundedCosts[5] && roundedCosts[0] < roundedCosts[1] && roundedCosts[0] < roundedCosts[2] && roundedCosts[0] < roundedCosts[3] && roundedCosts[0] < roundedCosts[4]) {
                    return 0;
                }
                if (roundedCosts[5] >= roundedCosts[0] && minCounts[1] + minCounts[2] + minCounts[3] + minCounts[4] != 0) {
                    // A unique minimum in mode 4, 2 or 3 is taken, in that order. Mode 1 must beat
                    // modes 0, 5, 4 and 2 by more than one unit, and then wins outright if it is
                    // below mode 3.
                    if (minCount == 1 && minCounts[4] > 0) {
                        return 4;
                    }
                    if (minCount == 1 && minCounts[2] > 0) {
                        return 2;
                    }
                    if (minCount == 1 && minCounts[3] > 0) {
                        return 3;
                    }
                    if (roundedCosts[1] + 1 < roundedCosts[0] && roundedCosts[1] + 1 < roundedCosts[5] && roundedCosts[1] + 1 < roundedCosts[4] && roundedCosts[1] + 1 < roundedCosts[2]) {
                        if (roundedCosts[1] < roundedCosts[3]) {
                            return 1;
                        }
                        // On a tie with mode 3, the scan runs from index startPos + charsProcessed
                        // + 1. It returns 3 if a CR, '*' or '>' appears before the first character
                        // outside isWordChar, and 1 otherwise, including at the end of the text.
                        if (roundedCosts[1] == roundedCosts[3]) {
                            for (int next = startPos + charsProcessed + 1; next < text.length(); next++) {
                                char nextChar = text.charAt(next);
                                if (isLineBreakChar(nextChar)) {
                                    return 3;
                                }
                                if (!isWordChar(nextChar)) {
                                    break;
                                }
                            }
                            return 1;
                        }
                    }
                    // No decision yet: read the next character and test again.
                    continue;
                }
                return 5;
            }
        }
    }

    public static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }

    /**
     * Covers char codes 128 through 255 inclusive; these cost extra in every mode except 5.
     */
    public static boolean isLatin1Extended(char c) {
        return c >= 128 && c <= 255;
    }
}
