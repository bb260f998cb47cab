/*
 * After layout finishes, measures the horizontal spacing between the first two dots in the guide
 * activity's ll_point_group and stores it in mPointWidth.
 */
package com.example.test;

import android.view.ViewTreeObserver;

//若一个布局文件执行完毕后，会回到此方法中。
class GuideLayoutListener implements  ViewTreeObserver.OnGlobalLayoutListener{  //注意添加的是针对视图树的全局监听
	final GuideActivity activity;
	GuideLayoutListener(GuideActivity activity){
		this.activity = activity;
	}
	@Override
	public void onGlobalLayout() { //布局执行结束后，回调此方法
		System.out.println("layout 结束");
		// Unregisters itself first, so later layout passes do not measure again; the group needs
		// at least two children, or getChildAt(1) returns null.
		activity.ll_point_group.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		activity.mPointWidth = activity.ll_point_group.getChildAt(1).getLeft() - activity.ll_point_group.getChildAt(0).getLeft();
		System.out.println("圆点距离:"+activity.mPointWidth);

	}
}
