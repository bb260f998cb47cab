/*
 * Keeps one shared manager for log files, holding the current file name and two raw lists;
 * creating files, deleting them and reading upload data are all native.
 */
package us.renbenix.bigdata;

import android.content.Context;

import com.ali.fixHelper;

import java.util.List;

public class BDLogFileManager
{
  private static BDLogFileManager mInstance;
  private String mCurrentFile;
  private List mLogList;
  private List mTempList;

  static
  {
    fixHelper.fixfunc(new int[] { 5913, 5914, 5915, 5916, 5917, 5918, 5919, 5920, 5921 });
  }

  public BDLogFileManager()
  {
  }

  private native boolean doDeleteGz();

  private native boolean doDeleteLog();

  public static BDLogFileManager getInstance()
  {
    if (mInstance == null)
    {
      // The outer null test skips locking once the instance exists, and the inner test stops two
      // threads that both saw null from each building an instance; the lock is
      // BDUploadManger.class.
      synchronized (BDUploadManger.class)
      {
        if (mInstance == null)
          mInstance = new BDLogFileManager();
      }
    }
    return mInstance;
  }

  private native boolean needUpload(String fileName);

  private native boolean updateCurrentUpFile(List files, int index);

  public native String createNewFile(Context context);

  public native void deleteGz();

  public native void deleteLastLogFile();

  public native byte[] getUploadData(Context context);
}
