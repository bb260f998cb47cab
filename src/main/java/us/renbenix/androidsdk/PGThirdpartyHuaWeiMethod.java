/*
 * Static wrappers that pass JPEG work to PGNativeMethod: the combine method writes three byte
 * arrays to the file at filePath, and two split overloads parse either a file path or an in-memory
 * buffer into a struct.
 */
package us.renbenix.androidsdk;

import com.ali.fixHelper;

public class PGThirdpartyHuaWeiMethod
{
  static
  {
    fixHelper.fixfunc(new int[] { 6278, 1 });
  }

  public PGThirdpartyHuaWeiMethod()
  {
  }

  public static void combineHuaWeiJpeg(byte[] data1, byte[] data2, byte[] data3, String filePath)
  {
    PGNativeMethod.combineHuaWeiJpegToFile(data1, data2, data3, filePath);
  }

  public static PGThirdpartyHuaWeiMethod$PGThirdpartyHuaWeiStruct spliteHuaWeiJpeg(String filePath)
  {
    return PGNativeMethod.spliteHuaWeiJpegFromFile(filePath);
  }

  public static PGThirdpartyHuaWeiMethod$PGThirdpartyHuaWeiStruct spliteHuaWeiJpeg(byte[] data)
  {
    return PGNativeMethod.spliteHuaWeiJpegFromBuffer(data);
  }
}
