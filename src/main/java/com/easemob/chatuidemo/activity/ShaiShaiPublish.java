/*
 * Keeps the post's place in static fields that outlive the screen, and its photos in Bimp.drr,
 * which the picker fills because onCreate sets Bimp.is_publish. onCreate registers the location
 * receiver before it creates ShaiShaiLocationActivity, and onDestroy unregisters it. The place can
 * come from the caller's extras, from the broadcast, or from the place picker. Once the caller or
 * the picker has given coordinates, broadcasts only fill an address that is still empty.
 */
package com.easemob.chatuidemo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alnetec.activity.Chooseloccation;
import com.alnetec.activity.ShaiShaiLocationActivity;
import com.alnetec.shaishaipublish.db.SaveDao;
import com.alnetec.uploading.UpLoadingEntity;
import com.alnetec.uploading.UploadingService;
import com.renrizo.HttpUtil.HttpUtil;
import com.renrizo.activity.R;

import java.util.ArrayList;

/**
 * The post composer: text, up to 9 photos (Bimp.drr, picked on ImageViewperActivity) and the
 * place. The place is the point the map passes ("lat"/"lon") or the device's, with the address
 * from the location broadcast, and can be changed on Chooseloccation. On send the post goes to
 * UploadingService, which publishes it in the background, and the composer finishes with result 1;
 * without a network it is kept in the offline store (SaveDao).
 */
public class ShaiShaiPublish extends BaseActivity implements View.OnClickListener {
	/** The post's place; Chooseloccation starts from it. */
	public static double latitude, longitude;
	/**
	 * Empty means no address yet. The receiver fills it only while it is empty, and onCreate
	 * resets it because the static value survives from the previous composer.
	 */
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
		// Makes the picker fill Bimp.drr rather than Bimp.my_drr.
		Bimp.is_publish = true;
		// Both extras must be present. With only one, the device's fix is used.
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
		// Registered here and unregistered in onDestroy, so the receiver lives as long as the
		// screen.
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
			// Coordinates from the caller or the place picker win over the device's fix. A missing
			// or non-numeric extra makes parseDouble throw.
			if (!located) {
				latitude = Double.parseDouble(intent.getStringExtra("latitude"));
				longitude = Double.parseDouble(intent.getStringExtra("longitude"));
			}
			String address = intent.getStringExtra("addrStr");
			// The address is taken once, while addr is still empty, and never when the broadcast
			// carries null or the text "null".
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
			// The picker opens only while fewer than 9 photos are chosen, matching Bimp's limit of
			// 9.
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
		// Only the file path column is read, and a null cursor yields an empty list.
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
			// The picker's result code is ignored. It changes Bimp.drr directly, so the strip is
			// simply rebuilt from it.
			showPhotos();
		} else if (requestCode == PICK_PLACE && data != null && data.getStringExtra("data") != null) {
			// Chooseloccation answers "{lat:..;lon:..;address:..}"
			String text = data.getStringExtra("data");
			// For example, "{lat:31.2;lon:121.5;address:X}": the 5 characters of "{lat:" are
			// skipped to get "31.2", lon+5 skips ";lon:", address+9 skips ";address:", and
			// length-1 drops "}". If a marker is missing, indexOf returns -1 and substring throws.
			int lon = text.indexOf(";lon:"), address = text.indexOf(";address:");
			latitude = Double.parseDouble(text.substring(5, lon));
			longitude = Double.parseDouble(text.substring(lon + 5, address));
			addr = text.substring(address + 9, text.length() - 1);
			// Set so that later broadcasts no longer overwrite the chosen coordinates.
			located = true;
			place.setText(addr);
		}
	}

	private void showPhotos() {
		// The strip's last child is kept, and every photo is inserted before it, so that child
		// stays at the end.
		while (photos.getChildCount() > 1) {
			photos.removeViewAt(0);
		}
		for (String path : Bimp.drr) {
			ImageView photo = new ImageView(this);
			photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage("file://" + path, photo);
			// 64dp in pixels, for example 128 px at density 2.
			int size = (int) (64 * getResources().getDisplayMetrics().density);
			photos.addView(photo, photos.getChildCount() - 1, new LinearLayout.LayoutParams(size, size));
		}
	}

	private void publish() {
		String text = message.getText().toString().trim();
		// A post needs text or at least one photo, and whitespace-only text counts as empty.
		if (text.isEmpty() && Bimp.drr.isEmpty()) {
			Toast.makeText(this, "说点什么吧", Toast.LENGTH_SHORT).show();
			return;
		}
		UpLoadingEntity post = new UpLoadingEntity();
		post.message = text;
		post.images.addAll(Bimp.drr);
		post.address = addr;
		post.latitude = latitude;
		post.longitude = longitude;
		post.created_at = String.valueOf(System.currentTimeMillis());
		if (!HttpUtil.checkNet(this)) {
			// Offline, the post is saved with its photo paths joined by commas, and Bimp.drr is
			// cleared so the next composer starts empty. No result code is set on this path.
			new SaveDao(this).addOffSave(text, TextUtils.join(",", post.images), post.created_at, addr, "", "", "0");
			Toast.makeText(this, "网络不可用，已保存", Toast.LENGTH_SHORT).show();
			Bimp.drr.clear();
			finish();
			return;
		}
		// The post travels as an Intent extra, so UpLoadingEntity has to be Serializable or
		// Parcelable.
		startService(new Intent(this, UploadingService.class).putExtra("shai", post));
		Bimp.drr.clear();
		setResult(1, getIntent());
		finish();
	}
}
