/*
 * A process-wide singleton, set in onCreate, so getInstance() returns null before that. Session
 * values are strings in the "user_session" prefs, read with get and written with put, which saves
 * through apply. The three list caches (fj, gz, rm) each keep a JSON string and a part counter.
 * Screens register through AddActivity so that exit() can finish them, and contactList lives only
 * in memory and is dropped on logout.
 */
package com.easemob.chatuidemo;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.easemob.EMCallBack;
import com.easemob.chatuidemo.domain.User;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The application: holds the signed-in user's session (kept in SharedPreferences so that the
 * login screen can sign in again on its own), the screens to close on exit, and the contacts.
 */
public class DemoApplication extends Application {
	private static DemoApplication instance;
	/**
	 * Mirrors the nickname; setNickname keeps it non-null.
	 */
	public static String currentUserNick = "";
	public static String mActname;
	public boolean ismap;

	/**
	 * The screens that exit() finishes, in the order they registered.
	 */
	private final List<Activity> activities = new ArrayList<Activity>();
	private Map<String, User> contactList;
	private SharedPreferences prefs;

	public static DemoApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		// Every session getter reads this prefs field, so it is null until onCreate has run.
		prefs = getSharedPreferences("user_session", MODE_PRIVATE);
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}

	private String get(String key) {
		// Returns null for a key that was never set.
		return prefs.getString(key, null);
	}

	private void put(String key, String value) {
		// apply writes to disk later, but a following get already sees the new value.
		prefs.edit().putString(key, value).apply();
	}

	public String getUserName() { return get("username"); }
	public void setUserName(String value) { put("username", value); }
	public String getPassword() { return get("password"); }
	public String getpassword() { return getPassword(); }
	public void setPassword(String value) { put("password", value); }
	public String getToken() { return get("token"); }
	public void setToken(String value) { put("token", value); }
	public String getHXId() { return get("hxid"); }
	public void setHXId(String value) { put("hxid", value); }
	public String getNickname() { return get("nickname"); }
	/**
	 * Also updates currentUserNick, with "" in place of null.
	 */
	public void setNickname(String value) { put("nickname", value); currentUserNick = value == null ? "" : value; }
	public String getPhoto() { return get("photo"); }
	public void setPhoto(String value) { put("photo", value); }
	public String getavata() { return get("avata"); }
	public void setavata(String value) { put("avata", value); }
	public String getSex() { return get("sex"); }
	public void setSex(String value) { put("sex", value); }
	public String getBrithday() { return get("birthday"); }
	public void setBrithday(String value) { put("birthday", value); }
	public String getAddress() { return get("address"); }
	public void setAddress(String value) { put("address", value); }
	public String getHobbis() { return get("hobbies"); }
	public void setHobbis(String value) { put("hobbies", value); }
	/**
	 * Only read here; no setter for "nick_group" is in this class.
	 */
	public String getNickMessageHxIDgroup() { return get("nick_group"); }

	public String getfjJson() { return get("fj_json"); }
	public void setfjJson(String value) { put("fj_json", value); }
	public String getgzJson() { return get("gz_json"); }
	public void setgzJson(String value) { put("gz_json", value); }
	public String getrmJson() { return get("rm_json"); }
	public void setrmJson(String value) { put("rm_json", value); }
	/**
	 * The part counters start at 0 when nothing has been stored.
	 */
	public int getfjPart() { return prefs.getInt("fj_part", 0); }
	public void setfjPart(int value) { prefs.edit().putInt("fj_part", value).apply(); }
	public int getgzPart() { return prefs.getInt("gz_part", 0); }
	public void setgzPart(int value) { prefs.edit().putInt("gz_part", value).apply(); }
	public int getrmPart() { return prefs.getInt("rm_part", 0); }
	public void setrmPart(int value) { prefs.edit().putInt("rm_part", value).apply(); }

	public boolean getGuijiFlag() { return prefs.getBoolean("guiji", false); }
	public void setGuijiFlag(boolean value) { prefs.edit().putBoolean("guiji", value).apply(); }
	/** Save-data mode: pages are then loaded from the cache first. */
	public boolean getLxll() { return prefs.getBoolean("lxll", false); }
	public int getNewPushCount() { return prefs.getInt("new_push_count", 0); }

	/** Signed in when the server has given this device an account id and a token. */
	public boolean isLogin() {
		// Needs both the account id and the token; logout removes both, so afterwards this is
		// false while the user name remains.
		return getHXId() != null && getToken() != null;
	}

	public int getVersionCode() {
		try {
			// Returns 0 if the package info cannot be found.
			return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	/** The team id, kept in prefs "status" as the certification page reads it. */
	public String getTmid() {
		// Uses a different prefs file, "status", and returns "" when no team id is stored.
		return getSharedPreferences("status", MODE_PRIVATE).getString("tmid", "");
	}

	public Map<String, User> getContactList() {
		// Created on demand, so callers never get null, even after logout or setContactList(null).
		if (contactList == null) {
			contactList = new HashMap<String, User>();
		}
		return contactList;
	}

	public void setContactList(Map<String, User> contactList) {
		this.contactList = contactList;
	}

	/** Ends the session: the token and account id go, the user name stays for the next sign-in. */
	public void logout(EMCallBack callback) {
		// Removes only the token and the account id; the user name, password and the other fields
		// stay stored.
		prefs.edit().remove("token").remove("hxid").apply();
		contactList = null;
		if (callback != null) {
			// The callback runs at once, on the calling thread.
			callback.onSuccess();
		}
	}

	public void AddActivity(Activity activity) {
		activities.add(activity);
	}

	/** Closes every screen that has registered itself. */
	public void exit() {
		// Each registered screen is finished and the list is then cleared, so a second call
		// finishes nothing.
		for (Activity activity : activities) {
			activity.finish();
		}
		activities.clear();
	}

	/**
	 * Does the same as exit().
	 */
	public void exitActity() {
		exit();
	}
}
