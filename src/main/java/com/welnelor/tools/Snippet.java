/*
 * Holds an empty main method, so running it does nothing.
 */
package com.welnelor.tools;

public class Snippet {
	public static void main(String[] args) {
	}
}
