/*
 * Holds the state that the row listeners share. context, savelist, handler and deleteposition are
 * package-private so that DeleteClickListener, ConfirmClickListener, GridItemClickListener,
 * PersonClickListener and DeleteRunnable can read them directly. The four BaseAdapter methods are
 * native. The nested MyGridAdapter is plain Java and fills a grid with images loaded by URL from a
 * string list.
 */
package com.alnetec.shaishai.util;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.lidroid.xutils.BitmapUtils;
import com.renrizo.activity.R;
import com.alnetec.activity.SaiBean;

import java.util.ArrayList;
import java.util.List;

public class InFoListAdapter extends BaseAdapter {
	Context context;
	Handler handler;
	/** ConfirmClickListener sets this to the row whose delete was confirmed last. */
	int deleteposition;
	ArrayList<String> nowimagelist;
	BitmapUtils utils;
	List<SaiBean> savelist;
	private BitmapUtils util1;
	private ImageLoader loader;

	// 方法实现由 fixHelper 在类加载时注册
	static {
		fixHelper.fixfunc(new int[]{1789, 1790, 1791, 1792, 1793});
	}

	public InFoListAdapter(List<SaiBean> savelist, Context context) {

	}

	@Override
	public native int getCount();

	@Override
	public native Object getItem(int position);

	@Override
	public native long getItemId(int position);

	@Override
	public native View getView(int position, View view, ViewGroup parent);

	class ViewHolder {
		ImageView touxiang;
		TextView username;
		ImageView img;
		GridView img_grid;
		TextView text;
		TextView weather;
		TextView loc;
		TextView alt;
		Button delete;
	}

	class GridHolder {
		ImageView imageitem;
	}

	class MyGridAdapter extends BaseAdapter {
		private ArrayList<String> imageslist;
		private BitmapUtils util ;

		public MyGridAdapter(ArrayList<String> imageslist) {
			// Each grid adapter builds its own BitmapUtils from the outer adapter's context, so
			// that context must be set before a grid adapter is created.
			util = new BitmapUtils(context);
			this.imageslist = imageslist;
		}

		@Override
		public int getCount() {
			return imageslist.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position instead of the URL; getItemId does the same.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			if (view == null) {
				view = View.inflate(context, R.layout.save_gridview_item, null);
				GridHolder gh = new GridHolder();
				gh.imageitem = (ImageView) view.findViewById(R.id.img_item);
				view.setTag(gh);
			}
			GridHolder gh = (GridHolder) view.getTag();
			// Recycled cells keep their holder in the tag, so only the image is reset for each
			// position.
			util.display(gh.imageitem, imageslist.get(position).toString());
			return view;
		}

	}
}
