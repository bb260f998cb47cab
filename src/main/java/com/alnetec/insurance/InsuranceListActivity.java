/*
 * Acts as a list screen that serves as its own click listener for a back ImageButton and six
 * LinearLayout rows. Setup, back handling and onClick are native.
 */
package com.alnetec.insurance;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.ali.fixHelper;
import com.alnetec.authentication.activity.BaActivity;
import com.alnetec.util.Path;

/**
 * 保险列表
 */
public class InsuranceListActivity extends BaActivity implements
		View.OnClickListener {
	static {
		fixHelper.fixfunc(new int[] { 21379, 21380, 21381, 21382, 21383,
				21384, 21385 });
	}

	/**
	 * This prefix ends in "?prodId=", so appending an id such as "42" gives Path.url_insurance +
	 * "?prodId=42". If Path.url_insurance is null, concatenation produces "null?prodId=".
	 */
	private static final String PATH = Path.url_insurance + "?prodId=";

	private ImageButton recharge_ib_back;
	private LinearLayout ll_insurance_guonei, ll_insurance_guowei;
	private LinearLayout ll_insurance_sai, ll_insurance_yiliao;
	private LinearLayout ll_insurance_leader, ll_insurance_huwai;
	private String get;

	@Override
	public native int initResource();

	@Override
	public native void initComponent();

	@Override
	public native void initData();

	@Override
	public native void onBackPressed();

	@Override
	public native void addListener();

	@Override
	public native void onClick(View v);

}
