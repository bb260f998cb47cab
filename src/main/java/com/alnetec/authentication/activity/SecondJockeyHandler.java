/*
 * Second Jockey bridge handler bound to one CertificationWeb2Activity; its native doPerform
 * receives the page's parameters as a Map.
 */
package com.alnetec.authentication.activity;

import com.ali.fixHelper;
import com.zenrilix.JockeyHandler;

import java.util.Map;

class SecondJockeyHandler extends JockeyHandler {
    CertificationWeb2Activity activity;

    static {
        fixHelper.fixfunc(new int[]{9599, 9600});
    }

    SecondJockeyHandler(CertificationWeb2Activity activity) {
        this.activity = activity;
    }

    @Override
    protected native void doPerform(Map<Object, Object> params);
}
