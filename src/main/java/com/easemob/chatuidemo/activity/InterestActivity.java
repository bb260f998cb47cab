/*
 * Shows a grid of nine fixed hobby names that the user toggles on and off, then returns the chosen
 * names to the caller. onCreate reads the isnewGroup extra before intData builds the shared items
 * list, so that flag decides whether the hobbies stored in DemoApplication start out selected.
 * intView then sizes the grid and wires the back, cell and save listeners, and the adapter draws
 * every cell from items. A cell click flips that item's flag and redraws; save joins the selected
 * names with commas and returns them through setResult with code 1.
 */
package com.easemob.chatuidemo.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.chatuidemo.DemoApplication;
import com.alnetec.util.DensityUtil;
import com.easemob.chatuidemo.utils.InterestItem;
import com.renrizo.activity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 兴趣爱好设置的画面，有一个9宫格的选择项，可以选择或者关闭
 * */
@SuppressLint("ResourceAsColor")
public class InterestActivity extends BaseActivity {

	/**
	 * Fixed order of the grid cells, which is also the order in which selected names are joined on
	 * save; getCount reports its length.
	 */
	private String strings[] = {"徒步","登山","骑行","自驾","摄影","摩托车","滑行","水上运动","空中运动"};
	
	/**9宫格的GridView区域*/
	private GridView intenesr_grid;
	
	/** 9宫格的数据结合 */
	private List<InterestItem> items;
	
	private InterestItemAdapter adapter;
	
	/**确定按钮*/
	private Button interest_save;
	
	/**
	 * When true, saved hobbies are not loaded and every cell starts unselected.
	 */
	private boolean isnewGroup = false; 
	
	/**返回按钮*/
	private ImageButton ib_back;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DemoApplication.getInstance().AddActivity(this);
		
		setTopBackground();

		setContentView(R.layout.layout_interest);
		
		// Must be read before intData, which branches on this flag.
		isnewGroup = getIntent().getBooleanExtra("isnewGroup", false);
		// intData must run before the adapter exists, and intView must run before any cell is
		// drawn, because getView reads the grid's width.
		intData();
		intView();
		
		adapter = new InterestItemAdapter(InterestActivity.this );
		intenesr_grid.setAdapter(adapter);
		
