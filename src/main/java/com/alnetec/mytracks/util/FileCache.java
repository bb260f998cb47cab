/*
 * Keeps a cache directory field and declares native methods to look up a file by URL and to clear
 * the cache; the constructor stores nothing.
 */
package com.alnetec.mytracks.util;

import android.content.Context;

import com.ali.fixHelper;

import java.io.File;

public class FileCache {
	
    private File cacheDir;

    // Registers the hotfix-provided implementations of this class's methods
    static {
        fixHelper.fixfunc(new int[]{5241, 5242, 5243});
    }

    public FileCache(Context context) {
    }

    public native File getFile(String url);

    public native void clear();

}
