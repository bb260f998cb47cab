/*
 * Runnable that stores a FansFragment$2 listener at construction and exposes only a native run
 * method.
 */
package com.alnetec.mede.fragment;

import com.ali.fixHelper;

class FansFragment$2$2 implements Runnable {
    FansFragment$2 this$1;

    static {
        fixHelper.fixfunc(new int[]{3679, 3680});
    }

    @Override
    public native void run();

    FansFragment$2$2(FansFragment$2 fansFragment$2) {
        this.this$1 = fansFragment$2;
    }
}
