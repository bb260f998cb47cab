/*
 * Holds the state of the screen showing another user's profile, post list and follow button,
 * shared as package-private fields with the listener, handler and task classes beside it. Tasks
 * send their results to handler, and the handler updates views, the list and the paging flags. The
 * list listener resets or advances start and calls mytesk with it.
 */
package com.alnetec.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.easemob.chatuidemo.activity.BaseActivity;
import com.alnetec.avtivity.bean.Personal_MessageBean;
import com.alnetec.avtivity.bean.ShaiBeanAgain;
import com.alnetec.shaishai.util.SaisaiAdapter;
import com.alnetec.ui.XListView;

import java.util.ArrayList;

/**
 * 其他用户信息
 *
 */
public class ShaiShaiPersonActivity extends BaseActivity implements View.OnClickListener {
	XListView shaishaipersonlistview;
	/**
	 * Accumulates rows across pages: cleared on refresh, appended by message 2.
	 */
	ArrayList<ShaiBeanAgain> listsb;
	private LinearLayout dismiss;
	private TextView liuyan;
	boolean isguanzhu;// 是否已关注
	TextView alnetecId;// 鸟人号
	TextView tv_nick;// 用户昵称
	TextView title;// 控件标题
	Personal_MessageBean person_data;
	SaisaiAdapter saiadapter;
	/**
	 * isFlushing and isMore record which list animation is running, so the handler stops only that
	 * one and then clears the flag.
	 */
	boolean isFlushing;
	boolean isMore;
	int skipt = 10;
	int start;
	long Now_time;
	String username;
	Handler handler;
	TextView shaishai_count;// 晒晒数量
	TextView fensi_count;// 粉丝数量
	TextView guanzhu_count;// 关注数量
	ImageView touxiang;// 头像
	TextView guanzhu;

	// Method bodies are supplied at runtime by the hot-fix helper.
	static {
		fixHelper.fixfunc(new int[]{5068,5069,5070,5071,5072,5073,5074,5075,5076,5077});
	}

	/**
	 * 实例化控件
	 */
	private native void findview();

	public ShaiShaiPersonActivity(){

	}

	@Override
	protected native void onCreate(Bundle savedInstanceState);

	private native void initdata();

	/**
	 * 检查用户是否已经关注
	 */
	private native void CheckIsGZ();

	/**
	 * 取消关注
	 */
	private native void DeleteGuanZhu();

	/**
	 * 关注用户
	 */
	private native void AddGuanZhu();

	/**
	 * 加载用户信息
	 */
	private native void getpresonInfo();

	/**
	 * 获取其他用户晒晒列表
	 */
	final native void mytesk(int start);

	@Override
	public native void onClick(View v);
}
