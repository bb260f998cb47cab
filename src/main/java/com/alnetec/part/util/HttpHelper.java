/*
 * Fetches lists from the server and returns them as beans. Each public method builds a GET URL
 * with a private builder, which adds the access token from DemoApplication, the login name in all
 * but getMeEventPath, and paging or search parameters. The URL goes to HeadHttpUtils.getEntity
 * with the calling activity, and non-empty text goes to the matching JsonHelper parser. Every
 * public method catches all exceptions and reports failure as a null list, so callers must tell
 * null (no data) from an empty list (an empty page).
 */
package com.alnetec.part.util;

import android.app.Activity;
import android.net.Uri;

import com.easemob.chatuidemo.DemoApplication;
import com.renrizo.HttpUtil.HeadHttpUtils;
import com.alnetec.avtivity.bean.JpushListBean;
import com.alnetec.avtivity.bean.Personal_PinlistBeans;
import com.alnetec.avtivity.bean.Personal_SavelistBeans;
import com.alnetec.avtivity.bean.Personal_ZanlistBeans;
import com.alnetec.avtivity.bean.ShaiBeanAgain;
import com.alnetec.mede.fragment.Attention;
import com.alnetec.util.Path;

import java.util.List;

public class HttpHelper {

	/**
	 * 获取"自己参与"的活动
	 * @param activity
	 * @param username
	 * @param start
	 * @return
	 */

