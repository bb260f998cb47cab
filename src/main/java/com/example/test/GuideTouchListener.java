package com.example.test;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.alnetec.activity.HXLoginActivity;

class GuideTouchListener implements View.OnTouchListener {
	final GuideActivity activity;
	GuideTouchListener(GuideActivity activity){
		this.activity = activity;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// x1 and x2 live on the activity, so their values carry over between touch events.
		switch (event.getAction()) {  
	    case MotionEvent.ACTION_DOWN:  
	    	// x2 starts at the touch too, so only a move to the left counts as a swipe.
	    	activity.x1 = activity.x2 = event.getRawX();
	        break;    
	    case MotionEvent.ACTION_MOVE:  
	    	activity.x2 = event.getRawX();
	        break;  
	    }
		if(activity.x1>activity.x2 && !activity.isFinishing()){
			activity.startActivity(new Intent(activity,HXLoginActivity.class));
			activity.finish();
		}
		// Returning false leaves the event to the view's own handling.
		return false;
	}

}
