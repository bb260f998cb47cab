/*
 * TimerTask bound to a HomeActivity, with a native run; the static access$0 returns the task's
 * activity to callers outside the class.
 */
package com.alnetec.shaishai.fragment;

import com.ali.fixHelper;

import java.util.TimerTask;

class HomeActivity$4 extends TimerTask {HomeActivity this$0;
static{fixHelper.fixfunc(new int[]{2578,2579});}

static HomeActivity access$0(HomeActivity$4 task){return task.this$0;}

HomeActivity$4(HomeActivity activity){this.this$0=activity;}

@Override
public native void run();

}
