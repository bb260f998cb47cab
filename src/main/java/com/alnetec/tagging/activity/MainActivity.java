/*
 * Shows one tagged place. On start it reads poi_id from the launching intent, posts it with the
 * user's login and token, and fills the photo, tags, address, coordinates, name, description and
 * altitude from the JSON reply. A sliding-up panel holds the details, and ll_pingm's visibility,
 * switched by the panel's slide offset, decides whether the inner scroll view consumes touches.
 * Tapping the photo, or a grid image in dataAdapter, opens Save_photoActivity with the image list
 * and a start position. registerDoubleClickListener tells single taps from double taps with a 350
 * ms timer.
 */
package com.alnetec.tagging.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.activity.BaseActivity;
import com.easemob.chatuidemo.utils.InnerScrollView;
import com.lidroid.xutils.BitmapUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.renrizo.activity.R;
import com.alnetec.activity.Save_photoActivity;
import com.alnetec.tagging.tools.OnDoubleClickListener;
import com.alnetec.tagging.tools.SlidingUpPanelLayout;
import com.alnetec.tagging.tools.TagContainerLayout;
import com.alnetec.util.Path;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {
	private TextView tag_img_count,tag_more_text,tag_address,tag_location,tag_tel,sliding_rel_bj,tag_tv_place;
	private TagContainerLayout tag_tcl_tags;
	/**
	 * Taken from the "poi_id" intent extra and sent as a request parameter; it is null if the
	 * extra is absent.
	 */
	private String poi_id;
	private ImageView tag_image;
	private InnerScrollView tag_InnerScrollView;
	private SlidingUpPanelLayout mLayout;
	private View ll_pingm;
	private RelativeLayout tv_Sp_pop;
	/**
	 * Divisor for the panel height in setView; 1 makes the panel one full screen tall.
	 */
	private final int SCREEN_RATIO = 1;
	/**
	 * Image URLs from the reply, in order. The first is displayed, and the whole list goes to the
	 * viewer. It is created as an ArrayList, which the cast in the photo click handler relies on.
	 */
	private List<String> mageslist = new ArrayList<String>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTopBackground();
		setContentView(R.layout.activity_tagging);
		poi_id= getIntent().getStringExtra("poi_id");
		// intView must run first, because setView and the response handler use the views it looks
		// up.
		intView();
		setView();
		GetDataByAsyncHttpClientPost();
	}
	/**
	 *  获取到图片时，按比例调整图片(宽度为屏幕宽度，保持比例）
	 * @param photokey
	 */
	private void setImageAutoAdjust(String photokey) {
		// 尺寸取自图片地址的最后两段：.../W宽/H高.扩展名; a key without them keeps the size set in intView.
		if (!photokey.contains("/W")) {
			return;
		}
		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth(); // 屏幕原宽度
		int height = display.getHeight(); // 屏幕原高度

		int end = photokey.lastIndexOf("/");
		int ends = photokey.lastIndexOf(".");
		// For ".../W640/H480.jpg", end points at the last slash and ends at the dot, so Height is
		// "480" once the "/H" is skipped.
		String Height = photokey.substring(end + 2, ends);

		int start = photokey.substring(0, end).lastIndexOf("/");
		// start is the slash before "W640", so Width becomes "640".
		String Width = photokey.substring(start + 2, photokey.substring(0, end)
				.length());
		Log.e("", "width" + width + ",height" + height);
		Log.e("", "Width" + Width + ",Height" + Height);
		// 设置图片调整后尺寸(高度做调整变化）
		if (photokey.contains("/W")) {
			Double p_height = Double.valueOf(Height);//对象获取值
			Double p_width = Double.valueOf(Width);//对象获取值
			// Keeps the aspect ratio at full screen width, rounded half up: a 640x480 image on a
			// 1080-wide screen gives 480*1080/640+0.5 = 810.5, which becomes 810.
			height = (int) (p_height * width / p_width + 0.5);
			ViewGroup.LayoutParams lp = tag_image.getLayoutParams();
			lp.width = width;
			lp.height = height;
			tag_image.setLayoutParams(lp);
		}
	}
	public void GetDataByAsyncHttpClientPost() {
			// 创建异步请求的客户端对象
		AsyncHttpClient client = new AsyncHttpClient();
		
			String url = Path.TageditGet;
			RequestParams params = new RequestParams();
			// The request carries the logged-in user's name and token along with the place id.
			params.put("login", DemoApplication.getInstance().getUserName());
			params.put("access_token", DemoApplication.getInstance().getToken());
			params.put("poi_id", poi_id);
			// AsyncHttpResponseHandler delivers callbacks on the looper of the thread that created
			// it, here the UI thread, which lets onSuccess update views directly.
			client.post(url, params, new AsyncHttpResponseHandler() {
				
				@Override
				public void onFailure(int statusCode, Header[] headers,byte[] responseBody, Throwable error) {
					error.printStackTrace();
				}

				@Override
				public void onSuccess(int statusCode, Header[] headers,byte[] responseBody) {
					Log.d("responseBody", new String(responseBody));
					try {
						// Fields are applied in order, so a JSONException, such as a missing key,
						// leaves the views set before it filled and the rest untouched.
						JSONObject jsonObject=new JSONObject(new String(responseBody));
						/**
						 * 取出数据
						 */
						JSONArray array = new JSONArray(jsonObject.get("loc").toString());
						JSONArray imageArray = new JSONArray(jsonObject.get("images").toString());
						if(imageArray.length()>0){
							for(int i=0;i<imageArray.length();i++){
								// Entries are appended without clearing, which relies on this
								// request running once per activity instance.
								mageslist.add(imageArray.get(i).toString());
							}
							setImageAutoAdjust(mageslist.get(0));
							ImageLoader.getInstance().displayImage(mageslist.get(0), tag_image);
							// The count badge appears only when there is more than one image; with
							// three images it shows "3".
							if(imageArray.length()>1){
								tag_img_count.setVisibility(View.VISIBLE);
								tag_img_count.setText(imageArray.length()+"");
							}else{
								tag_img_count.setVisibility(View.GONE);
							}
						}else{
							tag_img_count.setVisibility(View.GONE);
						}
						List<String> tags = new ArrayList<String>();
						JSONArray tagArray=new JSONArray(jsonObject.get("tags").toString());
						if(tagArray.length()>0){
							for(int x=0;x<tagArray.length();x++){
								tags.add(tagArray.get(x).toString());
							}
									
						}
						// Called even when the tag array is empty, so the container is given an
						// empty list.
						tag_tcl_tags.setTags(tags);
						tag_address.setText(jsonObject.getString("address"));
						tag_location.setText("经度："+doubleTostring(new Double(array.get(0).toString()).doubleValue())+", 纬度："+doubleTostring(new Double(array.get(1).toString()).doubleValue()));
		
						tag_tv_place.setText(jsonObject.getString("name"));
		
						tag_more_text.setText(jsonObject.getString("desc"));
		
						tag_tel.setText("海拔:"+jsonObject.get("alt").toString());
						
					} catch (JSONException e) {
						e.printStackTrace();
					}
							

				}
			});
	}
	private void setView(){
		// Sizes the panel from the display: on a 1080x1920 screen with SCREEN_RATIO 1, it becomes
		// 1080 by 1920.
		WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        
        ViewGroup.LayoutParams lp = tv_Sp_pop.getLayoutParams();
		lp.height = height/SCREEN_RATIO;//屏幕显示比例，调整图框显示大小，1为一整屏幕
		lp.width = width;
		tv_Sp_pop.setLayoutParams(lp);
	}
	private void intView() {
		tag_img_count = (TextView)findViewById(R.id.tag_img_count);
		tag_image = (ImageView)findViewById(R.id.tag_image);
		tag_InnerScrollView = (InnerScrollView)findViewById(R.id.tag_InnerScrollView);
		ll_pingm = findViewById(R.id.ll_pingm);
		ll_pingm.setVisibility(View.VISIBLE);
		tag_tcl_tags = (TagContainerLayout)findViewById(R.id.tag_tcl_tags);
		tag_tel = (TextView)findViewById(R.id.tag_tel);
		tag_more_text = (TextView)findViewById(R.id.tag_more_text);
		tag_address = (TextView)findViewById(R.id.tag_address);
		tag_location = (TextView)findViewById(R.id.tag_location);
		tag_tv_place = (TextView)findViewById(R.id.tag_tv_place);
		sliding_rel_bj = (TextView)findViewById(R.id.sliding_rel_bj);
		mLayout = (SlidingUpPanelLayout)findViewById(R.id.sliding_layout);
		
		tv_Sp_pop = (RelativeLayout)findViewById(R.id.tv_Sp_pop);
		
		
		// Returning true consumes the touch, so the inner scroll view scrolls only while ll_pingm
		// is GONE. That happens once the panel has slid fully open; VISIBLE or any other state
		// blocks or passes the touch as the ternary shows.
		tag_InnerScrollView.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				return ll_pingm.getVisibility() == View.GONE ? false : ll_pingm.getVisibility() == View.VISIBLE ? true : false;
			}
		});
		mLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                Log.i("", "onPanelSlide, offset " + slideOffset);
                // Offsets are compared exactly, so only the fully collapsed (0) and fully expanded
                // (1) ends change ll_pingm, and intermediate offsets keep its last state.
                if(slideOffset == 0){
                	ll_pingm.setVisibility(View.VISIBLE);
                	// Returns the content to the top, so the next expand starts from the
                	// beginning.
                	tag_InnerScrollView.fullScroll(ScrollView.FOCUS_UP);//滑到顶部
                }
                if(slideOffset == 1){
                	ll_pingm.setVisibility(View.GONE);
                }
            }
            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                Log.i("", "onPanelStateChanged " + newState);
            }
        });
        mLayout.setFadeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	
                // A tap on the faded area collapses the panel instead of closing the screen.
                mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        });
		
		sliding_rel_bj.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
				overridePendingTransition(R.anim.fade_out, R.anim.fade_in);
			}
		});
		tag_image.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Before the reply arrives the list is empty, so the viewer receives no images.
				ArrayList<String> strings = (ArrayList<String>) mageslist;
				Intent intent = new Intent(MainActivity.this, Save_photoActivity.class);
				intent.putExtra("images", strings);
				intent.putExtra("position", 0);
				startActivity(intent);
				overridePendingTransition(R.anim.fade_out, R.anim.fade_in);
			}
		});
		
		WindowManager wm = getWindowManager();
        // Initial size before the reply: screen width minus 20, with height capped at five widths
        // (1060 and 5300 on a 1080-wide screen). setImageAutoAdjust later replaces this when the
        // image URL carries its size.
        int width = wm.getDefaultDisplay().getWidth()-20;
		ViewGroup.LayoutParams lp = tag_image.getLayoutParams();
		lp.width = width;
		lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		tag_image.setLayoutParams(lp);
		tag_image.setMaxWidth(width);
		tag_image.setMaxHeight(width*5);
	}
	@Override
	public void onBackPressed() {
        // Back first collapses an expanded or anchored panel, and finishes the activity only when
        // the panel is already collapsed or in another state.
        if (mLayout != null && (mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED || mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED)) {
            mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else {
			finish();
			overridePendingTransition(R.anim.fade_out, R.anim.fade_in);
		}
    }
	/**
	 * 转换
	 */
	String doubleTostring(double d){
		// Converts decimal degrees to degrees, minutes and seconds, truncating each part and
		// rounding to five decimals before each step. 30.515625 gives "30°30′56″", -30.515625
		// gives "-30°30′56″".
		String sign = d < 0 ? "-" : "";
		// The sign is split off first, so the truncating casts below work on a positive value.
		d = Math.abs(d);
		DecimalFormat df = new DecimalFormat("#0.#####");
		// Rounding to five decimals before subtracting the whole part limits float noise in the
		// minutes and seconds.
		float a = Float.valueOf(df.format(d));
		a = (a-(int)d)*60;
		float b =Float.valueOf(df.format(a));
		b = (b-(int)a)*60; 
		Log.i("换算", ""+(int)d+"°"+(int )a+"‘"+(int)b+"″");
		return sign+(int)d+"°".trim()+(int )a+"′"+(int)b+"″".trim();
	}
	/**
	 * 双击控件
	 *
	 */
	public static void registerDoubleClickListener(View view, final OnDoubleClickListener listener){
		// With a null listener no click listener is installed, and the view keeps whatever
		// listener it had.
		if(listener != null){
			view.setOnClickListener(new View.OnClickListener() {
				private static final int DOUBLE_CLICK_TIME = 350;// 双击间隔时间
				boolean waitDouble = true;
				// A Handler created without arguments binds to the caller's looper, so
				// OnSingleClick runs on the thread that registered the listener.
				Handler handler = new Handler() {
					@Override
					public void handleMessage(Message msg) {
						listener.OnSingleClick((View)msg.obj);
					}
				};

				@Override
				public void onClick(final View v) {
					// The first tap clears the flag and starts a 350 ms timer. A second tap inside
					// that window restores the flag and fires OnDoubleClick, so the timer finds
					// the flag set and sends no single click.
					if (waitDouble) {
						waitDouble = false; // 第一次执行方法
						new Thread() {
							@Override
							public void run() {
								try {
									Thread.sleep(DOUBLE_CLICK_TIME);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
								// If no second tap came, the flag is still false. It is reset
								// here, and the single click is posted back through the handler
								// instead of being called from this background thread.
								if (!waitDouble) { // 如果一定时间后无第二次次点击
									waitDouble = true;
									Message msg = handler.obtainMessage();
									msg.obj = v;
									handler.sendMessage(msg);
								}
							}
						}.start();
					} else {
						waitDouble = true;
						listener.OnDoubleClick(v);
					}
				}
			});
		}
	}
	/**
	 * Grid adapter that shows each image URL and opens the viewer at the tapped index.
	 */
	class dataAdapter extends BaseAdapter{
		private List<String> images;
		Context context;
		private BitmapUtils utils;
	
		public  dataAdapter(List<String> images, Context context){
			this.images=images;
			this.context=context;
			this.utils = new BitmapUtils(context);
		}
		@Override
		public int getCount() {
			return images.size();
		}
		@Override
		public Object getItem(int arg0) {
			return null;
		}
		@Override
		public long getItemId(int arg0) {
			return 0;
		}
		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder;
			// Recycled rows reuse the ViewHolder stored in the tag, so the layout is inflated and
			// searched only for new rows.
			if (convertView == null) {
				holder = new ViewHolder(); 
				convertView = LayoutInflater.from(context).inflate(R.layout.grid_img,null);
				holder.img = (ImageView) convertView.findViewById(R.id.grid_img);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// BitmapUtils loads the image into the reused ImageView for this position.
			utils.display(holder.img, images.get(position));
			/**
			 * 查看轮播图
			 */
			holder.img.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
						// The cast needs the list passed to the constructor to be an ArrayList, or
						// a ClassCastException is thrown on tap.
						ArrayList<String> strings = (ArrayList<String>) images;
						Intent intent = new Intent(context, Save_photoActivity.class);
						intent.putExtra("images", strings);
						intent.putExtra("position", position);
						context.startActivity(intent);
					
				}
			});
			return convertView;
		}
		
		final class ViewHolder {
			public ImageView img;
		}
	}
}
