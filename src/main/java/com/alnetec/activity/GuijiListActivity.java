/*
 * Shows a swipeable list of records through RecordAdapter and reacts when the right-hand view of
 * an item is clicked. onCreate must call initview before it builds the adapter, because the
 * adapter needs the list view's right-view width. A right click marks the item in the adapter and
 * remembers its position, so a second click on the same item is ignored. It then starts a
 * GetGJThread with that record's id and position. The static selecteditem is reset to -1 by the
 * turnlist button and again when the activity is destroyed.
 */
package com.alnetec.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.activity.BaseActivity;
import com.renrizo.activity.R;
import com.alnetec.mytracks.util.guiji;
import com.alnetec.mytracks.view.RecordAdapter;
import com.alnetec.mytracks.view.SwipeListView;

import java.util.List;

public class GuijiListActivity extends BaseActivity implements RecordAdapter.IOnItemRightClickListener{
	 
	private LinearLayout btn_return,turnlist;
	private SwipeListView listView;
	private RecordAdapter adapter;
    private List<guiji> list;
    /**
     * Position of the last item whose right view was clicked. It starts at -1 so that a first
     * click at position 0 still passes the repeat check in onRightClick.
     */
    private int clickItem=-1;
    /**
     * Static, so the value is shared by every instance and outlives any one of them until it is
     * reset here or in onDestroy.
     */
    public static int selecteditem=-1;
    public static final int GJPS = 0x01;
	
	private Handler mHandler =new Handler(){
		public void handleMessage(Message msg){
			switch(msg.what){
			case GJPS:
				String path=(String)msg.obj;
				break;
				
			}
		}
	};
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setTopBackground();
		DemoApplication.getInstance().AddActivity(this);
		setContentView(R.layout.guijilist);
		initview();
		// listView must already be bound by initview. The adapter also gets this activity as its
		// right-click listener, which routes clicks to onRightClick.
		adapter = new RecordAdapter(this,listView.getRightViewWidth(),list,this);
		listView.setAdapter(adapter);
	}


	private void initview() {
		btn_return=(LinearLayout)findViewById(R.id.btn_return);
		turnlist=(LinearLayout)findViewById(R.id.turnlist);
		turnlist.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View arg0) {
					GuijiListActivity.selecteditem=-1;
				}
			});
		 
        listView=(SwipeListView) findViewById(R.id.listview);
		btn_return.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}

		});
	}

	@Override
	public void onRightClick(View v, int position) {
		if(clickItem==position)return;
		adapter.ItemOnClick(position);
		clickItem=position;
		 if(list.get(position).getTransport().equals("feet")){
			
		}
		// Each distinct click starts a new thread; the repeat check above stops a second click on
		// the same position from starting another one.
		GetGJThread thread=new GetGJThread(list.get(position).getId(),clickItem);
		 thread.start();
	}


	public class GetGJThread extends Thread{
		private int mPosition;
		private String GJId;
		public GetGJThread(String tips,int position){
			GJId = tips;
			mPosition = position;
		}
		@Override
		public native void run();
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		GuijiListActivity.selecteditem=-1;
		 
	}
}
