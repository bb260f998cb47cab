/*
 * Runs one pass of uploading a cached pending record. onCreate reads a JSON entry stored in ACache
 * under TAG, splits its "imagelist" into local image paths, parses its "updata" object, and starts
 * UpDataTask. The task waits for a network, fetches an upload token, measures and uploads each
 * image to Qiniu under a key built from a timestamp, stores the comma-joined keys in updata as
 * "images", and posts updata to Path.TageditUp. A 200 status clears the cache entry, and image
 * uploads that fail are appended to the "pushImage" cache array.
 */
package com.alnetec.tagging.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.IBinder;
import android.util.Log;

import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.activity.Bimp;
import com.easemob.chatuidemo.activity.FileUtils;
import com.renrizo.ACache;
import com.renrizo.HttpUtil.HeadHttpUtils;
import com.renrizo.HttpUtil.HttpUtil;
import com.alnetec.util.Path;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.Zone;

import java.io.IOException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi") public class UpTaggingService extends Service {

	private final static String TAG = "BIAOJIDD";
	ACache aCache;
	/**
	 * Form fields posted by uploadTags: parsed from the cache in onCreate, then given an "images"
	 * entry by the task.
	 */
	private JSONObject updata = new JSONObject();
	/**
	 * Local image paths from the cached entry, with empty segments dropped.
	 */
	private List<String> imagelist = new ArrayList<String>();
	Context context;
	/**
	 * Qiniu upload token. It stays empty until getUptoken succeeds, and the task fetches it only
	 * while it is empty, so retries reuse it.
	 */
	private String token = "";

@Override
public IBinder onBind(Intent arg0) {
	// Returns null, so clients cannot bind; the service only works as a started service.
	return null;
}

@Override
public void onCreate() {
	super.onCreate();
	aCache = ACache.get(this);	
	context = this;

	// The entry is expected as JSON with a comma-separated "imagelist" string and an "updata"
	// string holding JSON object text.
	String string = aCache.getAsString(TAG);
	// A null or empty entry means nothing is pending, so the service stops at once.
	if (!"".equals(string) && string != null) {

		try {
			Log.i("UPTAGGING", string);
			Log.i("UPTAGGING", "上传标记开始");
			JSONObject data = new JSONObject(string);
			String[] imgesArray = data.getString("imagelist").split(",");
			for (int i = 0; i < imgesArray.length; i++) {
				// split keeps inner empty segments, so "a,,b" gives "a", "" and "b"; this check
				// keeps only "a" and "b".
				if (imgesArray[i].length() > 0) imagelist.add(imgesArray[i]);
			}
			updata = new JSONObject(data.getString("updata"));

			Log.d("UPTAGGING", imagelist.toString());
			Log.d("UPTAGGING", updata.toString());
			
			// The upload runs on a background thread, so onCreate returns right away.
			new UpDataTask(context).execute();
			

		} catch (JSONException e) {
			// On a malformed entry nothing is uploaded, and this path does not call stopSelf.
			e.printStackTrace();
		}

	} else {
		Log.d("UPTAGGING", "标记没有缓存");
		stopSelf();
	}

}

/**
 * json格式转为hashMap
 * 
 * @param object
 * @return
 */
