/*
 * A plain record for one message, with string fields for ids, names, text, images and time and two
 * int flags. Every accessor and toString is native with no Java body, so nothing here shows
 * validation or formatting.
 */
package com.alnetec.util;

import com.ali.fixHelper;

public class liuyanmessage {
	String id,nick,title,content;
	String to,photo,from,images,created_at;
	int rdflag,sdflag;

	static {
		fixHelper.fixfunc(new int[]{3701,3702,3703,3704,3705,3706,3707,3708,3709,3710,3711,3712,3713,3714,
				3715,3716,3717,3718,3719,3720,3721,3722,3723,3724});
	}

	/**
	 * Leaves every String field null and both flags 0 until setters run.
	 */
	public liuyanmessage(){}
	public native String  getId();
	public native void setId(String id);
	public native String  getNick();
	public native void setNick(String nick);
	public native String  getTitle();
	public native void setTitle(String title);
	public native String  getContent();
	public native void setContent(String content);
	public native String getTo();
	public native void setTo(String to);
	public native String  getPhoto();
	public native void setPhoto(String photo);
	public native String  getFrom();
	public native void setFrom(String from);
	public native String  getImages();
	public native void setImages(String images);
	public native String  getCreated_at();
	public native void setCreated_at(String created_at);
	public native int getRdflag();
	public native void setRdflag(int rdflag);
	public native int  getSdflag();
	public native void setSdflag(int sdflag);
	@Override
	public native String toString();

}
