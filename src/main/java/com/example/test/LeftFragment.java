/*
 * A support-library Fragment whose onCreateView and onActivityCreated callbacks are declared
 * native; loading the class calls fixHelper.fixfunc with a fixed int array.
 */
package com.example.test;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ali.fixHelper;

public class LeftFragment extends Fragment {

	static{
		fixHelper.fixfunc(new int[]{7208, 7209, 7210});
	}
	@Override
	public native View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) ;

	@Override
	public native void onActivityCreated(Bundle savedInstanceState) ;
}
