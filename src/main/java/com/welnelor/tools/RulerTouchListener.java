/*
 * Drags whichever marker is nearer the touch and updates both readouts with the gap between
 * markers, in centimetres and inches, each rounded half-up to two decimals.
 */
package com.welnelor.tools;

import android.view.MotionEvent;
import android.view.View;

import java.math.BigDecimal;

class RulerTouchListener implements View.OnTouchListener {
	final RulerActivity outer;
	RulerTouchListener(RulerActivity rulerActivity) {
		outer = rulerActivity;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (Math.abs(event.getY() - outer.rect1.y) > Math.abs(event.getY()
				- outer.rect2.y)) {
			// A tie goes to rect1; the chosen marker's top is placed 25 px above the finger.
			outer.rect2.y = event.getY() - 25;
		} else {
			outer.rect1.y = event.getY() - 25;
		}
		double x = Math.abs(outer.rect1.y - outer.rect2.y)
				/ outer.getLength(outer.width, outer.high, outer.number);
		// E.g. a 600 px gap with getLength returning 10 gives 6.0 cm and 2.36 in; inches are
		// derived from the already rounded centimetres.
		BigDecimal bigmetmalsetScale = new BigDecimal(x / 10).setScale(2,
				BigDecimal.ROUND_HALF_UP);
		double cmvalue = bigmetmalsetScale.doubleValue();
		BigDecimal BigDeciamlinchvalue = new BigDecimal(cmvalue / 2.54)
				.setScale(2, BigDecimal.ROUND_HALF_UP);
		double inchvalue = BigDeciamlinchvalue.doubleValue();
		outer.textview_cm.text = cmvalue + "cm";
		outer.textview_inch.text = inchvalue + "in";
		outer.rect1.invalidate();
		outer.rect2.invalidate();
		outer.textview_cm.invalidate();
		outer.textview_inch.invalidate();
		// Returning true consumes the event, so the following move events keep arriving at this
		// listener.
		return true;
	}
}
