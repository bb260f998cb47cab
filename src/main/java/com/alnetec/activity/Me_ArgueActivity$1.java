/*
 * Applies the pin-list worker's results on the UI thread. Message 0 carries a JSON array string
 * tagged with the requestId of its load; stale tags are ignored, and otherwise each element is
 * parsed into a Personal_PinlistBeans and appended to pinslist. Message 7 marks a failed or empty
 * fetch: it disables load more and ends both spinners.
 */
package com.alnetec.activity;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.alnetec.avtivity.bean.Personal_PinlistBeans;

import org.json.JSONArray;
import org.json.JSONException;

class Me_ArgueActivity$1 extends Handler {

    final Me_ArgueActivity activity;

    Me_ArgueActivity$1(Me_ArgueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                // A refresh raised requestId after this load began, so its rows belong to the
                // cleared list and are dropped.
                if (msg.arg1 != activity.requestId) {
                    break;
                }
                String pinArray=(String) msg.obj;
                Gson gson=new Gson();
                JSONArray tempArray=null;
                try {
                    tempArray = new JSONArray(pinArray);
                    int length = tempArray.length();
                    for (int i = 0; i < length; i++)
                    {
                        String json=tempArray.get(i).toString();
                        Personal_PinlistBeans data = gson.fromJson(json, Personal_PinlistBeans.class);
                        activity.pinslist.add(data);
                    }
                    // A full page of 10 rows leaves load more on; a page of 7 rows turns it off.
                    if(length>=10){
                        activity.argueListview.setPullLoadEnable(true);
                    }else{
                        activity.argueListview.setPullLoadEnable(false);
                    }
                    if (activity.isFlushing)
                    {
                        activity.argueListview.stopRefresh();
                        activity.isFlushing = false;
                    }
                    if (activity.isMore)
                    {
                        activity.argueListview.stopLoadMore();
                        activity.isMore = false;
                    }
                    // Runs only after the whole array has parsed. Invalid JSON is logged and ends the spinners.
                    activity.pinListAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    // A JSONException comes from parsing the string as an array, before any row is
                    // added; both spinners still end, and the load-more setting is unchanged.
                    e.printStackTrace();
                    activity.argueListview.stopRefresh();
                    activity.argueListview.stopLoadMore();
                    activity.isMore = false;
                    activity.isFlushing = false;
                    activity.pinListAdapter.notifyDataSetChanged();
                }
                break;
            case 7:
                activity.argueListview.setPullLoadEnable(false);
                activity.argueListview.stopRefresh();
                activity.argueListview.stopLoadMore();
                activity.isMore = false;
                activity.isFlushing = false;
                break;
            default:
                break;
        }
    }

}
