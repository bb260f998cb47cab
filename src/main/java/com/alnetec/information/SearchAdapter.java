/*
 * List adapter that shows each Article as a row with its title, relative time, author, tag labels
 * and cover image. It reads from the list passed in, so a caller that adds to that list and calls
 * notifyDataSetChanged sees the new rows. Rows are reused through a ViewHolder stored as the
 * view's tag. Covers load through Universal Image Loader, which uses a default cover while loading
 * and for missing or failed images, and caches them in memory and on disk.
 */
package com.alnetec.information;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.easemob.chatuidemo.utils.DateUtils;
import com.renrizo.activity.R;
import com.alnetec.information.been.Article;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

@SuppressLint("ResourceAsColor")
public class SearchAdapter extends BaseAdapter {

	private List<Article> mArticles;
	private LayoutInflater mInflator;
	private Context mContext;
	private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
	private final DisplayImageOptions options;
	
	/**
	 * 构造方法
	 *
	 * @param context
	 * @param topics
	 */
	public SearchAdapter(Context context, List<Article> topics) {
		mContext = context;
		// The caller's list is kept, not copied, so SearchActivity's addAll shows up here.
		mArticles = topics;
		mInflator = LayoutInflater.from(context);
		options = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.article_default_cover) // 设置图片在下载期间显示的图片
			.showImageForEmptyUri(R.drawable.article_default_cover)// 设置图片Uri为空或是错误的时候显示的图片
			.showImageOnFail(R.drawable.article_default_cover) // 设置图片加载/解码过程中错误时候显示的图片
			.cacheInMemory(true)// 设置下载的图片是否缓存在内存中
			.cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
			.displayer(new SimpleBitmapDisplayer())// 还可以设置圆角图片
			.build();
	}

	@Override
	public int getCount() {
		return this.mArticles.size();
	}

	@Override
	public Article getItem(int position) {
		return this.mArticles.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids change whenever rows shift.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Only new rows are inflated and searched for children; a reused row gets its holder back
		// from the tag.
		if (null == convertView) {
			convertView = this.mInflator.inflate(R.layout.list_item_layout, null);
			holder = new ViewHolder();
			// 设置holder
			holder.cover = (ImageView) convertView.findViewById(R.id.article_cover);
			holder.title = (TextView) convertView.findViewById(R.id.article_title);
			holder.time = (TextView) convertView.findViewById(R.id.article_time);
			holder.auther = (TextView) convertView.findViewById(R.id.article_auther);
			holder.tags = (LinearLayout) convertView.findViewById(R.id.article_tags);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// 设置相应控件内容
		Article topic = this.getItem(position);
		holder.title.setText(topic.message);
		String strtime = topic.created_at;
		// Takes chars 0–9 and 11–18, so a "yyyy-MM-ddTHH:mm:ss…" value becomes "yyyy-MM-dd
		// HH:mm:ss"; any string shorter than 19 chars throws StringIndexOutOfBoundsException.
		String testtime = strtime.substring(0, 10)+" "+strtime.substring(11, 19);
		holder.time.setText(DateUtils.getTimestampStrings(testtime));
		holder.auther.setText(topic.author);
		
		// Cleared first because a reused row still holds the previous article's tag views.
		holder.tags.removeAllViews();
		for(int i=0;i<topic.tags.size();i++){
			TextView tv = new TextView(mContext);
			tv.setText(topic.tags.get(i));
		    tv.setTextSize(12);
			tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
			tv.getPaint().setAntiAlias(true);
			tv.setTextColor(mContext.getResources().getColor(R.color.text_list_sub_title));
		    holder.tags.addView(tv);
		}
		// 加载图片
		ImageLoader.getInstance().displayImage(topic.images.isEmpty() ? null : topic.images.get(0), holder.cover, options, animateFirstListener);
		return convertView;
	}

	private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

			/**
			 * One static list shared by every listener instance, wrapped so that each call is
			 * synchronized across image-loading threads.
			 */
			static List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

			static {
				fixHelper.fixfunc(new int[]{2332, 2333, 2334});
			}

			@Override
			public  native void onLoadingComplete(String imageUri, View  view, Bitmap loadedImage);
    }
	/**
	 * 资源复用类
	 *
	 */
	class ViewHolder {
		 private ImageView cover;
		 private TextView time;
		 private TextView title;
		 private TextView auther;
		 private LinearLayout tags;
	}
}
