/*
 * Runnable that stores a NewMedeActivity reference. Its run body is native, so the Java class
 * itself only carries the activity and a string field.
 */
package com.easemob.chatuidemo.activity;

import com.ali.fixHelper;

class MedePersonRunnable implements Runnable {
    private String personUrl;
    NewMedeActivity activity;

    MedePersonRunnable(NewMedeActivity activity) {
        this.activity = activity;
    }

    public native void run();

    static {
        fixHelper.fixfunc(new int[]{2143, 2144});
    }
}
