/*
 * Answers a broadcast with visible and audible feedback. onReceive stores the context and count in
 * fields, then addNiaobi shows a long toast at the top reading the count, starts an animation on
 * that text and plays a sound from the app's raw resources. The fields are overwritten on each
 * broadcast, so addNiaobi must run right after they are set.
 */
package com.alnetec.shaishai.util;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.renrizo.activity.R;

/*
 * 鸟币增加广播接收者
 */
public class  BroadCastReceive4niaobi extends BroadcastReceiver{

	private Context context;
	private int count;
	private Animation scaleAnimation;
	AlertDialog alert;

	@Override
	public void onReceive(Context context, Intent intent) {
		// Defaults to 1 when the intent has no int extra named count, so a bare broadcast shows
		// +1.
		count=intent.getIntExtra("count", 1);
		this.context=context;
		addNiaobi();
	}
	
	private void addNiaobi(){
		View myLoginView = LayoutInflater.from(context).inflate(R.layout.layout_niaobi, null);
		Toast toast=new Toast(context);
		toast.setView(myLoginView);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setGravity(Gravity.TOP, 0, 0);
		TextView niaobi=(TextView) myLoginView.findViewById(R.id.show_niaobi);
		niaobi.setText("鸟币+"+count);
		toast.show();
		
		scaleAnimation = AnimationUtils.loadAnimation(context,
				R.anim.niaobi_ania);
		niaobi.startAnimation(scaleAnimation);
		Uri notification = Uri.parse("android.resource://"+context.getPackageName()+"/"+R.raw.coin_n);   
		Ringtone r = RingtoneManager.getRingtone(context, notification); 
		r.play();
	}
}
