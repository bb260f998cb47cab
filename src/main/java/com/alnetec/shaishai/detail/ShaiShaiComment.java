/*
 * Sends a comment on a post: mytesk starts a ShaiShaiCommentSender thread that posts this object's
 * fields and passes the reply to the static handler, which shows a success or failure toast.
 */
package com.alnetec.shaishai.detail;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

public class ShaiShaiComment {

	/**
	 * Static because the static handler uses it for toasts; each new instance replaces it.
	 */
	static Context context;
	String shaishaiId;
	String editstr;
	String shai_username;

	public ShaiShaiComment(Context con, String str, String shai_username,
			String editstr) {
		context = con;
		shaishaiId = str;
		this.shai_username = shai_username;
		this.editstr = editstr;
	}

	public void mytesk() {

		new Thread(new ShaiShaiCommentSender(this)).start();

	}

	/**
	 * Shows the success toast only when the reply has status 200; the body is only logged.
	 */
	static Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			String str = (String) msg.obj;
			Log.e("", "str" + str);
			// Starts at 0, so a reply that fails to parse is reported as a failure.
			int status = 0;
			try {
				status = new JSONObject(str).getInt("status");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (status != 200) {
				Toast.makeText(context, "评论失败！", Toast.LENGTH_SHORT).show();
				return;
			}
			Toast.makeText(context, "评论成功！", Toast.LENGTH_SHORT).show();

		}
	};

}
