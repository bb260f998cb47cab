/*
 * Menu click listener that passes the user name of the post at a fixed list index to
 * adapter.addFriend, then closes the xiala dialog.
 */
package com.alnetec.shaishai.util;

import android.util.Log;
import android.view.View;

class SaisaiAdapter$18 implements View.OnClickListener {
	
	final SaisaiAdapter adapter;

	private final int thisTag;

	SaisaiAdapter$18(SaisaiAdapter saisaiadapter, int i)
	    {
	        adapter = saisaiadapter;
	        thisTag = i;
		}
	public void onClick(View view) {
		Log.e("", "点击l 添加好友了");
		adapter.addFriend(adapter.list.get(thisTag).username);
		adapter.xiala.dismiss();
	}

}
