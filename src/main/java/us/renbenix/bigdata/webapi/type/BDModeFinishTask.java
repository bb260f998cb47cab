/*
 * Passes BDModeTask's fetched BDServiceInfo, which is null after a failed fetch, to its listener's
 * onFinish, inline or through a Handler.
 */
package us.renbenix.bigdata.webapi.type;

import us.renbenix.bigdata.BDServiceInfo;

class BDModeFinishTask
  implements Runnable
{
  private BDServiceInfo info;
  private BDModeTask owner;
  
  BDModeFinishTask(BDModeTask task, BDServiceInfo serviceInfo)
  {
    this.owner = task;
    this.info = serviceInfo;
  }
  
  public void run()
  {
    this.owner.mListener.onFinish(this.info);
  }
}
