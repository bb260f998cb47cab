/*
 * Holds one comment on a post in public fields only. Beyond Object's methods it defines none, and
 * its static block calls fixHelper.fixfunc when loaded.
 */
package com.alnetec.avtivity.bean;

import com.ali.fixHelper;

public class ShaiPinBeen {
	static {
		fixHelper.fixfunc(new int[] { 3741, 1 });
	}
	public String created_at; // 时间
	public String id; // 评论ID

	public String message; // 评论内容

	public String nick; // 评论者

	public String photo; // 评论者头像
	public String ref_username;
	public String shai_id; // 晒米ID

	public String shai_username;

	public String username;
	// 评论者username

}
