package com.alnetec.uploading;

import android.content.Context;

/** Makes the views that show posts being published. */
public class ShaiShaiBuilder {
	private final Context context;

	private ShaiShaiBuilder(Context context) {
		this.context = context;
	}

	/** A builder for posts of the given type. */
	public static ShaiShaiBuilder getEntity(Context context, int type, Object options) {
		return new ShaiShaiBuilder(context);
	}

	public ShaiShaiView getShaishaiView(UpLoadingEntity entity) {
		return new ShaiShaiView(context);
	}
}
