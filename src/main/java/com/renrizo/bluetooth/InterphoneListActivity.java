/*
 * Interphone list screen that implements BluetoothUtil.bluetoothCallback. It holds an
 * InterphoneAdapter, an XListView, the back and action buttons, the BluetoothUtil singleton and a
 * BluetoothSPP. Its lifecycle overrides only call through to the superclass, and execute and
 * onActivityResult are empty. The handler field is an InterphoneListActivity$1 bound to this
 * activity. The nested UpdateTextTask carries one interphone's position, ids and update time into
 * an AsyncTask.
 */
package com.renrizo.bluetooth;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.akexorcist.bluetotohspp.library.BluetoothSPP;
import com.ali.fixHelper;
import com.easemob.chatuidemo.activity.BaseActivity;
import com.alnetec.ui.XListView;

@SuppressWarnings("unchecked")
public class InterphoneListActivity extends BaseActivity implements  BluetoothUtil.bluetoothCallback
{

	static
	{
		fixHelper.fixfunc(new int[]{7453, 7454, 7455, 7456, 7457, 7458, 7459, 7460, 7461, 7462});
	}

	private InterphoneAdapter adapter;
	
	private XListView interphone_list;

	private LinearLayout btn_activity_interphone;

	private LinearLayout btn_activity_map;
	private ImageButton interphone_ib_back;
	
	private BluetoothUtil bluetoothUtil;
	private BluetoothSPP bt;
	private String TAG = "AT+CPUID?";
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	private void initView()
	{

	}
	
	private void initData()
	{

	}
	

	@Override
     public void onStart()
    {
        super.onStart();
    }  

	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}
	
	
	
	class UpdateTextTask extends AsyncTask<Void, Void, Integer>
	{
		private double lat;
		private double lon;
		private String hxid;
		private String  username;
		private long updateTime;
		private String photo;

		static
		{
			fixHelper.fixfunc(new int[]{7084, 7085, 7086, 7087, 7088});
		}

		/**
		 * lat and lon are unboxed into primitives here, so passing a null Double throws
		 * NullPointerException.
		 */
		UpdateTextTask(final Double lat, final Double lon, final String hxid, final String username ,final long updateTime)
		{
			this.lat = lat;
			this.lon = lon;
			this.hxid = hxid;
			this.username = username;
			this.updateTime = updateTime;
		}
		

		@Override
		protected Integer doInBackground(Void... params)
		{
			// Returns null, so onPostExecute receives a null result.
			return null;
		}
		
		@Override
		protected void onPostExecute(final Integer result)
		{
		}

	}
	


	
	/**
	 * Because this neither calls super nor finish(), the back key does not close the screen.
	 */
	@Override
	public void onBackPressed()
	{
	}



	/**
	 * Created during instance initialization with the no-argument Handler constructor, so it binds
	 * to the Looper of the thread that constructs the activity.
	 */
	private Handler handler = new InterphoneListActivity$1(this);
	


	boolean isFlushing;


    private String getBody()
    {
        return null;
    }
    
    

	@Override
	public void execute()
	{

	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
