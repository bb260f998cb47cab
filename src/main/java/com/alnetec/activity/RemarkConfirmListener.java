/*
 * Confirm handler of the remark dialog: reads the entered text, rejects empty text with a toast,
 * and otherwise calls saveRemark with flag 1 when the selected user already has a stored remark
 * and 0 when not.
 */
package com.alnetec.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alnetec.authentication.util.MyAlertDialog;

class RemarkConfirmListener implements View.OnClickListener {
	
	final RemarkListener outer;
	private final MyAlertDialog dialog;
	
	RemarkConfirmListener(RemarkListener o, MyAlertDialog dialog) {
		this.outer = o;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View arg0) {
		final String nick = dialog.getEditText().getText().toString();
		
		// isEmpty is true for null or zero-length text; whitespace-only text passes through.
		if (TextUtils.isEmpty(nick)){
			Toast.makeText(outer.parent.activity.getApplicationContext(), "备注不能为空...", 0).show();
		} else {
			outer.parent.activity.instance = SelectContanctNcik.getInstance();
			if(outer.parent.activity.instance != null){
				outer.parent.activity.nick_map = outer.parent.activity.instance.getnicks();
			}
			// user1 was set by RemarkListener before this dialog opened; a null instance or map
			// falls through to the insert flag 0.
			if(outer.parent.activity.instance != null && outer.parent.activity.nick_map !=null
					&& outer.parent.activity.nick_map.containsKey(outer.parent.activity.user1.getUsername())){
				outer.parent.activity.saveRemark(1,outer.parent.activity.user1.getUsername(),nick);
			}else{
				outer.parent.activity.saveRemark(0,outer.parent.activity.user1.getUsername(),nick);
			}
		}
	}

}
