/*
 * Holds public string fields only. toString is native, and fixHelper.fixfunc runs at class load.
 */
package com.alnetec.avtivity.bean;

import com.ali.fixHelper;

public class Personal_ZanlistBeans {
	static {
		fixHelper.fixfunc(new int[] { 4094, 4095 });
	}

	public String created_at;
	public String id;
	public String nick;
	public String photo;
	public String shai_id;
	public String username;
	public String shai_username;

	@Override
	public native String toString();
}
