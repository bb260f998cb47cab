/*
 * Bare activity that removes the title bar and sets no content view.
 */
package com.alnetec.register;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

public class RegisterChoHab extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}
}
