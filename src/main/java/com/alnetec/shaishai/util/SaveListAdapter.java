/*
 * Lists saved posts, each with a date, nick, message, a type label and icon, an optional link
 * block and a nested grid of image thumbnails. Tapping the avatar, the link block or a thumbnail
 * starts another activity. Delete opens a confirm dialog whose button runs DeleteCangRunnable on a
 * new thread. That runnable posts the server's reply to handler, which parses the status and, on
 * 200, removes the row whose shai_id matches the one carried in the message, then refreshes. The
 * width passed in sizes the grid cells and its row spacing.
 */
package com.alnetec.shaishai.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.BitmapUtils;
import com.renrizo.activity.R;
import com.alnetec.activity.Save_photoActivity;
import com.alnetec.activity.ShaiShaiPersonActivity;
import com.alnetec.avtivity.bean.Personal_SavelistBeans;
import com.alnetec.webview.WebActivity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SaveListAdapter extends BaseAdapter {
	private ArrayList<Personal_SavelistBeans> savelist;
	Context context;
	private ImageLoader loader;
	/**
	 * Screen-based width that sets thumbnail size (width/4.2) and grid vertical spacing.
	 */
	private int width;
	private BitmapUtils util1;

	public SaveListAdapter(ArrayList<Personal_SavelistBeans> savelist,
			Context context, int width) {
		loader = new ImageLoader(context);
		// utils is declared further down. It loads the type 4 and 5 icons from the post's first
		// image.
		utils = new BitmapUtils(context);
		this.util1 = new BitmapUtils(context);
		this.savelist = savelist;
		this.context = context;
		this.width = width;
		util1.configDefaultLoadingImage(R.drawable.fenjin);
	}

	@Override
	public int getCount() {
		return savelist.size();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.me_save_item, null);
			ViewHolder holder = new ViewHolder();

			// 获取控件
			holder.icon_guijishow = (ImageView) convertView
					.findViewById(R.id.icon_guijishow);
			holder.username = (TextView) convertView
					.findViewById(R.id.username);
			holder.date = (TextView) convertView.findViewById(R.id.date);
			holder.text = (TextView) convertView.findViewById(R.id.text);
			holder.tv_guiji = (TextView) convertView.findViewById(R.id.tv_guiji);
			holder.touxiang = (ImageView) convertView
					.findViewById(R.id.touxiang);
			holder.delete = (Button) convertView.findViewById(R.id.delete);
			holder.ll_guiji = (LinearLayout) convertView
					.findViewById(R.id.ll_guiji);
			holder.ll_text = (LinearLayout) convertView
					.findViewById(R.id.ll_text);
			holder.share_text = (TextView) convertView
					.findViewById(R.id.item_share_text);
			holder.img_grid = (GridView) convertView
					.findViewById(R.id.img_grid);

			// 网格视图行与行之间的竖直方向的距离
			int verticalSpace = (int) ((width - (width / 4.2) * 4) / 4);
			holder.img_grid.setVerticalSpacing(verticalSpace);

			convertView.setTag(holder);
		}

		ViewHolder holder = (ViewHolder) convertView.getTag();

		// Stores the row index on the grid, because the item-click listener's own position
		// argument is the image index, not the row.
		holder.img_grid.setTag(position);
		String pubtime = savelist.get(position).created_at;
		// Shows only the first 10 characters of created_at, so it needs at least 10.
		holder.date.setText(pubtime.substring(0, 10));
		holder.username.setText(savelist.get(position).nick);
		holder.text.setText(savelist.get(position).message);

		nowimagelist = savelist.get(position).images;
		MyGridAdapter gridadapter = new MyGridAdapter(savelist.get(position).images);
		holder.img_grid.setAdapter(gridadapter);
		
		// Type codes 2–5 choose the label and icon. Types 4 and 5 load images.get(0), so those
		// posts need at least one image or get(0) throws.
		if (savelist.get(position).type == 2) {
			holder.share_text.setText("轨迹分享");
			holder.icon_guijishow.setImageResource(R.drawable.icon_guijishow);
		} else if (savelist.get(position).type == 3) {
			holder.share_text.setText("线路分享");
			holder.icon_guijishow.setImageResource(R.drawable.icon_guihuashow);
		} else if (savelist.get(position).type == 4) {
			holder.share_text.setText("活动分享");
			utils.display(holder.icon_guijishow, savelist.get(position).images.get(0));
		} else if (savelist.get(position).type == 5) {
			holder.share_text.setText("资讯分享");
			utils.display(holder.icon_guijishow, savelist.get(position).images.get(0));
		} else {
			holder.share_text.setText("");
		}

		// Any link other than the empty string, null included, shows the link block and hides the
		// plain text block.
		if (!"".equals(savelist.get(position).link)) {
			holder.ll_guiji.setVisibility(View.VISIBLE);
			holder.ll_text.setVisibility(View.GONE);
			holder.tv_guiji.setText(savelist.get(position).message);
			holder.ll_guiji.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// Opens the link in WebActivity with a title chosen by type. Types outside 2–5
					// send no name extra.
					Intent intent = new Intent(context, WebActivity.class);
					intent.putExtra("url", savelist.get(position).link);
					Log.d("111111", savelist.get(position).type + "");
					if (savelist.get(position).type == 2) {
						intent.putExtra("name", "轨迹详情");
					} else if (savelist.get(position).type == 3) {
						intent.putExtra("name", "线路详情");
					} else if (savelist.get(position).type == 4) {
						intent.putExtra("name", "活动详情");
					} else if (savelist.get(position).type == 5) {
						intent.putExtra("name", "资讯详情");
					}
					context.startActivity(intent);
				}
			});
		} else {
			holder.ll_guiji.setVisibility(View.GONE);
			holder.ll_text.setVisibility(View.VISIBLE);
		}
		holder.touxiang.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, ShaiShaiPersonActivity.class);
				intent.putExtra("username", savelist.get(position).shai_username);
				intent.putExtra("shai_id", savelist.get(position).shai_id);
				context.startActivity(intent);
			}
		});
		holder.img_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				// Row index stored by setTag above; position here is the tapped thumbnail's index
				// within that row's images.
				int pos = (Integer) arg0.getTag();
				
				Intent intent = new Intent(context, Save_photoActivity.class);
				intent.putExtra("images", savelist.get(pos).images);
				intent.putExtra("position", position);
				context.startActivity(intent);
				((Activity) context).overridePendingTransition(R.anim.fade_out, R.anim.fade_in);
			}
		});
		
		loader.DisplayImage(savelist.get(position).photo, holder.touxiang);
		Log.e("", "photo" + position + ":" + savelist.get(position).photo);
		
		// Rows with no images hide the grid, and all others show it again, which matters because
		// rows are recycled.
		if(savelist.get(position).images.size() == 0){
			holder.img_grid.setVisibility(View.GONE);
		}else{
			holder.img_grid.setVisibility(View.VISIBLE);
		}
		
		holder.delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Confirmation dialog. The button found by the id below is the one that starts the
				// delete.
				final Dialog builder = new Dialog(context,R.style.dialog2);
				View plview = View.inflate(context,R.layout.me_shaishai_deletepop, null);
				builder.setContentView(plview);
				Button yes = (Button) plview.findViewById(R.id.item_popupwindows_cancel);
				yes.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// 记录要删除的条目，请求返回后从列表中移除
						deleteposition = position;
						// The post id is read when the user confirms and travels with the request,
						// so the reply can find its row by id even if positions have shifted
						// meanwhile.
						String shaiSaiId = savelist.get(position).shai_id;
						// The request runs off the UI thread. Its reply returns as message 0 to
						// handler.
						new Thread(new DeleteCangRunnable(SaveListAdapter.this, shaiSaiId)).start();
						builder.dismiss();
					}
				});
				builder.show();
			}
		});

		return convertView;
	}

	/**
	 * Set on the UI thread before the delete request starts; it indexes savelist as it is at that
	 * moment.
	 */
	private int deleteposition;
	
	/**
	 * The no-argument Handler binds to the Looper of the thread that constructs the adapter, so
	 * list changes in handleMessage run on that thread.
	 */
	Handler handler = new Handler(){
		@Override
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				String deletesave = (String) msg.obj;
				Log.e("", "isdelete" + deletesave);
				try {
					// A reply that is not valid JSON, or that has no int status, throws
					// JSONException and shows the not-deleted toast.
					JSONObject jsonObject = new JSONObject(deletesave);
					int status = jsonObject.getInt("status");
					if(status == 200){
						Toast.makeText(context, "删除成功！", Toast.LENGTH_SHORT).show();
						
						// The row of the post this reply is for, wherever it is now.
						for (Personal_SavelistBeans item : savelist) {
							// Only the first bean with a matching shai_id is removed. The break is
							// required because continuing a for-each after remove throws
							// ConcurrentModificationException.
							if (TextUtils.equals(item.shai_id, msg.getData().getString("shai_id"))) {
								savelist.remove(item);
								break;
							}
						}
						// Runs even if no bean matched, such as when the row was already removed.
						notifyDataSetChanged();
					}else{
						Toast.makeText(context, "未删除！", Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
					Toast.makeText(context, "未删除！", Toast.LENGTH_SHORT).show();
				}
				break;
			default:
				break;
			}
		}
	};
	BitmapUtils utils;
	ArrayList<String> nowimagelist;

	/**
	 * Grid adapter for one post's image URLs. A new one is made on every row bind.
	 */
	class MyGridAdapter extends BaseAdapter {
		private ArrayList<String> imageslist;
		/**
		 * Each grid adapter creates its own BitmapUtils.
		 */
		private BitmapUtils util = new BitmapUtils(context);

		public MyGridAdapter(ArrayList<String> images) {
			super();
			this.imageslist = images;
		}

		@Override
		public int getCount() {
			return imageslist.size();
		}

		@Override
		public Object getItem(int arg0) {
			// Returns the boxed position, not the URL.
			return arg0;
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = View.inflate(context, R.layout.me_save_gridview_item, null);
				GridHolder gh = new GridHolder();
				gh.imageitem = (ImageView) convertView.findViewById(R.id.img_item);
				ViewGroup.LayoutParams params = gh.imageitem
						.getLayoutParams();
				// Square cells of width/4.2. For example, width 1080 gives about 257.14, truncated
				// to 257.
				params.width = (int) (width / 4.2);
				params.height = (int) (width / 4.2);
				Log.e("", "img_width:" + (width / 4.2));
				gh.imageitem.setLayoutParams(params);
				convertView.setTag(gh);
			}

			GridHolder gh = (GridHolder) convertView.getTag();

			// toString on a String element just returns it; a null entry would throw here.
			util.display(gh.imageitem,
					imageslist.get(position).toString());
			return convertView;
		}
	}

	class GridHolder {
		ImageView imageitem;
	}

	class ViewHolder {
		ImageView icon_guijishow;
		TextView username;
		TextView date;
		TextView text;
		TextView tv_guiji;
		ImageView touxiang;
		Button delete;
		LinearLayout ll_guiji;
		LinearLayout ll_text;
		TextView share_text;
		GridView img_grid;
		ImageView img;
	}
}
