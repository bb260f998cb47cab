package update;

import android.util.Log;

/**
 * Logging of the upgrade module.
 */
public class UpdateLog {
	public static void error(String tag, String msg, Throwable t) {
		Log.e(tag, msg, t);
	}
}
