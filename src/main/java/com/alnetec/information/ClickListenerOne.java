/*
 * Click handler bound to an InformationActivity; its onClick body is native and is registered in
 * the static block.
 */
package com.alnetec.information;

import android.view.View;

import com.ali.fixHelper;

class ClickListenerOne implements View.OnClickListener {

	InformationActivity activity;

	static {
		fixHelper.fixfunc(new int[]{869, 870});
	}

	ClickListenerOne(InformationActivity activity){
		this.activity = activity;
	}
    native public void onClick(View v) ;
}
