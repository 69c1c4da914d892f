/*
 * Thin wrappers over android.util.Log for debug, info and error lines, tagged with the app's tag
 * unless the caller passes one. The log overloads end in debug and error ends in logError.
 */
package app.media;

import android.util.Log;

/**
 * The app's log lines, all under one tag unless a caller gives its own.
 */
public final class Logger {

    private static final String TAG = "SyviVia";

    private Logger() {
    }

    public static void debug(String message) {
        debug(TAG, message);
    }

    public static void debug(String tag, String message) {
        // String.valueOf makes a null message print as the text "null" instead of being handed to
        // Log as null.
        Log.d(tag, String.valueOf(message));
    }

    public static void logInfo(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void logError(String message) {
        logError(TAG, message);
    }

    public static void logError(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void log(String message) {
        debug(TAG, message);
    }

    public static void log(String tag, String message) {
        debug(tag, message);
    }

    public static void error(String tag, String message) {
        logError(tag, message);
    }
}
