/*
 * UI-thread callback for a failed contact request: it dismisses the progress dialog and shows a
 * long toast of the failure string joined with the exception message.
 */
package com.alnetec.shaishai.util;

import android.widget.Toast;

import com.renrizo.activity.R;

class SaisaiAdapter$26$1$2 implements Runnable {

       final SaisaiAdapter$26$1 outer;

		private final Exception e;

		   SaisaiAdapter$26$1$2(SaisaiAdapter$26$1 outer1, Exception exception)
		    {
		        outer = outer1;
		        e = exception;
		    }
		    public void run()
		    {
		        outer.outer.this$0.progressDialog.dismiss();
		        String s3 = outer.outer.this$0.context.getResources().getString(R.string.Request_add_buddy_failure);
		        // A null exception message shows up as the text null after the failure string.
		        Toast.makeText(outer.outer.this$0.context, (new StringBuilder(String.valueOf(s3))).append(e.getMessage()).toString(), 1).show();
		    }
		}
