/*
 * Click listener bound to a FansFragment; onClick is native, and the fragment passed to the
 * constructor is its only state.
 */
package com.alnetec.mede.fragment;

import android.view.View;

import com.ali.fixHelper;

class FansFragment$4 implements View.OnClickListener {
    FansFragment this$0;

    static {
        fixHelper.fixfunc(new int[]{1711, 1712});
    }

    @Override
    public native void onClick(View view);

    FansFragment$4(FansFragment fansFragment) {
        this.this$0 = fansFragment;
    }
}
