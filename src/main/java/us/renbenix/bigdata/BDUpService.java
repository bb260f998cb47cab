/*
 * Android Service whose bind, start and destroy callbacks are all native; the int that
 * onStartCommand returns sets how the platform restarts the service after it is killed.
 */
package us.renbenix.bigdata;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.ali.fixHelper;

public class BDUpService extends Service
{
  static
  {
    fixHelper.fixfunc(new int[] { 2417, 2418, 2419, 2420 });
  }

  public BDUpService()
  {
  }

  @Override
  public native IBinder onBind(Intent intent);

  @Override
  public native void onDestroy();

  @Override
  public native int onStartCommand(Intent intent, int flags, int startId);
}
