/*
 * Shows a read-only certification screen whose views are looked up in initComponent and filled in
 * initData. initData puts the application-wide nickname in the name field, attaches a GridAdapter
 * to the grid, and records the display size. The adapter draws one cell per string in zizhis,
 * sizing each image from the recorded width and loading it through BitmapUtils. Both the return
 * image and the back key finish the activity.
 */
package com.alnetec.authentication.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.chatuidemo.DemoApplication;
import com.lidroid.xutils.BitmapUtils;
import com.renrizo.activity.R;
import com.alnetec.authentication.util.Certification;
import com.alnetec.ui.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ParserError")
public class CertificationShowActivity extends BaActivity {

	private String TAG = "CertificationShowActivity";

	private LinearLayout certifi_show_top;

	private TextView certification_show_tijiao;
	private LinearLayout certifitcation_show_leader_lin;

	private TextView cleanable_et_name;
	private TextView cleanable_et_id_card;
	private TextView cleanable_et_real_name;

	private ImageView image_zm;
	private ImageView image_fm;
	private ImageView image_sc;
	private ImageView certification_return;
	/**
	 * Loader shared by every grid cell. It is created in initData, and getView dereferences it, so
	 * cells must not be drawn before initData has run.
	 */
	private BitmapUtils utils;

	private NoScrollGridView certifi_noScrollgridview;
	private GridAdapter adapter;

	private TextView cleanable_et_leader;
	private Certification certification = new Certification();
	/**
	 * Image sources for the grid, one string per cell, each passed to BitmapUtils.display.
	 * getCount returns its size and treats null as zero cells.
	 */
	private List<String> zizhis = new ArrayList<String>();

	@Override
	public int initResource() {
		return R.layout.activity_certification_show;
	}

	@Override
	public void initComponent() {
		certifi_show_top = (LinearLayout) findViewById(R.id.certifi_show_top);
		certification_show_tijiao = (TextView) findViewById(R.id.certification_show_tijiao);
		certifitcation_show_leader_lin = (LinearLayout) findViewById(R.id.certifitcation_show_leader_lin);
		cleanable_et_leader = (TextView) findViewById(R.id.cleanable_show_et_leader);
		cleanable_et_name = (TextView) findViewById(R.id.cleanable_et_show_name);
		cleanable_et_id_card = (TextView) findViewById(R.id.cleanable_et_show_id_card);
		cleanable_et_real_name = (TextView) findViewById(R.id.cleanable_et_show_real_name);
		certification_return = (ImageView) findViewById(R.id.certification_show_return);
		certifi_noScrollgridview = (NoScrollGridView) findViewById(R.id.certifi_show_noScrollgridview);
		image_zm = (ImageView) findViewById(R.id.certifi_show_image_zm);
		image_fm = (ImageView) findViewById(R.id.certifi_show_image_fm);
		image_sc = (ImageView) findViewById(R.id.certifi_show_image_sc);

	}

	@SuppressWarnings("unchecked")
	@Override
	public void initData() {
		UpdateTextTask task = new UpdateTextTask(this);
		task.execute();
		utils = new BitmapUtils(this);
		// The name field comes from the application singleton's nickname, not from the view
		// lookups or the task above.
		cleanable_et_name.setText(DemoApplication.getInstance().getNickname());
		adapter = new GridAdapter(this);
		// A selector of ColorDrawable(0) is fully transparent, so a tapped cell shows no
		// highlight.
		certifi_noScrollgridview.setSelector(new ColorDrawable(0));
		certifi_noScrollgridview.setAdapter(adapter);
		// Display size in pixels from the Display getters. getView reads width when it lays out
		// each cell.
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		width = wm.getDefaultDisplay().getWidth();
		height = wm.getDefaultDisplay().getHeight();

	}
	/**
	 * Screen width in pixels, set in initData and divided into three columns by getView.
	 */
	int width;
	int height;
	@Override
	public void addListener() {

		certification_return.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				finish();
			}
		});
	}

	/**
	 * Back finishes the activity here, and the event is still passed on to the superclass
	 * afterwards.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) finish();
		return super.onKeyDown(keyCode, event);

	}

	@SuppressWarnings("hiding")
	class UpdateTextTask extends AsyncTask<Void, Void, Void> {
		String string;
		private Context context;

		UpdateTextTask(Context context) {
			this.context = context;
		}

		@Override
		protected void onPreExecute() {

			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... arg0) {

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

		}

	}

	/**
	 * Adapter over zizhis. getItem and getItemId return the fixed values null and 0, so a cell can
	 * only be identified by its position. getView does not read selectedPosition or shape; they
	 * are only stored for callers.
	 */
	class GridAdapter extends BaseAdapter {
		/**
		 * This field is reassigned on every getView call, so it carries nothing from one cell to
		 * the next.
		 */
		ViewHolder holder = null;
		/**
		 * Starts at -1, which is outside every valid position.
		 */
		private int selectedPosition = -1;
		private boolean shape;

		private LayoutInflater inflater;

		public GridAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		public boolean isShape() {
			return shape;
		}

		public void setShape(boolean shape) {
			this.shape = shape;
		}

		@Override
		public int getCount() {
			return (zizhis == null) ? 0 : zizhis.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		public void setSelectedPosition(int position) {
			selectedPosition = position;
		}

		public int getSelectedPosition() {
			return selectedPosition;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A cell is inflated only when the grid offers no recycled view. Its ViewHolder is
			// stored as the tag so that recycled cells skip findViewById.
			if (convertView == null) {

				convertView = inflater.inflate(R.layout.leader_zizhi2, parent, false);
				holder = new ViewHolder();

				holder.image = (ImageView) convertView.findViewById(R.id.iv_leader_photo);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			ViewGroup.LayoutParams para;
			para = holder.image.getLayoutParams();
			// Three columns after subtracting 30 pixels, with height at 8/5 of width, all in
			// integer division. For example, with width 720: w = (720-30)/3 = 230 and h =
			// (230/5)*8 = 46*8 = 368. With width 1080: w = 350 and h = 560.
			int w = (width - 30) / 3;
			int h = (w / 5) * 8;
			para.height = h;
			para.width = w;
			holder.image.setLayoutParams(para);
			// The position is always below getCount, so get() stays within zizhis.
			utils.display(holder.image, zizhis.get(position));

			return convertView;
		}

		/**
		 * Caches the one image view that each cell needs.
		 */
		public class ViewHolder {

			public ImageView image;
		}
	}

}
