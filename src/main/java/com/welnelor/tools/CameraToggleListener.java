/*
 * Toggles the camera ruler on each tap, based on the activity's FLAG: when off, it opens the
 * camera and the measuring views; when on, it tears them down.
 */
package com.welnelor.tools;

import android.os.Handler;
import android.view.View;

import com.renrizo.activity.R;

class CameraToggleListener implements View.OnClickListener {

	final RulerActivity outer;

	CameraToggleListener(RulerActivity rulerActivity) {
		outer = rulerActivity;
	}

	@Override
	public void onClick(View v) {
		if(!outer.FLAG){
			outer.initCam();
			outer.iv_img.setImageResource(R.drawable.phoot_true);
			// The handler is created after initCam, ready for AutoFocusListener to post to when a
			// focus pass ends.
			outer.autoFocusHandler = new Handler();
		}else if(outer.FLAG){
			outer.resCam();
			outer.iv_img.setImageResource(R.drawable.phoot);
		}
	}
}
