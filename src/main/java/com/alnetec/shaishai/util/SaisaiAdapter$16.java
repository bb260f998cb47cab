/*
 * Menu click listener that shares the post at a fixed list index, then closes the adapter's xiala
 * dialog; the index is looked up in the list at click time.
 */
package com.alnetec.shaishai.util;

import android.view.View;

class SaisaiAdapter$16 implements View.OnClickListener {
	
	final SaisaiAdapter adapter;

	private final int thisTag;

	 SaisaiAdapter$16(SaisaiAdapter saisaiadapter, int i)
	    {
	        adapter = saisaiadapter;
	        thisTag = i;
		}
	 
	    public void onClick(View view) {
	        adapter.showShare(adapter.list.get(thisTag));
	        adapter.xiala.dismiss();
	    }

}
