/*
 * Click listener for the add button in one row of the friend search list. getView creates a new
 * one each time a row is bound, and it keeps the adapter and the position of that row.
 */
package com.easemob.chatuidemo.activity;

import android.view.View;

import com.ali.fixHelper;

class AddFriendItemButtonListener implements android.view.View.OnClickListener {
    static {
        fixHelper.fixfunc(new int[]{4243, 4244});
    }

    AddFriendItemButtonListener(WebAddFriendActivity.WebAddFriendAdapter webAddFriendAdapter, int position)
    {
        super();
        adapter = webAddFriendAdapter;
        this.position = position;
    }
    public native void onClick(View view);
    WebAddFriendActivity.WebAddFriendAdapter adapter;
    private int position;
}
