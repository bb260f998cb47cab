package us.renbenix.bigdata.log;

/**
 * A manager of the statistics SDK.
 */
public interface BDManager {
}
