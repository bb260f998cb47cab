/*
 * Jockey event handler that keeps a reference to its PartMapActivity; doPerform gets the parameter
 * map and is native.
 */
package com.alnetec.part;

import com.ali.fixHelper;
import com.zenrilix.JockeyHandler;

import java.util.Map;

class PartMapActivity$5 extends JockeyHandler {
  PartMapActivity this$0;

  PartMapActivity$5(PartMapActivity activity) {
    this.this$0 = activity;
  }

  static {
    fixHelper.fixfunc(new int[]{9606, 9607});
  }

  @Override
  native protected void doPerform(Map<Object, Object> parameters);
}
