/*
 * TimerTask built for an InformationActivity; its run body is native, and a Timer runs it on the
 * Timer's own thread.
 */
package com.alnetec.information;

import com.ali.fixHelper;

import java.util.TimerTask;

class RefreshTask extends TimerTask{

    InformationActivity activity;

    static {
        fixHelper.fixfunc(new int[]{1588, 1589});
    }

    RefreshTask(InformationActivity activity) {
        this.activity = activity;
    }
    
    native public void run() ;
}
