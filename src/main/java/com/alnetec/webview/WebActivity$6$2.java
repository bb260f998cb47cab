/*
 * Second invitation button. It calls WebActivity.showShare with the platform "QQ" for the fixed
 * invite share, then closes the dialog.
 */
package com.alnetec.webview;

import android.view.View;

import com.alnetec.authentication.util.DetailsDialog;

class WebActivity$6$2 implements View.OnClickListener {
	final WebActivity$6 this$1;
	private final DetailsDialog val$dialog;

	WebActivity$6$2(WebActivity$6 outer, DetailsDialog dialog){
		this.this$1 = outer;
		this.val$dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		this$1.this$0.showShare("QQ");
		val$dialog.dismiss();
	}
}
