/*
 * Callback contract that hands a phone number, as a string, to its implementer.
 */
package cn.smssdk.gui;

public interface OnSMSBackLinster {

	public void succeed(String phone);
}
