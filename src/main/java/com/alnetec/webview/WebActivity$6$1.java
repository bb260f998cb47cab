/*
 * First button of the invitation dialog. It opens AddressActivity from the WebActivity behind the
 * handler, then dismisses the dialog captured when WebActivity$6 built it.
 */
package com.alnetec.webview;

import android.content.Intent;
import android.view.View;

import com.easemob.chatuidemo.activity.AddressActivity;
import com.alnetec.authentication.util.DetailsDialog;

class WebActivity$6$1 implements View.OnClickListener {
	final WebActivity$6 this$1;
	private final DetailsDialog val$dialog;

	WebActivity$6$1(WebActivity$6 outer, DetailsDialog dialog){
		this.this$1 = outer;
		this.val$dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this$1.this$0,
				AddressActivity.class);
		this$1.this$0.startActivity(intent);
		val$dialog.dismiss();
	}
}
