/*
 * TextWatcher bound to a FansFragment, with all three text-change callbacks native. Android calls
 * beforeTextChanged, onTextChanged and afterTextChanged in that order for every edit of the
 * watched text, so each change passes through all three.
 */
package com.alnetec.mede.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.ali.fixHelper;

class FansFragment$6 implements TextWatcher {
    FansFragment this$0;

    static {
        fixHelper.fixfunc(new int[]{1556, 1557, 1558, 1559});
    }

    @Override
    public native void beforeTextChanged(CharSequence text, int start, int count, int after);

    @Override
    public native void onTextChanged(CharSequence text, int start, int before, int count);

    @Override
    public native void afterTextChanged(Editable editable);

    FansFragment$6(FansFragment fansFragment) {
        this.this$0 = fansFragment;
    }
}