private static HashMap<String, String> toHashMap(JSONObject object) {
	// The cast below needs every value to be a String. Any other value throws ClassCastException,
	// which the JSONException catch does not handle, so it reaches the caller.
	HashMap<String, String> data = new HashMap<String, String>();
	Iterator<String> it = object.keys();
	while (it.hasNext()) {
		String key = String.valueOf(it.next());
		try {
			String value = (String) object.get(key);
			data.put(key, value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	return data;
}

/**
 * 上传标记
 */
class UpDataTask extends AsyncTask<String, Integer, Void> {

	/**
	 * Both fields are reset at the start of each attempt, so keys from an earlier pass are not
	 * carried over.
	 */
	private String photokeystr = "";
	private String photokey = "";
	
	Context context;
	String string;
	String params;
	
	public UpDataTask(Context context) {
		this.context = context;
	}

	@Override
	protected void onPostExecute(Void result) {

	}

	@Override
	protected Void doInBackground(String... strings) {

		Log.d(TAG, imagelist.toString());
		Log.d(TAG, updata.toString());
		
		// 网络不可用时等待后重试，可用时执行下面程序
		while (true) {

			// When offline, the loop sleeps 10 s and checks again. If the sleep is interrupted,
			// the code falls through to the steps below.
			if (!HttpUtil.checkNet(context)) {
				try {
					Thread.sleep(10 * 1000);
					continue;
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			if ("".equals(token)) {
				// A failed token fetch restarts the loop at once, with no delay.
				if (!getUptoken())
					continue;

			}
			try {
				photokeystr = "";
				photokey = "";
				List<String> list = new ArrayList<String>();
				List<HashMap<String, String>> listmap = new ArrayList<HashMap<String, String>>();
				
				// 获取图片路径和宽高
				for (int i = 0; i < imagelist.size(); i++) {
					// Takes the base name between the last "/" and the last "." of the path. For
					// example, "/x/abc.jpg" gives "abc", and the upload source becomes
					// FileUtils.SDPATH + "abc.JPEG".
					String str = imagelist.get(i).substring(
							imagelist.get(i).lastIndexOf("/") + 1,
							imagelist.get(i).lastIndexOf("."));
					Log.e("dfs","str:"+str);
					Log.e("a", FileUtils.SDPATH + str + ".JPEG");
					list.add(FileUtils.SDPATH + str + ".JPEG");
					try {
						// The size is read from the original path. On IOException an empty map is
						// added, so listmap stays index-aligned with list.
						Bitmap bitmap = Bimp.revitionImageSize(imagelist
								.get(i));
						int height = bitmap.getHeight();
						int width = bitmap.getWidth();

						HashMap<String, String> HWmap = new HashMap<String, String>();
						HWmap.put("height", String.valueOf(height));
						HWmap.put("width", String.valueOf(width));
						listmap.add(HWmap);
					} catch (IOException e) {
						e.printStackTrace();
						listmap.add(new HashMap<String, String>());
					}

				}
				for (int i = 0; i < list.size(); i++) {

					SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
							"yyyyMMddHHmmss.SSS");
					Date date = new Date(System.currentTimeMillis());
					// Appending the index i keeps keys distinct within the same millisecond. For
					// example, i = 2, width 800 and height 600 give "<stamp>2/W800/H600.JPEG".
					String strdate = simpleDateFormat.format(date) + i;

					// Without a known size (the picture could not be read) the key has no size part.
					String key = strdate + (listmap.get(i).isEmpty() ? "" : "/W" + listmap.get(i).get("width")
							+ "/H" + listmap.get(i).get("height")) + ".JPEG";
					// uploadImg returns before the upload completes, so the key is recorded
					// whether or not the upload succeeds.
					uploadImg(list.get(i), key);
					photokey += key +",";
				}

				if(imagelist.size()!=0){
					// Drops the trailing comma. When there are no images, photokeystr stays "".
					photokeystr = photokey.substring(0, photokey.length()-1);
					Log.i("UPTAGGING", photokeystr);
				}
				
			
				updata.put("images", photokeystr);
				// If the post fails, the whole pass repeats, including the image uploads, which
				// get fresh keys.
				if (!uploadTags()) {
					continue;
				}

				Log.i("UPTAGGING", "上传成功！");
				// Clears the entry, so a later onCreate finds nothing pending and stops.
				aCache.put(TAG, "");
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Reached after a successful post or after any exception in the pass.
			stopSelf();
			return null;
		}
	}

	/**
	 * 获取图片token
	 */
	private boolean getUptoken() {

		boolean flag = false;
		try {
			// GET request carrying the user name and access token taken from DemoApplication.
			String picString = HeadHttpUtils
					.getEntity(Path.uptoken
							+ "?login=" + DemoApplication.getInstance().getUserName() + "&access_token=" + DemoApplication.getInstance().getToken() + "&scope=niaoren&key=");
			JSONObject jsonObject = new JSONObject(picString);

			token = jsonObject.getString("data");
			// Succeeds only when "data" is non-empty. A missing "data" field throws, which is
			// caught, and the method returns false.
			if (!"".equals(token) && token != null) {
				flag = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}

	/**
	 * 上传标记
	 */
	private boolean uploadTags() {
		boolean flag = false;

		// 网络不可用时直接返回失败
		if (HttpUtil.checkNet(context)) {
			try {
				URL url = new URL(Path.TageditUp);
				String str = HttpUtil.submitPostData(toHashMap(updata),
						"utf-8", url);
				JSONObject json = new JSONObject(str);
				Object status = json.get("status");
				// status is compared with the Integer 200, so a string "200" does not count as
				// success.
				if (status.equals(200))
					flag = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return flag;
	}

	/** Qiniu's upload host, or the app's server when that is the stand-in (setting renrizo.server). */
	private static Configuration upConfig() {
		if (System.getProperty("renrizo.server") == null) {
			return new Configuration.Builder().build();
		}
		String host = Uri.parse(Path.commonpath).getHost();
		// All four zone hosts are the host of Path.commonpath. Uri.getPort returns -1 when that
		// URL has no explicit port.
		return new Configuration.Builder().zone(new Zone(host, host, host, host))
				.upPort(Uri.parse(Path.commonpath).getPort()).build();
	}

	private void uploadImg(final String data, final String key) {

		if (token != null) {

			UploadManager uploadManager = new UploadManager(upConfig());
			// The put is asynchronous, and the handler runs once the upload completes.
			uploadManager.put(data, key, token, new UpCompletionHandler() {
				@Override
				public void complete(String key1, ResponseInfo info,
						JSONObject response) {
					// On failure, {imagePath, imageName} is appended to the cached "pushImage"
					// array, which is created when absent and then rewritten whole.
					if (!info.isOK()) {
						JSONArray pushimage = aCache.getAsJSONArray("pushImage");
						if (pushimage == null) pushimage = new JSONArray();
						JSONObject object = new JSONObject();
						try {
							object.put("imagePath", data);
							object.put("imageName", key);
							pushimage.put(object);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						aCache.put("pushImage",pushimage.toString());	
					}
				}
			}, null);
		} else {
			Log.i("fail", "上传失败");
		}

	}

}
}
