/*
 * Applies each worker's result to the activity's views, keyed by msg.what: 0 profile header, 2 a
 * page of posts, 3 and 4 counts, 5 follow state, 6 and 8 follow and unfollow results, 7 end of
 * list loading. It writes the shared fields person_data, listsb, isguanzhu, isFlushing and isMore
 * on the activity.
 */
package com.alnetec.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lidroid.xutils.BitmapUtils;
import com.renrizo.activity.R;
import com.alnetec.avtivity.bean.Personal_MessageBean;
import com.alnetec.avtivity.bean.ShaiBeanAgain;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PersonHandler extends Handler {
	final ShaiShaiPersonActivity activity;
	/**
	 * Size of the last parsed page. When data is null or fails to parse it keeps the previous
	 * page's value, and that stale value then decides load-more below.
	 */
	private int listssSize;

	PersonHandler(ShaiShaiPersonActivity activity){
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg){
		switch (msg.what) {
		case 0:
			String personArray = (String) msg.obj;
			// A null or empty body leaves the header untouched, and malformed text ends in the
			// printed JSONException.
			if (!TextUtils.isEmpty(personArray)) {
				try {
					// Parsing into a JSONObject first sends malformed text to the JSONException
					// branch before Gson maps the re-serialised object onto the bean.
					JSONObject ps_array = new JSONObject(personArray);
					Gson gson = new Gson();
					activity.person_data = gson.fromJson(ps_array.toString(), Personal_MessageBean.class);
					activity.shaishai_count.setText(activity.person_data.shais_count + "");
					activity.guanzhu_count.setText(activity.person_data.following_count + "");
					activity.fensi_count.setText(activity.person_data.followed_count + "");

					BitmapUtils bmputils = new BitmapUtils(activity.getApplicationContext());
					bmputils.configDefaultLoadFailedImage(R.drawable.touxiang);
					bmputils.display(activity.touxiang, activity.person_data.photo);

					activity.alnetecId.setText("鸟人号：" + activity.person_data.username);
					activity.title.setText(activity.person_data.nick);
					activity.tv_nick.setText(activity.person_data.nick);

				} catch (JSONException e) {

					e.printStackTrace();
				}

			}

		break;

		case 2:
			String data = (String) msg.obj;
			if (data != null) {
				try {
					JSONArray jsonArray = new JSONArray(data);
					listssSize = jsonArray.length();
					// An empty page sends message 7, and this break leaves the whole switch case,
					// so the load-more and adapter code below is skipped.
					if (listssSize == 0) {
						activity.handler.sendEmptyMessage(7);
						break;
					}
					Gson gson = new Gson();
					for (int i = 0; i < listssSize; i++) {
						ShaiBeanAgain shaishaibean = new ShaiBeanAgain();
						shaishaibean = gson.fromJson(jsonArray.get(i).toString(), ShaiBeanAgain.class);

						// Rows are appended, not replaced. A refresh clears listsb and resets
						// start to 0 beforehand, so page 0 starts a new list.
						activity.listsb.add(shaishaibean);
					}
					Log.e("", "shaiagin_string" + activity.listsb.toString());
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}

			// A full page of 10, the loader's limit, allows loading more; a page of 7, for
			// example, disables it.
			if (listssSize >= 10) {
				activity.shaishaipersonlistview.setPullLoadEnable(true);
			} else {
				activity.shaishaipersonlistview.setPullLoadEnable(false);
			}
			// Each flag is cleared after stopping its animation, so a later page does not stop it
			// again.
			if (activity.isFlushing) {
				activity.shaishaipersonlistview.stopRefresh();
				activity.isFlushing = false;
			}
			if (activity.isMore) {
				activity.shaishaipersonlistview.stopLoadMore();
				activity.isMore = false;
			}
			activity.saiadapter.notifyDataSetChanged();

			break;

		case 3:
			// obj must hold an Integer here; any other type throws ClassCastException.
			int fc = (Integer) msg.obj;
			activity.fensi_count.setText(fc + "");
			break;
		case 4:
			int gc = (Integer) msg.obj;
			activity.guanzhu_count.setText(gc + "");
			break;
		case 5:
			String isguanstring = (String) msg.obj;
			Log.e("", "isguanzhustring:" + isguanstring);
			try {
				// Expects a body shaped like {"data":{"following":true}}. The flag is stored in
				// isguanzhu and picks the button text.
				JSONObject jsobj = new JSONObject(isguanstring);
				JSONObject guanzhudata = jsobj.getJSONObject("data");
				activity.isguanzhu = guanzhudata.getBoolean("following");
				if (activity.isguanzhu) {
					activity.guanzhu.setText("取消关注");
				} else {
					activity.guanzhu.setText("关注");
				}

			} catch (JSONException e) {

				e.printStackTrace();
			}

			break;
		case 6:
			String guanzhujs = (String) msg.obj;
			try {
				JSONObject gzjs = new JSONObject(guanzhujs);
				int staus = gzjs.getInt("status");
				// Only status 200 changes state. The count is read back from the view text and
				// incremented, for example "12" becomes 13, so the view must hold a plain integer.
				if (200 == staus) {
					activity.isguanzhu = true;
					activity.guanzhu.setText("已关注");
					Toast.makeText(activity.getApplicationContext(), "关注成功！", Toast.LENGTH_SHORT).show();
					activity.fensi_count.setText(Integer.parseInt(activity.fensi_count.getText().toString()) + 1
							+ "");
				}

			} catch (JSONException e) {
			
				e.printStackTrace();
			}
			break;
		case 7:
			// Sent when offline or when a page is empty. It stops both animations whichever one
			// was running and resets both flags.
			activity.shaishaipersonlistview.setPullLoadEnable(false);
			activity.shaishaipersonlistview.stopRefresh();
			activity.shaishaipersonlistview.stopLoadMore();
			activity.isMore = false;
			activity.isFlushing = false;
			break;

		case 8:
			String aa = (String) msg.obj;
			try {
				JSONObject bb = new JSONObject(aa);
				int staus = bb.getInt("status");
				// Mirror of case 6 for unfollow: on status 200 the count goes down by one, for
				// example "13" becomes 12.
				if (200 == staus) {
					activity.isguanzhu = false;
					activity.guanzhu.setText("关注");
					Toast.makeText(activity.getApplicationContext(), "已取消关注！", Toast.LENGTH_SHORT).show();
					activity.fensi_count.setText(Integer.parseInt(activity.fensi_count.getText().toString()) - 1
							+ "");
				}

			} catch (JSONException e) {
			
				e.printStackTrace();
			}

			break;
		default:		
		}
	}
}
