/*
 * Builds list rows for stored track records. Walking records, whose transport is "feet", get one
 * layout and all others get another. An empty list shows a single centred hint once
 * setIsUpdated(true) has been called. Each row has a left area that reports clicks with its
 * position and a right area of width mRightWidth holding a delete button. Pressing delete starts a
 * DeleteThread that calls the server, then removes the record from the shared list right away and
 * redraws.
 */
package com.alnetec.mytracks.view;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.chatuidemo.DemoApplication;
import com.renrizo.HttpUtil.HttpUtil;
import com.renrizo.activity.R;
import com.alnetec.mytracks.util.guiji;
import com.alnetec.util.Path;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RecordAdapter extends BaseAdapter {
	private Activity activity;
	private int mRightWidth = 0;
	/**
	 * -1 means no row is highlighted, because positions start at 0.
	 */
	private int clickItem = -1;
    /**
     * When true, an empty list counts as one placeholder row instead of zero rows.
     */
    private boolean isUpdate = false;
	private List<guiji> records;

	public interface IOnItemRightClickListener {
		public void onRightClick(View v, int position);
	}

	private IOnItemRightClickListener mListener = null;

	public RecordAdapter(Activity context, int rightWidth,
			List<guiji> records, IOnItemRightClickListener listener) {
		this.activity = context;
		this.mRightWidth = rightWidth;
		this.records = records;
		mListener = listener;
	}

	@Override
	public int getCount() {
		// A null list gives 0 and an empty list with isUpdate set gives 1, the placeholder.
		// Otherwise the result is the list size.
		return (records == null) ? 0 : ((records.size() == 0 && isUpdate) ? 1 : records.size());
	}

	@Override
	public Object getItem(int position) {
		// Expects a position below records.size(); the placeholder row has no record behind it.
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = null;
		// This check must match getCount, so that the single counted row on an empty list becomes
		// the hint text.
		if(records.size() == 0 && isUpdate){
			TextView tv = new TextView(activity);
			tv.setText("你当前没有记录，赶快去记录吧！");
			tv.setGravity(Gravity.CENTER_HORIZONTAL);
			tv.setTextSize(20);
			view = tv;
		}else{
		final guiji record = records.get(position);
		// A new row and holder are built on every call and convertView is never reused, so the
		// highlight below never needs clearing.
		final com.alnetec.mytracks.view.RecordAdapter.ViewHolder holder = new ViewHolder();

		if (record.getTransport().equals("feet")) {
			view = activity.getLayoutInflater().inflate(
					R.layout.record_item2, parent,
					false);
			holder.item_left = view
					.findViewById(R.id.item_left);
			holder.item_right = view
					.findViewById(R.id.item_right);
		} else {
			view = activity.getLayoutInflater().inflate(
					R.layout.record_item, parent,
					false);
			holder.item_left = view
					.findViewById(R.id.item_left);
			holder.item_right = view
					.findViewById(R.id.item_right);
		}
		LinearLayout record_item_view = (LinearLayout) view
				.findViewById(R.id.record_item_view);
		if (position == clickItem) {
			if (record_item_view != null) {
				record_item_view
						.setBackgroundResource(R.color.light_gray);

			}
		}

		// 动态设置item中组件的宽度  
		LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		holder.item_left.setLayoutParams(lp1);
		// The right area gets the fixed width passed to the constructor, while the left area fills
		// the row.
		LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(mRightWidth,
				LinearLayout.LayoutParams.FILL_PARENT);
		holder.item_right.setLayoutParams(lp2);

		Log.i("record.getDuration()", record.getDuration() + "");
		if ((record.getTransport().toString()).trim().equals("feet")) {
			TextView tc_place = (TextView) holder.item_left
					.findViewById(R.id.tv_place);
			tc_place.setText(record.getFrom_place() + "");

			ImageView type_show = (ImageView) holder.item_left
					.findViewById(R.id.btn_type);
			type_show.setBackgroundResource(R.drawable.icon_type_feet);

			TextView tv_dis_time = (TextView) holder.item_left
					.findViewById(R.id.tv_dis_time);

			// Time is in milliseconds and is not zero-padded. For example, 3,725,000 ms gives s=5,
			// m=62%60=2 and h=1, so the text is "1:2:5". Hours wrap at 24.
			long time = record.getEnd_time() - record.getStart_time();
			int s = (int) (time / 1000) % 60;
			int m = (int) ((time / 60000) % 60);
			int h = (int) ((time / 3600000) % 24);
			String timeStr = h + ":" + m + ":" + s;
			tv_dis_time.setText("距离" + record.getMile() + "m  时长"
					+ timeStr);

			TextView tv_speed = (TextView) holder.item_left
					.findViewById(R.id.tv_speed);
			DecimalFormat df1 = new DecimalFormat("#0");
			double speed = 0;
			// This prevents division by zero for a trip under one second. Pace is in metres per
			// minute, so 1200 m over 600 s gives 1200/600*60 = 120 m/min.
			if (time / 1000 != 0) {
				speed = record.getMile() / (time / 1000.0) * 60;
				tv_speed.setText("步速" + "   " + df1.format(speed) + "m/min");
			} else
				tv_speed.setText("步速" + "   0m/s");
			// Despite its id, this view shows the start time formatted as MM-dd HH:mm:ss.
			TextView tv_calories = (TextView) holder.item_left
					.findViewById(R.id.tv_calories);
			Date date1 = new Date(record.getStart_time());
			SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm:ss");
			String t = sdf.format(date1);
			tv_calories.setText(t);
		} else {
			DecimalFormat df = new DecimalFormat("0.0");

			TextView tc_place = (TextView) holder.item_left
					.findViewById(R.id.tv_place);
			tc_place.setText(record.getFrom_place() + "");

			ImageView type_show = (ImageView) holder.item_left
					.findViewById(R.id.btn_type);
			type_show.setBackgroundResource(R.drawable.icon_type_orther);

			TextView tv_dis_time = (TextView) holder.item_left
					.findViewById(R.id.tv_dis_time);
			float d = record.getMile();
			long time = record.getEnd_time() - record.getStart_time();
			int s = (int) (time / 1000) % 60;
			int m = (int) ((time / 60000) % 60);
			int h = (int) ((time / 3600000) % 24);
			String timeStr = h + ":" + m + ":" + s;

			DecimalFormat df1 = new DecimalFormat("#0.00");
			DecimalFormat df2 = new DecimalFormat("#0");
			// All four branches print the distance in km to two decimals, so 2500 m shows
			// "2.50km". The only difference is an extra space before the duration when time/3600
			// is 0, that is, when time is under 3600 ms.
			if (d / 1000.0f != 0 && time / 3600 != 0) {
				String dd = df1.format(d / 1000.0f);
				tv_dis_time.setText("距离" + dd + "km" + "  时长" + timeStr);

			} else if (d / 1000.0f == 0 && time / 3600 != 0) {
				String dd = df1.format(d / 1000.0f);
				tv_dis_time.setText("距离" + dd + "km" + "  时长" + timeStr);
			} else {
				if (d / 1000.0f != 0 && time / 3600 == 0) {
					String dd = df1.format(d / 1000.0f);
					tv_dis_time.setText("距离" + dd + "km" + "  时长 " + timeStr);
				} else if (d / 1000.0f == 0 && time / 3600 == 0) {
					String dd = df1.format(d / 1000.0f);
					tv_dis_time.setText("距离" + dd + "km" + "  时长 " + timeStr);
				}
			}

			TextView tv_calories = (TextView) holder.item_left
					.findViewById(R.id.tv_calories);
			TextView tv_speed = (TextView) holder.item_left
					.findViewById(R.id.tv_speed);
			TextView tv_add = (TextView) holder.item_left
					.findViewById(R.id.tv_add);
			Date date1 = new Date(record.getStart_time());
			SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm:ss");
			String t = sdf.format(date1);
			tv_calories.setText(t);

			Log.i("record.getHighest_speed()", record.getHighest_speed()
					+ "");
			// Adding 0.01 before truncating to int keeps values like 29.995 from showing as 29.
			double f = record.getHighest_speed() + 0.01;
			double c = 0.01;
			// Average speed is (metres + 0.001)/(seconds + c) * 3.6, and c keeps the divisor above
			// zero. For example, 5000 m in 1000 s gives 5000.001/1000.01*3.6 ≈ 17.9998, which is
			// truncated to 17 km/h.
			tv_speed.setText("最高时速" + df2.format((int) (f))
					+ "km/h 时速 "
					+ df2.format((int) ((record.getMile() + 0.001) / (time / 1000 + c) * 3.6))
					+ "km/h");
			tv_add.setText("平均海拔:" + (int) (record.getAlt()) + "m");

		}
		TextView tv_time = (TextView) holder.item_left
				.findViewById(R.id.tv_time);
		// Needs an updated_at of at least 19 characters or substring throws. For a yyyy-MM-dd
		// HH:mm:ss value, characters 5-10 give MM-dd and 11-19 give HH:mm:ss.
		String showTime = new StringBuilder()
		.append(record.getUpdated_at().substring(5, 10))
		.append(" ")
				.append(record.getUpdated_at().substring(11, 19))
				.toString();
		tv_time.setText(showTime);

		// 左侧可以滑动区域的点击事件
		holder.item_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Left-area clicks go through onRightClick with the row position, so the listener
				// passed to the constructor must not be null.
				mListener.onRightClick(v, position);
			}
		});

		Button btn_delete = (Button) holder.item_right
				.findViewById(R.id.btn_delete);
		// 右划项的删除按钮事件
		btn_delete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The id is read before the local removal, and position was fixed when the row was
				// bound. The server call runs on its own thread, and the local removal does not
				// wait for its result.
				DeleteThread d = new DeleteThread(records.get(position)
						.getId());
				d.start();

				records.remove(position);// 删除缓存里的数据
				// Redrawing rebinds every row, so the remaining rows get their new, shifted
				// positions in their click handlers.
				notifyDataSetChanged();// 刷新数据
			}
		});
	}
	return view;
	}

	private class ViewHolder {
		View item_left;
		View item_right;
	}

	public void update(List<guiji> records) {
		this.records = records;
		notifyDataSetChanged();
	}

	public void ItemOnClick(int positon) {
		clickItem = positon;
		notifyDataSetChanged();
	}

	private int calculateCalories(double weight, double dis) {
		// Example: weight 60 and distance 5000 give 60*5000/1000*1.036 = 310.8, which is truncated
		// to 310.
		int calories = (int) (weight * dis / 1000 * 1.036);
		return calories;
	}
	
	public void setIsUpdated(boolean isUpdated){
		this.isUpdate = isUpdated;
	}

	public static class DeleteThread extends Thread {
		private String GJId;

		public DeleteThread(String GJId) {
			this.GJId = GJId;
		}

		@Override
		public void run() {
			// 删除后台的足迹
			String url_1 = Path.deleteGJ + "login="
					+ DemoApplication.getInstance().getUserName()
					+ "&access_token="
					+ DemoApplication.getInstance().getToken() + "&guiji_id="
					+ GJId;
			URL url = null;
			// If the string is not a valid URL, the stack trace is printed and url is still null
			// when passed to getJsonContent.
			try {
				url = new URL(url_1);
			} catch (MalformedURLException e1) {
				e1.printStackTrace();
			}
			String result = HttpUtil.getJsonContent(url);
			// The server's reply is only logged; nothing in the adapter reads it.
			Log.e("删除", result);
		}
	}

}
