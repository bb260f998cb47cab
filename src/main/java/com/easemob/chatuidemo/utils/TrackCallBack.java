/*
 * Single-method callback interface: implementers supply execute, which takes no arguments and
 * returns nothing.
 */
package com.easemob.chatuidemo.utils;

public interface TrackCallBack {
public void execute();
}
