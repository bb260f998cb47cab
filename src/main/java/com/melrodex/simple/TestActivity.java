/*
 * Activity that inflates activity_test and stores its ScrollableLayout, ListView and title
 * TextView in fields. Nothing fills the list or configures the layout after the lookups.
 */
package com.melrodex.simple;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.melrodex.ScrollableLayout;

public class TestActivity extends Activity {
    private ScrollableLayout sl_root;
    private ListView listview;
    private TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        initView();
    }

    /**
     * Runs after setContentView, because the lookups below need the inflated layout.
     */
    private void initView() {
        sl_root = (ScrollableLayout) findViewById(R.id.scrollableLayout);

        listview = (ListView) findViewById(R.id.listview);

        tv_title = (TextView) findViewById(R.id.tv_title);
    }

}
