/*
 * Backs a list view of events, one row each with title, start day and time, originator nick, a
 * status image, a leader mark, a past marker and the first image. addDropDownPage replaces the
 * list and addPullUpPage appends to it, each calling notifyDataSetChanged so the view redraws.
 * getView recycles rows through ViewHolder and loads images through the shared ImageLoader, fading
 * each URI in only the first time it is shown.
 */
package com.alnetec.part.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnetec.R;
import com.alnetec.util.Common;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class PartlistAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private String username;
	private List<Event> mEvents;

	private DisplayImageOptions options;

	private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

	public PartlistAdapter(List<Event> mEvents,String username, Context context) {
		this.mInflater = LayoutInflater.from(context);
		this.mEvents = mEvents;
		this.username=username;
		// Built once here and reused by every row's displayImage call.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.icon_stub) // 设置图片下载期间显示的图片
				.showImageForEmptyUri(R.drawable.icon_error) // 设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(R.drawable.icon_error) // 设置图片加载或解码过程中发生错误显示的图片	
				.cacheInMemory(true) // 设置下载的图片是否缓存在内存中
				.cacheOnDisc(true) // 设置下载的图片是否缓存在SD卡中
				.considerExifParams(true) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565) // 设置图片的解码类型
											
				.build(); // 构建完成
	}

	/** Shows a fresh first page. */
	public void addDropDownPage(List<Event> page) {
		// Keeps the given list itself, not a copy, so later addPullUpPage calls add into that same
		// list.
		mEvents = page;
		notifyDataSetChanged();
	}

	/** Adds the next page below the rows shown. */
	public void addPullUpPage(List<Event> page) {
		// Starts a list when no page was set yet, so a pull-up before any drop-down still works.
		if (mEvents == null) {
			mEvents = new ArrayList<Event>();
		}
		mEvents.addAll(page);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the view can be drawn before the first page arrives.
		return mEvents == null ? 0 : mEvents.size();
	}

	@Override
	public Object getItem(int position) {
		return mEvents.get(position);
	}

	public Event getItem_2(int position) {
		return mEvents.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder;
		// A row is inflated only when no recycled view is offered; its child views are looked up
		// once and cached in the tag.
		if (convertView == null) {
			mHolder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.part_listview_item, null);
			
			
			mHolder.iv_part_item_images = (ImageView) convertView
					.findViewById(R.id.iv_part_item_images);
			mHolder.outdooe_title = (TextView) convertView
					.findViewById(R.id.outdooe_title);
			mHolder.outdooe_time = (TextView) convertView
					.findViewById(R.id.outdooe_time);
			mHolder.outdooe_author = (TextView) convertView
					.findViewById(R.id.outdooe_author);
			mHolder.part_item_join_status = (ImageView) convertView
					.findViewById(R.id.part_item_join_status);
			mHolder.iv_part_item_audit = (ImageView) convertView
					.findViewById(R.id.iv_part_item_audit);

			mHolder.iv_part_item_overdue = (ImageView) convertView
					.findViewById(R.id.iv_part_item_overdue);
		
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		/* 外出活动列表，观察账号 */
		{
			
			mHolder.outdooe_title.setText(mEvents
					.get(position).title);

			String timeNow;

			// start_time is read as a day, a space and a time: the first ten characters give the
			// day and everything from index 11 the time, so a value ending in " 09:30" yields
			// "09:30". A value shorter than eleven characters throws
			// StringIndexOutOfBoundsException.
			final String outdoor_story_day = mEvents
					.get(position).start_time
					.substring(0, 10);
			final String outdoor_story_time = mEvents
					.get(position).start_time
					.substring(11);

			int time = 0;
			try {
				timeNow = outdoor_story_day + " " + "16"
						+ ":" + "08";

				String timeStart = timeNow;
				String timeEnd = outdoor_story_day + " "
						+  outdoor_story_time;

				SimpleDateFormat df = new SimpleDateFormat(
						"yyyy-MM-dd hh:mm");// 设置日期格式
				Date d1 = df.parse(timeStart);
				Date d2 = df.parse(timeEnd);
				time = (int) ((d2.getTime() - d1.getTime()) / (30 * 60 * 1000));
				time = 16 + (time * 30) / 60;
			} catch (Exception e) {

			}
			
			mHolder.outdooe_time.setText(outdoor_story_day + "  "
					+ outdoor_story_time);
			mHolder.outdooe_author.setText(mEvents.get(position).orig_nick);

			final String outdoor_flag = mEvents.get(position).join_end_time;// 获取活动截止日期

			int status_id = mEvents.get(position).status;
			switch (status_id) {
			case 1:// 报名中
				mHolder.part_item_join_status
						.setImageResource(R.drawable.alnetec_ingjoin);
				break;
			case 2:// 审核中
				mHolder.part_item_join_status
						.setImageResource(R.drawable.alnetec_endjoin);
				break;
			case 3: {// 即将开始
				String end_time = outdoor_flag;

				// Formatted with the same 24-hour pattern the parser below uses, so both strings
				// compare to the minute; seconds are dropped.
				String currentTime = DateFormat.format("yyyy-MM-dd HH:mm",
						System.currentTimeMillis()) + "";// 获取当前时间

				int hour = 0;
				int minute = 0;
				try {
					SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");// 设置日期格式
					Date d1 = df.parse(end_time);
					Date d2 = df.parse(currentTime);// 获取当前时间

					long diff = d1.getTime() - d2.getTime();// 时间差

					// hour is the whole hours until join_end_time and minute the minutes left
					// over. At 45 minutes ahead this gives hour 0, minute 45 and the
					// outdooe_active image; at 90 minutes, hour 1 and minute 30. A past deadline
					// gives negative values and an unparsable one leaves both at 0, so both get
					// the nombike image.
					long temp = diff / (60 * 60 * 1000);
					hour = (int) temp;
					minute = (int) ((diff - temp * 60 * 60 * 1000) / (60 * 1000));

				} catch (Exception e) {
				}

				if (hour == 0 && minute > 0) {
					mHolder.part_item_join_status.setImageResource(R.drawable.alnetec_outdooe_active);
				} else {
					mHolder.part_item_join_status.setImageResource(R.drawable.alnetec_nombike_active);
				}
				break;
			}
			case 4:// 已结束
				mHolder.part_item_join_status
						.setImageResource(R.drawable.alnetec_outdooor_end);
				break;
			case 5:// 被取消
				mHolder.part_item_join_status
						.setImageResource(R.drawable.alnetec_outdooor_cancel);
				break;
			}
			// 审核图片
			List<String> leaders = mEvents.get(position).leaders;
			// leaders may be null; the mark shows only when the list contains this adapter's
			// username exactly.
			if (leaders != null && leaders.contains(username)){
				mHolder.iv_part_item_audit.setVisibility(View.VISIBLE);
			} else {
				mHolder.iv_part_item_audit.setVisibility(View.GONE);
			}

			// 类型过期图片
			if (Common.TYPE_PAST == (mEvents.get(position).status)) {
				mHolder.iv_part_item_overdue
						.setBackgroundResource(R.drawable.alnetec_outdooe_item_past);

				mHolder.iv_part_item_overdue.setVisibility(View.VISIBLE);
			} else {
				mHolder.iv_part_item_overdue.setVisibility(View.GONE);
			}

			
			if(null!=mEvents.get(position).images && !mEvents.get(position).images.isEmpty()){
				ImageLoader.getInstance().displayImage(Common.CONNECT_IMAGE+mEvents.get(position).images.get(0), 
						mHolder.iv_part_item_images	, options,animateFirstListener);
			} else {
				// With no image, the pending load for this recycled view is cancelled, so a
				// download started for an earlier row cannot land in it.
				ImageLoader.getInstance().cancelDisplayTask(mHolder.iv_part_item_images);
			}
		}
		return convertView;
	}

	class ViewHolder {

		ImageView  part_item_join_status,iv_part_item_audit,iv_part_item_images,iv_part_item_overdue;
		TextView outdooe_title, outdooe_time, outdooe_author,outdoor_hobby;

	}

	private static class AnimateFirstDisplayListener extends
			SimpleImageLoadingListener {

		/**
		 * Static, so the record of shown URIs is shared by every adapter and lasts as long as the
		 * process; synchronizedList guards it against concurrent callbacks.
		 */
		static List<String> displayedImages = Collections
				.synchronizedList(new LinkedList<String>());

		private AnimateFirstDisplayListener() {
		}

		@Override
		public void onLoadingComplete(String imageUri, View view,
				Bitmap loadedImage) {
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				// A URI fades in over 500 ms only the first time it completes; later loads of the
				// same URI, such as a cache hit on scroll, appear without animation.
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 500); // 500ms
					displayedImages.add(imageUri);
				}
			}
		}
	}

}
