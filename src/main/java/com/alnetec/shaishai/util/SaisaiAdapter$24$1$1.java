/*
 * Runs on the UI thread after a contact request succeeds: it dismisses the adapter's progress
 * dialog and shows a long toast with the send_successful string.
 */
package com.alnetec.shaishai.util;

import android.widget.Toast;

import com.renrizo.activity.R;

class SaisaiAdapter$24$1$1 implements Runnable {

       final SaisaiAdapter$24$1 outer;

       	SaisaiAdapter$24$1$1(SaisaiAdapter$24$1 outer1)
		{
		    outer = outer1;
		}
    public void run()
    {
        // Reaches the adapter through two outer links, SaisaiAdapter$24$1 and then
        // SaisaiAdapter$24.
        outer.outer.this$0.progressDialog.dismiss();
        String s3 = outer.outer.this$0.context.getResources().getString(R.string.send_successful);
        Toast.makeText(outer.outer.this$0.context, s3, 1).show();
    }
}
