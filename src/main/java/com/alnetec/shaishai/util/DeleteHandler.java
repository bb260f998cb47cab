package com.alnetec.shaishai.util;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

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
					// Only status 200 removes the row, at adapter.deleteposition. A response that
					// is not valid JSON is only logged, and the list stays unchanged.
					if (status == 200) {
						Toast.makeText(adapter.context, "删除成功！", Toast.LENGTH_SHORT).show();
						adapter.savelist.remove(adapter.deleteposition);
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
