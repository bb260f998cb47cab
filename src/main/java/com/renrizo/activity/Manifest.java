/*
 * Holds the app's custom push-message permission name as a string constant, and passes an int
 * array to fixHelper.fixfunc when the class loads.
 */
package com.renrizo.activity;

import com.ali.fixHelper;

public final class Manifest
{

	static
	{
		fixHelper.fixfunc(new int[] {
			6662, 1
		});
	}

	public Manifest()
	{
	}

	public static final class permission
	{

		public static final String JPUSH_MESSAGE = "com.renrizo.activity.permission.JPUSH_MESSAGE";
	}


}
