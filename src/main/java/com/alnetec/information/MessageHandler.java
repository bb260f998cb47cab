/*
 * Handler whose messages go to a native handleMessage, tied to the InformationActivity it was
 * built for and to the constructing thread's Looper.
 */
package com.alnetec.information;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class MessageHandler extends Handler {

    InformationActivity activity;

    static {
        fixHelper.fixfunc(new int[]{1169, 1170});
    }

    MessageHandler(InformationActivity activity) {
        this.activity = activity;
    }

    @Override
    native public void handleMessage(Message msg) ;
}
