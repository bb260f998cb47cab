/*
 * UI-thread failure path for DeleteContactRunnable: dismisses its progress dialog and shows a long
 * toast with the caught exception's message.
 */
package com.alnetec.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

class DeleteContactErrorRunnable implements Runnable {
	
	DeleteContactRunnable parent;
	
	private ProgressDialog pd;
	private Exception e;
	
	DeleteContactErrorRunnable(DeleteContactRunnable o, ProgressDialog pd, Exception e) {
		this.parent = o;
		this.pd = pd;
		this.e = e;
	}

	@Override
	public void run() {
		pd.dismiss();
		Toast.makeText(parent.activity, "删除失败: " + e.getMessage(), Toast.LENGTH_LONG).show();
	}
}
