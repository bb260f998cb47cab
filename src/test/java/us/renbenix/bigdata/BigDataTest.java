/*
 * Tests two parts of the analytics library. BDLogManager queues logged lines, and its writer
 * thread writes them to a file named after the current key. The init and mode tasks report errors
 * and outcomes to a BDUploadListener. The log test calls init and then start before logging, and
 * destroy before reading the file. The mode tasks post their callbacks to the handler they are
 * given, so nothing arrives until the main looper runs.
 */
package us.renbenix.bigdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import us.renbenix.bigdata.fail.BDFailTypes;
import us.renbenix.bigdata.listener.BDUploadListener;
import us.renbenix.bigdata.log.BDLogManager;
import us.renbenix.bigdata.webapi.init.BDInitTask;
import us.renbenix.bigdata.webapi.init.BDInitializer;
import us.renbenix.bigdata.webapi.type.BDModeTask;

@RunWith(RobolectricTestRunner.class)
public class BigDataTest {

    /** Logged lines are stamped, queued and written to the file of the current key. */
    @Test
    public void logManagerWritesStampedLinesToItsFile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        BDLogManager manager = BDLogManager.getInstance();
        manager.init(context);
        manager.start();
        manager.log("Tap", "Open Editor");
        manager.logXY("Touch", "X=10 Y=20");
        // The file name is looked up by the current key before destroy, which releases the queues.
        File file = new File(context.getFilesDir(), (String) manager.getFileMap().get(manager.getCurrentFileKey()));
        manager.destroy();
        // Waits up to 5 s for the writer thread to finish before the file is read.
        manager.getWriteLogThread().join(5000);

        assertEquals("bd_" + manager.getCurrentFileKey() + ".log", file.getName());
        String[] lines = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).split("\n");
        // log lowercases its type and message and joins them with a space after a numeric stamp
        // and an underscore, so Tap and Open Editor become digits_tap open editor.
        assertTrue(lines[0], lines[0].matches("\\d+_tap open editor"));
        // logXY keeps the original case.
        assertTrue(lines[1], lines[1].matches("\\d+_Touch X=10 Y=20"));
        assertNull(manager.getQueueMap()); // the stopped writer released the queues
    }

    /** The init and mode requests tell the listener their errors and outcome. */
    @Test
    public void initAndModeTasksTellTheListener() {
        final List<String> events = new ArrayList<>();
        BDUploadListener listener = new BDUploadListener() {
            public void onSuccess(boolean succeed) {
                events.add("success " + succeed);
            }

            public void onError(Throwable throwable, BDFailTypes types) {
                events.add("error " + types);
            }

            public void onFinish(BDServiceInfo serverInfo) {
                events.add("finish " + (serverInfo != null));
            }
        };
        // The reserved .invalid domain never resolves, so the init request fails. The listener
        // gets a request error and then success false, both synchronously within run().
        new BDInitTask(new BDInitializer(), "https://stats.invalid/init", null, listener).run();
        assertEquals(List.of("error TYPES_REQUEST_ERROR", "success false"), events);

        events.clear();
        Handler main = new Handler(Looper.getMainLooper());
        // Three mode tasks are run: a checker that returns info, a checker that returns null, and
        // no checker at all.
        new BDModeTask(url -> new BDServiceInfo(), "https://stats.invalid/getUploadMech", main, listener).run();
        new BDModeTask(url -> null, "https://stats.invalid/getUploadMech", main, listener).run();
        new BDModeTask(null, null, main, listener).run();
        // run() only posts to the main handler, so no callback has arrived yet.
        assertEquals(List.of(), events);
        shadowOf(Looper.getMainLooper()).idle();
        // The posted callbacks run in order. Null info gives an error followed by finish false,
        // and a missing checker gives only its own error.
        assertEquals(List.of("finish true", "error TYPES_SERVER_INFO_NULL", "finish false", "error TYPES_CHECKER_NULL"), events);
    }
}
