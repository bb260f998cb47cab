/*
 * Fetches one page of the user's pin list on a background thread and sends the raw response to the
 * activity's handler. It fixes start and requestId at construction but reads NowTime and limit
 * when it runs.
 */
package com.alnetec.activity;

import android.os.Message;

import com.easemob.chatuidemo.DemoApplication;
import com.renrizo.HttpUtil.HeadHttpUtils;
import com.alnetec.util.Path;

import java.io.IOException;

class Me_ArgueActivity$3 implements Runnable {

    private String pinlistUrl;
    final Me_ArgueActivity activity;
    private final int start;
    private final int id;

    Me_ArgueActivity$3(Me_ArgueActivity activity, int start) {
        this.activity = activity;
        this.start = start;
        this.id = activity.requestId;
    }

    @Override
    public void run() {
        try {
            // skip is the captured start, so later changes to activity.start do not move this
            // request.
            pinlistUrl= HeadHttpUtils.getEntity(Path.pinlist+"?login="+DemoApplication.getInstance().getUserName()+"&access_token="+DemoApplication.getInstance().getToken()+"&start_time=0"
                    +"&end_time="+ activity.NowTime +
                    "&limit="+activity.limit+"&skip="+start, activity);//查询评论
            // A null result or an IOException sends message 7, which ends the spinners.
            if(pinlistUrl!=null){
                Message msg=Message.obtain();
                msg.obj= pinlistUrl;
                msg.what=0;
                // arg1 carries the requestId snapshot so the handler can drop responses that a
                // refresh has outdated.
                msg.arg1=id;
                activity.handler.sendMessage(msg);
            }else{
                activity.handler.sendEmptyMessage(7);
            }
        } catch (IOException e) {
            e.printStackTrace();
            activity.handler.sendEmptyMessage(7);
        }
    }
}