		// The cells fade in on first layout through a layout animation on the grid.
		Animation anim = AnimationUtils.loadAnimation(this, R.anim.abc_fade_in);
		LayoutAnimationController lac = new LayoutAnimationController(anim); 
		intenesr_grid.setLayoutAnimation(lac); 
	}
	
	//初始化界面的数据
	private void intData(){
		// One unselected item per name, so items and strings always have the same length.
		items = new ArrayList<InterestItem>();
		int i;
		for(i=0;i<strings.length;i++){
			items.add(new InterestItem(strings[i],false));
		}
		if(!isnewGroup){
			String[] spString=null;
			// The stored value is a comma-separated list of names; for example "徒步,摄影" marks cells
			// 0 and 4 as selected.
			String hobbyStr = DemoApplication.getInstance().getHobbis();
			if(!hobbyStr.equals("") || !hobbyStr.equals(" ")){
				spString = hobbyStr.split(",");
			}
			
			if(spString != null){
				// Stored names that match none of the nine are ignored, and a repeated name just
				// sets the same flag again.
				for(i=0;i<items.size();i++){
					for(int j=0;j<spString.length;j++){
						if(items.get(i).getName().equals(spString[j])){
							items.get(i).setClick(true);
						}
					}
				}
			}
		}
	}
	
	//初始化控件
	private void intView(){
		interest_save = (Button) findViewById(R.id.interest_save);
		intenesr_grid = (GridView) findViewById(R.id.intenesr_grid);
		ib_back = (ImageButton) findViewById(R.id.ib_back);
		
		WindowManager wm =getWindowManager(); 
		// The grid is made a square as wide as the screen.
		int with = wm.getDefaultDisplay().getWidth();
		LinearLayout.LayoutParams gl_param = (LinearLayout.LayoutParams) intenesr_grid.getLayoutParams();
		gl_param.width = with;
		gl_param.height = with;
		intenesr_grid.setLayoutParams(gl_param);
		// The gap leaves room for three 80dp columns: half of what is left after them, minus 30dp.
		// If dip2px gives 240 for 80 and 90 for 30 on a 1080px screen, the gap is (1080 − 720)/2 −
		// 90 = 90px.
		intenesr_grid.setHorizontalSpacing((with - DensityUtil.dip2px(this, 80)*3)/2 - DensityUtil.dip2px(this, 30));
		intenesr_grid.setVerticalSpacing((with - DensityUtil.dip2px(this, 80)*3)/2 - DensityUtil.dip2px(this, 30));
		
		//返回按钮
		ib_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		//选项点击
		intenesr_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// notifyDataSetChanged makes getView repaint the cell with its new background and
				// text colour.
				if(items.get(position).isClick()){
					items.get(position).setClick(false);
				}else{
					items.get(position).setClick(true);
				}
				adapter.notifyDataSetChanged();
			}
		});
		
		//点击保存按钮
		interest_save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				String name = "";
				int l;
				// Selected names are joined in grid order, so cells 0 and 4 give "徒步,摄影".
				for(l=0;l<items.size();l++){
					if(items.get(l).isClick()){
						if(name.equals("")){
							name = items.get(l).getName();
						}else{
							name += ","+items.get(l).getName();
						}
					}
				}
				// An empty selection is returned as a single space, not an empty string.
				if(name.equals("")){
					name = " ";
				}
				// The launching intent is reused to carry the result under the key interest_save.
				Intent intent = getIntent(); 
				intent.putExtra("interest_save", name);
				InterestActivity.this.setResult(1, intent);
				InterestActivity.this.finish();
			}
		});
	}
	
	/**数据适配器*/
	@SuppressLint("ResourceAsColor")
	class InterestItemAdapter extends BaseAdapter{
		
		private LayoutInflater layoutInflater;
		
		public InterestItemAdapter(Context context){
			this.layoutInflater = LayoutInflater.from(context);
		}
		
		public List<InterestItem> getItems(){
			return items;
		}

		@Override
		public int getCount() {
			// Equals items.size(), since intData adds one item per string.
			return strings.length;
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressWarnings("deprecation")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Holder holder = null;
			// A new cell is inflated once and its views cached in a Holder tag; a recycled cell
			// takes them from the tag.
			if(convertView == null){
				holder = new Holder();
				convertView = layoutInflater.inflate(R.layout.layout_interest_item, parent,false);
				
				holder.interest_compass = (LinearLayout) convertView.findViewById(R.id.interest_compass);
				holder.interest_item_text = (TextView) convertView.findViewById(R.id.interest_item_text);
				
				LinearLayout.LayoutParams ll_param = (LinearLayout.LayoutParams) holder.interest_compass.getLayoutParams();
				// Each cell is a third of the grid width tall, so three rows fill the square grid.
				ll_param.height = intenesr_grid.getLayoutParams().width/3;
				holder.interest_compass.setLayoutParams(ll_param);
				
				convertView.setTag(holder);
			}else{
				holder = (Holder) convertView.getTag();
			}
			
			// Both branches set the background and text colour, because a recycled view may still
			// show the other state.
			if(items.get(position).isClick()){
				holder.interest_compass.setBackground(getResources().getDrawable(R.drawable.interest_crown));
				holder.interest_item_text.setTextColor(getResources().getColor(R.color.white));
			}else{
				holder.interest_compass.setBackground(getResources().getDrawable(R.drawable.interest_compass));
				holder.interest_item_text.setTextColor(getResources().getColor(R.color.black));
			}
			
			holder.interest_item_text.setText(items.get(position).getName());
			
			return convertView;
		}
		
		class Holder{
			private LinearLayout interest_compass;
			private TextView interest_item_text;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
}
