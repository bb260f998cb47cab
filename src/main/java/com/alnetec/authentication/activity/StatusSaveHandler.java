/*
 * Page event handler that records progress as the flag in the status preferences and then finishes
 * the activity. The checks run in order and each commits synchronously, so a later check
 * overwrites an earlier one. For example, isupdata with status 2 writes 3, and then isgeren with b
 * false writes 2, which leaves 2.
 */
package com.alnetec.authentication.activity;

import android.app.Activity;
import android.content.SharedPreferences;

import com.zenrilix.JockeyHandler;

import java.util.Map;

class StatusSaveHandler extends JockeyHandler {
	
	final CertificationWebActivity activity;
	StatusSaveHandler(CertificationWebActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void doPerform(Map<Object, Object> payload) {
		
		
		if (activity.isupdata && activity.status == 2) {
			SharedPreferences mySharedPreferences = activity.getSharedPreferences("status",
					Activity.MODE_PRIVATE); 
			SharedPreferences.Editor editor = mySharedPreferences.edit();
			editor.putInt("flag", 3);
			// 提交当前数据
			editor.commit();
		}
		// When isgeren is set, the flag is 2 while no certification number is known (b false) and
		// 3 once one is.
		if (activity.isgeren) {
			if (!activity.b) {
				SharedPreferences mySharedPreferences = activity.getSharedPreferences(
						"status", Activity.MODE_PRIVATE);
				SharedPreferences.Editor editor = mySharedPreferences.edit();
				editor.putInt("flag", 2);
				// 提交当前数据
				editor.commit();
			} else {
				SharedPreferences mySharedPreferences = activity.getSharedPreferences(
						"status", Activity.MODE_PRIVATE);
				SharedPreferences.Editor editor = mySharedPreferences.edit();
				editor.putInt("flag", 3);
				// 提交当前数据
				editor.commit();
			}
		}
		// When isleader is set, the flag is 3 if isnews is set and 2 otherwise. This class writes
		// only 2 or 3, never the 7 that initData checks for.
		if (activity.isleader) {
			if (activity.isnews) {
				SharedPreferences mySharedPreferences = activity.getSharedPreferences(
						"status", Activity.MODE_PRIVATE);
				SharedPreferences.Editor editor = mySharedPreferences.edit();
				editor.putInt("flag", 3);
				// 提交当前数据
				editor.commit();
			} else {
				SharedPreferences mySharedPreferences = activity.getSharedPreferences(
						"status", Activity.MODE_PRIVATE);
				SharedPreferences.Editor editor = mySharedPreferences.edit();
				editor.putInt("flag", 2);
				// 提交当前数据
				editor.commit();
			}
		}
		activity.finish();
	}
}
