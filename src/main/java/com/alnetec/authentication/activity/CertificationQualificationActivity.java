package com.alnetec.authentication.activity;

import com.alnetec.webview.RZWebActivity;

/** The qualification step of an uncertified user: the certification page for status 0. */
public class CertificationQualificationActivity extends RZWebActivity {

	@Override
	protected int status() {
		return 0;
	}
}
