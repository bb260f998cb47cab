/*
 * Click listener that holds the login activity and does nothing when clicked.
 */
package com.alnetec.activity;

import android.view.View;

class NoOpClickListener implements View.OnClickListener{
	final HXLoginActivity activity;
	
	NoOpClickListener(final HXLoginActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {

	}

}
