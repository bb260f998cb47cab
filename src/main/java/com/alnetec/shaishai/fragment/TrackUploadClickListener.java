/*
 * Ends track recording when the user chooses to upload, and sends the recorded track unless it is
 * too short.
 */
package com.alnetec.shaishai.fragment;

import android.view.View;

import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.utils.LocationUtil;
import com.easemob.chatuidemo.utils.SaveTarckToSdk;
import com.alnetec.authentication.util.MyAlertDialog;

class TrackUploadClickListener implements View.OnClickListener {
    final MapWebActivity activity;
    private final double mail;
    TrackUploadClickListener(MapWebActivity activity,double mail) {
        this.activity = activity;
        this.mail = mail;
    }
    @Override
    public void onClick(View arg0) {
    	DemoApplication.getInstance().setGuijiFlag(false);//轨迹结束
		// The track JSON is read first, before tracking is stopped and the track directory is
		// emptied.
		String string = LocationUtil.getInstance(activity).getTracks();
		LocationUtil.getInstance(activity).onstopTrack();
		activity.stopService(activity.mIntent);
		SaveTarckToSdk.emptyFile("/sdcard/namecard/");
		
		
		// mail is in km, so 0.1 is 100 m. For example, 0.08 shows the error and nothing is
		// uploaded, though recording has already been stopped and cleared above.
		if(mail<0.1){//距离小于100m
			final MyAlertDialog mailDialog = new MyAlertDialog(activity).builder();
			mailDialog.setTitle("错误");
			mailDialog.setMsg("轨迹距离小于100m");
			mailDialog.setPositiveButton("确定", new View.OnClickListener() {   
                @Override   
                public void onClick(View v) {   
                }   
            });
			mailDialog.show();		
		}else{
			activity.uploadGJ(string);
		}   	
    }
}
