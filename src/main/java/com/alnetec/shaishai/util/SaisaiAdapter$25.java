/*
 * Click listener that holds only the adapter; its onClick body is native, and fixHelper.fixfunc
 * runs when the class initializes.
 */
package com.alnetec.shaishai.util;

import android.view.View;

import com.ali.fixHelper;

class SaisaiAdapter$25 implements View.OnClickListener {

    static {
        fixHelper.fixfunc(new int[]{7513, 7514});
    }

    SaisaiAdapter$25(SaisaiAdapter saisaiadapter)
    {
        this$0 = saisaiadapter;
    }

    @Override
    public native void onClick(View view);

    SaisaiAdapter this$0;
}
