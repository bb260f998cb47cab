/*
 * A click listener for each row's invite button, holding the adapter and the row position it was
 * built for. onClick is native, and getOuter reads the adapter from a listener instance.
 */
package com.alnetec.map;

import android.view.View;

import com.ali.fixHelper;

class AddressesAdapter$1 implements View.OnClickListener {
    AddressesAdapter outer;
    private int position;

    static {
        fixHelper.fixfunc(new int[]{1980, 1981});
    }

    static AddressesAdapter getOuter(AddressesAdapter$1 listener) {
        return listener.outer;
    }

    AddressesAdapter$1(AddressesAdapter adapter, int position) {
        this.outer = adapter;
        this.position = position;
    }

    @Override
    public native void onClick(View v);
}
