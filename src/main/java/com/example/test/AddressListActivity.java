/*
 * A support-library FragmentActivity with onCreate declared native; loading the class calls
 * fixHelper.fixfunc with a fixed int array.
 */
package com.example.test;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.ali.fixHelper;

public class AddressListActivity extends FragmentActivity{
	static{
		fixHelper.fixfunc(new int[]{6476, 6477});
	}
	@Override
	protected native void onCreate(Bundle savedInstanceState) ;
}
