/*
 * Activity that hosts a HomeFragment and a PopupWindow of actions, with its lifecycle and result
 * methods declared native. Popup listeners start sub-activities tagged SHAI_REQUESTCODE or
 * ZISHAI_REQUESTCODE, whose results arrive in onActivityResult. The static access$ methods let
 * helper classes read or set pop, isshow, heard and btn_activity_jiahao.
 */
package com.alnetec.shaishai.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.easemob.chatuidemo.activity.Base2Activity;

public class HomeActivity extends Base2Activity {

	private TextView now_Time;
	private LinearLayout btn_activity_jiahao;
	private RelativeLayout heard;
	public HomeFragment homeFragment;
	public static int SHAI_REQUESTCODE;
	public static int ZISHAI_REQUESTCODE;
	private RelativeLayout news_rl;
	private TextView tv_news_counts;
	private LinearLayout back;
	private boolean isshow;
	/**
	 * Package-private so the HomeActivity$3$n listeners can dismiss it directly.
	 */
	PopupWindow pop;

	static {
		fixHelper
				.fixfunc(new int[] { 3498, 3499, 3500, 3501, 3502, 3503 });
		// Runs after fixfunc in the same static block, so the request codes are 0 and 1 before any
		// instance exists.
		__clinit__();
	}

	static void __clinit__() {
		SHAI_REQUESTCODE = 0;
		ZISHAI_REQUESTCODE = 1;
	}

	// Accessors used by the natively implemented listener classes
	static void access$0(HomeActivity activity, PopupWindow pop) {
		activity.pop = pop;
	}

	static boolean access$2(HomeActivity activity) {
		return activity.isshow;
	}

	static void access$4(HomeActivity activity, boolean isshow) {
		activity.isshow = isshow;
	}

	static RelativeLayout access$5(HomeActivity activity) {
		return activity.heard;
	}

	static LinearLayout access$3(HomeActivity activity) {
		return activity.btn_activity_jiahao;
	}

	@Override
	protected native void onStart();

	@Override
	protected native void onCreate(Bundle arg0);

	private native void intView();

	private native void refeshData();

	@Override
	protected native void onActivityResult(int arg0, int arg1, Intent arg2);
}
