/*
 * Android Handler that keeps a reference to a NewMedeActivity. Its handleMessage body is declared
 * native, so the Java side only stores the activity.
 */
package com.easemob.chatuidemo.activity;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class MedeHandler extends Handler {
    NewMedeActivity activity;

    MedeHandler(NewMedeActivity activity) {
        this.activity = activity;
    }

    public native void handleMessage(Message msg);

    static {
        // Runs once when the class is initialized, before any constructor, and passes
        // fixHelper.fixfunc a fixed int list.
        fixHelper.fixfunc(new int[]{2006, 2007});
    }
}
