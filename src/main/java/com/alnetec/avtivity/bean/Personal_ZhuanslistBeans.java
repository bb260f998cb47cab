/*
 * Holds public string fields only. toString is native, and fixHelper.fixfunc runs at class load.
 */
package com.alnetec.avtivity.bean;

import com.ali.fixHelper;

public class Personal_ZhuanslistBeans {

	static {
		fixHelper.fixfunc(new int[] { 1090, 1091 });
	}

	public String created_at;
	public String id;
	public String nick;
	public String photo;
	public String shai_id;
	public String shai_username;

	@Override
	public native String toString();
}
