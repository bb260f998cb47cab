/*
 * Holds an empty refreshUI hook that accepts a JgInterface and does nothing with it.
 */
package com.alnetec.shaishai.util;

public class ReceiverUtil {

	
	public ReceiverUtil() {
	}
	
	public void refreshUI(JgInterface jgi){
		
	}
}
