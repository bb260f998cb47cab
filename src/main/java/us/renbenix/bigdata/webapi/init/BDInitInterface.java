package us.renbenix.bigdata.webapi.init;

/**
 * Registers this install with the statistics server at url.
 */
public interface BDInitInterface {
    boolean bdPushInit(String url);
}
