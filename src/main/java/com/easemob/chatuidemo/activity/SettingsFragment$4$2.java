/*
 * Wheel listener that behaves exactly as SettingsFragment$4$1: every change refreshes
 * fragment.date with WheelMain.getTimeX(), keeping the label in step with the wheels.
 */
package com.easemob.chatuidemo.activity;

import com.alnetec.chatmain.view.wheelview.OnWheelChangedListener;
import com.alnetec.chatmain.view.wheelview.WheelView;

class SettingsFragment$4$2 implements OnWheelChangedListener{

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        this.outer.fragment.date.setText(this.outer.fragment.WheelMain.getTimeX()
  			   .toString());
    }
    final SettingsFragment$4 outer;
	SettingsFragment$4$2(SettingsFragment$4 outerown) {
		super();
		this.outer = outerown;
	}
}
