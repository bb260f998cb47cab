package com.alnetec.information;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.alnetec.information.been.Article;
import com.easemob.chatuidemo.activity.BaseActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renrizo.activity.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * The news home: topic tabs, a banner of top articles and the article list, refreshed every
 * Constants.REFRESH_INTERVAL. The tabs, the banner pages, the list's clicks and pulls, the messages
 * and the timed refresh are handled by this package's listeners, whose bodies are hidden.
 */
public class InformationActivity extends BaseActivity {
	private final List<Article> mArticles = new ArrayList<Article>();
	private final List<Article> mAds = new ArrayList<Article>();
	MessageHandler handler;
	private Timer timer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTopBackground();
		setContentView(R.layout.activity_information);
		TextView one = (TextView) findViewById(R.id.info_tab_one);
		TextView two = (TextView) findViewById(R.id.info_tab_two);
		TextView three = (TextView) findViewById(R.id.info_tab_three);
		one.setText(Constants.TITLE[0]);
		two.setText(Constants.TITLE[1]);
		three.setText(Constants.TITLE[2]);
		one.setOnClickListener(new ClickListenerOne(this));
		two.setOnClickListener(new ClickListenerTwo(this));
		three.setOnClickListener(new ClickListenerThree(this));

		PullToRefreshListView list = (PullToRefreshListView) findViewById(R.id.info_list);
		list.setMode(Mode.BOTH);
		list.setOnItemClickListener(new ItemClickListener(this));
		list.setOnRefreshListener(new RefreshListener(this));
		list.setOnPullEventListener(new PullEventListener(this));
		list.setAdapter(new ArticleListAdapter(this, mArticles));

		((ViewPager) findViewById(R.id.info_ads)).setAdapter(new ViewPagerAdapter(mAds));
		handler = new MessageHandler(this);
		timer = new Timer();
		timer.schedule(new RefreshTask(this), Constants.REFRESH_INTERVAL, Constants.REFRESH_INTERVAL);
	}

	@Override
	protected void onDestroy() {
		timer.cancel();
		super.onDestroy();
	}
}
