package com.welnelor.tools;

import com.easemob.chatuidemo.activity.BaseActivity;

/**
 * Base of the tool screens (compass, distance, ruler, protractor, pedometer, speed). It is the app's
 * BaseActivity under the tools' name: setTopBackground() colours the status bar with title_bg.
 */
public class NrActivity extends BaseActivity {
}
