/*
 * Renders SaiBean posts in a ListView and picks a layout for each row: the image layout when the
 * post has at least one image, otherwise the text layout. getView inflates a fresh row on every
 * call and fills the date, the address, and either the first image with a count badge or the
 * message with a head image. setImageAutoAdjust reads the picture's size out of its key and sizes
 * the ImageView to the parent's width, keeping the aspect ratio. The measured width lives in a
 * static field, so every instance and every later row shares it.
 */
package com.alnetec.shaishai.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.renrizo.activity.R;
import com.alnetec.activity.SaiBean;
import com.alnetec.util.FastBlur;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class OrderByTimeAdapter extends BaseAdapter {
	private Context context ;
	private List<SaiBean> list;
	private BitmapUtils utils;
	private ViewHolder holder;
	/**
	 * Static and shared: once a layout pass has measured it, later rows and other instances reuse
	 * it, and setImageAutoAdjust installs its layout listener only while this is still 0.
	 */
	private static int width;
	/**
	 * Overwritten for each image by setImageAutoAdjust, so it holds only the most recently
	 * computed height.
	 */
	private static int height;
	private ListView mListView;
	private ImageLoader loader;
	private Map<Integer,View> map =new HashMap<>();
	/**
	 * blur reuses a non-null entry stored here under its position instead of rendering again.
	 */
	private Map<Integer,Bitmap> map2 =new HashMap<>();
	private ImageLoaderConfiguration config;
	private View convertView1;
	private View convertView2;

	/**
	 * The list is kept by reference; width and height are not set here and keep their static
	 * values.
	 */
	public OrderByTimeAdapter(List<SaiBean> list, Context context, ListView mListView){
		this.context = context;
		this.list  = list;
		this.mListView = mListView;
		utils = new BitmapUtils(context);
	}
	@Override
	public int getCount() {
		// A null list counts as empty, so the ListView shows no rows instead of failing.
		return list==null?0:list.size();
	}
	@Override
	public Object getItem(int i) {
		return list.get(i);
	}
	@Override
	public long getItemId(int arg0) {
		// Every row reports id 0, so item ids do not tell rows apart.
		return 0;
	}
	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		Log.i("List", " "+list.toString());
		// A new holder and a newly inflated view are made on every call; the recycled view passed
		// in is replaced, not reused.
		holder = new ViewHolder();
		// A null or empty image list selects the text layout, which has no img1, img_count or
		// layout containers, so those holder fields stay null for that row.
		if(list.get(position).getImages() != null && list.get(position).getImages().size() > 0){
			view = View.inflate(context, R.layout.oderbytime_itemimg, null);
			holder.img1 = (ImageView) view.findViewById(R.id.img1);
			holder.date = (TextView) view.findViewById(R.id.data);
			holder.myrellayoutl = (RelativeLayout) view.findViewById(R.id.myrellayout);
			holder.mylinlayout = (LinearLayout) view.findViewById(R.id.mylinlayout);
			holder.add =(TextView) view.findViewById(R.id.add);
			holder.img_count = (TextView) view.findViewById(R.id.img_count);
			view.setTag(holder);
		}else{
			view = View.inflate(context, R.layout.oderbytime_item, null);
			holder.sai_content = (TextView) view.findViewById(R.id.sai_content);
			holder.date = (TextView) view.findViewById(R.id.data);
			holder.add =(TextView) view.findViewById(R.id.add);
			holder.head = (ImageView) view.findViewById(R.id.head);
			view.setTag(holder);
		}
		// Reads back the holder that was just stored, so holder is the same object on both paths.
		holder = (ViewHolder) view.getTag();		
		if(list.get(position).getImages()!=null&&list.get(position).getImages().size()>0){
			if(list.get(position).getImages().size()>0){	
				String create_at = list.get(position).getCreated_at();//时间
				// substring(5, 10) keeps characters 5 to 9, so a value shaped yyyy-MM-dd hh:mm
				// shows only MM-dd; a string shorter than 10 characters throws
				// StringIndexOutOfBoundsException.
				holder.date.setText(create_at.substring(5, 10));	
				// Sizes img1 from the first image's key before the bitmap load starts.
				setImageAutoAdjust((String) list.get(position).getImages().get(0), holder.img1);
				utils.display(holder.img1,(String) list.get(position).getImages().get(0));
				String addString= list.get(position).getLoctext();
				// The badge is hidden for exactly one image and shown for two or more; its text is
				// set below in either case.
				if(list.get(position).getImages().size() == 1){
					holder.img_count.setVisibility(View.GONE);
				}else{		
					holder.img_count.setVisibility(View.VISIBLE);
				}
				// A null value, an empty one or the literal string "null" shows 未知 instead.
				if (addString!=null&&addString.length()>0&&!addString.equals("null")) {
					holder.add.setText(addString);							
				}else {
					holder.add.setText("未知");
				}
				holder.img_count.setText(list.get(position).getImages().size()+"");
				RelativeLayout myrellayoutl = holder.myrellayoutl;
				LinearLayout mylinlayout =  holder.mylinlayout;
			}
		}
		else {
			String create_at = list.get(position).getCreated_at();//时间
			holder.date.setText(create_at.substring(5, 10));
			holder.sai_content.setText(list.get(position).getMessage());
			utils.display(holder.head,list.get(position).getPhoto());
			Log.e("", "text_img"+list.get(position).getPhoto());
			String addString= list.get(position).getLoctext();
			if (addString!=null&&addString.length()>0&&!addString.equals("null")) {
				holder.add.setText(addString);							
			}else {
				holder.add.setText("未知");
			}
		}
		return view;
	}
	/**
	 * Builds #RRGGBB from three random values from 0 to 255, each padded to two uppercase hex
	 * digits; for example, 10, 255 and 0 give A, FF and 0, which are padded to 0A, FF and 00 for
	 * #0AFF00.
	 */
	private String randomColor() {//随机颜色
		Random random = new Random();
		String r = Integer.toHexString(random.nextInt(256)).toUpperCase();
		String g = Integer.toHexString(random.nextInt(256)).toUpperCase();
		String b = Integer.toHexString(random.nextInt(256)).toUpperCase();
		r = r.length() == 1 ? "0" + r : r;// 0为填充 2 为长度
		g = g.length() == 1 ? "0" + g : g;
		b = b.length() == 1 ? "0" + b : b;
		return "#" + r + g + b; // #FFFFFF
	}

	/** 传进来一个星期的天数 返回星期 **/
	private String getDayforweek(int i) {
		// Values outside 0 to 6 leave day empty, so only the prefix with its two leading spaces is
		// returned; 3 gives "  星期三".
		String day = "";
		switch (i) {
		case 0:
			day = "日";
			break;
		case 1:
			day = "一";
			break;
		case 2:
			day = "二";
			break;
		case 3:
			day = "三";
			break;
		case 4:
			day = "四";
			break;
		case 5:
			day = "五";
			break;
		case 6:
			day = "六";
			break;
		}
		return "  星期" + day;
	}
	/**
	 * Draws bkg into a bitmap of view's measured size, shifted by the view's left and top so the
	 * area behind the view lands at the origin, then blurs it with radius 20 and uses it as the
	 * background. The view must already be measured, because a zero width or height makes
	 * createBitmap throw.
	 */
	private void blur(Bitmap bkg, View view ,int pos) {
		if(map2.containsKey(pos)&&map2.get(pos)!=null){
			view.setBackgroundDrawable(new BitmapDrawable(map2.get(pos)));
		}else{
			// With scaleFactor 1, the scale call below leaves the canvas at full size.
			float scaleFactor = 1;
			float radius = 20;
			Bitmap overlay = Bitmap.createBitmap((int) (view.getMeasuredWidth()),
					(int) (view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);		
			Canvas canvas = new Canvas(overlay);
			canvas.translate(-view.getLeft(), -view.getTop());
			canvas.scale(1 / scaleFactor, 1 / scaleFactor);
			Paint paint = new Paint();
			paint.setFlags(Paint.FILTER_BITMAP_FLAG);
			canvas.drawBitmap(bkg, 0, 0, paint);
			overlay = FastBlur.doBlur(overlay, (int)radius, true);
			view.setBackgroundDrawable(new BitmapDrawable(context.getResources(), overlay));
		}
	}

	/**
	 * Holds views for both row layouts; only the fields found in the inflated layout are set.
	 */
	class ViewHolder{
		ImageView img1;
		ImageView head;
		TextView img_count;
		TextView date;
		RelativeLayout myrellayoutl;
		LinearLayout mylinlayout;
		TextView add;
		TextView sai_content;
	}

	/**
	 * Expects the last two path segments to be one marker character plus a number each, width then
	 * height, followed by the extension. For example, .../W640/H480.jpg gives Width 640 and Height
	 * 480; with a cached width of 1080, height is (int)(480*1080/640+0.5), which is 810.
	 */
	private void setImageAutoAdjust(final String photokey, final ImageView img) {
		String Width,Height;
		int end = photokey.lastIndexOf("/");
		int ends=photokey.lastIndexOf(".");
		// Keys without this shape are skipped before parsing.
		if(!photokey.contains("/W") || ends < end + 2 || photokey.lastIndexOf("/", end - 1) + 2 > end){
			// Taken when there is no /W, when the dot does not come at least two characters after
			// the last slash, or when the width segment's start plus two would pass end. Any of
			// these would make the substrings below throw; a non-numeric value still throws
			// NumberFormatException in Double.valueOf.
			return;
		}
		Height = photokey.substring(end+2,ends);
		int start = photokey.substring(0, end).lastIndexOf("/");
		Width = photokey.substring(start+2, photokey.substring(0, end).length());
		Log.e("", "Width"+Width+",Height"+Height);
		if(photokey.contains("/W")){
			final Double p_height=Double.valueOf(Height);
			final Double p_width=Double.valueOf(Width);
			ViewTreeObserver vto = img.getViewTreeObserver();
			// The parent's width is known only after layout, so the first call waits for a global
			// layout pass; the listener removes itself so it runs once.
			if(width==0){
				vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
					public void onGlobalLayout() {
						img.getViewTreeObserver().removeGlobalOnLayoutListener(this);
						// Stored in the static field, so later rows and other instances skip the
						// listener.
						width = ((View) img.getParent()).getWidth();
						ViewGroup.LayoutParams lp= img.getLayoutParams();
						height=(int) (p_height*width/p_width+0.5);
						lp.width=width;
						lp.height=height;
						img.setLayoutParams(lp);
						Log.e("", "img_wid"+width);
					}
				});
			}
			// Also runs right away; while width is still 0 the image is set to 0 by 0 until the
			// layout listener resizes it.
			ViewGroup.LayoutParams lp= img.getLayoutParams();
			// A p_width of 0 does not throw, because double division gives Infinity or NaN and the
			// int cast turns these into Integer.MAX_VALUE or 0.
			height=(int) (p_height*width/p_width+0.5);
			lp.width=width;
			lp.height=height;
			img.setLayoutParams(lp);
			Log.e("", "this_width"+width+",this_height"+height);
		}
	}

}
