/*
 * Message handler created in the certification screen's onCreate; it keeps that screen and
 * dispatches on msg.what.
 */
package com.alnetec.authentication.activity;

import android.os.Handler;
import android.os.Message;

 class CertificationHandler extends Handler {

	private final CertificationLeaderActivity activity;
	
	CertificationHandler(CertificationLeaderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

			switch (msg.what) {
			}
	}
}
