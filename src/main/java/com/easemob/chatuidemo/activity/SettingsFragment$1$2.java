/*
 * Progress callback for the upload; its progress method is empty, so percentages are neither shown
 * nor kept.
 */
package com.easemob.chatuidemo.activity;

import com.qiniu.android.storage.UpProgressHandler;

class SettingsFragment$1$2 implements UpProgressHandler {

	final SettingsFragment$1 outer;

	SettingsFragment$1$2(SettingsFragment$1 outerown) {
		super();
		this.outer = outerown;
	}

	@Override
	public void progress(String key, double percent) {

	}

}
