/*
 * Runnable that pairs a FriendRequestSendListener with the username to add.
 * FriendRequestErrorRunnable and FriendRequestSuccessRunnable each hold a reference back to one of
 * these.
 */
package com.easemob.chatuidemo.activity;

import com.ali.fixHelper;

class FriendRequestRunnable implements Runnable {
    static {
        fixHelper.fixfunc(new int[]{6650, 6651});
    }

    FriendRequestRunnable(FriendRequestSendListener listener, String toAddUsername)
    {
        super();
        linstener = listener;
        this.toAddUsername = toAddUsername;
    }
    public native void run();
    FriendRequestSendListener linstener;
    private String toAddUsername;
}
