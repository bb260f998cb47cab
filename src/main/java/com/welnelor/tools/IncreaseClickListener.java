/*
 * Raises the activity's number by one tenth from the popup, writes it into the popup's field, and
 * rebuilds both scale views so they redraw with the new value; at the upper limit it only shows a
 * centred toast.
 */
package com.welnelor.tools;

import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.math.BigDecimal;

class IncreaseClickListener implements View.OnClickListener {

	final RulerActivity outer;
	private final EditText text;

	IncreaseClickListener(RulerActivity rulerActivity, EditText number) {
		outer = rulerActivity;
		text = number;
	}

	@Override
	public void onClick(View v) {
		// The limit is checked before adding, so the last accepted tap starts from a value below
		// 9.
		if (outer.number < 9) {
			outer.number += 0.1;
			// number is a float, so += 0.1 narrows back to float; its exact binary value is then
			// rounded half-up to one decimal for display, e.g. 6.0f plus 0.1 shows as 6.1.
			BigDecimal bigDecimal = new BigDecimal(outer.number);
			double bigDecimal1 = bigDecimal.setScale(1,
					BigDecimal.ROUND_HALF_UP).doubleValue();
			text.setText(bigDecimal1 + "");
			outer.mRl.removeView(outer.mLineleft);
			outer.mRl.removeView(outer.mLineright);
			outer.mLineleft = outer.new Lineleft(outer.getApplicationContext());
			outer.mLineright = outer.new Lineright(outer.getApplicationContext());
			outer.mRl.addView(outer.mLineleft);
			outer.mRl.addView(outer.mLineright);
		} else {
			outer.toast = Toast.makeText(outer, "已经达到最大英寸！",
					Toast.LENGTH_SHORT);
			outer.toast.setGravity(Gravity.CENTER, 0, 0);
			outer.toast.show();
		}
	}
}
