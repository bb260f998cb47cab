/*
 * Menu click listener that toggles the favorite state of the post at a fixed index: it removes the
 * favorite when adapter.iscang is true and adds it otherwise, then closes xiala.
 */
package com.alnetec.shaishai.util;

import android.view.View;

class SaisaiAdapter$17 implements View.OnClickListener {
	
	final SaisaiAdapter adapter;

	private final int thisTag;

	 SaisaiAdapter$17(SaisaiAdapter saisaiadapter, int i)
	    {
	        adapter = saisaiadapter;
	        thisTag = i;
		}
	 
	    public void onClick(View view) {
	        if (adapter.iscang) {
	            adapter.cancelcang(adapter.list.get(thisTag).id);
	        } else {
	            adapter.addcang(adapter.list.get(thisTag).id);
	        }
	        adapter.xiala.dismiss();
	    }

}
