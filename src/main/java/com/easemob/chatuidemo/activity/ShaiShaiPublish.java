package com.easemob.chatuidemo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alnetec.activity.Chooseloccation;
import com.alnetec.activity.ShaiShaiLocationActivity;
import com.alnetec.shaishaipublish.db.SaveDao;
import com.alnetec.util.Path;
import com.easemob.chatuidemo.DemoApplication;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.renrizo.HttpUtil.HeadHttpUtils;
import com.renrizo.HttpUtil.HttpUtil;
import com.renrizo.activity.R;

import org.json.JSONObject;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * The post composer: text, up to 9 photos (Bimp.drr, picked on ImageViewperActivity) and the
 * place. The place is the point the map passes ("lat"/"lon") or the device's, with the address
 * from the location broadcast, and can be changed on Chooseloccation. Published, it finishes with
 * result 1; without a network it is kept in the offline store (SaveDao).
 */
public class ShaiShaiPublish extends BaseActivity implements View.OnClickListener {
	/** The post's place; Chooseloccation starts from it. */
	public static double latitude, longitude;
	public static String addr = "";

	private static final int PICK_PLACE = 3, PICK_PHOTOS = 4;
	private EditText message;
	private TextView place, send;
	private LinearLayout photos;
	/** True when the caller gave the coordinates. */
	private boolean located;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTopBackground();
		setContentView(R.layout.shaishai_publish);
		Bimp.is_publish = true;
		located = getIntent().hasExtra("lat") && getIntent().hasExtra("lon");
		if (located) {
			latitude = getIntent().getDoubleExtra("lat", 0);
			longitude = getIntent().getDoubleExtra("lon", 0);
		}
		addr = "";
		message = (EditText) findViewById(R.id.publish_message);
		place = (TextView) findViewById(R.id.publish_place);
		send = (TextView) findViewById(R.id.publish_send);
		photos = (LinearLayout) findViewById(R.id.publish_photos);
		place.setOnClickListener(this);
		send.setOnClickListener(this);
		findViewById(R.id.publish_cancel).setOnClickListener(this);
		findViewById(R.id.publish_add_photo).setOnClickListener(this);
		registerReceiver(receiver, new IntentFilter("com.alnetec.fdj"));
		new ShaiShaiLocationActivity(this);
		showPhotos();
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	private final BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (!located) {
				latitude = Double.parseDouble(intent.getStringExtra("latitude"));
				longitude = Double.parseDouble(intent.getStringExtra("longitude"));
			}
			String address = intent.getStringExtra("addrStr");
			if ("".equals(addr) && address != null && !"null".equals(address)) {
				addr = address;
				place.setText(addr);
			}
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.publish_cancel:
			finish();
			break;
		case R.id.publish_place:
			startActivityForResult(new Intent(this, Chooseloccation.class), PICK_PLACE);
			break;
		case R.id.publish_add_photo:
			if (Bimp.drr.size() >= 9) {
				Toast.makeText(this, "最多选择9张图片", Toast.LENGTH_SHORT).show();
			} else {
				Intent intent = new Intent(this, ImageViewperActivity.class);
				intent.putExtra(ImageViewperActivity.EXTRA_IMAGE_LIST, galleryImages());
				startActivityForResult(intent, PICK_PHOTOS);
			}
			break;
		case R.id.publish_send:
			publish();
			break;
		}
	}

	/** The device's pictures, newest first, for the picker. */
	private ArrayList<ImageItem> galleryImages() {
		ArrayList<ImageItem> items = new ArrayList<ImageItem>();
		Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.DATA }, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
		while (cursor != null && cursor.moveToNext()) {
			ImageItem item = new ImageItem();
			item.imagePath = cursor.getString(0);
			items.add(item);
		}
		if (cursor != null) {
			cursor.close();
		}
		return items;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == PICK_PHOTOS) {
			showPhotos();
		} else if (requestCode == PICK_PLACE && data != null && data.getStringExtra("data") != null) {
			// Chooseloccation answers "{lat:..;lon:..;address:..}"
			String text = data.getStringExtra("data");
			int lon = text.indexOf(";lon:"), address = text.indexOf(";address:");
			latitude = Double.parseDouble(text.substring(5, lon));
			longitude = Double.parseDouble(text.substring(lon + 5, address));
			addr = text.substring(address + 9, text.length() - 1);
			located = true;
			place.setText(addr);
		}
	}

	private void showPhotos() {
		while (photos.getChildCount() > 1) {
			photos.removeViewAt(0);
		}
		for (String path : Bimp.drr) {
			ImageView photo = new ImageView(this);
			photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage("file://" + path, photo);
			int size = (int) (64 * getResources().getDisplayMetrics().density);
			photos.addView(photo, photos.getChildCount() - 1, new LinearLayout.LayoutParams(size, size));
		}
	}

	private void publish() {
		final String text = message.getText().toString().trim();
		if (text.isEmpty() && Bimp.drr.isEmpty()) {
			Toast.makeText(this, "说点什么吧", Toast.LENGTH_SHORT).show();
			return;
		}
		final String created = String.valueOf(System.currentTimeMillis());
		final ArrayList<String> paths = new ArrayList<String>(Bimp.drr);
		if (!HttpUtil.checkNet(this)) {
			new SaveDao(this).addOffSave(text, android.text.TextUtils.join(",", paths), created, addr, "", "", "0");
			Toast.makeText(this, "网络不可用，已保存", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		send.setEnabled(false);
		new Thread(new Runnable() {
			public void run() {
				String reply = "";
				try {
					Map<String, String> form = new HashMap<String, String>();
					form.put("message", text);
					form.put("images", upload(paths, created));
					form.put("loc_text", addr);
					form.put("lat", String.valueOf(latitude));
					form.put("lon", String.valueOf(longitude));
					form.put("created_at", created);
					reply = HttpUtil.submitPostData(form, "utf-8", new URL(Path.shais_shai + "login="
							+ DemoApplication.getInstance().getUserName() + "&access_token=" + DemoApplication.getInstance().getToken()));
				} catch (IOException e) {
					e.printStackTrace();
				}
				handler.obtainMessage(1, reply).sendToTarget();
			}
		}).start();
	}

	/**
	 * Uploads the pictures to the image store under keys "<time><i>/W<w>/H<h>.JPEG" (the size part
	 * is what the post cards read) and returns the keys, comma-separated.
	 */
	private String upload(ArrayList<String> paths, String created) throws IOException {
		if (paths.isEmpty()) {
			return "";
		}
		String token;
		try {
			token = new JSONObject(HeadHttpUtils.getEntity(Path.uptoken + "?login=" + DemoApplication.getInstance().getUserName()
					+ "&access_token=" + DemoApplication.getInstance().getToken() + "&scope=niaoren&key=")).getString("data");
		} catch (org.json.JSONException e) {
			throw new IOException("no upload token");
		}
		final StringBuilder keys = new StringBuilder();
		final CountDownLatch done = new CountDownLatch(paths.size());
		UploadManager uploader = new UploadManager();
		for (int i = 0; i < paths.size(); i++) {
			Bitmap bitmap = Bimp.revitionImageSize(paths.get(i));
			String name = "shai" + created + i;
			FileUtils.saveBitmap(bitmap, name);
			uploader.put(FileUtils.SDPATH + name + ".JPEG", created + i + "/W" + bitmap.getWidth() + "/H" + bitmap.getHeight() + ".JPEG",
					token, new UpCompletionHandler() {
						public void complete(String key, ResponseInfo info, JSONObject response) {
							if (info.isOK()) {
								synchronized (keys) {
									keys.append(keys.length() == 0 ? "" : ",").append(key);
								}
							}
							done.countDown();
						}
					}, null);
		}
		try {
			done.await();
		} catch (InterruptedException e) {
			throw new IOException(e);
		}
		return keys.toString();
	}

	private final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			int status = 0;
			try {
				status = new JSONObject((String) msg.obj).getInt("status");
			} catch (org.json.JSONException e) {
				e.printStackTrace();
			}
			if (status == 200) {
				Toast.makeText(ShaiShaiPublish.this, "发布成功", Toast.LENGTH_SHORT).show();
				Bimp.drr.clear();
				setResult(1, getIntent());
				finish();
			} else {
				Toast.makeText(ShaiShaiPublish.this, "发布失败", Toast.LENGTH_SHORT).show();
				send.setEnabled(true);
			}
		}
	};
}
