/*
 * Dialog button listener holding the dialog, a content text view and a target user name; onClick
 * is native, and SaisaiAdapter$24$1 reaches the adapter through this object's this$0.
 */
package com.alnetec.shaishai.util;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;

class SaisaiAdapter$24 implements View.OnClickListener {
	
	SaisaiAdapter this$0;

	private Dialog val$dialog;

	private TextView val$et_content;

	private String val$username;

	static {
		fixHelper.fixfunc(new int[]{7500, 7501});
	}

	    SaisaiAdapter$24(SaisaiAdapter saisaiadapter, Dialog dialog1, TextView textview, String s)
	    {
	        this$0 = saisaiadapter;
	        val$dialog = dialog1;
	        val$et_content = textview;
	        val$username = s;
		}
  
	    @Override
	    public native void onClick(View view);

}
