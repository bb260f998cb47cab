/*
 * A Runnable that captures the click listener, the clicked row position and the clicked view when
 * it is built. Its native run method has these fields to use.
 */
package com.alnetec.map;

import android.view.View;

import com.ali.fixHelper;

class AddressesAdapter$1$2 implements Runnable {
    AddressesAdapter$1 outer;
    private int position;
    private View v;

    static {
        fixHelper.fixfunc(new int[]{2480, 2481});
    }

    AddressesAdapter$1$2(AddressesAdapter$1 listener, int position, View view) {
        this.outer = listener;
        this.position = position;
        this.v = view;
    }

    public native void run();
}
