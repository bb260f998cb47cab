package com.welnelor.activity;

import com.ali.fixHelper;

/**
 * Thread holding the MyDialog$1 listener that built it; run has no Java body.
 */
class MainActivity$MyDialog$1$1 extends Thread{
	MainActivity$MyDialog$1 this$2;

	static {
		fixHelper.fixfunc(new int[]{3534, 3535});
	}

	@Override
	 native public void run();
	MainActivity$MyDialog$1$1(MainActivity$MyDialog$1 listener){
		this$2 = listener;
	}
}
