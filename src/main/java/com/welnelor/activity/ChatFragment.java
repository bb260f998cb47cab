/*
 * Shows a grid of tool tiles. onCreateView inflates the tab layout and initView stores nine
 * LinearLayout tiles in fields. onActivityCreated then registers the fragment as the click
 * listener of each tile. onClick turns the clicked tile's id into an explicit Intent for one tool
 * screen and starts it. The fields carry state between the two lifecycle steps, so the lookups
 * must finish before any listener is attached.
 */
package com.welnelor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.renrizo.activity.R;
import com.welnelor.tools.CompassActivity;
import com.welnelor.tools.FlashlightActivity;
import com.welnelor.tools.GpsNewActivity;
import com.welnelor.tools.MagnifierActivity;
import com.welnelor.tools.Pedometer;
import com.welnelor.tools.Speed;
import com.welnelor.tools.ThermometerActivity;
import com.welnelor.tools.TimerActivity;
import com.welnelor.tools.WarningActivity;

public class ChatFragment extends Fragment implements View.OnClickListener{
	
	/**
	 * Tile views set by initView; they stay null until onCreateView has run.
	 */
	private LinearLayout btn_compass, btn_flashligt, btn_magnifier, btn_longitude, btn_jibuqi,
			             btn_warning, btn_temperature, btn_speed,btn_second;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself, and attaching it here as well would give the view two parents.
		View contactsLayout = inflater.inflate(R.layout.activity_tab_contacts,
				container, false);
		initView(contactsLayout);
		intEve();
		return contactsLayout;

	}

	private void intEve() {
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// This runs after onCreateView, so every tile field is already set. A tile id missing from
		// the layout would leave its field null and make the setOnClickListener call fail here.
		super.onActivityCreated(savedInstanceState);
		btn_compass.setOnClickListener(this);
		btn_flashligt.setOnClickListener(this);
		btn_magnifier.setOnClickListener(this);
		btn_longitude.setOnClickListener(this);
		btn_jibuqi.setOnClickListener(this);
		btn_warning.setOnClickListener(this);
		btn_temperature.setOnClickListener(this);
		btn_speed.setOnClickListener(this);
		btn_second.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Each tile id maps to exactly one activity, and views with any other id fall through to
		// default and do nothing.
		switch (v.getId()) {
		case R.id.btn_flashligt:
			Intent flashlight = new Intent(getActivity(), FlashlightActivity.class);
			startActivity(flashlight);
			break;
		case R.id.btn_compass:
			Intent compass = new Intent(getActivity(), CompassActivity.class);
			startActivity(compass);
			break;
		case R.id.btn_magnifier:
			Intent magnifier = new Intent(getActivity(), MagnifierActivity.class);
			startActivity(magnifier);
			break;
		case R.id.btn_longitude:
			Intent longitude = new Intent(getActivity(), GpsNewActivity.class);
			startActivity(longitude);
			break;
		case R.id.btn_jibuqi:
			Intent jibuqi= new Intent(getActivity(), Pedometer.class);
			startActivity(jibuqi);
			break;
		case R.id.btn_warning:
			Intent warning= new Intent(getActivity(), WarningActivity.class);
			startActivity(warning);
			break;
		case R.id.btn_temperature:
			Intent temperature= new Intent(getActivity(), ThermometerActivity.class);
			startActivity(temperature);
			break;
		case R.id.btn_speed:
			Intent speed= new Intent(getActivity(), Speed.class);
			startActivity(speed);
			break;
		case R.id.btn_second:
			Intent second= new Intent(getActivity(), TimerActivity.class);
			startActivity(second);
			break;
		default:
			break;
		}
	}

	private void initView(View v) {
		// Each lookup is cast to LinearLayout, so the layout must use that type for every tile id,
		// or the cast throws.
		btn_compass = (LinearLayout) v.findViewById(R.id.btn_compass);
		btn_flashligt = (LinearLayout) v.findViewById(R.id.btn_flashligt);
		btn_magnifier = (LinearLayout) v.findViewById(R.id.btn_magnifier);
		btn_longitude = (LinearLayout) v.findViewById(R.id.btn_longitude);
		btn_jibuqi = (LinearLayout) v.findViewById(R.id.btn_jibuqi);
		btn_warning = (LinearLayout) v.findViewById(R.id.btn_warning);
		btn_temperature = (LinearLayout) v.findViewById(R.id.btn_temperature);
		btn_speed = (LinearLayout) v.findViewById(R.id.btn_speed);
		btn_second = (LinearLayout) v.findViewById(R.id.btn_second);
	}

}
