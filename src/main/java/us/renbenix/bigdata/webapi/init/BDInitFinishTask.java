/*
 * Delivers BDInitTask's success flag to its listener's onSuccess, inline or posted through a
 * Handler.
 */
package us.renbenix.bigdata.webapi.init;

class BDInitFinishTask
  implements Runnable
{
  private boolean ok;
  private BDInitTask owner;
  
  BDInitFinishTask(BDInitTask task, boolean ok)
  {
    this.owner = task;
    this.ok = ok;
  }
  
  public void run()
  {
    this.owner.mListener.onSuccess(this.ok);
  }
}