	public static List<Event> getMeEvents(Activity activity,String username,int start){
		// Returns null when the response is empty, when the request or parsing throws, or when
		// JsonHelper cannot read the text as a JSON array; a "[]" response gives an empty list.
		// The other public methods follow the same rules.
		List<Event> series=null;
		
		String MeEventPath=getMeEventPath(start,username);
		
		try {
			String jsonStr=HeadHttpUtils.getEntity(MeEventPath,activity);
			// A null response makes equals throw a NullPointerException, which the catch below
			// also turns into a null result.
			if(!jsonStr.equals("")){
				series = JsonHelper.parseEvents(jsonStr);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return series;
	}
	
	/**
	 * 消息
	 * @param activity
	 * @param limit
	 * @param start
	 * @return
	 */
	public static List<JpushListBean> getJpushMessage(Activity activity,int limit,int start){
		List<JpushListBean> series=null;
		
		String MeEventPath=getJpushMessagePath(limit, start);
		
		
		try {
			String jsonStr=HeadHttpUtils.getEntity(MeEventPath,activity);
			if(!jsonStr.equals("")){
				series = JsonHelper.parseJpushListBeans(jsonStr);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return series;
	}
	
	/**
	 * 搜索收藏
	 * @param activity
	 * @param start
	 * @param keywords
	 * @return
	 */
	public static List<Personal_SavelistBeans> getCollectList(Activity activity,int start,String keywords){
		List<Personal_SavelistBeans> series=null;
		
		// Keywords are passed raw; getCollectUrl encodes them.
		String MeEventPath=getCollectUrl(start,keywords);
		try {
			String jsonStr=HeadHttpUtils.getEntity(MeEventPath,activity);
			if(!jsonStr.equals("")){
				series = JsonHelper.parseCoolects(jsonStr);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return series;
	}
	
	/**
	 * 获取关注
	 * @param activity
	 * @param start
	 * @param isOther
	 * @param Otherusername
	 * @return
	 */
	public static List<Attention> getAttentionList(Activity activity,int start,boolean isOther,String Otherusername){
		List<Attention> series=null;
		
		// isOther decides whether Otherusername reaches the URL at all; see getAttentionUrl.
		String Path=getAttentionUrl(start,isOther,Otherusername);
		try {
			String jsonStr=HeadHttpUtils.getEntity(Path,activity);
			if(!jsonStr.equals("")){
				series = JsonHelper.parseAttentions(jsonStr);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return series;
	}
	
	/**
	 * 获取查找关注的人
	 * @param activity
	 * @param keywords
	 * @return
	 */
	public static List<Attention> getAttentionSearch(Activity activity,String keywords){
		List<Attention> series=null;
		
		// The same parser as the following and follower lists, so search hits come back as
		// Attention beans too.
		String Path=getAttentionSearchUrl(keywords);
	
		try {
			String jsonStr=HeadHttpUtils.getEntity(Path,activity);
			if(!jsonStr.equals("")){
				series = JsonHelper.parseAttentions(jsonStr);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return series;
	}
	
	/**
	 * 搜索粉丝
	 * @param activity
	 * @param keywords
	 * @return
	 */
	public static List<Attention> getFansSearch(Activity activity,String keywords){
		List<Attention> series=null;
		
		String Path=getFansSearchUrl(keywords);
	
		try {
			String jsonStr=HeadHttpUtils.getEntity(Path,activity);
			if(!jsonStr.equals("")){
				series = JsonHelper.parseAttentions(jsonStr);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return series;
	}
	
	/**
	 * 获取粉丝
	 * @param activity
	 * @param start
	 * @param isOther
	 * @param otherUsername
	 * @return
	 */
	public static List<Attention> getFansList(Activity activity,int start,boolean isOther,String otherUsername){
		List<Attention> series=null;
		
		String Path=getFansUrl(start,isOther,otherUsername);
		
		try {
			String jsonStr=HeadHttpUtils.getEntity(Path,activity);
			if(!jsonStr.equals("")){
				series = JsonHelper.parseAttentions(jsonStr);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return series;
	}
	
	/**
	 * 获取Ta的晒晒
	 * @param activity
	 * @param username
	 * @param start
	 * @return
	 */
	public static List<ShaiBeanAgain> getOtherShaisList(Activity activity ,String username,int start){
		List<ShaiBeanAgain> series=null;
		
		String Path=getOtherShaisUrl(start,username);
		
		try { 
			String jsonStr=HeadHttpUtils.getEntity(Path,activity);
			if(!jsonStr.equals("")){
				series = JsonHelper.parseOtherShaiss(jsonStr);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return series;
	}
	/**
	 * 获取评论
	 * @param activity
	 * @param start
	 * @return
	 */
	public static List<Personal_PinlistBeans> getCommentList(Activity activity ,int start){
		List<Personal_PinlistBeans> series=null;
		
		String Path=getCommentUrl(start);
		
		try {
			String jsonStr=HeadHttpUtils.getEntity(Path,activity);
			if(!jsonStr.equals("")){
				series = JsonHelper.parseCommemts(jsonStr);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return series;
	}
	
	
	/**
	 * 获取赞
	 * @param activity
	 * @param start
	 * @return
	 */
	public static List<Personal_ZanlistBeans> getZanList(Activity activity,int start){
		List<Personal_ZanlistBeans> series=null;
		
		String Path=getZanUrl(start);
		
		try {
			String jsonStr=HeadHttpUtils.getEntity(Path,activity);
			if(!jsonStr.equals("")){
				series = JsonHelper.parseZans(jsonStr);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return series;
	}
	
	
	//获取accessToken令牌
	private static String getAccess_token(){
		// Returns the same token the other builders fetch inline with getToken; only
		// getMeEventPath goes through this method.
		return DemoApplication.getInstance().getToken();
		
	}
		
	
	/**
	 * 获取自己参与活动的URL
	 */
	private static String getMeEventPath(int start,String username){
		
		// Matches events where the user is originator, leader or member, with the ORs written as
		// %20 spaces and the username inserted as given. For username u1 and start 20 the tail is
		// keywords=originator:u1%20OR%20leaders:u1%20OR%20members:u1&limit=10&skip=20, the third
		// page of ten.
		String MeEventPath=Path.part_list+"?access_token="+getAccess_token()
				+"&keywords=originator:"+username+"%20OR%20leaders:"+username+"%20OR%20members:"
				+username+"&limit=10"+"&skip="+start;
		
		return MeEventPath;
	}
	
	/**
	 * 获取私信消息URL
	 * @param limit
	 * @param skip
	 * @return
	 */
	private static String getJpushMessagePath(int limit,int skip){

		// start_time=0 and end_time set to the current epoch milliseconds cover everything up to
		// the call; unlike the other paged builders, limit comes from the caller instead of being
		// fixed at 10.
		String MeEventPath=Path.push_list+"?isall=true&login="+DemoApplication.getInstance().getUserName()+
				"&access_token="
				+DemoApplication.getInstance().getToken()
				+ "&start_time=0"
				+"&end_time="+System.currentTimeMillis()
				+"&limit="+limit
				+"&skip="+skip;

		return MeEventPath;
	}
	
	/**
	 * 搜索收藏
	 * @return
	 */
	private static  String getCollectUrl(int start,String keywords) {
		// Keywords go through Uri.encode, so spaces and reserved characters such as & cannot split
		// the query into extra parameters.
		String path = Path.searchcang+"?login=" + DemoApplication.getInstance().getUserName()+
				"&access_token="
				+DemoApplication.getInstance().getToken()
				+ "&start_time=0&keywords="+Uri.encode(keywords)
				+"&end_time="+System.currentTimeMillis()
				+"&limit=10"
				+"&skip="+start;
		
	
		return path;
	}
	
	/**
	 * 关注
	 * @return
	 */
	private static  String getAttentionUrl(int start,boolean isOther,String Otherusername) {
		String path = Path.followinglist + "?login=" + DemoApplication.getInstance().getUserName()+
				"&access_token="
				+DemoApplication.getInstance().getToken()+"&limit=10"
				+"&skip="+start;
		
		// otherusername is added only when isOther is true; with isOther false and start 0 the URL
		// ends at &limit=10&skip=0.
		if(isOther){
			path=path+"&otherusername="+Otherusername;
		}
		
		return path;
	}
	
	
	/**
	 * 粉丝
	 * @return
	 */
	private static String getFansUrl(int start,boolean isOther,String otherUsername) {
		String path = Path.followedlist + "?login=" + DemoApplication.getInstance().getUserName()+
				"&access_token="
				+DemoApplication.getInstance().getToken()
				+"&limit=10"+"&skip="+start;
		
		if(isOther){
			path=path+"&otherusername="+otherUsername;
		}
		return path;
	}
	
	/**
	 * 评论
	 * @return
	 */
	private static String getCommentUrl(int start) {
		// skip is a row offset, not a page number: start 10 skips the first ten rows.
		String path = Path.pinlist + "?login=" + DemoApplication.getInstance().getUserName()+
				"&access_token="
				+DemoApplication.getInstance().getToken()
				+ "&start_time=0"
				+"&end_time="+System.currentTimeMillis()
				+"&limit="+10
				+"&skip="+start;
		return path;
	}
	
	/**
	 * 赞
	 * @param start
	 */
	private static String getZanUrl(int start) {
		String path = Path.zanlist + "?login=" + DemoApplication.getInstance().getUserName()+
				"&access_token="
				+DemoApplication.getInstance().getToken()
				+ "&start_time=0"
				+"&end_time="+System.currentTimeMillis()
				+"&limit=10"
				+"&skip="+start;
		
		return path;
	}
	
	
	/**
	 * 晒晒
	 * @param start
	 * @param username
	 */
	private static  String getOtherShaisUrl(int start,String username) {
		// Unlike getFansUrl and getAttentionUrl, otherusername is always sent here, beside the
		// caller's own login.
		String path = Path.shais_list+"?login="+DemoApplication.getInstance().getUserName()+"&isall=true"
				+"&otherusername="+username
				+"&access_token="+DemoApplication.getInstance().getToken()
				+"&start_time=0&end_time="+System.currentTimeMillis()
				+"&limit=10"
				+"&skip="+start;

		
		return path;
	}
	
	/**
	 * 查找粉丝
	 * @param keywords
	 */
	private static  String getFansSearchUrl(String keywords) {
		// Search URLs carry no limit or skip, unlike the list builders.
		String path = Path.followedsearch + "?login="+DemoApplication.getInstance().getUserName()+"&access_token="
				+DemoApplication.getInstance().getToken()
				+"&keywords="+Uri.encode(keywords);
		
		return path;
	}
	
	
	/**
	 * 查找关注的人
	 * @param keywords
	 */
	private static  String getAttentionSearchUrl(String keywords) {
		String path = Path.followingsearch + "?login="+DemoApplication.getInstance().getUserName()+"&access_token="
				+DemoApplication.getInstance().getToken()
				+"&keywords="+Uri.encode(keywords);
		
		return path;
	}
	
}
