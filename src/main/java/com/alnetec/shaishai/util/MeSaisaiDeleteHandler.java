package com.alnetec.shaishai.util;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alnetec.avtivity.bean.SaisaiBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs on the Looper of the thread that built the adapter, so the toast and the list change happen
 * there and not on the request thread.
 */
class MeSaisaiDeleteHandler extends Handler {
    final MeSaisaiAdapter adapter;

    MeSaisaiDeleteHandler(MeSaisaiAdapter adapter) {
        this.adapter = adapter;
    }

    public void handleMessage(Message msg) {// 这里更新了列表
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                String deletesave = (String) msg.obj;
                Log.e("", "isdelete" + deletesave);
                try {
                    // A reply that is not JSON or lacks "status" throws JSONException. It is
                    // printed, the not-deleted toast is shown and the list stays as it was.
                    int isdelete = new JSONObject(deletesave).getInt("status");
                    if (isdelete == 200) {
                        Toast.makeText(adapter.context, "删除成功！", Toast.LENGTH_SHORT).show();
                        // The row of the post this reply is for, wherever it is now.
                        for (SaisaiBean item : adapter.list) {
                            if (TextUtils.equals(item.getId(), msg.getData().getString("shai_id"))) {
                                adapter.list.remove(item);
                                break;
                            }
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(adapter.context, "未删除！", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(adapter.context, "未删除！", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
