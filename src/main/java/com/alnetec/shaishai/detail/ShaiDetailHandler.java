/*
 * Handles the replies of the detail page's background requests on the handler thread, keyed by
 * msg.what. Code 1 parses the post detail into Load_ZW_Shai and shows it; codes 2 and 4 store the
 * like, favourite and follow flags and mark them fetched; code 3 adjusts the shown like count
 * after a like request. Any JSON error is printed and the message is dropped, so a bad detail
 * reply leaves the page unbound.
 */
package com.alnetec.shaishai.detail;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.RadioButton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("HandlerLeak")
/**
 * 详情数据handler
 *
 */
class ShaiDetailHandler extends Handler {
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			Log.e("detail", (String) msg.obj);
			JSONObject obj, zhuangtai_re, zhuangtai_im, zuozhe, duoli;
			try {
				// Every key read in this case is required; a missing one throws before showDetail,
				// leaving the page unbound.
				obj = new JSONObject((String) msg.obj);
				Load_ZW_Shai.setTimes(obj.getString("create_time"));
				String link = obj.getString("link");
				Load_ZW_Shai.setLink(link);
				Load_ZW_Shai.setMessage(obj.getString("message"));
				String img = obj.getString("imgs");
				int type = obj.getInt("type");
				Load_ZW_Shai.setType(type);
				// Drops two characters from each end of the imgs string. For photo posts the
				// remainder must parse as a JSON array for loadPic and the loop below; a shorter
				// string (such as "[]") is kept as it is.
				if (img.length() >= 4) img = img.substring(2, img.length() - 2);

				// For link posts the stored image becomes shai_logo, a single URL rather than
				// array text.
				if (!"".equals(link)) {
					img = obj.getString("shai_logo");
				}
				Load_ZW_Shai.setImg(img);
				zhuangtai_re = obj.getJSONObject("zhuangtai_re");
				zhuangtai_im = obj.getJSONObject("zhuangtai_im");
				zuozhe = obj.getJSONObject("zuozhe");
				Load_ZW_Shai.setTouxiang(zuozhe.getString("logo"));
				Load_ZW_Shai.setNick(zuozhe.getString("nick_name"));
				duoli = obj.getJSONObject("duoli");
				Load_ZW_Shai.setAddr(duoli.getString("addr")); // 位置
				Load_ZW_Shai.setWeather(duoli.getString("weather")); // 天气
				Load_ZW_Shai.setAlt(duoli.getString("alt"));// 海拔
				Load_ZW_Shai.setDegree(duoli.getString("degree"));// 温度
				JSONArray jsonArray;
				// Only types 4 and 5 add to tu: a photo post adds each array entry, a link post
				// adds the logo URL. Entries are appended to what tu already holds.
				if (type == 4 || type == 5) {
					if ("".equals(link)) {
						jsonArray = new JSONArray(img);
						for (int i = 0; i < jsonArray.length(); i++) {
							Load_ZW_Shai.tu.add(jsonArray.getString(i));
						}
					} else
						Load_ZW_Shai.tu.add(img);
				}
				// Forward and like counts come from zhuangtai_re; the comment count comes from
				// zhuangtai_im.
				Load_ZW_Shai.setZhuans(zhuangtai_re.getInt("biaoshi"));
				Load_ZW_Shai.setPins(zhuangtai_im.getInt("biaoshi_1"));
				Load_ZW_Shai.setZans(zhuangtai_re.getInt("zan"));
				// Called last so that mytask reads only values set above.
				Load_ZW_Shai.showDetail();

			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case 2:
			JSONObject object;
			try {
				// The outer catch covers an unparsable reply, the inner one a missing zan, cang or
				// following entry. Either way isget is left as it was, while flags set before the
				// failure keep their new values.
				object = new JSONObject((String) msg.obj);
				try {
					JSONObject ob = object.getJSONObject("zan");
					String ischeck = ob.getString("ischeck");
					// Only "true", in any letter case, counts as set; any other text clears the
					// flag.
					if (ischeck.equalsIgnoreCase("true")) {
						Load_ZW_Shai.setIszan(true);
					} else {
						Load_ZW_Shai.setIszan(false);
					}

					ob = object.getJSONObject("cang");
					ischeck = ob.getString("ischeck");
					if (ischeck.equalsIgnoreCase("true")) {
						Load_ZW_Shai.iscang = true;
					} else {
						Load_ZW_Shai.iscang = false;
					}

					ob = object.getJSONObject("following");
					ischeck = ob.getString("ischeck");
					if (ischeck.equalsIgnoreCase("true")) {
						Load_ZW_Shai.isguan = true;
					} else {
						Load_ZW_Shai.isguan = false;
					}
					Load_ZW_Shai.setIsget(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} catch (JSONException e1) {
				e1.printStackTrace();
			}

			break;
		case 3:
			try {
				// The count is taken from the shown text because it is not stored elsewhere; empty
				// text counts as zero.
				JSONObject ob = new JSONObject((String) msg.obj);
				String aa = ob.getString("state");
				// holder is set in mytask, so this case expects the page to be bound already.
				RadioButton zan = Load_ZW_Shai.getHolder().zan;
				String zanText = zan.getText().toString();
				// 点赞数为0时显示为空
				int zanCount = "".equals(zanText) ? 0 : Integer.parseInt(zanText);
				// A "true" state adds one; any other state removes one and shows empty text at
				// zero. For example, 1 becomes empty and 5 becomes 4.
				if (aa.equalsIgnoreCase("true")) {
					zan.setText(zanCount + 1 + "");
				} else {
					if (zanCount <= 1) {
						zan.setText("");
					} else {
						zan.setText(zanCount - 1 + "");
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case 4:
			JSONObject object1;
			try {
				// Same parsing as case 2; the two codes only show which check method sent the
				// request.
				object1 = new JSONObject((String) msg.obj);
				try {
					JSONObject ob = object1.getJSONObject("zan");
					String ischeck = ob.getString("ischeck");
					if (ischeck.equalsIgnoreCase("true")) {
						Load_ZW_Shai.setIszan(true);
					} else {
						Load_ZW_Shai.setIszan(false);
					}
					ob = object1.getJSONObject("cang");
					ischeck = ob.getString("ischeck");
					if (ischeck.equalsIgnoreCase("true")) {
						Load_ZW_Shai.iscang = true;
					} else {
						Load_ZW_Shai.iscang = false;
					}
					ob = object1.getJSONObject("following");
					ischeck = ob.getString("ischeck");
					if (ischeck.equalsIgnoreCase("true")) {
						Load_ZW_Shai.isguan = true;
					} else {
						Load_ZW_Shai.isguan = false;
					}
					Load_ZW_Shai.setIsget(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			break;

		}
	}
}
