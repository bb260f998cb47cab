package com.alnetec.information;

import com.alnetec.information.been.AccountManager;
import com.alnetec.information.been.Article;

/**
 * An article opened from the search list (extras "articalDetial", the Article, and "fromSearch"):
 * the detail page of its link, after which the article counts as read.
 */
public class ArticalDetialActivity extends AdDetailActivity {

	@Override
	public void initData() {
		Article article = (Article) getIntent().getSerializableExtra("articalDetial");
		AccountManager.getInstance().addHasRead(article.id);
		getIntent().putExtra(Constants.EXTRA_LINK, article.link);
		super.initData();
	}
}
