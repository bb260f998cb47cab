/*
 * Stand-in for the Umeng analytics service (outside statistics, not rebuilt here): events are
 * only logged.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    public static void onEventValue(Context context, String event, Map<String, String> params, int value) {
        Log.i("MobclickAgent", event + " " + params + " " + value);
    }

    public static void onEventDuration(Context context, String event, long duration) {
        Log.i("MobclickAgent", event + " " + duration);
    }
}
