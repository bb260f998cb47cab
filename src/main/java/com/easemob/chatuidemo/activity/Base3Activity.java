/*
 * Activity-based counterpart of Base2Activity declaring the same twelve native methods; only the
 * superclass differs.
 */
package com.easemob.chatuidemo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.ali.fixHelper;

public class Base3Activity extends Activity
{
  // method bodies are bound at runtime by fixHelper
  static
  {
    fixHelper.fixfunc(new int[] { 2500, 2501, 2502, 2503, 2504, 2505, 2506, 2507, 2508, 2509, 2510, 2511, 2512 });
  }

  public Base3Activity()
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
