/*
 * Holds upload settings (a delay time, exit and start-up flags, a float count, a push flag and an
 * upload type string), all read and written through native accessors.
 */
package us.renbenix.bigdata;

import com.ali.fixHelper;

public class BDServiceInfo
{
  /**
   * Public string keys whose values differ only in case or suffix, as with onStartUp and
   * onStartUpDelay, so lookups must use these constants exactly.
   */
  public static final String BD_EXIT = "onExit";
  public static final String BD_NUM = "num";
  public static final String BD_POST_ON_StART = "onStartUp";
  public static final String BD_POST_ON_StART_DELAY = "onStartUpDelay";
  public static final String BD_POST_PUSH = "postPush";
  public static final String BD_TYPE_MECHANISM = "mechanism";
  private int mDelayTime;
  private boolean mIsExit;
  private float mNum;
  private boolean mOnStartUp;
  private boolean mPostPush;
  private String mUploadType;

  static
  {
    fixHelper.fixfunc(new int[] { 8918, 8919, 8920, 8921, 8922, 8923, 8924, 8925, 8926, 8927, 8928, 8929, 8930 });
  }

  public BDServiceInfo()
  {
  }

  public native int getDelayTime();

  public native float getNum();

  public native boolean getPostPush();

  public native String getUploadType();

  public native boolean isExit();

  public native boolean isOnStartUp();

  public native void setBdDelayTime(int delayTime);

  public native void setExitUp(boolean exit);

  public native void setNum(float num);

  public native void setOnStartUp(boolean onStartUp);

  public native void setPostPush(boolean postPush);

  public native void setUploadType(String uploadType);

  /**
   * mUploadType is stored as a String rather than as this enum, so any mapping between the two
   * goes by the enum constant's name.
   */
  public enum UploadType { batchInQuantum, batchOnStartup }
}
