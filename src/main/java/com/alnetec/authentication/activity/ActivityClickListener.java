/*
 * Click listener tied to one CertificationWeb2Activity, kept in a package-visible field for its
 * native onClick.
 */
package com.alnetec.authentication.activity;

import android.view.View;

import com.ali.fixHelper;

class ActivityClickListener implements View.OnClickListener {
    CertificationWeb2Activity activity;

    static {
        fixHelper.fixfunc(new int[]{9678, 9679});
    }

    ActivityClickListener(CertificationWeb2Activity activity) {
        this.activity = activity;
    }

    @Override
    public native void onClick(View v);
}
