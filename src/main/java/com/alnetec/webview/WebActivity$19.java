/*
 * Listener for the popup's xinjian item. It opens MapWebActivity with isstartguiji, finishes this
 * activity, then dismisses the popup.
 */
package com.alnetec.webview;

import android.content.Intent;
import android.view.View;

import com.ali.fixHelper;
import com.alnetec.shaishai.fragment.MapWebActivity;

class WebActivity$19 implements View.OnClickListener {

	WebActivity this$0;
	
	static {
		fixHelper.fixfunc(new int[]{6416, 6417});
	}

	WebActivity$19(WebActivity activity){
		this.this$0 = activity;
	}

	@Override
	public void onClick(View v) {
		this$0.startActivity(new Intent(this$0,
				MapWebActivity.class).putExtra("isstartguiji", true));
		this$0.finish();
		// The popup is dismissed after finish(); finish only schedules teardown, so the window
		// still exists when dismiss runs.
		WebActivity.access$12(this$0).dismiss();
	}
}
