package us.renbenix.bigdata.log;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.BlockingQueue;

import us.renbenix.common.log.L;

/**
 * Writer thread of one log key: it takes the lines of the key's queue and appends them, one a
 * line, to the key's file in the app's private files. After each line the listener learns whether
 * the file has reached the manager's upload size (in kilobytes). On shutdownRequest it writes what
 * is still queued, then tells the manager it has stopped.
 */
public class BDWriteLogThread extends Thread {
    private final Context mContext;
    private final BDLogManager mManager;
    private final String mKey;
    private volatile boolean mShutdown;
    private LogWriteFinishListener mListener;

    public BDWriteLogThread(Context context, BDLogManager manager, String key) {
        super("BDWriteLogThread-" + key);
        mContext = context.getApplicationContext();
        mManager = manager;
        mKey = key;
    }

    public void setLogWriteFinishListener(LogWriteFinishListener listener) {
        mListener = listener;
    }

    public void shutdownRequest() {
        mShutdown = true;
        interrupt();
    }

    @Override
    public void run() {
        BlockingQueue queue = (BlockingQueue) mManager.getQueueMap().get(mKey);
        String fileName = (String) mManager.getFileMap().get(mKey);
        while (true) {
            Object line;
            try {
                line = mShutdown ? queue.poll() : queue.take();
            } catch (InterruptedException e) {
                continue;
            }
            if (line == null) {
                break;
            }
            try (OutputStream out = mContext.openFileOutput(fileName, Context.MODE_APPEND)) {
                out.write((line + "\n").getBytes("UTF-8"));
            } catch (IOException e) {
                L.e("write " + fileName + " failed: " + e);
            }
            if (mListener != null) {
                long size = new File(mContext.getFilesDir(), fileName).length();
                mListener.onLogWriteFinish(size >= mManager.getUploadSize() * 1024);
            }
        }
        mManager.onServiceShutdown(mKey);
    }

    public interface LogWriteFinishListener {
        void onLogWriteFinish(boolean fileSizeBigEnough);
    }
}
