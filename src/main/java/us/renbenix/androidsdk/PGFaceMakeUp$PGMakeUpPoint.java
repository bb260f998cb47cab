/*
 * Holds a make-up point as int fields x and y; all its getters, setters, setXY and toString are
 * native, and class initialization calls fixHelper.fixfunc once.
 */
package us.renbenix.androidsdk;

import com.ali.fixHelper;

public class PGFaceMakeUp$PGMakeUpPoint
{
  int x;
  int y;

  static
  {
    fixHelper.fixfunc(new int[] { 3408, 3409, 3410, 3411, 3412, 3413, 3414, 3415 });
  }

  public PGFaceMakeUp$PGMakeUpPoint()
  {
  }

  public PGFaceMakeUp$PGMakeUpPoint(int x, int y)
  {
  }

  public native int getX();

  public native int getY();

  public native void setX(int x);

  public native void setXY(int x, int y);

  public native void setY(int y);

  @Override
  public native String toString();
}
