/*
 * Menu click listener that toggles following the post's author: when adapter.isguan is true it
 * calls cancel_guan, otherwise add_guan, both with the user name at a fixed index; then xiala
 * closes.
 */
package com.alnetec.shaishai.util;

import android.view.View;

class SaisaiAdapter$19 implements View.OnClickListener {
	
	final SaisaiAdapter adapter;

	private final int thisTag;

    SaisaiAdapter$19(SaisaiAdapter saisaiadapter, int i)
		    {
		        adapter = saisaiadapter;
		        thisTag = i;
		    } 

    public void onClick(View v) {
        if (adapter.isguan) {
           adapter.cancel_guan(adapter.list.get(thisTag).username);
        } else {
            adapter.add_guan(adapter.list.get(thisTag).username);
        }
        adapter.xiala.dismiss();

    }
}
