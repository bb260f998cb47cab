/*
 * ListView adapter over a list of ShaiBeanAgain posts, with native bodies for row building and
 * most actions. Row menus close the xiala dialog after acting, and they read the adapter-wide
 * iscang and isguan flags to choose between remove and add. Network runnables report back through
 * handler with message codes, and friend requests show and then dismiss progressDialog. Static
 * access methods let the helper classes set these flags and the progress dialog, and call the
 * private showNB and dianzan.
 */
package com.alnetec.shaishai.util;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.lidroid.xutils.BitmapUtils;
import com.alnetec.avtivity.bean.ShaiBeanAgain;
import com.alnetec.ui.ExpandableTextView;

import java.util.List;
import java.util.Map;

public class SaisaiAdapter extends BaseAdapter implements View.OnClickListener {
	
	public Context context;
	int position;
	/**
	 * Held by reference, not copied, so the page methods below change the caller's list too.
	 */
	List<ShaiBeanAgain> list;
	/**
	 * One holder for the whole adapter; SaisaiAdapter$10 changes the like button through it.
	 */
	ViewHolder holder;
	ShaiBeanAgain bean;
	ListView listview;
	ImageLoader imageLoader;
	Dialog xiala;
	private Button fenxiang;
	private Button jubao;
	private Button liuyan;
	private int height;
	private int width;
	private LinearLayout addfriend;

	private BitmapUtils utils;
	SharedPreferences preferences;
	private boolean isother;
	/**
	 * These flags cover the whole adapter, not each row: SaisaiAdapter$17 and $19 read them at
	 * click time to choose cancel or add.
	 */
	boolean iscang;
	boolean isguan;
	boolean flag;
	int pins;
	int zans;
	int zhuans;

	/**
	 * Created when the adapter is constructed; the request runnables send it messages with what 1
	 * to 5.
	 */
	Handler handler = new SaisaiAdapter$1(this);

	// The native method bodies are restored at class load time by fixHelper
	static {
		fixHelper.fixfunc(new int[]{1723, 1724, 1725, 1726, 1727, 1728, 1729, 1730, 1731, 1732, 1733, 1734, 1735, 1736,
				1737, 1738, 1739, 1740, 1741, 1742, 1743});
	}

	static void access$1(SaisaiAdapter adapter, boolean iscang) {
		adapter.iscang = iscang;
	}

	static void access$2(SaisaiAdapter adapter, boolean isguan) {
		adapter.isguan = isguan;
	}

	/**
	 * showNB and dianzan are private, so these static bridges are how other classes call them.
	 */
	static void access$6(SaisaiAdapter adapter, int viewPosition) {
		adapter.showNB(viewPosition);
	}

	static void access$8(SaisaiAdapter adapter, String saisaiId, String username, int pos) {
		adapter.dianzan(saisaiId, username, pos);
	}

	/**
	 * The dialog set here is the one the friend-request callbacks dismiss.
	 */
	static void access$17(SaisaiAdapter adapter, ProgressDialog progressDialog) {
		adapter.progressDialog = progressDialog;
	}

	protected native void add_a_friend(String username);

	final native void addFriend(String username);

	public SaisaiAdapter(Context context, List<ShaiBeanAgain> list,
			ListView listview, int width, int height, boolean isother) {
		this.context = context;
		this.list = list;
		this.listview = listview;
		this.isother = isother;
		imageLoader = ImageLoader.getInstance();
		this.width = width;
		this.height = height;
		this.utils = new BitmapUtils(context);
		// RGB_565 uses two bytes per pixel and has no alpha, half the memory of ARGB_8888.
		utils.configDefaultBitmapConfig(Bitmap.Config.RGB_565);
		this.mConvertTextCollapsedStatus = new SparseBooleanArray();
	}

	/** Told when a post can no longer be shown (a code and a message); the posts tab listens. */
	public interface NotAvailableLinster {
		void onNotAvailable(int n, String message);
	}

	/** A refreshed first page: it replaces the rows. */
	public void addDropDownPage(List<ShaiBeanAgain> page) {
		// Because the list is cleared first, the page must not be the adapter's own list, or the
		// rows end up empty.
		list.clear();
		list.addAll(page);
		// Without this call the ListView would not read the changed rows.
		notifyDataSetChanged();
	}

	/** The next page: it goes after the rows. */
	public void addPullUpPage(List<ShaiBeanAgain> page) {
		list.addAll(page);
		notifyDataSetChanged();
	}

	@Override
	public native int getCount();

	@Override
	public native Object getItem(int position);

	@Override
	public native long getItemId(int position);

	@Override
	public native View getView(int position, View convertView, ViewGroup parent);

	final native void cancelcang(String saisaiId);

	final native void addcang(String saisaiId);

	final native void cancel_guan(String username);

	final native void add_guan(String username);

	@Override
	public native void onClick(View v);

	final native void showShare(ShaiBeanAgain bean);

	/**
	 * Caches one row's views; its zans field is the like button that SaisaiAdapter$10 updates.
	 */
	class ViewHolder {
		LinearLayout xingqing_pinglun_img;
		LinearLayout xingqing_zhuanfa_img;
		LinearLayout xingqing_dianzan_img;
		ImageView head;
		TextView nick;
		TextView time;
		ImageView imgs;
		RelativeLayout rl_img;
		ExpandableTextView date;
		TextView addr;
		RelativeLayout xiala;
		RelativeLayout xingqing_weaal;

		TextView alt;
		TextView weather;
		TextView location;

		Button shoucang;
		Button guanzhu;
		RadioButton pings;
		RadioButton zhuans;
		RadioButton zans;
		
		TextView share_text;
		TextView at_someone;
		TextView img_count;
		TextView liuyan;
		TextView tv_guiji;
		
		TextView something;
		LinearLayout ll_zhuantag;
		ImageView pop_heart;
		RelativeLayout  rl_count_max;
		ImageView icon_guijishow;
		LinearLayout rl_guiji;
	
	}
	private Map<String, String> nick_maps;
	ProgressDialog progressDialog;
	/**
	 * Empty until a friend request runs; SaisaiAdapter$24$1 and $26$1 then store the Add_a_friend
	 * string here.
	 */
	String addfriend_reson;


	private SparseBooleanArray mConvertTextCollapsedStatus;

	private native void showNB(int viewPosition);

	private native boolean checkISfriends(String username);
	
	private native void dianzan(String saisaiId, String username, int pos);

	public native void addAnimation();

	private native void setImageAutoAdjust(String url);

	private native ViewGroup createAnimLayout();

	private native View addViewToAnimLayouts(ViewGroup parent, View view, int[] location);
	
	private native void checkZSG(String username, String saisaiId);
}
