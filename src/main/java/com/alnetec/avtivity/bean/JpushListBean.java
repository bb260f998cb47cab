/*
 * Holds one entry with public string fields and no logic of its own. toString is native, and
 * fixHelper.fixfunc runs at class load.
 */
package com.alnetec.avtivity.bean;

import com.ali.fixHelper;

public class JpushListBean {
	static {
		fixHelper.fixfunc(new int[] { 8135, 8136 });
	}

	public String nick;
	public String action;
	public String photo;
	public String created_at;
	public String shai_id;
	public String from;
	public String shai_message;
	public String message;
	public String images;

	@Override
	public native String toString();

}
