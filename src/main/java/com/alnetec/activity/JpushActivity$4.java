/*
 * Fetches one page of push entries on a background thread and hands it to the UI thread. The page
 * offset and the requestId are fixed when the task is made, while limit, Now_time, isZoor and
 * ishostory are read from the activity as it runs. Parsed beans are appended through a posted
 * runnable and message 2 follows, so JpushActivity$1 redraws after the append.
 */
package com.alnetec.activity;

import android.os.Message;
import android.util.Log;

import com.easemob.chatuidemo.DemoApplication;
import com.google.gson.Gson;
import com.renrizo.HttpUtil.HeadHttpUtils;
import com.alnetec.avtivity.bean.JpushListBean;
import com.alnetec.util.Path;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

class JpushActivity$4 implements Runnable {

            private String data;
            final JpushActivity activity;
            private final int start;
            private final int id;

            JpushActivity$4(JpushActivity activity, int start) {
                this.activity = activity;
                this.start = start;
                // Snapshot of requestId; a refresh that bumps it before this task finishes causes
                // its beans to be discarded.
                this.id = activity.requestId;
            }

            @Override
            public void run() {
                final List<JpushListBean> beans = new ArrayList<JpushListBean>();
                try {
                    String url=Path.push_list+"?isall=true&login="+DemoApplication.getInstance().getUserName()+"&access_token="+DemoApplication.getInstance().getToken()+"&start_time=0&"+"end_time="+activity.Now_time+
                            "&limit="+activity.limit+"&skip="+start;
                    Log.e("url", "url:"+Path.push_list+"?limit="+activity.limit+"&skip="+start);
                    // A pending isZoor outside history mode skips the request: message 8 ends the
                    // spinners and the flag is cleared for later loads.
                    if(activity.isZoor&&!activity.ishostory){
                        activity.handler.sendEmptyMessage(8);
                        activity.isZoor = false;
                        return;
                    }

                    data= HeadHttpUtils.getEntity(url, activity);
                    Log.e("", "data:"+data);
                    JSONArray jsay = new JSONArray(data);
                    // An empty array returns early with message 8, so no append is posted and the
                    // list is not redrawn.
                    if(jsay.length()<=0){
                        activity.handler.sendEmptyMessage(8);
                        return;
                    }
                    Gson gson=new Gson();

                    for (int i = 0; i < jsay.length(); i++) {
                        String string = jsay.get(i).toString();
                        JpushListBean bean = gson.fromJson(string, JpushListBean.class);
                        // Collected here and appended on the UI thread. The adapter is only
                        // notified later, when message 2 arrives.
                        beans.add(bean);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // An IOException or a JSONException still reaches this point, so whatever beans
                // parsed before the failure, possibly none, are posted, followed by message 2.
                activity.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (id == activity.requestId) {
                            activity.list_bean.addAll(beans);
                        }
                    }
                });
                Message msg=Message.obtain();
                msg.what=2;
                activity.handler.sendMessage(msg);
            }
}
