/*
 * IntentService started through startClearCacheService. That method packs a root path string and
 * an array of names into an Intent under two extra keys and starts this service. IntentService
 * then passes that Intent to onHandleIntent on its worker thread.
 */
package us.renbenix.edit.sdk.base;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.ali.fixHelper;

public class PGEditClearCacheService extends IntentService {
    private static final String ROOT_PATH = "root_path";
    private static final String CLEAR_NAME = "clear_name";

    static {
        fixHelper.fixfunc(new int[]{5719, 5720});
    }

    /**
     * IntentService needs a public no-argument constructor so the system can create it; the string
     * given names its worker thread.
     */
    public PGEditClearCacheService() {
        super("PGEditClearCacheService");
    }

    public static void startClearCacheService(String root, String[] names, Context context) {
        Intent intent = new Intent(context, PGEditClearCacheService.class);
        intent.putExtra(ROOT_PATH, root);
        // Stored as a String array extra, so a reader must fetch it with getStringArrayExtra under
        // CLEAR_NAME.
        intent.putExtra(CLEAR_NAME, names);
        context.startService(intent);
    }

    @Override
    protected native void onHandleIntent(final Intent intent);
}
