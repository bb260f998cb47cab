/*
 * Alert dialog listener that keeps the dialog and the user name to add; onClick is native, and
 * SaisaiAdapter$26$1 reads the adapter through this object's this$0.
 */
package com.alnetec.shaishai.util;

import android.view.View;

import com.ali.fixHelper;
import com.alnetec.authentication.util.MyAlertDialog;

class SaisaiAdapter$26 implements View.OnClickListener {
	
	SaisaiAdapter this$0;

	private MyAlertDialog val$alertDialog;

	private String val$toAddUsername;

	static {
		fixHelper.fixfunc(new int[]{7448, 7449});
	}

	    SaisaiAdapter$26(SaisaiAdapter saisaiadapter, MyAlertDialog myalertdialog, String s)
	    {
	        this$0 = saisaiadapter;
	        val$alertDialog = myalertdialog;
	        val$toAddUsername = s;
		}
    @Override
    public native void onClick(View view);

}
