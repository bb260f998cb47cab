/*
 * Carries one error and its failure type so BDInitTask can deliver onError to its listener, either
 * inline or posted through a Handler.
 */
package us.renbenix.bigdata.webapi.init;

import us.renbenix.bigdata.fail.BDFailTypes;

class BDInitErrorTask
  implements Runnable
{
  private BDFailTypes failType;
  private Throwable error;
  private BDInitTask owner;
  
  BDInitErrorTask(BDInitTask task, Throwable throwable, BDFailTypes types)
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
