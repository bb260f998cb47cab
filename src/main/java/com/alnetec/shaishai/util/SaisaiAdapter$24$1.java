/*
 * Background step of a friend request: it makes sure the adapter has a reason text, sends the
 * contact request through EMContactManager, then posts a success or failure runnable to the UI
 * thread.
 */
package com.alnetec.shaishai.util;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.easemob.chat.EMContactManager;
import com.renrizo.activity.R;

class SaisaiAdapter$24$1 implements Runnable {

       final SaisaiAdapter$24 outer;

	private final String username;

	SaisaiAdapter$24$1(SaisaiAdapter$24 outer2, final String username)
	    {
	        outer = outer2;
	        this.username = username;
	    }

    public void run()
    {
        try
        {
            // An empty or null reason is replaced with the Add_a_friend string and written back to
            // the adapter, so later requests reuse it.
            if (TextUtils.isEmpty(outer.this$0.addfriend_reson))
                outer.this$0.addfriend_reson = outer.this$0.context.getResources().getString(R.string.Add_a_friend);
            // Both outcomes cast context to Activity to reach runOnUiThread, so the adapter needs
            // an Activity context.
            EMContactManager.getInstance().addContact(username, outer.this$0.addfriend_reson);
            Log.e("", (new StringBuilder("add_reson:")).append(outer.this$0.addfriend_reson).toString());
            ((Activity)outer.this$0.context).runOnUiThread(new SaisaiAdapter$24$1$1(this));
        }
        catch(Exception exception)
        {
            ((Activity)outer.this$0.context).runOnUiThread(new SaisaiAdapter$24$1$2(this, exception));
        }
    }

}
