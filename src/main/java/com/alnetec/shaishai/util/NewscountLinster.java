/*
 * Single-method callback interface; implementations supply the action that execute performs.
 */
package com.alnetec.shaishai.util;

public interface NewscountLinster {
	
	public void execute();

}
