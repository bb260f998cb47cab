package com.alnetec.mede.fragment;

import com.ali.fixHelper;

/**
 * Shared holder for a single refresh callback. The callBack field keeps only one reference.
 */
public class FragmentCallBack {

	private static FragmentCallBack instance;

	static {
		fixHelper.fixfunc(new int[]{6542, 6543, 6544});
	}

	/**
	 * Creates the instance on the first call and reuses it after that, so every caller reaches the
	 * same registered callback.
	 */
	public static FragmentCallBack getInstance() {
		if (instance == null) {
			instance = new FragmentCallBack();
		}
		return instance;
	}

	public native void setRefreshCallBack(FragmentRefreshCallBack callBack);

	public native void doRefreshCallBack();

	public interface FragmentRefreshCallBack {
		void onRefresh();
	}

	private FragmentRefreshCallBack callBack;

	/**
	 * This constructor is public, so instances made with it do not share the callback held by the
	 * getInstance() instance.
	 */
	public FragmentCallBack() {

	}
}
