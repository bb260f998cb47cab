package com.welnelor.tools;

/**
 * The pedometer's step counter as the start button resets it. The detector itself is
 * Pedometer.PersistService, which counts into Pedometer.CURRENT_SETP.
 */
public class StepDetector {
	public static int CURRENT_SETP = 0;
}
