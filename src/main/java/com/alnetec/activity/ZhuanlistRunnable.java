/*
 * On a background thread, fetches the list for the logged-in user with one HTTP call and posts the
 * returned string to the activity's handler as message 0.
 */
package com.alnetec.activity;

import android.os.Message;
import android.util.Log;

import com.easemob.chatuidemo.DemoApplication;
import com.renrizo.HttpUtil.HeadHttpUtils;
import com.alnetec.util.Path;

import java.io.IOException;

class ZhuanlistRunnable implements Runnable {
    final AtMeActivity activity;
    private String zhuanlistUrl;
    ZhuanlistRunnable(AtMeActivity context)
    {
        activity = context;
    }
    
    public void run()
    {
        try
        {
            // The window runs from 0 to the current epoch milliseconds, so every entry up to now
            // is requested.
            zhuanlistUrl = HeadHttpUtils.getEntity(Path.zhuanslist + "?login=" + DemoApplication.getInstance().getUserName() + "&access_token=" + DemoApplication.getInstance().getToken()+"&start_time=0"+"&end_time="+System.currentTimeMillis());
            Log.e("shaishai person", "zhuanlistUrl = " + zhuanlistUrl);
            Message message = Message.obtain();
            message.obj = zhuanlistUrl;
            message.what = 0;
            // Message 0 is the only code ZhuanlistHandler processes.
            activity.handler.sendMessage(message);
        }
        catch (IOException e)
        {
            // On IOException nothing is posted, so the list stays as it was.
            e.printStackTrace();
        }
    }
}
