package com.alnetec.information;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alnetec.information.been.Article;

/**
 * 广告点击事件监听
 */
class AdClickListener implements View.OnClickListener{
	private final Article article;
	private final Context context;
	final ViewPagerAdapter adapter;
	AdClickListener(ViewPagerAdapter adapter, Context context, Article article){
		this.adapter = adapter;
		this.context = context;
		this.article = article;
	}
	/**
	 * Only the article's link is passed, under the key "link" that the detail screen reads. The
	 * stored context starts the detail screen.
	 */
	public void onClick(View v) {
	// 点击后跳转到AdDetailActivity
	Intent intent = new Intent(context, AdDetailActivity.class); 
	intent.putExtra(Constants.EXTRA_LINK, article.link); 
	context.startActivity(intent);
	}
}
