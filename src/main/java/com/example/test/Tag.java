/*
 * Holds one global int, tag, which is reset to zero at class load and again by every new instance.
 */
package com.example.test;

import com.ali.fixHelper;

public class Tag {
	public static int tag;
	static{
		fixHelper.fixfunc(new int[]{7634, 1});
		tag = 0;
	}
	public Tag() {
		tag = 0;
	}
}
