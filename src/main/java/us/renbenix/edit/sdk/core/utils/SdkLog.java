/*
 * Passes the edit SDK's debug and error messages to the Android log under the caller's own tag.
 */
package us.renbenix.edit.sdk.core.utils;

import android.util.Log;

/**
 * Log of the edit SDK.
 */
public class SdkLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
