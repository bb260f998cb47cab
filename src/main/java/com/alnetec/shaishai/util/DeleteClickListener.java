/*
 * Opens the confirmation dialog for one list row. onClick inflates the dialog layout and wires its
 * cancel and confirm buttons to listeners that hold this object. It then stores the created dialog
 * in the dialog field, which both listeners later dismiss, so show() must come after that
 * assignment.
 */
package com.alnetec.shaishai.util;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import com.renrizo.activity.R;

class DeleteClickListener implements View.OnClickListener {
	final InFoListAdapter adapter;

	DeleteClickListener(InFoListAdapter adapter, int i) {
		this.adapter = adapter;
		this.position = i;
	}

	AlertDialog dialog;
	private final int position;

	@Override
	public void onClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
		View plview = View.inflate(adapter.context, R.layout.me_shaishai_deletepop,
				null);
		builder.setView(plview);
		Button reset = (Button) plview.findViewById(R.id.reset);
		Button yes = (Button) plview.findViewById(R.id.yes);
		reset.setOnClickListener(new CancelClickListener(this));
		yes.setOnClickListener(new ConfirmClickListener(this, position));

		dialog = builder.create();
		dialog.setView(plview, 0, 0, 0, 0);
		dialog.show();
	}
}
