/*
 * Lets the user pick a location for ShaiShaiPublish and hands the choice back as an activity
 * result. onCreate seeds the static lat, lon and addr from ShaiShaiPublish, builds the views and
 * starts a Baidu LocationClient. A handler then does the work. Message 1 carries a JSON location
 * that overwrites the fields, and message 3 packs lat, lon and the address into an Intent, stops
 * the client and finishes. The client is started in onCreate and onResume and stopped in onStop,
 * onDestroy and before finishing. Because the coordinates and address are static, they outlive
 * this screen and are shared by every instance.
 */
package com.alnetec.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ali.fixHelper;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.easemob.chatuidemo.activity.ShaiShaiPublish;
import com.renrizo.activity.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Chooseloccation extends Activity {
	private EditText loc_txt;
	private Button sure;
	private LocationClient mLocClient;
	private ImageView show_myloc;
	/**
	 * Keeps the raw text of the last message 1; it is only written, never read, in this class.
	 */
	private String ob;
	/**
	 * Public static, so other classes can read the last picked values after this activity
	 * finishes.
	 */
	public static double lat = 0;
	public static double lon = 0;
	public static String addr = "";
	private AutoCompleteTextView search_text;
	private LinearLayout sure_ll;
	Holder holder = null;

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// 获取我的地理位置
			if (msg.what == 1) {
				// For code 1, msg.obj must be non-null, since toString is called on it before the
				// try.
				Log.i("msg.obj.toString()", msg.obj.toString());
				ob = msg.obj.toString();
				try {
					// Needs the keys formatted_address, lat and lng; fields assigned before a
					// missing key stay changed, e.g. the text box updates but lat keeps its old
					// value if "lat" is absent.
					JSONObject object = new JSONObject(msg.obj.toString());
					loc_txt.setText(object.getString("formatted_address"));
					lat = object.getDouble("lat");
					lon = object.getDouble("lng");
					addr = object.getString("formatted_address");
				} catch (JSONException e) {
					Toast.makeText(Chooseloccation.this, "网络出错，请重试！",
							Toast.LENGTH_SHORT).show();
					e.printStackTrace();
				}

			} else if (msg.what == 3) {
				// 确认按钮只发送空消息，此时使用已保存的地址
				String addr = msg.obj != null ? (String) msg.obj : Chooseloccation.addr;
				// Here addr is a local that shadows the static one; the confirm button sends obj
				// as null, so the static address it just stored is used.
				Intent data = new Intent(Chooseloccation.this,
						ShaiShaiPublish.class);
				// E.g. lat 39.9, lon 116.4 and address A give the string
				// "{lat:39.9;lon:116.4;address:A}" under the key "data".
				data.putExtra("data", "{lat:" + lat + ";lon:" + lon
						+ ";address:" + addr + "}");
				// The caller receives result code 0 together with this Intent.
				Chooseloccation.this.setResult(0, data);
				mLocClient.stop();
				finish();
				// 反馈我的地址
			} else if (msg.what == 5) {

			} else if (msg.what == 101) {
				Toast.makeText(Chooseloccation.this, "未搜索到结果！",
						Toast.LENGTH_SHORT).show();
			} else if (msg.what == 6) {

				Toast.makeText(Chooseloccation.this, "网络出错，请重试！",
						Toast.LENGTH_SHORT).show();
			}

		};

	};

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.chooselocation_mapview);
		// Starting from the publish screen's values means confirming without edits returns what it
		// already had.
		lat = ShaiShaiPublish.latitude;
		lon = ShaiShaiPublish.longitude;
		addr = ShaiShaiPublish.addr;
		initview();
		getmyLocation();
	}

	private void getmyLocation() {
		mLocClient = new LocationClient(this);

		LocationClientOption option = new LocationClientOption();
		LocationManager alm = (LocationManager) this
				.getSystemService(Context.LOCATION_SERVICE);
		// GPS use in the client options simply mirrors whether the GPS provider is enabled.
		boolean GPS_status = alm.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
		Log.i("GPS", "" + GPS_status);
		if (GPS_status) {
			// 开启gps.
			option.setOpenGps(true);
		} else if (GPS_status == false) {
			option.setOpenGps(false);
		}

		option.setCoorType("bd09ll");
		option.setProdName("ChooseLocation");
		// A scan span of 1000 ms asks the client for a fix about once a second while it runs.
		option.setScanSpan(1000);
		option.setAddrType("all");
		mLocClient.setLocOption(option);
		mLocClient.start();
	}
	

	/**
	 * 初始化控件
	 */
	private void initview() {
		sure_ll = (LinearLayout) findViewById(R.id.chooselocation_ll);
		// The confirm row starts hidden, and nothing in this class makes it visible again.
		sure_ll.setVisibility(View.GONE);
		search_text = (AutoCompleteTextView) findViewById(R.id.search_text);
		// A threshold of 1 lets suggestions appear after the first typed character.
		search_text.setThreshold(1);
		search_text.setPivotY(20);
		loc_txt = (EditText) findViewById(R.id.loc_txt);
		loc_txt.setText(ShaiShaiPublish.addr);
		sure = (Button) findViewById(R.id.sure);
		show_myloc = (ImageView) findViewById(R.id.show_myloc);
        
		// Tapping this icon currently does nothing.
		show_myloc.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});

		sure.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The typed text must be stored before sending 3, because the handler falls back
				// to this static when obj is null.
				addr = loc_txt.getText().toString();
				handler.sendEmptyMessage(3);

			}
		});

		search_text.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// An empty query is detected here, but no action is taken.
				if (s.length() < 1) {
				}
			}
		});
	}

	/**
	 * Suggestion adapter over a list of result entries; it keeps the list reference, and all of
	 * its list and filter methods are declared native.
	 */
	public class Adapter extends BaseAdapter implements Filterable {

		private Context context;
		private List<result> list;

		static {
			fixHelper.fixfunc(new int[]{8214, 8215, 8216, 8217, 8218, 8219});
		}

		public Adapter(List<result> list2, Context context2) {
			list = list2;
			context = context2;
		}

		@Override
		public native int getCount();

		@Override
		public native Object getItem(int position);

		@Override
		public native long getItemId(int position);

		@Override
		public native View getView(int position, View convertView, ViewGroup parent);

		@Override
		public native Filter getFilter();

		private class ArrayFilter extends Filter {

			static {
				fixHelper.fixfunc(new int[]{6166, 6167, 6168});
			}

			private ArrayFilter() {
			}

			@Override
			protected native Filter.FilterResults performFiltering(CharSequence constraint);

			@Override
			protected native void publishResults(CharSequence constraint,
					Filter.FilterResults results);
		}
	}

	/**
	 * Row view cache with name and info labels; the activity's holder field starts as null.
	 */
	class Holder {
		TextView name;
		TextView info;
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Stops location updates while the screen is hidden; onResume starts them again when it
		// returns.
		mLocClient.stop();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mLocClient.start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mLocClient.stop();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Search hit; its string fields default to the empty string, while location stays null unless
	 * set.
	 */
	public class result {
		String name = "";
		String uid = "";
		String city = "";
		String district = "";
		String business = "";
		String cityid = "";
		location location;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getUid() {
			return uid;
		}

		public void setUid(String uid) {
			this.uid = uid;
		}

		public String getCity() {
			return city;
		}

		public void setCity(String city) {
			this.city = city;
		}

		public String getDistrict() {
			return district;
		}

		public void setDistrict(String district) {
			this.district = district;
		}

		public String getBusiness() {
			return business;
		}

		public void setBusiness(String business) {
			this.business = business;
		}

		public String getCityid() {
			return cityid;
		}

		public void setCityid(String cityid) {
			this.cityid = cityid;
		}

		public location getLocation() {
			return location;
		}

		public void setLocation(location location) {
			this.location = location;
		}

	}

	/**
	 * Coordinate pair; both values are 0.0 until set.
	 */
	public class location {
		double lat;
		double lng;

		public double getLat() {
			return lat;
		}

		public void setLat(double lat) {
			this.lat = lat;
		}

		public double getLng() {
			return lng;
		}

		public void setLng(double lng) {
			this.lng = lng;
		}

	}

}
