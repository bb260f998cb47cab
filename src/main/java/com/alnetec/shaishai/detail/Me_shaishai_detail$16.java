/*
 * Handles the forward dialog's send button. Blank input only shows a toast. Otherwise it starts
 * the forward request, closes the dialog, and raises the forward count that is shared through
 * LoadShai_detail and shown in two labels.
 */
package com.alnetec.shaishai.detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import org.json.JSONArray;

class ZhuanClickListener implements View.OnClickListener {

	final Me_shaishai_detail detail;
	private final EditText et_say;
	private final String message;
	private final JSONArray jsonArray;
	private final String username0;
	ZhuanClickListener(Me_shaishai_detail detail, EditText et_say, String message, JSONArray jsonArray, String username0) {
		this.detail = detail;
		this.et_say = et_say;
		this.message = message;
		this.jsonArray = jsonArray;
		this.username0 = username0;
	}

	@Override
	public void onClick(View v) {
		// The text is trimmed only for this check, so whitespace-only input counts as empty, but
		// the untrimmed text is what gets sent.
		if (TextUtils.isEmpty(et_say.getText().toString().trim())) {
			Toast.makeText(detail, "转发内容为空!", 0).show();
		} else {
			// Passes the post id, the summary line built in onClick, the user's text, the image
			// list as a JSON string, the current user and detail.id; mytesk starts the request.
			ShaiShaiZhuanfa shaiShaiZhuanfa = new ShaiShaiZhuanfa(detail,detail.shai_id,message,
					et_say.getText().toString(),jsonArray.toString(),username0, detail.id);
			shaiShaiZhuanfa.mytesk();
			detail.zhuanDialog.dismiss();
			 // The count is read from LoadShai_detail rather than from the activity field, then
			 // raised and written back. A stored 3 becomes 4 in both labels and in the shared
			 // value. This happens when the request starts, before any reply.
			 detail.zhuan_count=LoadShai_detail.getZhuans();
			 detail.zhuan_count++;
			detail.zhuanfa.setText("转发:" + detail.zhuan_count);
			detail.a_zhuanfa.setText("转发:" + detail.zhuan_count);
			LoadShai_detail.setZhuans(detail.zhuan_count);
		}
	}
}
