/*
 * Shows a dialog in R.style.dialog2 whose content is the guiji_publishshaishai layout, holding ok
 * and cancel buttons with click listeners attached.
 */
package com.welnelor.tools;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.renrizo.activity.R;

public class PublishShaishaiDialog extends Dialog {
	private Button ok, cancel;
	private Context context;
	
	/**
	 * The layout is set in the constructor, so both buttons exist as soon as the dialog is built.
	 */
	public PublishShaishaiDialog(Context context) {
		super(context, R.style.dialog2);
		this.context = context;
		init();
	}
	
	private void init() {
		this.setContentView(R.layout.guiji_publishshaishai);
		ok = (Button) this.findViewById(R.id.guiji_publish_ok);
		cancel = (Button) this.findViewById(R.id.guiji_publish_cancel);
		
		ok.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			}
		});
		
		cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			}
		});
	}
}
