package com.alnetec.shaishai.detail;

/** Sizes given for a design of a fixed width, as fractions of the screen. */
class mydata {
	/** part out of designWidth, e.g. 620 of 750. */
	static double getZhanbi(int designWidth, int part) {
		return part / (double) designWidth;
	}
}
