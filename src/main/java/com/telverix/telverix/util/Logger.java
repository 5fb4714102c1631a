/*
 * Wraps android.util.Log in static methods that do nothing unless the enabled flag is set. Each
 * method replaces an empty tag or message with defaultTag or defaultMessage. Only the
 * empty-message path of the untagged methods calls its own Log priority directly. Every non-empty
 * message goes through printChunks, which splits it into 4000-character pieces and picks the Log
 * call from its level argument.
 */
package com.telverix.telverix.util;

import android.text.TextUtils;
import android.util.Log;

public class Logger {
    /**
     * Public, so other classes can log under the same default tag.
     */
    public static final String defaultTag = ConfigManager.xorDecode(new byte[]{},new byte[]{});
    private static final String defaultMessage = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    /**
     * Public and non-final, so any caller can turn logging on or off at run time. It starts false,
     * which makes every method a no-op until it is set.
     */
    public static boolean enabled = false;

    /**
     * Throwing here blocks instances even when the constructor is reached through reflection.
     */
    private Logger() {
        throw new UnsupportedOperationException(ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
    }

    public static void debug(String message) {
        if (enabled) {
            if (TextUtils.isEmpty(message)) {
                Log.d(defaultTag, defaultMessage);
            } else {
                // A non-empty message is routed by the level string rather than by this method's
                // name, and always under defaultTag.
                printChunks(message, "", defaultTag);
            }
        }
    }

    public static void debugWithTag(String tag, String message) {
        if (enabled) {
            // The tag and the message are replaced independently of each other, so printChunks
            // never gets a null or empty message from the tagged methods.
            String resolvedTag = TextUtils.isEmpty(tag) ? defaultTag : tag;
            String resolvedMessage = TextUtils.isEmpty(message) ? defaultMessage : message;
            printChunks(resolvedMessage, "", resolvedTag);
        }
    }

    public static void error(String message) {
        if (enabled) {
            if (TextUtils.isEmpty(message)) {
                Log.e(defaultTag, defaultMessage);
            } else {
                printChunks(message, "", defaultTag);
            }
        }
    }

    public static void errorWithTag(String tag, String message) {
        if (enabled) {
            String resolvedTag = TextUtils.isEmpty(tag) ? defaultTag : tag;
            String resolvedMessage = TextUtils.isEmpty(message) ? defaultMessage : message;
            printChunks(resolvedMessage, "", resolvedTag);
        }
    }

    public static void info(String message) {
        if (enabled) {
            if (TextUtils.isEmpty(message)) {
                Log.i(defaultTag, defaultMessage);
            } else {
                printChunks(message, "", defaultTag);
            }
        }
    }

    public static void infoWithTag(String tag, String message) {
        if (enabled) {
            String resolvedTag = TextUtils.isEmpty(tag) ? defaultTag : tag;
            String resolvedMessage = TextUtils.isEmpty(message) ? defaultMessage : message;
            printChunks(resolvedMessage, "", resolvedTag);
        }
    }

    // Logcat truncates long entries, so the message is written in 4000-character pieces
    public static void printChunks(String message, String level, String tag) {
        // For example, a 9000-character message is logged as [0,4000), [4000,8000) and
        // [8000,9000). An empty message logs nothing, and the message must not be null because its
        // length is read.
        int maxLogSize = 4000;
        for (int i = 0; i < message.length(); i += maxLogSize) {
            int end = message.length() <= i + maxLogSize ? message.length() : i + maxLogSize;
            String chunk = message.substring(i, end);

            // The level is tested against each branch in order, and the first match picks the Log
            // call. A level that matches no branch is logged at verbose priority.
            if ("".equals(level)) {
                Log.i(tag, chunk);
            } else if ("".equals(level)) {
                Log.d(tag, chunk);
            } else if ("".equals(level)) {
                Log.e(tag, chunk);
            } else if ("".equals(level)) {
                Log.w(tag, chunk);
            } else {
                Log.v(tag, chunk);
            }
        }
    }

    public static void verbose(String message) {
        if (enabled) {
            if (TextUtils.isEmpty(message)) {
                Log.v(defaultTag, defaultMessage);
            } else {
                printChunks(message, "", defaultTag);
            }
        }
    }

    public static void verboseWithTag(String tag, String message) {
        if (enabled) {
            String resolvedTag = TextUtils.isEmpty(tag) ? defaultTag : tag;
            String resolvedMessage = TextUtils.isEmpty(message) ? defaultMessage : message;
            printChunks(resolvedMessage, "", resolvedTag);
        }
    }


    /**
     * Empty messages go to Log.v, the same as verbose.
     */
    public static void trace(String message) {
        if (enabled) {
            if (TextUtils.isEmpty(message)) {
                Log.v(defaultTag, defaultMessage);
            } else {
                printChunks(message, "", defaultTag);
            }
        }
    }

    public static void traceWithTag(String tag, String message) {
        if (enabled) {
            String resolvedTag = TextUtils.isEmpty(tag) ? defaultTag : tag;
            String resolvedMessage = TextUtils.isEmpty(message) ? defaultMessage : message;
            printChunks(resolvedMessage, "", resolvedTag);
        }
    }
}
