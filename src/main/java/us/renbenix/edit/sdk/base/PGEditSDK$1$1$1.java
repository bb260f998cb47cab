/*
 * Runnable that keeps the enclosing PGEditSDK$1$1 callback and a path string, both fixed at
 * construction, for use when run is invoked.
 */
package us.renbenix.edit.sdk.base;

import com.ali.fixHelper;

class PGEditSDK$1$1$1 implements Runnable {
    String path;
    PGEditSDK$1$1 outer;

    static {
        fixHelper.fixfunc(new int[]{5443, 5444});
    }

    PGEditSDK$1$1$1(PGEditSDK$1$1 outer, String path) {
        this.outer = outer;
        this.path = path;
    }

    @Override
    public native void run();
}
