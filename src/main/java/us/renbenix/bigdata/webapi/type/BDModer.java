package us.renbenix.bigdata.webapi.type;

import us.renbenix.bigdata.BDServiceInfo;

/**
 * Asks the statistics server at url how logs are to be uploaded.
 */
public interface BDModer {
    BDServiceInfo bdGetUploadType(String url);
}
