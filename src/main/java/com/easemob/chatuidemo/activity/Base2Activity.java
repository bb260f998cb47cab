/*
 * FragmentActivity base class whose twelve methods are all native, so apart from the empty
 * constructor none of its behaviour is Java code here.
 */
package com.easemob.chatuidemo.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.ali.fixHelper;

public class Base2Activity extends FragmentActivity
{
  // method bodies are bound at runtime by fixHelper
  static
  {
    fixHelper.fixfunc(new int[] { 7723, 7724, 7725, 7726, 7727, 7728, 7729, 7730, 7731, 7732, 7733, 7734, 7735 });
  }

  public Base2Activity()
  {
  }

  private native void setTranslucentStatus(boolean translucent);

  /**
   * Public with a single View parameter, the signature an android:onClick layout attribute needs.
   */
  public native void back(View view);

  public native int getActionBarHeight();

  public native int getStatusBarHeight();

  public native boolean isAppOnForeground();

  @Override
  protected native void onCreate(Bundle savedInstanceState);

  public native void onHiddenChanged(boolean hidden);

  @Override
  protected native void onResume();

  @Override
  protected native void onStart();

  @Override
  protected native void onStop();

  public native void setTopBackground();

  public native void setTopBackground(String color);
}
