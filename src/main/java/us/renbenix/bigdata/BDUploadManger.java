package us.renbenix.bigdata;

/**
 * The statistics upload manager. Only its name is here: BDLogFileManager locks on its class.
 */
public class BDUploadManger {
}
