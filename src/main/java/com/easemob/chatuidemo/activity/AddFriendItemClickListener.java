/*
 * Click listener set on a whole row view of the friend search list. It keeps the adapter and the
 * position of the row it was created for.
 */
package com.easemob.chatuidemo.activity;

import android.view.View;

import com.ali.fixHelper;

class AddFriendItemClickListener implements View.OnClickListener
{
	static {
		fixHelper.fixfunc(new int[]{4297, 4298});
	}

	AddFriendItemClickListener(WebAddFriendActivity.WebAddFriendAdapter webAddFriendAdapter, int position)
	{
		super();
		adapter = webAddFriendAdapter;
		this.position = position;
	}
	public native void onClick(View view);
	WebAddFriendActivity.WebAddFriendAdapter adapter;
	private int position;
}
