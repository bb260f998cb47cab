/*
 * Runnable that keeps only a reference to a FriendRequestRunnable, handed in by its constructor,
 * for use when run is called.
 */
package com.easemob.chatuidemo.activity;

import com.ali.fixHelper;

class FriendRequestSuccessRunnable implements Runnable {
    static {
        fixHelper.fixfunc(new int[]{5518, 5519});
    }

    FriendRequestSuccessRunnable(FriendRequestRunnable friendRequestRunnable)
    {
        super();
        runnable = friendRequestRunnable;
    }

    public native void run();

    FriendRequestRunnable runnable;
}
