package com.alnetec.authentication.activity;

import com.alnetec.webview.RZWebActivity;

/**
 * Uploading the certification again: after a failed check (extra "isll", status 2) or for an
 * identity card that must be sent again (status -1).
 */
public class CertificationUpdate extends RZWebActivity {

	@Override
	protected int status() {
		return getIntent().getBooleanExtra("isll", false) ? 2 : -1;
	}
}
