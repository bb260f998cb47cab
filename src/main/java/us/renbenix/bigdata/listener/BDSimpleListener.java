/*
 * Gives BDUploadListener empty callback bodies, so a task can notify a listener that ignores every
 * event.
 */
package us.renbenix.bigdata.listener;

import us.renbenix.bigdata.BDServiceInfo;
import us.renbenix.bigdata.fail.BDFailTypes;

public class BDSimpleListener implements BDUploadListener{

	public void onSuccess(boolean succeed) {
	}

	public void onError(Throwable throwable, BDFailTypes TYPES) {
	}

	public void onFinish(BDServiceInfo serverInfo) {
	}

}
