/*
 * onCreate reads lon and lat, wires the submit button and the photo picker, and starts loading tag
 * suggestions. Picked photos go into the shared static list Bimp.tag_drr, and onResume shows its
 * size. submit needs a name, writes the form and the photo paths as one JSON string to ACache,
 * clears tag_drr, starts the upload service and closes the screen.
 */
package com.alnetec.tagging.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alnetec.tagging.service.UpTaggingService;
import com.alnetec.tagging.tools.TagContainerLayout;
import com.alnetec.tagging.tools.TopTitleView;
import com.alnetec.util.Path;
import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.activity.BaseActivity;
import com.easemob.chatuidemo.activity.Bimp;
import com.renrizo.ACache;
import com.renrizo.HttpUtil.HttpUtil;
import com.renrizo.activity.R;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Creates a POI (tag) at the map point given by the String extras "lon" and "lat": name, address,
 * altitude, description, tags and the photos picked into Bimp.tag_drr. Submitting caches the POI
 * under BIAOJIDD ({imagelist: comma-separated photo paths, updata: the form fields as JSON text})
 * and starts UpTaggingService, which uploads it.
 */
public class TagEditing extends BaseActivity {
	/**
	 * The picker's request code; onActivityResult acts only on replies carrying it.
	 */
	private static final int PICK_IMAGE = 1;
	private String lon, lat;
	private EditText name, address, alt, desc, tags;
	private TextView images;
	private TagContainerLayout suggestions;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTopBackground();
		setContentView(R.layout.activity_tag_editing);
		// Kept as text and passed on exactly as given. A missing extra is null and shows as
		// "null".
		lon = getIntent().getStringExtra("lon");
		lat = getIntent().getStringExtra("lat");
		TopTitleView title = (TopTitleView) findViewById(R.id.tag_edit_title);
		title.setTitleText(getString(R.string.tag_edit_title));
		title.setRightTitleText(getString(R.string.tag_edit_submit));
		title.setRightButtonListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submit();
			}
		});
		((TextView) findViewById(R.id.tag_edit_location)).setText("经度：" + lon + ", 纬度：" + lat);
		name = (EditText) findViewById(R.id.tag_edit_name);
		address = (EditText) findViewById(R.id.tag_edit_address);
		alt = (EditText) findViewById(R.id.tag_edit_alt);
		desc = (EditText) findViewById(R.id.tag_edit_desc);
		tags = (EditText) findViewById(R.id.tag_edit_tags);
		images = (TextView) findViewById(R.id.tag_edit_images);
		suggestions = (TagContainerLayout) findViewById(R.id.tag_edit_suggestions);
		findViewById(R.id.tag_edit_add_image).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Lets any app that handles ACTION_GET_CONTENT for images supply the photo.
				startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
			}
		});
		loadSuggestions();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onActivityResult runs before onResume, so the count already includes a photo just
		// picked.
		images.setText(getString(R.string.tag_edit_images, Bimp.tag_drr.size()));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick, or one without a URI, is ignored.
		if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
			String path = imagePath(data.getData());
			if (path != null) {
				Bimp.putTag_drr(path);
			}
		}
	}

	private String imagePath(Uri uri) {
		// A file: URI carries the path directly. Any other URI is looked up through the MediaStore
		// DATA column, and if no path comes back, nothing is added.
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		Cursor cursor = getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		if (cursor == null) {
			return null;
		}
		// Reads only the first row; an empty cursor gives null. The cursor is closed before
		// returning.
		String path = cursor.moveToFirst() ? cursor.getString(0) : null;
		cursor.close();
		return path;
	}

	/** Offers the user's own tags, then the tags used on POIs; a tap adds one to the tags field. */
	private void loadSuggestions() {
		final String account = "login=" + DemoApplication.getInstance().getUserName() + "&access_token="
				+ DemoApplication.getInstance().getToken();
		new Thread() {
			@Override
			public void run() {
				final List<String> found = new ArrayList<String>();
				try {
					// tag_list has the account appended with no separator, while pois_tags gets
					// "?" first. The user's own tags come first.
					for (String url : new String[] { Path.tag_list + account, Path.pois_tags + "?" + account }) {
						JSONArray data = new JSONObject(HttpUtil.getJsonContent(new URL(url))).getJSONArray("data");
						for (int i = 0; i < data.length(); i++) {
							// Skips duplicates across both replies: [a,b] then [b,c] give [a,b,c].
							if (!found.contains(data.getString(i))) {
								found.add(data.getString(i));
							}
						}
					}
				} catch (Exception e) {
					// Any failure ends the loop, but the tags found so far are still shown. A
					// failure on the first URL leaves the list empty.
					e.printStackTrace();
				}
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						suggestions.setTags(found);
						// Relies on setTags making one child per tag, in the order of found, so
						// that child i gets tag i.
						for (int i = 0; i < suggestions.getChildCount(); i++) {
							final String tag = found.get(i);
							suggestions.getChildAt(i).setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									// A comma separates the tag from existing text: "hiking" then
									// a tap on "lake" gives "hiking,lake".
									tags.append(tags.length() == 0 ? tag : "," + tag);
								}
							});
						}
					}
				});
			}
		}.start();
	}

	private void submit() {
		// The name is the only required field; the others may be empty strings.
		if (TextUtils.isEmpty(name.getText().toString().trim())) {
			Toast.makeText(this, R.string.tag_edit_no_name, Toast.LENGTH_SHORT).show();
			return;
		}
		try {
			JSONObject updata = new JSONObject();
			updata.put("login", DemoApplication.getInstance().getUserName());
			updata.put("access_token", DemoApplication.getInstance().getToken());
			updata.put("lon", lon);
			updata.put("lat", lat);
			updata.put("name", name.getText().toString().trim());
			updata.put("address", address.getText().toString().trim());
			updata.put("alt", alt.getText().toString().trim());
			updata.put("desc", desc.getText().toString().trim());
			// Splits on runs of commas, full-width commas or whitespace and rejoins with commas,
			// so "a， b  c" becomes "a,b,c". An empty field gives "".
			updata.put("tags", TextUtils.join(",", tags.getText().toString().trim().split("[,，\\s]+")));
			JSONObject cache = new JSONObject();
			// Photo paths joined by commas; with no photos this is "".
			cache.put("imagelist", TextUtils.join(",", Bimp.tag_drr));
			cache.put("updata", updata.toString());
			// Stored under the fixed key BIAOJIDD, which holds both the photo list and the form as
			// text.
			ACache.get(this).put("BIAOJIDD", cache.toString());
		} catch (JSONException e) {
			e.printStackTrace();
			// On a JSON failure the photos stay in tag_drr and the screen stays open.
			return;
		}
		// Cleared only after the cache holds the paths, so the next POI starts with no photos.
		Bimp.tag_drr.clear();
		startService(new Intent(this, UpTaggingService.class));
		finish();
	}
}
