/*
 * Caches an item view's name, info and photo views so each is looked up once.
 */
package com.alnetec.map;

import android.widget.ImageView;
import android.widget.TextView;

class Holder {
	TextView name;
	TextView info;
	ImageView header;
}
