/*
 * Holds the InformationActivity it serves and handles view clicks through a native onClick,
 * registered in the static initializer.
 */
package com.alnetec.information;

import android.view.View;

import com.ali.fixHelper;

class ClickListenerThree implements View.OnClickListener {

    InformationActivity activity;

    static {
        fixHelper.fixfunc(new int[]{1543, 1544});
    }

    ClickListenerThree(InformationActivity activity) {
        this.activity = activity;
    }

    native public void onClick(View v) ;
}
