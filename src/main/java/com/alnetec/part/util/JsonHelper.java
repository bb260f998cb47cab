/*
 * Turns a JSON array string into a list of beans, with one method per bean type and the same steps
 * in each. The text is parsed with org.json's JSONArray, then each element is turned back into a
 * string and mapped onto the bean class by Gson. Text that is not a JSON array makes the method
 * print the trace and return null, while "[]" returns an empty list.
 */
package com.alnetec.part.util;

import com.google.gson.Gson;
import com.alnetec.avtivity.bean.JpushListBean;
import com.alnetec.avtivity.bean.Personal_PinlistBeans;
import com.alnetec.avtivity.bean.Personal_SavelistBeans;
import com.alnetec.avtivity.bean.Personal_ZanlistBeans;
import com.alnetec.avtivity.bean.ShaiBeanAgain;
import com.alnetec.mede.fragment.Attention;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class JsonHelper {
	/**
	 * json解析活动
	 * @param jsonStr
	 * @return
	 */
	public static List<Event> parseEvents(String jsonStr) {
		List<Event> series=new ArrayList<Event>();
		// A fresh Gson is built per call, so no state is kept between calls.
		Gson gson = new Gson();
		try {
			// The top level must be an array; an object such as {"a":1} throws JSONException here
			// and the method returns null, never a partial list.
			JSONArray jsonArray=new JSONArray(jsonStr);
			
			for (int i = 0; i < jsonArray.length(); i++) {

				Event serie=new Event();
				// Each element is re-serialised with toString so Gson can bind it by field name. A
				// JsonSyntaxException from Gson is unchecked and not caught here, so it reaches
				// the caller, which in HttpHelper turns into a null result.
				serie=gson.fromJson(jsonArray.get(i).toString(),
						Event.class);
				series.add(serie);
			}
			// The list keeps the array's element order.
			return series;

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	
	/**
	 * json解析
	 * @param jsonStr
	 * @return
	 */
	public static List<JpushListBean> parseJpushListBeans(String jsonStr) {
		List<JpushListBean> series=new ArrayList<JpushListBean>();
		Gson gson = new Gson();
		try {
			JSONArray jsonArray=new JSONArray(jsonStr);
			
			for (int i = 0; i < jsonArray.length(); i++) {

				JpushListBean serie=new JpushListBean();
				serie=gson.fromJson(jsonArray.get(i).toString(),
						JpushListBean.class);
				series.add(serie);
			}
			return series;

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * json解析收藏
	 * @param jsonStr
	 * @return
	 */
	public static List<Personal_SavelistBeans> parseCoolects(String jsonStr) {
		List<Personal_SavelistBeans> series=new ArrayList<Personal_SavelistBeans>();
		Gson gson = new Gson();
		try {
			JSONArray jsonArray=new JSONArray(jsonStr);
			
			for (int i = 0; i < jsonArray.length(); i++) {

				Personal_SavelistBeans serie=new Personal_SavelistBeans();
				serie=gson.fromJson(jsonArray.get(i).toString(),
						Personal_SavelistBeans.class);
				series.add(serie);
			}
			return series;

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	
	/**
	 * json解析关注
	 * @param jsonStr
	 * @return
	 */
	public static List<Attention> parseAttentions(String jsonStr) {
		// Shared by getAttentionList, getAttentionSearch, getFansList and getFansSearch in
		// HttpHelper.
		List<Attention> series=new ArrayList<Attention>();
		Gson gson = new Gson();
		try {
			JSONArray jsonArray=new JSONArray(jsonStr);
			
			for (int i = 0; i < jsonArray.length(); i++) {

				Attention serie=new Attention();
				serie=gson.fromJson(jsonArray.get(i).toString(),
						Attention.class);
				series.add(serie);
			}
			return series;

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * json解析评论
	 * @param jsonStr
	 * @return
	 */
	public static List<Personal_PinlistBeans> parseCommemts(String jsonStr) {
		List<Personal_PinlistBeans> series=new ArrayList<Personal_PinlistBeans>();
		Gson gson = new Gson();
		try {
			JSONArray jsonArray=new JSONArray(jsonStr);
			
			for (int i = 0; i < jsonArray.length(); i++) {

				Personal_PinlistBeans serie=new Personal_PinlistBeans();
				serie=gson.fromJson(jsonArray.get(i).toString(),
						Personal_PinlistBeans.class);
				series.add(serie);
			}
			return series;

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * json解析赞
	 * @param jsonStr
	 * @return
	 */
	public static List<Personal_ZanlistBeans> parseZans(String jsonStr) {
		List<Personal_ZanlistBeans> series=new ArrayList<Personal_ZanlistBeans>();
		Gson gson = new Gson();
		try {
			JSONArray jsonArray=new JSONArray(jsonStr);
			
			for (int i = 0; i < jsonArray.length(); i++) {

				Personal_ZanlistBeans serie=new Personal_ZanlistBeans();
				serie=gson.fromJson(jsonArray.get(i).toString(),
						Personal_ZanlistBeans.class);
				series.add(serie);
			}
			return series;

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * json解析晒晒
	 * @param jsonStr
	 * @return
	 */
	public static List<ShaiBeanAgain> parseOtherShaiss(String jsonStr) {
		List<ShaiBeanAgain> series=new ArrayList<ShaiBeanAgain>();
		Gson gson = new Gson();
		try {
			JSONArray jsonArray=new JSONArray(jsonStr);
			
			for (int i = 0; i < jsonArray.length(); i++) {

				ShaiBeanAgain serie=new ShaiBeanAgain();
				serie=gson.fromJson(jsonArray.get(i).toString(),
						ShaiBeanAgain.class);
				series.add(serie);
			}
			return series;

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}
