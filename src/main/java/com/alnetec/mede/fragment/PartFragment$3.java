/*
 * Separate item click listener for a PartFragment, with onItemClick native. PartFragment itself
 * does not implement the item click interface.
 */
package com.alnetec.mede.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;

class PartFragment$3 implements AdapterView.OnItemClickListener {
    PartFragment this$0;

    static {
        fixHelper.fixfunc(new int[]{26758, 26759});
    }

    @Override
    public native void onItemClick(AdapterView<?> adapterView, View view, int position, long id);

    PartFragment$3(PartFragment partFragment) {
        this.this$0 = partFragment;
    }
}
