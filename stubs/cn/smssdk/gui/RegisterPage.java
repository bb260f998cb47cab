/*
 * Stand-in for the SMSSDK verification page (an outside SMS service, not rebuilt here): it
 * shows nothing, so no verification ever completes and the callback is never called.
 */
package cn.smssdk.gui;

import android.content.Context;

import cn.smssdk.EventHandler;

public class RegisterPage {
    public void setRegisterCallback(EventHandler callback) {
    }

    public void show(Context context) {
    }
}
