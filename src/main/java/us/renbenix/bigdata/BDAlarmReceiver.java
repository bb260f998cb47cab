/*
 * Broadcast receiver whose onReceive is native; its static block calls fixHelper.fixfunc once,
 * when the class first initializes.
 */
package us.renbenix.bigdata;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ali.fixHelper;

public class BDAlarmReceiver extends BroadcastReceiver
{
  static
  {
    fixHelper.fixfunc(new int[] { 1240, 1241 });
  }

  public BDAlarmReceiver()
  {
  }

  @Override
  public native void onReceive(Context context, Intent intent);
}
