/*
 * Click listener tied to one InformationActivity; the onClick that runs for each click is a native
 * method registered at class load.
 */
package com.alnetec.information;

import android.view.View;

import com.ali.fixHelper;

class ClickListenerTwo implements View.OnClickListener {

    InformationActivity activity;

    static {
        fixHelper.fixfunc(new int[]{1479, 1480});
    }

    ClickListenerTwo(InformationActivity activity) {
        this.activity = activity;
    }

    native public void onClick(View v) ;
     
}
