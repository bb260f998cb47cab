/*
 * Runnable that keeps a reference to the enclosing PGEditSDK$1$1 callback, given at construction,
 * for use when run is invoked. Unlike its sibling it carries no path.
 */
package us.renbenix.edit.sdk.base;

import com.ali.fixHelper;

class PGEditSDK$1$1$2 implements Runnable {
    PGEditSDK$1$1 outer;

    static {
        fixHelper.fixfunc(new int[]{5516, 5517});
    }

    PGEditSDK$1$1$2(PGEditSDK$1$1 outer) {
        this.outer = outer;
    }

    @Override
    public native void run();
}
