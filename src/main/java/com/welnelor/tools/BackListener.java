/*
 * Closes the sound meter screen when the back area is clicked, by calling finish on it.
 */
package com.welnelor.tools;

import android.view.View;

class BackListener implements View.OnClickListener
{
	SoundDiscActivity activity;

	BackListener(SoundDiscActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View arg0)
	{
		activity.finish();
	}
}
