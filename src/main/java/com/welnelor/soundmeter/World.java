package com.welnelor.soundmeter;

/**
 * The noise meter's last reading, shared by the listening thread and the list.
 */
public class World {
	/** Last sound level in dB. */
	public static float dbCount = 0;
}
