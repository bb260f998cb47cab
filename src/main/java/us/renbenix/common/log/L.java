/*
 * Writes the statistics SDK's info, debug and error messages to the Android log, all under the one
 * tag "BD".
 */
package us.renbenix.common.log;

import android.util.Log;

/**
 * Log of the statistics SDK.
 */
public class L {
    private static final String TAG = "BD";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
