/*
 * Carries one error and its failure type so BDModeTask can deliver onError to its listener, either
 * inline or posted through a Handler.
 */
package us.renbenix.bigdata.webapi.type;

import us.renbenix.bigdata.fail.BDFailTypes;

class BDModeErrorTask
  implements Runnable
{
  private BDFailTypes failType;
  private Throwable error;
  private BDModeTask owner;
  
  BDModeErrorTask(BDModeTask task, Throwable throwable, BDFailTypes types)
  {
    this.owner = task;
    this.error = throwable;
    this.failType = types;
  }
  
  public void run()
  {
    this.owner.mListener.onError(this.error, this.failType);
  }
}
