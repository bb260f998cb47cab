/*
 * Lazily created shared holder for one JgInterface that forwards addCount and delCount to it,
 * doing nothing while none is set.
 */
package com.easemob.chatuidemo.utils;

import com.ali.fixHelper;
import com.alnetec.shaishai.util.JgInterface;

public class ShaiShaiReflushUtil {

    static ShaiShaiReflushUtil reflushUtil = null;
    private JgInterface jgInterface;

    static {
        fixHelper.fixfunc(new int[]{16216, 16217, 16218, 16219});
    }

    public static ShaiShaiReflushUtil getInstance() {

        // Created on the first call and reused on every later call.
        if (reflushUtil == null) {

            reflushUtil = new ShaiShaiReflushUtil();

        }
        return reflushUtil;

    }

    /**
     * Public, so instances apart from the shared one can be built, each with its own JgInterface.
     */
    public ShaiShaiReflushUtil() {

    }

    public void addCount() {
        if (jgInterface != null) {
            jgInterface.addCount();
        }
    }

    public void delCount() {
        if (jgInterface != null) {
            jgInterface.delCount();
        }
    }

    /**
     * Separate from the JgInterface that setCallBack takes, so an implementation of this interface
     * cannot be registered here.
     */
    public interface jupInterface {
        void callBack();
    }

    /**
     * Stores the target for both forwarding methods; a later call replaces it, and null makes both
     * of them no-ops.
     */
    public void setCallBack(JgInterface callback) {
        this.jgInterface = callback;
    }
}
