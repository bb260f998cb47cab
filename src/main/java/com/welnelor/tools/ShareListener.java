/*
 * Opens the sound meter's share panel on click, through SoundDiscActivity's package-level share
 * accessor.
 */
package com.welnelor.tools;

import android.view.View;

class ShareListener implements View.OnClickListener
{
	SoundDiscActivity activity;

	ShareListener(SoundDiscActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		SoundDiscActivity.share(activity);
	}
}
