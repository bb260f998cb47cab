/*
 * Lazily created shared object holding one callback, which doSome invokes; doSome does nothing
 * until setCallBack stores a non-null callback.
 */
package com.easemob.chatuidemo.utils;

import com.ali.fixHelper;

public class JpushUtil {

    static JpushUtil jpushUtil = null;
    private jupInterface callBack;

    static {
        fixHelper.fixfunc(new int[]{11160, 11161, 11162});
    }

    public static JpushUtil getInstance(){

        // The first call creates the instance and every later call returns that same one.
        if(jpushUtil==null){

            jpushUtil = new JpushUtil();

        }
        return jpushUtil;
    }

    /**
     * Public, so other instances with their own callbacks can exist beside the one getInstance
     * returns.
     */
    public JpushUtil(){

    }

    public void doSome(){
        if(callBack!=null){
            callBack.callBack();
        }
    }

    public interface jupInterface{
        void callBack();
    }

    /**
     * Replaces any earlier callback; passing null turns doSome into a no-op.
     */
    public void setCallBack(jupInterface callback){
        this.callBack = callback;
    }
}
