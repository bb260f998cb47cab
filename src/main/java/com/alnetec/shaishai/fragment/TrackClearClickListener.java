/*
 * Ends track recording and discards the track: clears the shared recording flag, stops tracking in
 * LocationUtil, stops the service started through the activity's mIntent, and empties the track
 * directory.
 */
package com.alnetec.shaishai.fragment;

import android.view.View;

import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.utils.LocationUtil;
import com.easemob.chatuidemo.utils.SaveTarckToSdk;

class TrackClearClickListener implements View.OnClickListener {
    final MapWebActivity activity;
    TrackClearClickListener(MapWebActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View arg0) {
    	//清理
    	DemoApplication.getInstance().setGuijiFlag(false);//轨迹结束
		LocationUtil.getInstance(activity).onstopTrack();
		activity.stopService(activity.mIntent);
		SaveTarckToSdk.emptyFile("/sdcard/namecard/");
    }
}
