package com.alnetec.util;

import android.content.Context;

public class DensityUtil {

	/** dp to pixels on this screen, rounded. */
	public static int dip2px(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
