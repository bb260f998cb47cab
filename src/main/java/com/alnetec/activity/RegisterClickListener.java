/*
 * Click listener that shows the SMS SDK RegisterPage over the login activity. It passes the page a
 * RegisterEventHandler that holds this listener.
 */
package com.alnetec.activity;

import android.view.View;

import cn.smssdk.gui.RegisterPage;

class RegisterClickListener implements View.OnClickListener {
	final HXLoginActivity activity;
	RegisterClickListener(final HXLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		RegisterPage registerPage = new RegisterPage();
		registerPage.setRegisterCallback(new RegisterEventHandler(this));
		registerPage.show(activity);
	}
}
