package com.alnetec.shaishai.util;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alnetec.activity.SaiBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the delete result from DeleteRunnable. A message with what 0 carries the raw response
 * string.
 */
class DeleteHandler extends Handler {
	    final InFoListAdapter adapter;

	    DeleteHandler(InFoListAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				String deletesave = (String) msg.obj;
				Log.e("", "isdelete" + deletesave);
				try {
					JSONObject deletejson = new JSONObject(deletesave);
					int status = deletejson.getInt("status");
					// Only status 200 removes the row of the post this reply is for, wherever it
					// is now. A response that is not valid JSON is only logged, and the list stays
					// unchanged.
					if (status == 200) {
						Toast.makeText(adapter.context, "删除成功！", Toast.LENGTH_SHORT).show();
						for (SaiBean item : adapter.savelist) {
							if (TextUtils.equals(item.getId(), msg.getData().getString("shai_id"))) {
								adapter.savelist.remove(item);
								break;
							}
						}
						adapter.notifyDataSetChanged();
					}else{
						Toast.makeText(adapter.context, "未删除！", Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e1) {

					e1.printStackTrace();
				}
			}
		}
	}
