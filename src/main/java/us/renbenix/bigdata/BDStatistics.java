/*
 * Static entry point for statistics. The lifecycle calls init, onResume, onPause and onDestroy go
 * to the BDUploadManger singleton, and each event or error call goes straight to the BDLogger
 * method of the same name with the same arguments. setUserId sets the uid on the BDLogManager
 * singleton, and no state is held in this class.
 */
package us.renbenix.bigdata;

import android.content.Context;

import com.ali.fixHelper;

import java.util.HashMap;

import org.json.JSONObject;

import us.renbenix.bigdata.log.BDLogManager;
import us.renbenix.bigdata.log.BDLogger;

public class BDStatistics
{
  static
  {
    fixHelper.fixfunc(new int[] { 4967, 1 });
  }

  public BDStatistics()
  {
  }

  public static void init(Context context, BDLocalInfo info)
  {
    BDUploadManger.getInstance().init(context, info, null);
  }

  /**
   * Passes the optional JSON object through; the two-argument init above sends null in its place.
   */
  public static void init(Context context, BDLocalInfo info, JSONObject object)
  {
    BDUploadManger.getInstance().init(context, info, object);
  }

  public static void onDestroy(Context context)
  {
    BDUploadManger.getInstance().onDestroy(context);
  }

  public static void onError(Context context, String tag, String message, String detail, String extra)
  {
    BDLogger.onError(context, tag, message, detail, extra);
  }

  public static void onEvent(Context context, String eventId, String value)
  {
    BDLogger.onEvent(context, eventId, value);
  }

  public static void onEvent(Context context, String eventId, String key, String value)
  {
    BDLogger.onEvent(context, eventId, key, value);
  }

  public static void onEvent(Context context, String eventId, String key, String value, String extra)
  {
    BDLogger.onEvent(context, eventId, key, value, extra);
  }

  /**
   * params is a raw HashMap, so its key and value types are not checked at compile time.
   */
  public static void onEvent(Context context, String eventId, String key, HashMap params)
  {
    BDLogger.onEvent(context, eventId, key, params);
  }

  public static void onEventDlp(Context context, String eventId, String value)
  {
    BDLogger.onEventDlp(context, eventId, value);
  }

  /**
   * The NoKey overloads take a value with no key, plus an optional extra string or parameter map.
   */
  public static void onEventNoKey(Context context, String value)
  {
    BDLogger.onEventNoKey(context, value);
  }

  public static void onEventNoKey(Context context, String value, String extra)
  {
    BDLogger.onEventNoKey(context, value, extra);
  }

  public static void onEventNoKey(Context context, String value, HashMap params)
  {
    BDLogger.onEventNoKey(context, value, params);
  }

  /**
   * Unlike onResume and onDestroy, onPause takes no Context.
   */
  public static void onPause()
  {
    BDUploadManger.getInstance().onPause();
  }

  public static void onResume(Context context)
  {
    BDUploadManger.getInstance().onResume(context);
  }

  public static void setUserId(String userId)
  {
    BDLogManager.getInstance().setUid(userId);
  }
}
