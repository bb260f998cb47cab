/*
 * Click listener that addFriend gives to the positive button of the verification dialog. It keeps
 * the activity, that dialog and the username taken from the map page, so that its onClick can act
 * on all three.
 */
package com.easemob.chatuidemo.activity;

import android.view.View;

import com.ali.fixHelper;
import com.alnetec.authentication.util.MyAlertDialog;

class FriendRequestSendListener implements android.view.View.OnClickListener {
    static {
        fixHelper.fixfunc(new int[]{9074, 9075});
    }

    FriendRequestSendListener(WebAddFriendActivity activity, MyAlertDialog alertDialog, String toAddUsername)
    {
        super();
        this.activity = activity;
        this.alertDialog = alertDialog;
        this.toAddUsername = toAddUsername;
    }
    public native void onClick(View view);
    WebAddFriendActivity activity;
    private MyAlertDialog alertDialog;
    private String toAddUsername;
}
