/*
 * Abstract base screen on top of Base2Activity that declares four hooks for subclasses: layout
 * resource, view lookup, listener wiring and data loading. It also gives them a shared ImageLoader
 * field. onCreate is native, so the order in which the hooks run is not set in Java.
 */
package com.alnetec.authentication.activity;

import android.os.Bundle;

import com.ali.fixHelper;
import com.easemob.chatuidemo.activity.Base2Activity;
import com.nostra13.universalimageloader.core.ImageLoader;

public abstract class Ba2Activity extends Base2Activity {
    /**
     * Protected, so every subclass reads and writes this same field.
     */
    protected ImageLoader imageLoader;

    static {
        fixHelper.fixfunc(new int[]{10407, 10408});
    }

    /**
     * 初始化资源文件  setContentView（）
     */
    public abstract int initResource();

    /**
     * 初始化控件
     */
    public abstract void initComponent();
    
    /**
     * 添加监听
     */
    public abstract void addListener();
    
    /**
     * 初始化数据
     */
    public abstract void initData();
    
    @Override
    protected native void onCreate(Bundle savedInstanceState);

}
