/*
 * Accepts write-finish notices from BDWriteLogThread and takes no action on them.
 */
package us.renbenix.bigdata.log;

class BDLogWriteFinishListener
  implements BDWriteLogThread.LogWriteFinishListener
{
  BDLogWriteFinishListener(BDLogManager manager) {}
  
  public void onLogWriteFinish(boolean fileSizeBigEnough) {}
}
