/*
 * ScrollableLayout scroll callback that keeps its owning NewMedeActivity. The native onScroll
 * receives the current and maximum vertical offsets, so currentY ranges up to maxY.
 */
package com.easemob.chatuidemo.activity;

import com.ali.fixHelper;
import com.melrodex.ScrollableLayout;

class MedeScrollListener implements ScrollableLayout.OnScrollListener {
    NewMedeActivity activity;

    MedeScrollListener(NewMedeActivity activity) {
        this.activity = activity;
    }

    public native void onScroll(int currentY, int maxY);

    static {
        fixHelper.fixfunc(new int[]{1978, 1979});
    }
}
