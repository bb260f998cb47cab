/*
 * A Runnable that keeps the click listener it was built with; its run method is native.
 */
package com.alnetec.map;

import com.ali.fixHelper;

class AddressesAdapter$1$1 implements Runnable {
    AddressesAdapter$1 outer;

    static {
        fixHelper.fixfunc(new int[]{2438, 2439});
    }

    AddressesAdapter$1$1(AddressesAdapter$1 listener) {
        this.outer = listener;
    }

    public native void run();
}
