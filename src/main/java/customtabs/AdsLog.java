package customtabs;

import android.util.Log;

import flags.AdsFlags;

/**
 * Logging helpers that write under the "Ads" tag.
 */
public class AdsLog {
    private static final String TAG = "Ads";

    /**
     * Verbose level logging.
     */
    public static void verbose(String message) {
        if (isVerboseEnabled()) {
            Log.v(TAG, message);
        }
    }

    /**
     * Logs [Throwable] at VERBOSE level logging.
     */
    public static void verboseWithError(String message, Throwable e) {
        if (isVerboseEnabled()) {
            Log.v(TAG, message, e);
        }

    }

    /**
     * Verbose logging needs the VERBOSE level and the verbose logging flag.
     */
    public static boolean isVerboseEnabled() {
        // Needs both the tag's VERBOSE level and the flag; the flag value is unboxed, so it must
        // be a non-null Boolean.
        return isLoggable(Log.VERBOSE) && ((boolean) AdsFlags.verboseLogging.get());
    }

    /**
     * Debug level logging.
     */
    public static void debug(String message) {
        if (isLoggable(Log.DEBUG)) {
            Log.d(TAG, message);
        }
    }

    /**
     * Logs [Throwable] at debug level logging.
     */
    public static void debugWithError(String message, Throwable e) {
        if (isLoggable(Log.DEBUG)) {
            Log.d(TAG, message, e);
        }
    }

    /**
     * Error level logging.
     */
    public static void error(String message) {
        if (isLoggable(Log.ERROR)) {
            Log.e(TAG, message);
        }
    }

    /**
     * Logs [Throwable] at ERROR level logging.
     */
    public static void errorWithError(String message, Throwable e) {
        if (isLoggable(Log.ERROR)) {
            Log.e(TAG, message, e);
        }
    }

    /**
     * Info level logging.
     */
    public static void info(String message) {
        if (isLoggable(Log.INFO)) {
            Log.i(TAG, message);
        }
    }

    /**
     * Warn level logging.
     */
    public static void warn(String message) {
        if (isLoggable(Log.WARN)) {
            Log.w(TAG, message);
        }
    }

    /**
     * Log [Throwable] at WARN level logging.
     */
    public static void warnWithError(String message, Throwable e) {
        if (isLoggable(Log.WARN)) {
            Log.w(TAG, message, e);
        }
    }

    /**
     * Appends the caller's line number when the stack trace is deep enough.
     */
    public static String appendLineNumber(String message) {
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        // Index 0 is getStackTrace, 1 this method, 2 its direct caller, so index 3 is the code
        // that called that caller, such as logErrorWithLine.
        if (stackTraceElements.length >= 4) {
            int lineNumber = stackTraceElements[3].getLineNumber();
            // Capacity reserves 13 chars past the message for " @" and the number; "failed" from
            // line 42 becomes "failed @42".
            return new StringBuilder(message.length() + 13).append(message).append(" @").append(lineNumber).toString();
        }
        return message;
    }

    /**
     * Logs at WARN level with the caller's line number appended.
     */
    public static void logErrorWithLine(String message, Throwable e) {
        // WARN always passes isLoggable, so the line number is always computed here.
        if (isLoggable(Log.WARN)) {
            // A null throwable goes to the plain warn overload.
            if (e != null) {
                warnWithError(appendLineNumber(message), e);
            } else {
                warn(appendLineNumber(message));
            }
        }
    }

    /**
     * WARN and above are always logged.
     */
    public static boolean isLoggable(int level) {
        // WARN, ERROR and ASSERT skip the tag check; lower levels depend on the tag's configured
        // level.
        return (level >= Log.WARN) || Log.isLoggable(TAG, level);
    }
}
