/*
 * Background friend request for SaisaiAdapter$26: it fills in a default reason if none is set,
 * sends the request with a fixed prefix before the reason, and reports the outcome on the UI
 * thread.
 */
package com.alnetec.shaishai.util;

import android.app.Activity;
import android.text.TextUtils;

import com.easemob.chat.EMContactManager;
import com.renrizo.activity.R;

class SaisaiAdapter$26$1 implements Runnable {

       final SaisaiAdapter$26 outer;

		private final String toAddUsername;

		  SaisaiAdapter$26$1(SaisaiAdapter$26 outer1, String s) {
			 outer = outer1;
			 toAddUsername = s;
		}
    public void run()
    {
        try
        {
            if (TextUtils.isEmpty(outer.this$0.addfriend_reson))
                outer.this$0.addfriend_reson = outer.this$0.context.getResources().getString(R.string.Add_a_friend);
            // Unlike SaisaiAdapter$24$1, the escaped literal is put before the reason and nothing
            // is logged; the stored reason itself keeps no prefix.
            EMContactManager.getInstance().addContact(toAddUsername, (new StringBuilder("\u6211\u662F")).append(outer.this$0.addfriend_reson).toString());
            ((Activity)outer.this$0.context).runOnUiThread(new SaisaiAdapter$26$1$1(this));
        }
        catch(Exception exception)
        {
                 ((Activity)outer.this$0.context).runOnUiThread(new SaisaiAdapter$26$1$2(this, exception));
        }
    }

}
