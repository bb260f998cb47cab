package us.renbenix.bigdata.listener;

import us.renbenix.bigdata.BDServiceInfo;
import us.renbenix.bigdata.fail.BDFailTypes;

/**
 * Told the outcome of the init and mode requests: onSuccess with the init result, onFinish with
 * the server's upload settings, onError with the failure.
 */
public interface BDUploadListener {
    void onSuccess(boolean succeed);

    void onError(Throwable throwable, BDFailTypes types);

    void onFinish(BDServiceInfo serverInfo);
}
