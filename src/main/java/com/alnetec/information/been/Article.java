/*
 * A serializable record for one item from the search service. JsonHelper fills it field by field
 * with Gson, and any field missing from the JSON stays null.
 */
package com.alnetec.information.been;

import com.ali.fixHelper;

import java.io.Serializable;
import java.util.List;

public class Article implements Serializable {

	public String message;  // 正文

	public List<String> images;

	public List<String> tags;

	public String username; // 用户名

	public String id;       // 编号

	public String author;   //作者

	public String link; //外链

	public String photo; // 图片

	public String created_at; // 日期

	static {
		fixHelper.fixfunc(new int[]{5543, 1});
	}

}
