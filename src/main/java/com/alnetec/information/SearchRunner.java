package com.alnetec.information;

import com.alnetec.information.been.Article;
import com.alnetec.information.net.JsonHelper;
import com.alnetec.util.Path;
import com.easemob.chatuidemo.DemoApplication;
import com.renrizo.HttpUtil.HttpUtil;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Searches the articles (posts of type 5 that are no reposts) whose text holds a keyword. */
class SearchRunner {
	/** Articles a page; SearchActivity moves its offset on by this much. */
	static final int PAGE = 5;

	/**
	 * One page of articles, newest first, or null when the search fails. skip is the 1-based
	 * position of the page's first article; start, when not 0, the earliest creation time (ms).
	 * Runs the request on the calling thread.
	 */
	static List<Article> getData(String keywords, int skip, int start) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("login", DemoApplication.getInstance().getUserName());
		params.put("access_token", DemoApplication.getInstance().getToken());
		params.put("keywords", "type:5 AND is_zhuan:false AND message:" + keywords);
		params.put("limit", String.valueOf(PAGE));
		params.put("skip", String.valueOf(skip - 1));
		if (start != 0) {
			params.put("start_time", String.valueOf(start));
		}
		try {
			String result = HttpUtil.submitPostData(params, "utf-8", new URL(Path.search_shai));
			return "".equals(result) ? null : JsonHelper.getarticleTopList(result);
		} catch (MalformedURLException e) {
			return null;
		}
	}
}
