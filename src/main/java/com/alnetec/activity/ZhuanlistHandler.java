/*
 * Runs on the handler's thread, turns the JSON array string from message 0 into
 * Personal_ZhuanslistBeans appended to the activity's zhuanlist, then refreshes zhuanadapter once.
 */
package com.alnetec.activity;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.alnetec.avtivity.bean.Personal_ZhuanslistBeans;

import org.json.JSONArray;
import org.json.JSONException;

class ZhuanlistHandler extends Handler {
    final AtMeActivity activity;
    
    ZhuanlistHandler(AtMeActivity context)
    {
        activity = context;
    }
    
    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        switch (message.what)
        {
        case 0:
                // A null obj makes the JSONArray constructor throw, which ends in the catch below.
                String pinArray = (String)message.obj;
    			Gson gson = new Gson();
    			JSONArray zans_array;
    			try {
    				zans_array = new JSONArray(pinArray);
    				int zans_length = zans_array.length();
    				for (int i = 0; i < zans_length; i++) {
    					// Each element is re-serialised and mapped by Gson separately, so one
    					// array of three objects adds three beans.
    					String json = zans_array.get(i).toString();
    					Personal_ZhuanslistBeans data = gson.fromJson(json,
    							Personal_ZhuanslistBeans.class);
    					activity.zhuanlist.add(data);
    				}
    				// Runs only after the whole loop succeeds; if parsing throws midway, beans
    				// already added stay in the list without a refresh.
    				activity.zhuanadapter.notifyDataSetChanged();
    			} catch (JSONException e) {
    				e.printStackTrace();
    			}
            break;
        }
    }
}
