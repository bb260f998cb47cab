/*
 * Sends the delete request for one post from a worker thread, posting the token, user name and
 * post id to Path.shais_delete. It hands the raw reply to the adapter's handler as a what-0
 * Message, with the id in the message's data bundle.
 */
package com.alnetec.shaishai.util;

import android.os.Message;

import com.easemob.chatuidemo.DemoApplication;
import com.renrizo.HttpUtil.HttpUtil;
import com.alnetec.util.Path;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

class MeSaisaiDeleteRunnable implements Runnable {
    final MeSaisaiDialogDeleteListener deleteListener;
    private final String saisaiid;

    MeSaisaiDeleteRunnable(MeSaisaiDialogDeleteListener deleteListener, String saisaiid) {
        this.deleteListener = deleteListener;
        this.saisaiid = saisaiid;
    }

    @Override
    public void run() {
        URL url = null;
        try {
            url = new URL(Path.shais_delete);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        Map<String, String> map = new HashMap<>();
        map.put("access_token", DemoApplication.getInstance().getToken());
        map.put("login", DemoApplication.getInstance().getUserName());
        map.put("shai_id", saisaiid);
        // The reply is passed on unparsed; the handler does the JSON and status check.
        String deletecang = HttpUtil.submitPostData(map, "utf-8", url);
        Message msg = Message.obtain();
        msg.what = 0;
        msg.obj = deletecang;
        // The handler finds the row by this id rather than by position, because rows can move
        // while the request is running.
        msg.getData().putString("shai_id", saisaiid);
        // sendMessage queues the reply onto the handler's thread, where the list is edited and
        // notifyDataSetChanged runs.
        deleteListener.dialogListener.adapter.handler.sendMessage(msg);
    }
}
