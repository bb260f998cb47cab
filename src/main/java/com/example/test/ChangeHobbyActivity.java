/*
 * Shows nine fixed outdoor activities with icons and pre-ticks those named in the comma-separated
 * "hobby" intent extra. Taps toggle rows, and back returns the ticked names under the same "hobby"
 * extra. Each row is a HashMap in listData holding an icon id, a label and a "selected" string of
 * "true" or "false". The click listener flips that string and the adapter redraws from it, so
 * listData is the state all three parts share.
 */
package com.example.test;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.easemob.chatuidemo.DemoApplication;
import com.renrizo.activity.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 修改兴趣爱好
 */
public class ChangeHobbyActivity extends com.easemob.chatuidemo.activity.BaseActivity {

	private ListView mListView;
	MyListAdapter madapter;
	private List<String> mylist = new ArrayList<String>();
	ArrayList<HashMap<String, Object>> listData = new ArrayList<HashMap<String, Object>>();
	String options = "";
	private String hobbies;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DemoApplication.getInstance().AddActivity(ChangeHobbyActivity.this);
		setTopBackground();
		setContentView(R.layout.activity_fragmentset_modify_hobby);

		// A missing extra, or a value of one character or less, leaves mylist empty, so every row
		// starts unselected.
		hobbies = getIntent().getStringExtra("hobby");

		if (hobbies != null && hobbies.length() > 1) {
			String[] data = hobbies.split(",");
			for (int i = 0; i < data.length; i++) {
				mylist.add(data[i]);
			}
		}

		// findView must run first because both the click listener and the adapter setup use
		// mListView; mylist is already filled here, and initlistView reads it.
		findView();
		onClick();
		initlistView();
	}

	/**
	 * 点击事件
	 */
	private void onClick() {
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Log.i("i", position + "");
				// Only the exact strings "true" and "false" are toggled; notifyDataSetChanged then
				// rebuilds the rows from listData.
				if (listData.get(position).get("selected").toString()
						.equals("true")) {
					listData.get(position).put("selected", "false");
				} else if (listData.get(position).get("selected").toString()
						.equals("false")) {
					listData.get(position).put("selected", "true");
				}
				madapter.notifyDataSetChanged();
			}
		});

	}

	/**
	 * 查找View
	 */
	private void findView() {
		mListView = (ListView) findViewById(R.id.fragment_about_me_change_sports1);
		mListView.setDrawSelectorOnTop(true);
	}

	/**
	 * 初始化ListView
	 */
	private void initlistView() {

		// Labels and icons are parallel arrays read with the same index, so they must keep the
		// same length and order; back relies on rows 6, 7 and 8 being the three grouped sports.
		String date[] = { "徒步", "登山", "骑行", "自驾", "摄影", "摩托", "滑行（滑雪,滑冰,旱冰,滑草等）",
				"水上运动（潜水,漂流,冲浪,帆船等）", "空中运动（滑翔,跳伞,蹦极,热气球等）", };
		int dataIcon[] = { R.drawable.sports_1, R.drawable.sports_2,
				R.drawable.sports_3, R.drawable.sports_4, R.drawable.sports_5,
				R.drawable.sports_6, R.drawable.sports_7, R.drawable.sports_8,
				R.drawable.sports_9 };

		for (int i = 0; i < date.length; i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("friend_image", dataIcon[i]);
			map.put("friend_username", date[i]);
			if (mylist.size() > 0) {
				for (int j = 0; j < mylist.size(); j++) {
					// Matching uses contains, so a saved short name selects the longer label: "滑行"
					// ticks row 6. A row is marked "false" only after the last entry fails to
					// match, so the key is always set.
					if (date[i].contains(mylist.get(j))) {
						map.put("selected", "true");
						break;
					} else {
						if (j == mylist.size() - 1) {
							map.put("selected", "false");
						}
					}
				}
			} else {
				map.put("selected", "false");
			}
			listData.add(map);

		}
		Log.e("hobby", "listData" + listData);
		madapter = new MyListAdapter(ChangeHobbyActivity.this, listData);
		mListView.setAdapter(madapter);
	}

	/**
	 * 适配器的内部类
	 */
	public class MyListAdapter extends BaseAdapter {
		List<HashMap<String, Object>> listData;// listView的内容

		Context context;

		static {
			fixHelper.fixfunc(new int[] { 2089, 2090, 2091, 2092, 2093 });
		}

		public MyListAdapter(Context context,
				ArrayList<HashMap<String, Object>> listData) {
			this.context = context;
			this.listData = listData;
		}

		@Override
		public int getCount() {
			return listData.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view;
			// A new row is inflated on every call and convertView is not reused, so a row never
			// carries the tick icon over from another position.
			view = View.inflate(context,
					R.layout.fragmentset_modify_sports_listview_item, null);
			ImageView iv = (ImageView) view
					.findViewById(R.id.fragmentset_modify_hobby_img);
			TextView tv = (TextView) view
					.findViewById(R.id.fragmentset_modify_hobby_name);
			ImageView iv_select = (ImageView) view
					.findViewById(R.id.hobby_iv_select);
			tv.setText(listData.get(position).get("friend_username").toString());
			iv.setImageResource(Integer.parseInt(listData.get(position)
					.get("friend_image").toString()));
			if (listData.get(position).get("selected").toString()
					.equals("true")) {
				iv_select.setImageResource(R.drawable.select_1);
			}

			return view;
		}
	}

	/*
	 * 点击返回键更新数据
	 */
	@Override
	public void back(View v) {
		for (int j = 0; j < listData.size(); j++) {
			Log.i("listData", listData.get(j).get("selected").toString());
			if (listData.get(j).get("selected").toString().equals("true")) {
				String username = listData.get(j).get("friend_username")
						.toString();
				// Rows 6 to 8 are saved as the text before their parenthesis, which the contains
				// check in initlistView matches when the screen opens again.
				if (j == 6) {
					username = "滑行";
					options += username + ",";
				} else if (j == 7) {
					username = "水上运动";
					options += username + ",";
				} else if (j == 8) {
					username = "空中运动";
					options += username + ",";
				} else {
					options += username + ",";
				}
			}
		}
		// Drops the trailing comma: ticking rows 0 and 7 gives "徒步,水上运动," and then "徒步,水上运动"; with
		// nothing ticked, an empty string is returned.
		if (!options.equals(""))
			options = options.substring(0, options.length() - 1);
		Intent intent = new Intent();
		intent.putExtra("hobby", options);
		setResult(RESULT_OK, intent);
		finish();
	}
}
