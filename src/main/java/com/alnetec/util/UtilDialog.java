/*
 * Builds Dialogs that host a caller-supplied view, all with the custom_dialog style and no
 * background dimming, differing in gravity, size, offsets and window animation. Each factory edits
 * the window's layout attributes, writes them back with setAttributes, then returns the dialog
 * unshown. Two factories also store their window in the shared static dialogWindow; the others use
 * a local of the same name.
 */
package com.alnetec.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;

import com.renrizo.activity.R;

public class UtilDialog { 
	/**
	 * Holds the window from the latest createMessagelistDialog or createMemberGridDialog call; it
	 * is shared across calls and stays null until one of them runs.
	 */
	static Window dialogWindow;
	//默认底部对齐
	public static Dialog createDialog(View view,Context context) {
		Dialog myDialog = new Dialog(context,R.style.custom_dialog);
		myDialog.setContentView(view);
		Window dialogWindow = myDialog.getWindow();
	    // The attributes object is changed in place and takes effect only once it is passed back
	    // to setAttributes below.
	    LayoutParams WMLP = dialogWindow.getAttributes();
	    dialogWindow.setGravity(Gravity.BOTTOM); 
		WMLP.dimAmount = 0; 
		// Full width with content height, which with bottom gravity gives a sheet along the
		// screen's bottom edge.
		WMLP.width=LayoutParams.MATCH_PARENT; 
		WMLP.height=LayoutParams.WRAP_CONTENT;
		dialogWindow.setAttributes(WMLP);
		dialogWindow
		.setWindowAnimations(R.style.mystyle);  // 添加动画
		return myDialog; 
	}
	
	//联系人 默认 名字显示listview
	public static Dialog createlistDialog(View view,Context context) {
		Dialog myDialog = new Dialog(context,R.style.custom_dialog);
		myDialog.setContentView(view);
		Window dialogWindow = myDialog.getWindow();
	    LayoutParams WMLP = dialogWindow.getAttributes();
		WMLP.dimAmount = 0; 
		dialogWindow.setGravity(Gravity.RIGHT);
		WMLP.width=LayoutParams.WRAP_CONTENT; 
		WMLP.height=LayoutParams.WRAP_CONTENT;
		dialogWindow.setAttributes(WMLP);
		dialogWindow
		.setWindowAnimations(R.style.my_message_list_style);  // 添加动画
		return myDialog; 
	}
	//联系人 留言显示listview
		public static Dialog createMessagelistDialog(View view,Context context) {
			Dialog myDialog = new Dialog(context,R.style.custom_dialog);
			myDialog.setContentView(view);
			dialogWindow = myDialog.getWindow();
		    LayoutParams WMLP = dialogWindow.getAttributes();
			WMLP.dimAmount = 0; 
			dialogWindow.setGravity(Gravity.CENTER);
			WMLP.width=LayoutParams.WRAP_CONTENT; 
			WMLP.height=LayoutParams.WRAP_CONTENT;
			dialogWindow.setAttributes(WMLP);
			dialogWindow
			.setWindowAnimations(R.style.contact_message_list_style);  // 添加动画
			return myDialog; 
		}
	/**
	 *群成员GridView
	 * @param view
	 * @param context
	 * @return
	 */
	public static Dialog createMemberGridDialog(View view,Context context){
		Dialog myDialog = new Dialog(context,R.style.custom_dialog);
		myDialog.setContentView(view);
		dialogWindow = myDialog.getWindow();
		LayoutParams WMLP = dialogWindow.getAttributes();
		// Shifts the window 20 pixels horizontally; no gravity or animation is set here, unlike
		// the other factories.
		WMLP.x = 20;
		WMLP.y = 0;
		WMLP.dimAmount = 0; 
		WMLP.width=LayoutParams.WRAP_CONTENT; 
		WMLP.height=LayoutParams.WRAP_CONTENT;
		dialogWindow.setAttributes(WMLP);
		return myDialog; 
		
	}
	/**
	 * dialog水平居中、居上
	 * @param view
	 * @param context
	 * @return
	 */
	public static Dialog createMessageDialog(View view,Context context) {
		Dialog myDialog = new Dialog(context,R.style.custom_dialog);
		myDialog.setContentView(view);
		Window dialogWindow = myDialog.getWindow();
	    LayoutParams WMLP = dialogWindow.getAttributes();
	    dialogWindow.setGravity(Gravity.CENTER_HORIZONTAL); 
		WMLP.dimAmount = 0;
		// With only horizontal centring as gravity, y moves the window 180 pixels down.
		WMLP.y = 180;
		WMLP.width=LayoutParams.WRAP_CONTENT; 
		WMLP.height=LayoutParams.WRAP_CONTENT;
		dialogWindow.setAttributes(WMLP);
		dialogWindow
		.setWindowAnimations(R.style.mystyle);  // 添加动画
		return myDialog; 
	}
}
