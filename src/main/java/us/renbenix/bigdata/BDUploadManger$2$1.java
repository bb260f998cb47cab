/*
 * Listener that holds a reference to its enclosing BDUploadManger$2 object and learns through the
 * native onLogWriteFinish whether a log write succeeded.
 */
package us.renbenix.bigdata;

import com.ali.fixHelper;

import us.renbenix.bigdata.log.BDLogManager$LogUploadListener;

class BDUploadManger$2$1
  implements BDLogManager$LogUploadListener
{
  BDUploadManger$2 this$1;

  static
  {
    fixHelper.fixfunc(new int[] { 4791, 4792 });
  }

  BDUploadManger$2$1(BDUploadManger$2 outer)
  {
    this$1 = outer;
  }

  @Override
  public native void onLogWriteFinish(boolean success);
}
