package com.alnetec.shaishai.detail;

/** Keys of the extras the detail screen's buttons pass on. */
class mytext {
	/** The post's author, read by the comment screen. */
	static final String duanshuoname = "shai_username";
	static final String username = "username";
	static final String time = "time";
	static final String type = "type";
}
