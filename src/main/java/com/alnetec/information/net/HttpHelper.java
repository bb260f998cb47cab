/*
 * Builds query URLs for the search service for three article lists, fetches each body with
 * HeadHttpUtils.getEntity and parses it with JsonHelper. Every URL carries the access token and
 * the fixed filter type:5 AND is_zhuan:false, where %20 is an already-encoded space. Each method
 * returns null when the fetch throws IOException or when JsonHelper returns null.
 */
package com.alnetec.information.net;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;

import com.alnetec.information.been.Article;
import com.renrizo.HttpUtil.HeadHttpUtils;

import java.io.IOException;
import java.util.List;

public class HttpHelper {

    private static final String TAG = HttpHelper.class.getCanonicalName();

    public static final String DOMAIN_URL = "http://app.example/shais/search";

    private static final String ACCESS_TOKEN = "YOUR_ACCESS_TOKEN";

    public static List<Article> getAllMagazines(Activity context, int page) {

        // page is appended unchanged as the skip value, next to a fixed limit of 10.
        String url = DOMAIN_URL+"?access_token="+ACCESS_TOKEN+"&keywords=type:5%20AND%20is_zhuan:false&limit=10&skip="+page;

        List<Article> magazineList = null;
        try {
            // the access token is masked before logging
            Log.d(TAG, url.replace(ACCESS_TOKEN, "***"));
            String entity = HeadHttpUtils.getEntity(url, context);
            // The whole raw response body is logged at debug level.
            Log.d(TAG, entity);
            magazineList = JsonHelper.getMagazineList(entity);
        } catch (IOException e) {
            // The error is only printed, and null is returned to the caller.
            e.printStackTrace();

        }
        return magazineList;
    }

    public static List<Article> getMagazinesImages(Activity context) {

    	// This query has no limit or skip; it adds top:1, so its length depends only on what the
    	// service returns.
    	String url = DOMAIN_URL+"?access_token="+ACCESS_TOKEN+"&keywords=type:5%20AND%20is_zhuan:false%20AND%20top:1";

        List<Article> magazineImages = null;
        try {
            Log.d(TAG, url.replace(ACCESS_TOKEN, "***"));
            String entity = HeadHttpUtils.getEntity(url, context);
            Log.d(TAG, entity);
            // Parsed with getarticleTopList, which treats the array exactly as getMagazineList
            // does.
            magazineImages = JsonHelper.getarticleTopList(entity);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return magazineImages;
    }

    public static List<Article> searchNews(Activity context, String keywords, int page) {
    	// Uri.encode escapes the user's keywords, so spaces or ampersands cannot break the query
    	// string.
    	String url = DOMAIN_URL+"?access_token="+ACCESS_TOKEN+"&keywords=type:5%20AND%20is_zhuan:false%20AND%20message:"+Uri.encode(keywords)+"&limit=10&skip="+page;

        List<Article> list = null;
        try {
            Log.d(TAG, url.replace(ACCESS_TOKEN, "***"));
            String entity = HeadHttpUtils.getEntity(url, context);
            Log.d(TAG, entity);
            list = JsonHelper.getarticleTopList(entity);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }
	
}
