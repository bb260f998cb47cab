/*
 * Handles messages for a sendOffLine_ShaiShai instance: only what 4 is acted on, and its
 * JSONObject payload must carry an "uptoken" string. That token is stored on the owner through
 * setAstoken, and then sendPhoto starts the photo send.
 */
package com.alnetec.shaishai.db;

import android.os.Handler;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("deprecation")
class sendOffLine_ShaiShai$1 extends Handler {
    sendOffLine_ShaiShai shaiShai;

    /**
     * The implicit Handler() call binds this handler to the Looper of the constructing thread, so
     * it must be created on a thread that has one.
     */
    sendOffLine_ShaiShai$1(sendOffLine_ShaiShai shaiShai) {
        this.shaiShai = shaiShai;
    }

    @Override
    public void handleMessage(Message msg) {
        JSONObject object;
        String jsonObject;
        switch (msg.what) {
            case 4:
                // Throws ClassCastException if the payload is not a JSONObject.
                object = (JSONObject) msg.obj;
                jsonObject = object.toString();
                try {
                    JSONObject jsonObject1 = new JSONObject(jsonObject);
                    // A missing "uptoken" throws JSONException, so neither the token is stored nor
                    // sendPhoto called.
                    String asstoken = jsonObject1.getString("uptoken");
                    sendOffLine_ShaiShai.setAstoken(shaiShai, asstoken);
                    sendOffLine_ShaiShai.sendPhoto(shaiShai);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }
}
