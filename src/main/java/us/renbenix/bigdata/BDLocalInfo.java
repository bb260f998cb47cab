/*
 * Carries device, network, location, app and account values as string fields, plus a debug flag
 * and an int new-user value. Every method is native, including the getters that take a Context, so
 * the Java side fixes only the data layout: the fields, the private key fragments and the public
 * network-type labels. The class is Serializable and has no transient fields, so a serialized
 * instance carries every field.
 */
package us.renbenix.bigdata;

import android.content.Context;

import com.ali.fixHelper;

import java.io.Serializable;

public class BDLocalInfo
  implements Serializable
{
  /**
   * Slash-delimited fragments that are private to the class, so only its own methods can use them.
   */
  private static final String KEY_APP_KEY = "/appkey/";
  private static final String KEY_GET_TYPE = "/getUploadMech";
  private static final String KEY_SIGN = "/sign/";
  private static final String KEY_TIME = "/time/";
  /**
   * Public network-type labels. wifi and unknown are lower-case while the generation labels are
   * upper-case, so exact-case comparisons must match them as written.
   */
  public static final String NETWORK_TYPE_2G = "2G";
  public static final String NETWORK_TYPE_3G = "3G";
  public static final String NETWORK_TYPE_4G = "4G";
  public static final String NETWORK_TYPE_UNKNOWN = "unknown";
  public static final String NETWORK_TYPE_WIFI = "wifi";
  private String appId;
  private String bdUrl;
  private String c360PicCount;
  private String cclient;
  private String channel;
  private String cid;
  private String clatitude;
  private String clongitude;
  private String cnetProvider;
  /**
   * This is the only public field, so callers can read or replace cuid directly without going
   * through the native getCuid and setCuid.
   */
  public String cuid;
  /**
   * A new instance starts with debug false and newUser 0, and every String field is null until
   * something assigns it.
   */
  private boolean debug;
  private String eid;
  private String imsi;
  private String logsource;
  private String mContent;
  private String mThirdPid;
  private int newUser;
  private String newUserTime;
  private String screenHeight;
  private String screenWidth;
  private String sdkver;
  private String secret;
  private String sysPicCount;

  static
  {
    // Runs once when the class initializes, before any constructor or static access completes, and
    // passes a fixed int array to fixHelper.fixfunc.
    fixHelper.fixfunc(new int[] { 4396, 4397, 4398, 4399, 4400, 4401, 4402, 4403, 4404, 4405, 4406, 4407, 4408, 4409, 4410, 4411, 4412, 4413, 4414, 4415, 4416, 4417, 4418, 4419, 4420, 4421, 4422, 4423, 4424, 4425, 4426, 4427, 4428, 4429, 4430, 4431, 4432, 4433, 4434, 4435, 4436, 4437, 4438, 4439, 4440, 4441 });
  }

  public BDLocalInfo()
  {
  }

  private native String encodeUrlInputParams(String params);

  private native String getAppId(Context context);

  private native void getAppIdSecret(Context context);

  private native String getAppPicCount();

  private native String getBdUrl();

  private native String getChannel();

  private native String getCid();

  private native String getClang();

  private native String getClatitude();

  private native String getClongitude();

  private native String getCnetProvider();

  private native String getContent(Context context);

  private native String getDevice();

  private native String getImsi();

  private native String getLogsource();

  private native int getNewUser(Context context);

  private native String getNewUserTime();

  private native String getScreenHeight();

  private native String getScreenWidth(Context context);

  private native String getSdkVersion();

  private native String getSecret(Context context);

  private native String getSignerPart(Context context);

  private native String getSysPicCount();

  /**
   * clone stays protected even though it is overridden, so only same-package code or subclasses
   * can call it.
   */
  @Override
  protected native Object clone();

  public native String getBdTypeUrl();

  public native String getClient();

  public native String getCuid();

  public native String getEid(Context context);

  public native String getInitUrl(Context context);

  public native String getNet(Context context);

  public native String getPostUrl(Context context);

  public native String getThirdPid();

  public native String getTypeUrl(Context context);

  public native boolean isDebug();

  public native void setAppPicCount(String count);

  public native void setBdUrl(String url);

  public native void setChannel(String channel);

  public native void setCid(String cid);

  public native void setClient(String client);

  public native void setCuid(String cuid);

  public native void setDebug(boolean debug);

  /**
   * Takes latitude and longitude together as strings, matching the two separate String fields
   * clatitude and clongitude.
   */
  public native void setGPS(String latitude, String longitude);

  public native void setNewUserTime(String time);

  public native void setSysPicCount(String count);

  public native void setThirdPid(String thirdPid);
}
