/*
 * Runnable holding a post id, a user name and a row position for its native run; the static block
 * calls fixHelper.fixfunc at class initialization.
 */
package com.alnetec.shaishai.util;

import com.ali.fixHelper;

class SaisaiAdapter$9 implements Runnable {
	
	SaisaiAdapter this$0;

	private int val$pos;

	private String val$saisaiid;

	private String val$username;

	static {
		fixHelper.fixfunc(new int[]{4295, 4296});
	}

    SaisaiAdapter$9(SaisaiAdapter saisaiadapter, String s, String s1, int i)
    {
        this$0 = saisaiadapter;
        val$saisaiid = s;
        val$username = s1;
        val$pos = i;
    }
    @Override
    public native void run();

}
