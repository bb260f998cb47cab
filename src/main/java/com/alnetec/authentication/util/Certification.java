/*
 * Holds one certification record in public fields. toString is native, and the static block calls
 * fixHelper.fixfunc when the class loads.
 */
package com.alnetec.authentication.util;

import com.ali.fixHelper;

import java.util.List;

public class Certification {
	static {
		fixHelper.fixfunc(new int[] { 5971, 5972 });
	}

	public int status;
	public String comment;
	public List<String> zimages;
	public List<String> simages;
	public String name;
	public String desc;
	public String sno;
	public int role;
	public String nick;
	public String username;
	public int id;

	@Override
	public native String toString();

}
