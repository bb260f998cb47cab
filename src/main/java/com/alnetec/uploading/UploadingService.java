/*
 * Each start command takes the posted entity, stores it as the latest one and runs the upload on a
 * new thread. There the state goes to SENDING, publish() uploads the photos and then posts the
 * form, and the state becomes DONE or FAILED. A toast then shows on the main thread and the
 * service stops itself for that start id. The state is volatile, so screens reading getShaishai()
 * see the worker thread's changes.
 */
package com.alnetec.uploading;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.Toast;

import com.alnetec.util.Path;
import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.activity.Bimp;
import com.easemob.chatuidemo.activity.FileUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.renrizo.HttpUtil.HeadHttpUtils;
import com.renrizo.HttpUtil.HttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * Publishes a post in the background (the composer hands it over as the "shai" extra): its photos
 * go to the image store, then the post to the server. getShaishai() is the latest post handed
 * over, with its state.
 */
public class UploadingService extends Service {
	/**
	 * Holds only the most recent entity; a second start replaces it while the first may still be
	 * uploading.
	 */
	private static UpLoadingEntity shaishai;
	private final Handler main = new Handler(Looper.getMainLooper());

	public static UpLoadingEntity getShaishai() {
		return shaishai;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, final int startId) {
		// The intent must carry the "shai" extra; START_NOT_STICKY below means the system does not
		// restart the service with a null intent.
		final UpLoadingEntity entity = (UpLoadingEntity) intent.getSerializableExtra("shai");
		shaishai = entity;
		new Thread(new Runnable() {
			public void run() {
				entity.state = UpLoadingEntity.SENDING;
				boolean done = publish(entity);
				entity.state = done ? UpLoadingEntity.DONE : UpLoadingEntity.FAILED;
				main.post(new Runnable() {
					public void run() {
						Toast.makeText(UploadingService.this, entity.state == UpLoadingEntity.DONE ? "发布成功" : "发布失败",
								Toast.LENGTH_SHORT).show();
						// stopSelf(startId) stops the service only when no later start is pending,
						// so an upload started in the meantime keeps it running.
						stopSelf(startId);
					}
				});
			}
		}).start();
		return START_NOT_STICKY;
	}

	private boolean publish(UpLoadingEntity entity) {
		try {
			Map<String, String> form = new HashMap<String, String>();
			form.put("message", entity.message);
			// The photos go up first; if any of them fails, upload throws IOException and publish
			// returns false without posting the form.
			form.put("images", upload(entity));
			form.put("loc_text", entity.address);
			form.put("lat", String.valueOf(entity.latitude));
			form.put("lon", String.valueOf(entity.longitude));
			form.put("created_at", entity.created_at);
			String reply = HttpUtil.submitPostData(form, "utf-8", new URL(Path.shais_shai + "login="
					+ DemoApplication.getInstance().getUserName() + "&access_token=" + DemoApplication.getInstance().getToken()));
			// The post succeeds only when the reply's status field is 200; a reply that is not
			// valid JSON ends in JSONException and counts as a failure.
			return new JSONObject(reply).getInt("status") == 200;
		} catch (IOException e) {
			return false;
		} catch (JSONException e) {
			return false;
		}
	}

	/**
	 * Uploads the photos to the image store under keys "<time><i>/W<w>/H<h>.JPEG" (the size part
	 * is what the post cards read) and returns the keys, comma-separated.
	 */
	private String upload(UpLoadingEntity entity) throws IOException, JSONException {
		if (entity.images.isEmpty()) {
			return "";
		}
		// Asks the server for an upload token with the user's name and token; the token is the
		// reply's "data" field.
		String token = new JSONObject(HeadHttpUtils.getEntity(Path.uptoken + "?login=" + DemoApplication.getInstance().getUserName()
				+ "&access_token=" + DemoApplication.getInstance().getToken() + "&scope=niaoren&key=")).getString("data");
		final String[] keys = new String[entity.images.size()];
		// Counted down once per photo, on success or failure, so await returns once every callback
		// has run.
		final CountDownLatch done = new CountDownLatch(entity.images.size());
		UploadManager uploader = new UploadManager();
		for (int i = 0; i < entity.images.size(); i++) {
			final int index = i;
			Bitmap bitmap = Bimp.revitionImageSize(entity.images.get(i));
			String name = "shai" + entity.created_at + i;
			FileUtils.saveBitmap(bitmap, name);
			// Each photo is resized, saved under SDPATH and uploaded from that file, and its key
			// records the saved size. For example, created_at "T" with photo 1 at 800x600 gives
			// the key "T1/W800/H600.JPEG".
			uploader.put(FileUtils.SDPATH + name + ".JPEG", entity.created_at + i + "/W" + bitmap.getWidth() + "/H" + bitmap.getHeight() + ".JPEG",
					token, new UpCompletionHandler() {
						public void complete(String key, ResponseInfo info, JSONObject response) {
							if (info.isOK()) {
								// The callbacks may run on other threads; a slot stays null when
								// its photo failed.
								synchronized (keys) {
									keys[index] = key;
								}
							}
							done.countDown();
						}
					}, null);
		}
		try {
			done.await();
		} catch (InterruptedException e) {
			// An interrupted wait becomes an IOException, so publish reports a failure.
			throw new IOException(e);
		}
		StringBuilder joined = new StringBuilder();
		for (String key : keys) {
			// One missing key fails the whole post, so the server never gets a partial list; the
			// keys keep the order of the images.
			if (key == null) {
				throw new IOException("photo upload failed");
			}
			joined.append(joined.length() == 0 ? "" : ",").append(key);
		}
		return joined.toString();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
