/*
 * Takes results that the detail activity's worker threads post and applies them on the thread that
 * owns this handler. Cases 1 to 3 turn a list of string maps into SaisaiBean rows, append them to
 * one of three backing lists, end any pull refresh or load-more in progress and notify the
 * matching adapter. Cases 4 and 5 set the follow button label and isguanzhu. Case 6 parses the
 * combined like, collect and follow status reply. Case 8 ends paging when a page comes back empty,
 * case 9 runs the like animation and case 10 makes the like area clickable again.
 */
package com.alnetec.shaishai.detail;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.renrizo.activity.R;
import com.alnetec.avtivity.bean.SaisaiBean;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("HandlerLeak")
class MeShaiDetailHandler extends Handler {

	/**
	 * The activity whose package-visible fields each case reads and writes.
	 */
	final Me_shaishai_detail detail;
	MeShaiDetailHandler(Me_shaishai_detail detail) {
		this.detail = detail;
		
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// For what 1, msg.obj must be an ArrayList of HashMap<String, String>, or this
			// unchecked cast throws ClassCastException.
			ArrayList<HashMap<String, String>> list = (ArrayList<HashMap<String, String>>) msg.obj;
			for (int i = 0; i < list.size(); i++) {
				// Each map gets a new bean, so rows already added to listsb are not changed by
				// later maps; the field only keeps the last bean built.
				detail.saisaiBean = new SaisaiBean();
				// Every pass sets the same fields from the same map, so the bean ends the same for
				// any map size above zero. An empty map still adds a bean with none of these
				// fields set.
				for (int j = 0; j < list.get(i).size(); j++) {
					detail.saisaiBean.setNick(list.get(i).get("nick"));
					detail.saisaiBean.setMessage(list.get(i).get("message"));
					detail.saisaiBean.setTime(list.get(i).get("created_at"));
					detail.saisaiBean.setHeadurl(list.get(i).get(
							"argue_touxiang"));
					Log.e("listb***", detail.saisaiBean.toString());
				}
				// Rows are only appended here; nothing in this handler clears listsb.
				detail.listsb.add(detail.saisaiBean);
			}

			// The two flags are checked separately, so one message ends both a pending refresh and
			// a pending load-more.
			if (detail.isFlushing) {
				detail.ssd2v_listView1.stopRefresh();
				detail.isFlushing = false;
			}
			if (detail.isMore) {
				detail.ssd2v_listView1.stopLoadMore();
				detail.isMore = false;
			}
			detail.ad1.notifyDataSetChanged();
			Log.e("listb", detail.listsb.toString());
			break;
		// Rows for ad2 carry nick, time and head image but no message text.
		case 2:
			ArrayList<HashMap<String, String>> list2 = (ArrayList<HashMap<String, String>>) msg.obj;

			for (int i = 0; i < list2.size(); i++) {
				detail.saisaiBean2 = new SaisaiBean();
				for (int j = 0; j < list2.get(i).size(); j++) {
					detail.saisaiBean2.setNick(list2.get(i).get("nick"));
					detail.saisaiBean2.setTime(list2.get(i).get("created_at"));
					detail.saisaiBean2.setHeadurl(list2.get(i).get(
							"argue_touxiang"));
					Log.e("saisaibena2", detail.saisaiBean2.toString());
				}
				detail.listsb2.add(detail.saisaiBean2);
			}
			if (detail.isFlushing) {
				detail.ssd2v_listView1.stopRefresh();
				detail.isFlushing = false;
			}
			if (detail.isMore) {
				detail.ssd2v_listView1.stopLoadMore();
				detail.isMore = false;
			}
			detail.ad2.notifyDataSetChanged();
			break;
		// Rows for ad3 carry only nick and head image; onClick puts ad3 on the list when a like is
		// sent.
		case 3:
			ArrayList<HashMap<String, String>> list3 = (ArrayList<HashMap<String, String>>) msg.obj;
			for (int i = 0; i < list3.size(); i++) {
				detail.saisaiBean3 = new SaisaiBean();
				for (int j = 0; j < list3.get(i).size(); j++) {
					detail.saisaiBean3.setNick(list3.get(i).get("nick"));
					detail.saisaiBean3.setHeadurl(list3.get(i).get(
							"argue_touxiang"));
					Log.e("saisaibena3", detail.saisaiBean3.toString());
				}
				detail.listsb3.add(detail.saisaiBean3);
			}
			if (detail.isFlushing) {
				detail.ssd2v_listView1.stopRefresh();
				detail.isFlushing = false;
			}
			if (detail.isMore) {
				detail.ssd2v_listView1.stopLoadMore();
				detail.isMore = false;
			}
			detail.ad3.notifyDataSetChanged();
			break;
		case 4:
			// Cases 4 and 5 do not read msg.obj, so the reply text that FollowRunnable attaches to
			// what 5 is ignored.
			detail.bt_guan.setText("关注");
			detail.isguanzhu = false;
			break;
		case 5:
			detail.bt_guan.setText("取消关注");
			detail.isguanzhu = true;
			break;
		case 6:
			String text = (String) msg.obj;
			Log.e("text", text + "");
			JSONObject jobject2;
			try {
				// The reply's "data" field is itself a JSON string, so it is parsed twice. A
				// missing key throws JSONException, which is caught below, but a "cang" value that
				// is not a Boolean makes the cast throw ClassCastException, which is not caught.
				jobject2 = new JSONObject(new JSONObject(text).getString("data"));
				boolean cang = (Boolean) jobject2.get("cang");
				boolean guan = jobject2.getBoolean("following");
				boolean zan = jobject2.getBoolean("zan");
				Log.e("cang", cang + "" + guan + "" + zan);

				// Only true states change flags and images. A false state leaves them as they are,
				// apart from the toast.
				if (cang) {
					Toast.makeText(detail, "此晒晒已收藏", 0).show();
					detail.iscang = true;
					detail.btn_cang.setBackgroundResource(R.drawable.save_press);
				} else if (!cang) {
					Toast.makeText(detail, "此晒晒未收藏", 0).show();
				}
				if (guan) {
					detail.isguanzhu = true;
					detail.bt_guan.setText("取消关注");
				}
				if (zan) {
					detail.iszan = true;
					detail.btn_dian.setBackgroundResource(R.drawable.heart_press);
				}
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			break;
		case 8:

			// LoadZhuanRunnable sends this when its page is an empty array. It ends both refresh
			// and load-more whichever one started the load.
			Toast.makeText(detail.getApplicationContext(), "没有更多了！",
					Toast.LENGTH_SHORT).show();
			detail.ssd2v_listView1.stopRefresh();
			detail.ssd2v_listView1.stopLoadMore();
			detail.isMore = false;
			detail.isFlushing = false;
			break;
		case 9:
			detail.addAnimation();
			break;
		case 10:
			// Re-enables the like area that onClick disabled, once DeleteZanRunnable's request has
			// returned.
			detail.btl_dian.setClickable(true);
			break;
		}
	}
}
