/*
 * Holds the header and counter widgets that LoadShai_detail.mytask looks up once and then fills.
 */
package com.alnetec.shaishai.detail;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ViewHolder {
	ImageView head;
	TextView nick;
	TextView time;
	ImageView imgs;
	TextView message;
	TextView pic_count;
	RadioButton zhuan;
	RadioButton zan;
	RadioButton argue;
	RelativeLayout img_rl;

}
