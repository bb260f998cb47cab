/*
 * Buffers log lines in memory for per-key writer threads. init(Context) reads saved preferences to
 * choose one file key, and init(Context, Set) then builds a bounded queue, a log file name and a
 * BDWriteLogThread for each key, each thread being handed this manager. start() launches those
 * threads and counts them as running services. log and logXY stamp each line with the time and
 * optional key and offer it to the queue of the single file key. Threads report back through
 * onServiceShutdown, and the maps are cleared once the running count falls to zero; init must come
 * before start, log or destroy.
 */
package us.renbenix.bigdata.log;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import us.renbenix.bigdata.BDServiceInfo;
import us.renbenix.bigdata.filecache.BDPreferences;
import us.renbenix.common.log.L;

public class BDLogManager
  implements BDManager
{
  /**
   * Capacity of each per-key queue; once 300 lines wait unread, offer drops new lines instead of
   * blocking.
   */
  private static final int DEFAULT_QUEUE_LENGTH = 300;
  private static BDLogManager sInstance = null;
  private String mCurrentFileKey = "";
  private String mEid = "";
  protected Map mFileMap = null;
  /**
   * Number of writer threads counted by start and not yet reported back through onServiceShutdown;
   * clear runs when it reaches zero.
   */
  protected AtomicInteger mRunningServiceCount = new AtomicInteger(0);
  private Set mKeys = null;
  protected Map mQueueMap = null;
  /**
   * Key of the only queue that log and logXY write to; init(Context) replaces this default.
   */
  private String mSingleFileKey = "COMMON";
  protected Map mThreadMap = null;
  private BDLogManager.LogUploadListener mUploadListener;
  private float mUploadSize = 2.0F;
  private String mUploadType = BDServiceInfo.UploadType.batchInQuantum.name();
  private String mUid = "";
  /**
   * Holds the last thread created by initWithKey, so with several keys it refers to just one of
   * them.
   */
  private BDWriteLogThread mWriteLogThread;
  
  private BDLogManager() {}
  
  private void clear()
  {
    L.i("clear enter");
    this.mKeys = null;
    if (this.mQueueMap != null)
    {
      this.mQueueMap.clear();
      this.mQueueMap = null;
    }
    if (this.mFileMap != null)
    {
      this.mFileMap.clear();
      this.mFileMap = null;
    }
    if (this.mThreadMap != null)
    {
      this.mThreadMap.clear();
      this.mThreadMap = null;
    }
  }
  
  public static synchronized BDLogManager getInstance()
  {
    if (sInstance == null) {
      sInstance = new BDLogManager();
    }
    return sInstance;
  }
  
  /**
   * Registers one key: a 300-slot queue, a file name such as bd_main.log for key Main, and a
   * writer thread bound to this manager with a write-finish listener.
   */
  private void initWithKey(Context context, String key)
  {
    this.mQueueMap.put(key, new ArrayBlockingQueue(DEFAULT_QUEUE_LENGTH));
    this.mFileMap.put(key, "bd_" + key.toLowerCase(Locale.ENGLISH) + ".log");
    
    BDWriteLogThread bdThread = new BDWriteLogThread(context, this, key);
    this.mWriteLogThread = bdThread;
    this.mWriteLogThread.setLogWriteFinishListener(new BDLogWriteFinishListener(this));
    this.mThreadMap.put(key, bdThread);
  }
  
  /**
   * Lowercases the line and offers it to the single file key's queue; it does nothing before init
   * or after clear, while the queue map is null.
   */
  private void saveLogInMap(String log)
  {
    if ((this.mQueueMap != null) && (this.mSingleFileKey != null))
    {
      ArrayBlockingQueue queue = (ArrayBlockingQueue)this.mQueueMap.get(this.mSingleFileKey);
      if (queue != null) {
        queue.offer(log.toLowerCase(Locale.ENGLISH));
      }
    }
  }
  
  /**
   * Same path as saveLogInMap but keeps the text's case.
   */
  private void saveLogInMapXY(String log)
  {
    if ((this.mQueueMap != null) && (this.mSingleFileKey != null))
    {
      ArrayBlockingQueue queue = (ArrayBlockingQueue)this.mQueueMap.get(this.mSingleFileKey);
      if (queue != null) {
        queue.offer(log);
      }
    }
  }
  
  /**
   * Asks each writer thread to shut down. The maps are cleared here only if no service is counted
   * as running; otherwise onServiceShutdown clears them as threads report. The singleton is
   * dropped so the next getInstance builds a new manager.
   */
  public void destroy()
  {
    L.i("destroy enter");
    if ((this.mKeys == null) || (this.mKeys.size() == 0)) {
      return;
    }
    Iterator iterator = this.mKeys.iterator();
    while (iterator.hasNext())
    {
      String key = (String)iterator.next();
      ((BDWriteLogThread)this.mThreadMap.get(key)).shutdownRequest();
    }
    if (this.mRunningServiceCount.get() == 0) {
      clear();
    }
    synchronized (BDLogManager.class)
    {
      sInstance = null;
    }
  }
  
  public String getCurrentFileKey()
  {
    return this.mCurrentFileKey;
  }
  
  public Map getFileMap()
  {
    return this.mFileMap;
  }
  
  public Map getQueueMap()
  {
    return this.mQueueMap;
  }
  
  /**
   * Falls back to the eid when no uid was set and stores it, so a later setEid does not change the
   * uid.
   */
  public String getUid()
  {
    if (this.mUid.equals("")) {
      this.mUid = this.mEid;
    }
    return this.mUid;
  }
  
  public float getUploadSize()
  {
    return this.mUploadSize;
  }
  
  public String getUploadType()
  {
    return this.mUploadType;
  }
  
  public BDWriteLogThread getWriteLogThread()
  {
    return this.mWriteLogThread;
  }
  
  public void init(Context context)
  {
    L.i("init with single queue mode");
    if (context == null) {
      return;
    }
    Properties properties = BDPreferences.getProperties(context);
    Set keys = new HashSet();
    
    // The current time in milliseconds becomes a fresh file key. The saved key is reused only when
    // the upload type is not batchOnStartup and pref_upload_on_start is stored as false, because
    // that preference defaults to true.
    String fileName = String.valueOf(System.currentTimeMillis());
    this.mSingleFileKey = properties.getProperty("pref_upload_file_name", fileName);
    this.mUploadType = properties.getProperty("pref_upload_type", BDServiceInfo.UploadType.batchInQuantum.name());
    
    boolean isUploadOnStart = Boolean.parseBoolean(properties.getProperty("pref_upload_on_start", String.valueOf(true)));
    if ((BDServiceInfo.UploadType.batchOnStartup.name().equals(this.mUploadType)) || (isUploadOnStart)) {
      this.mSingleFileKey = fileName;
    }
    // Saves the chosen key so a later launch can reuse it.
    properties.setProperty("pref_upload_file_name", this.mSingleFileKey);
    
    setCurrentFileKey(this.mSingleFileKey);
    BDPreferences.saveProperties(context, properties);
    
    keys.add(this.mSingleFileKey);
    init(context, keys);
  }
  
  /**
   * An empty set leaves any earlier maps untouched; otherwise all three maps are rebuilt from
   * scratch, discarding previous queues and threads.
   */
  public void init(Context context, Set keys)
  {
    L.i("init with keys=" + keys.toString());
    if (keys.size() == 0) {
      return;
    }
    this.mKeys = keys;
    
    this.mQueueMap = new HashMap();
    this.mFileMap = new HashMap();
    this.mThreadMap = new HashMap();
    Iterator iterator = this.mKeys.iterator();
    while (iterator.hasNext())
    {
      String key = (String)iterator.next();
      initWithKey(context, key);
    }
  }
  
  /**
   * Prefixes the time in milliseconds and the key, so at 1000 ms log("Tap", "Open") queues
   * "1000_tap open". The key changes only the prefix; every line goes to the single file key's
   * queue.
   */
  public void log(String key, String log)
  {
    if (key != null) {
      log = System.currentTimeMillis() + "_" + key + " " + log;
    } else {
      log = System.currentTimeMillis() + " " + log;
    }
    saveLogInMap(log);
  }
  
  public void logXY(String key, String xyMsg)
  {
    if (key != null) {
      xyMsg = System.currentTimeMillis() + "_" + key + " " + xyMsg;
    } else {
      xyMsg = System.currentTimeMillis() + " " + xyMsg;
    }
    saveLogInMapXY(xyMsg);
  }
  
  /**
   * The guard keeps the count from going below zero when more shutdowns arrive than starts.
   */
  public void onServiceShutdown(String key)
  {
    L.i("onServiceShutdown enter, key=" + key);
    if (this.mRunningServiceCount.get() > 0) {
      this.mRunningServiceCount.getAndDecrement();
    }
    L.d("omRunningServiceCount=" + this.mRunningServiceCount.get());
    if (this.mRunningServiceCount.get() == 0) {
      clear();
    }
  }
  
  public void setCurrentFileKey(String currentFileKey)
  {
    this.mCurrentFileKey = currentFileKey;
  }
  
  public void setEid(String eid)
  {
    this.mEid = eid;
  }
  
  public void setLogUploadListener(BDLogManager.LogUploadListener listener)
  {
    this.mUploadListener = listener;
  }
  
  public void setUid(String uid)
  {
    this.mUid = uid;
  }
  
  public void setUploadSize(float uploadSize)
  {
    this.mUploadSize = uploadSize;
  }
  
  public void setUploadType(String uploadType)
  {
    this.mUploadType = uploadType;
  }
  
  public void start()
  {
    L.i("start enter");
    Iterator iterator = this.mKeys.iterator();
    while (iterator.hasNext())
    {
      String key = (String)iterator.next();
      BDWriteLogThread t = (BDWriteLogThread)this.mThreadMap.get(key);
      
      // Threads already running are not started again, yet each key still adds one to the running
      // count.
      if ((t != null) && (!t.isAlive())) {
        t.start();
      }
      this.mRunningServiceCount.getAndIncrement();
    }
  }
  
  /**
   * Callbacks a caller may set to say whether a key's log needs uploading and which URL to send it
   * to.
   */
  public static abstract interface LogUploadListener
  {
    public abstract boolean needUpload(String key);
    
    public abstract String requestLogUploadUrl(String key);
  }
}
