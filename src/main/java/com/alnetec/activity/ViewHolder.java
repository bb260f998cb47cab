/*
 * Groups six text views and one image view for a single list row.
 */
package com.alnetec.activity;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
	TextView username,nick,created_at,message,id,pub_name;
	ImageView photo;
}
