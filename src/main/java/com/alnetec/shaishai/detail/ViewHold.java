/*
 * Plain holder of widget references for one post view, grouping the header, counter, location,
 * weather, alt and track widgets so each lookup is done once. It has no behaviour of its own.
 */
package com.alnetec.shaishai.detail;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnetec.ui.ExpandableTextView;

class ViewHold {
	ImageView head;
	TextView nick;
	TextView time;
	Button guanzhu;
	Button shoucang;
	ImageView imgs;
	ExpandableTextView message;
	TextView pic_count;
	RadioButton zhuan;
	RadioButton zan;
	
	LinearLayout zhuanfa;
	LinearLayout dianzan;
	LinearLayout pinlun;
	RadioButton argue;
	TextView weather;
	TextView alt;
	TextView addr;
	RelativeLayout xiala;
	RelativeLayout img_rl;
	RelativeLayout rl_count_max;
	TextView tv_guiji;
	ImageView icon_guijishow;
	LinearLayout rl_guiji;
	TextView share_text;
	RelativeLayout xingqing_weaal;

}
