/*
 * Holds a LoadShai_detail so it can run on a background thread; its run body does nothing.
 */
package com.alnetec.shaishai.detail;

class DetailRunnable implements Runnable {

	final LoadShai_detail detail;

	DetailRunnable(LoadShai_detail detail) {
		this.detail = detail;
	}

	@Override
	public void run() {

	}

}
