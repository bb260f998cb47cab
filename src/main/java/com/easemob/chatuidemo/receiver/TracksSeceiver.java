package com.easemob.chatuidemo.receiver;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.easemob.chatuidemo.utils.LocationUtil;
import com.easemob.chatuidemo.utils.SaveTarckToSdk;

/**
 * Records the track in the background (started by the map with this class's name as action):
 * it keeps the location running while DemoApplication.getGuijiFlag() is on, so LocationUtil
 * adds each fix to the track, and keeps the latest track in SaveTarckToSdk's file.
 */
public class TracksSeceiver extends Service {
	/** How often the track is written down. */
	private static final long SAVE_EVERY = 10000;
	private final Handler handler = new Handler();
	private final Runnable save = new Runnable() {
		public void run() {
			String tracks = LocationUtil.getInstance(TracksSeceiver.this).getTracks();
			if (tracks != null) {
				SaveTarckToSdk.saveFile(tracks, SaveTarckToSdk.filePath);
			}
			handler.postDelayed(this, SAVE_EVERY);
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		LocationUtil.getInstance(this).startMonitor();
		handler.postDelayed(save, SAVE_EVERY);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		handler.removeCallbacks(save);
		LocationUtil.getInstance(this).stopMonitor();
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
