/*
 * Static logging wrappers around android.util.Log that write under one tag at several levels.
 * Every method first checks the constant IS_LOGS_ENABLED, which is false, so all calls currently
 * write nothing.
 */
package com.pelrorex.cricketfever.utility;

import android.util.Log;

public class TCILogger {

    private static final String TAG = "====LiveCric===";
    /**
     * Callers still build their message strings. For example, CommonMethods.getUrl concatenates
     * the URL even though it is never written.
     */
    private static final boolean IS_LOGS_ENABLED = false;

    public TCILogger() {

    }

    public static void warn(String message) {
        if (IS_LOGS_ENABLED)
            Log.w(TAG, message);
    }

    public static void warn(String message, Exception exception) {
        if (IS_LOGS_ENABLED)
            Log.w(TAG, message, exception);
    }

    public static void debug(String message) {
        if (IS_LOGS_ENABLED)
            Log.d(TAG, message);

    }

    public static void error(String message) {
        if (IS_LOGS_ENABLED)
            Log.e(TAG, message);
    }

    public static void error(String message, Exception exception) {
        if (IS_LOGS_ENABLED)
            Log.e(TAG, message, exception);
    }

    /**
     * The message is "EXCEPTION" followed by the exception's toString, with the stack trace passed
     * separately.
     */
    public static void error(Exception exception) {
        if (IS_LOGS_ENABLED)
            Log.e(TAG, "EXCEPTION" + exception, exception);
    }


    public static void verbose(String message) {
        if (IS_LOGS_ENABLED)
            Log.v(TAG, message);
    }

    public static void info(String message) {
        if (IS_LOGS_ENABLED)

            Log.i(TAG, message);
    }

}
