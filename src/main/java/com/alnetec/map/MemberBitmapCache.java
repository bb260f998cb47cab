/*
 * LRU bitmap cache whose size limit is counted in KB.
 */
package com.alnetec.map;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

@SuppressLint("NewApi")
class MemberBitmapCache extends LruCache<String, Bitmap>{
	GroupMemberGridviewradapter adapter;
	MemberBitmapCache(GroupMemberGridviewradapter adapter,int maxSize){
		super(maxSize);
		this.adapter=adapter;
	}
	/**
	 * Integer division rounds down: a 100 by 100 ARGB_8888 bitmap is 40000 bytes, counted as 39.
	 */
	protected int sizeOf(String key, Bitmap value) {
		 return value.getByteCount() / 1024;

}
}
