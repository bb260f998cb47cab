/*
 * BaseAdapter over a list of Interphone entries, where the count and item lookups treat an unset
 * list as empty. getDistance repeats the spherical-law-of-cosines formula from the map screen and
 * returns metres. ViewHolder groups the widgets of one row: name, text, image, distance,
 * connection icon, background, update time and hxid.
 */
package com.renrizo.bluetooth;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.alnetec.shaishai.util.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.List;

public class InterphoneAdapter extends BaseAdapter
{
	Context context;
	List<Interphone> data;
	ImageLoader imageLoader;
	SimpleDateFormat sDateFormat;

	static
	{
		fixHelper.fixfunc(new int[]{4012, 4013, 4014, 4015, 4016, 4017});
	}

	public InterphoneAdapter(Context context)
	{
		this.context = context;
	}
	
	@Override
	public int getCount()
	{
		// A null list reports zero rows, so an attached list view shows nothing until data is set.
		return data == null ? 0 : data.size();
	}
	
	public double getDistance(double start_longt, double start_lat,
			double end_longt, double end_lat)
	{
		double lon1 = (Math.PI / 180) * start_longt;
		double lon2 = (Math.PI / 180) * end_longt;
		double lat1 = (Math.PI / 180) * start_lat;
		double lat2 = (Math.PI / 180) * end_lat;
		// 6371229 is the same Earth radius in metres as EARTH_RADIUS in BlueToothMapActivity, and
		// the clamp keeps acos defined when rounding pushes the cosine past ±1. Example: two
		// points one degree of latitude apart give about 111200 m.
		return Math.acos(Math.max(-1.0, Math.min(1.0, Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(lon2 - lon1)))) * 6371229;
	}

	@Override
	public Object getItem(int position)
	{
		// Returns null when data is null; otherwise a position out of range throws from List.get.
		return data == null ? null : data.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// Ids are just row positions, so a row's id changes when rows before it are added or
		// removed.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		return null;
	}
	

   final class ViewHolder
   {
	   public TextView name;
	   public TextView text;
	   public ImageView img;
   	public TextView interphone_distance;
   	public ImageView interphone_connect;
   	public RelativeLayout rl_back;
   	public TextView interphone_updataTime;
   	public TextView interphone_hxid;

   }
   
}
