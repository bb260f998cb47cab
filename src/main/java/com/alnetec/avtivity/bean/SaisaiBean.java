/*
 * Holds one post's data in private string and boolean fields. Each such field is reached only
 * through a native getter and setter pair, and toString is native too. type and link are the only
 * public fields and have no accessors. The class is Serializable, and all its instance fields are
 * Strings, booleans or an int, so an instance can be written out as it is.
 */
package com.alnetec.avtivity.bean;

import com.ali.fixHelper;

import java.io.Serializable;

public class SaisaiBean implements Serializable {
	static {
		fixHelper.fixfunc(new int[] { 5175, 5176, 5177, 5178, 5179, 5180, 5181,
				5182, 5183, 5184, 5185, 5186, 5187, 5188, 5189, 5190, 5191,
				5192, 5193, 5194, 5195, 5196, 5197, 5198, 5199, 5200, 5201,
				5202, 5203, 5204, 5205, 5206, 5207, 5208, 5209, 5210, 5211,
				5212, 5213, 5214, 5215, 5216, 5217, 5218, 5219, 5220, 5221,
				5222, 5223, 5224, 5225, 5226, 5227, 5228, 5229, 5230 });
	}

	/**
	 * The serialization id is fixed, so it does not depend on the class's layout. Serialized
	 * instances still read back after members change, as long as this value is kept.
	 */
	private static final long serialVersionUID = -6728641132585198474L;

	private String nick;

	private String message;

	private String images;

	private String pins;

	private String ref_username;

	private String zhuans;

	private String locText;

	private String headurl;

	private String weather;

	private String cangs;

	private String shai_username;

	private String username;

	private String id;

	private String old_nick;

	private String pinsid;

	private String pinsjson;

	private String loc;

	private String locType;
	private String zans;
	private String ref_nick;
	private String time;
	private String zhuan;
	private String alt;
	private String degree;
	private String pinsmessage;
	/**
	 * The boolean pair uses is-prefixed getters, isIszan and isIszhuan, rather than get-prefixed
	 * ones.
	 */
	private boolean iszan;
	private boolean iszhuan;
	/**
	 * These two public fields bypass the accessor pattern and are read and written directly.
	 */
	public int type;
	public String link;

	/**
	 * The no-argument constructor sets nothing, so each reference field starts null and each
	 * boolean false.
	 */
	public SaisaiBean() {

	}

	public native String getShai_username();

	public native void setShai_username(String shai_username);

	public native String getNick();

	public native void setNick(String nick);

	public native String getMessage();

	public native void setMessage(String message);

	public native String getImages();

	public native void setImages(String images);

	public native String getRef_nick();

	public native void setRef_nick(String ref_nick);

	public native String getZhuans();

	public native void setZhuans(String zhuans);

	public native String getLocText();

	public native void setLocText(String locText);

	public native String getHeadurl();

	public native void setHeadurl(String headurl);

	public native String getWeather();

	public native void setWeather(String weather);

	public native String getCangs();

	public native void setCangs(String cangs);

	public native String getZans();

	public native void setZans(String zans);

	public native String getTime();

	public native void setTime(String time);

	public native String getPins();

	public native void setPins(String pins);

	public native String getLoc();

	public native void setLoc(String loc);

	public native String getId();

	public native void setId(String id);

	public native String getZhuan();

	public native void setZhuan(String zhuan);

	public native String getAlt();

	public native void setAlt(String alt);

	public native String getDegree();

	public native void setDegree(String degree);

	public native String getPinsmessage();

	public native void setPinsmessage(String pinsmessage);

	public native String getLocType();

	public native void setLocType(String locType);

	public native String getRef_username();

	public native void setRef_username(String ref_username);

	public native String getUsername();

	public native void setUsername(String username);

	public native String getOld_nick();

	public native void setOld_nick(String old_nick);

	public native boolean isIszan();

	public native void setIszan(boolean iszan);

	public native String getPinsid();

	public native void setPinsid(String pinsid);

	public native String getPinsjson();

	public native void setPinsjson(String pinsjson);

	public native boolean isIszhuan();

	public native void setIszhuan(boolean iszhuan);

	@Override
	public native String toString();

}
