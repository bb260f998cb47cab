/*
 * Runnable that holds a FriendRequestRunnable and an Exception, both handed in by its constructor,
 * for its run method to use.
 */
package com.easemob.chatuidemo.activity;

import com.ali.fixHelper;

class FriendRequestErrorRunnable implements Runnable {
    static {
        fixHelper.fixfunc(new int[]{5445, 5446});
    }

    FriendRequestErrorRunnable(FriendRequestRunnable friendRequestRunnable, Exception exception)
    {
        super();
        runnable = friendRequestRunnable;
        e = exception;
    }
    public native void run();
    FriendRequestRunnable runnable;
    private Exception e;
}
