/*
 * Screen that inflates its layout, looks up one LinearLayout and registers itself as that view's
 * click handler; initData and the click response are declared native.
 */
package com.alnetec.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.ali.fixHelper;
import com.alnetec.authentication.activity.BaActivity;
import com.alnetec.shaishai.R;

public class ManagerInvitedActivity extends BaActivity implements View.OnClickListener {

	private LinearLayout mReset;

	static {
		fixHelper.fixfunc(new int[]{6694, 6695, 6696, 6697, 6698, 6699});
	}

	@Override
	public int initResource() {
		return R.layout.ali_classify_guidance_social_organization_registration_managerinvited;
	}

	@Override
	public void initComponent() {
		// addListener dereferences mReset, so this lookup has to come first; the cast throws if
		// that id is not a LinearLayout.
		mReset = (LinearLayout) findViewById(R.id.lrrsq_233);
	}

	@Override
	public void addListener() {
		mReset.setOnClickListener(this);
	}

	@Override
	public native void initData();

	@Override
	public native void onClick(View v);

}
