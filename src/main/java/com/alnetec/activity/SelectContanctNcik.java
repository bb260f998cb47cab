/*
 * Keeps a lookup from hxid to nickname for contacts. mytest chooses a source: with a network
 * connection it starts SelectContanctNcik$2 on a new thread; without one it posts the cached group
 * list from DemoApplication to handler. The native code behind those helpers reaches the private
 * gson, beans, setNicks and handler through the access$ methods. setNicks rebuilds map, which
 * getnicks then serves. Each construction replaces the static instance that getInstance returns.
 */
package com.alnetec.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.easemob.chatuidemo.DemoApplication;
import com.google.gson.Gson;
import com.renrizo.HttpUtil.HttpUtil;
import com.alnetec.avtivity.bean.NickGroupBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 鸟人号和匿名
 */
public class SelectContanctNcik {
	private List<NickGroupBean> beans = new ArrayList<NickGroupBean>();
	/**
	 * Replaced wholesale by each setNicks call and null until the first one, so callers of
	 * getnicks must handle null.
	 */
	private Map<String, String> map;// 以hxid为的key，以昵称为vaLUE
	private Context context;
	private static SelectContanctNcik nickInstance;
	/**
	 * A no-argument Handler binds to the Looper of the constructing thread, so construct this on a
	 * thread that has one, normally the main thread.
	 */
	private Handler handler = new SelectContanctNcik$1(this);
	private Gson gson;

	public SelectContanctNcik(Context context) {
		this.context = context;
		// The newest instance wins, and getInstance returns null until one has been built.
		nickInstance = this;
		gson=new Gson();
	}

	// 以下访问方法由 SelectContanctNcik$1 / SelectContanctNcik$2 的本地实现按名称调用
	static Gson access$0(SelectContanctNcik ncik) {
		return ncik.gson;
	}

	static void access$1(SelectContanctNcik ncik, List<NickGroupBean> beans) {
		ncik.beans = beans;
	}

	static List<NickGroupBean> access$2(SelectContanctNcik ncik) {
		return ncik.beans;
	}

	static void access$3(SelectContanctNcik ncik, List<NickGroupBean> list) {
		ncik.setNicks(list);
	}

	static Handler access$4(SelectContanctNcik ncik) {
		return ncik.handler;
	}

	public static SelectContanctNcik getInstance() {
		return nickInstance;
	}
	
	
	private void setNicks(List<NickGroupBean> nickbeans) {
		// Builds a fresh map rather than clearing the old one; a duplicate tname keeps the alias
		// of its last entry.
		map = new HashMap<String, String>();
		String nick_cookies = "";
		for (int i = 0; i < nickbeans.size(); i++) {
			map.put(nickbeans.get(i).tname, nickbeans.get(i).talias);
			nick_cookies += nickbeans.get(i).tname + ",";
		}

		Log.e("", "目前服务器中存在昵称的鸟人号：" + map.toString());
	}

	public Map<String, String> getnicks() {
		return map != null ? map : null;
	}
	/**
	 * Loads the remarks again (see mytest) after one was written.
	 */
	public void clearInam() {
		mytest();
	}

	/**
	 * 有网络时重新下载昵称,否则使用缓存的昵称
	 */
	public void mytest() {
		if (HttpUtil.checkNet(context)) {
			Log.e("", "重新下载昵称");
			new Thread(new SelectContanctNcik$2(this)).start();
		} else {
			Log.e("", "重新获取缓存昵称");

			Message message = Message.obtain();
			message.what = 1;
			message.obj = DemoApplication.getInstance()
					.getNickMessageHxIDgroup();
			// With no cached group nothing is posted, so the map keeps its previous contents.
			if (message.obj != null) {
				handler.sendMessage(message);
			}
		}
	}
}
