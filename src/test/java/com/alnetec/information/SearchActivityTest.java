/*
 * Seeds the in-process server with posts by one editor, then opens the search screen and checks
 * the default first page and a keyword search. It then opens the single hit and checks that its
 * detail page loads the post's link and marks the post read. As the expected rows show, both the
 * list and the search leave out reposts and type-1 posts.
 */
package com.alnetec.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alnetec.information.been.AccountManager;
import com.alnetec.information.been.Article;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renrizo.Until;
import com.renrizo.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.AppServer;
import server.PostApi;
import server.UserApi;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

	/**
	 * Adds a post through the server and shapes it as an article: type and repost flag as given, a
	 * link made from the message's hash, one cover image and one tag.
	 */
	private static PostApi.Post post(UserApi.User editor, int type, boolean repost, String message) {
		PostApi.Post post = AppServer.start().posts.add(editor.username, message, 0, 0);
		post.type = type;
		post.isZhuan = repost;
		post.link = "http://articles.test/" + message.hashCode();
		post.images.add("http://articles.test/cover.png");
		post.tags.add("户外");
		return post;
	}

	@Test
	public void searchListsMatchingArticlesAndOpensOne() throws Exception {
		AppServer server = AppServer.start();
		UserApi.User editor = server.users.add("13700000001", "secret", "Editor");
		Until.signedIn(editor);
		for (int i = 1; i <= 6; i++) {
			post(editor, 5, false, "新闻" + i);
		}
		// Posted after the six fillers, the climbing article is the newest original of type 5; the
		// repost and the type-1 post added after it share its keyword.
		final PostApi.Post climbing = post(editor, 5, false, "周末登山路线");
		post(editor, 5, true, "转发：周末登山路线");
		post(editor, 1, false, "我去登山了");

		SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
		final ListView list = ((PullToRefreshListView) search.findViewById(R.id.search_lv)).getRefreshableView();
		final int headers = list.getHeaderViewsCount();
		// the first page: the five newest articles
		Until.done(() -> list.getAdapter() != null && list.getAdapter().getCount() - headers - list.getFooterViewsCount() == 5);
		// The two later posts are newer yet not listed, so the first row is the climbing article.
		assertEquals("周末登山路线", ((Article) list.getItemAtPosition(headers)).message);

		((EditText) search.findViewById(R.id.recharge_range_price)).setText("登山");
		search.findViewById(R.id.search_online).performClick();
		// Three messages contain the keyword, but only the original type-5 article is expected as
		// a row.
		Until.done(() -> list.getAdapter().getCount() - headers - list.getFooterViewsCount() == 1);
		View row = list.getAdapter().getView(headers, null, list);
		assertEquals("周末登山路线", ((TextView) row.findViewById(R.id.article_title)).getText().toString());
		assertEquals("Editor", ((TextView) row.findViewById(R.id.article_auther)).getText().toString());

		// The position passed counts the header views, as a ListView click would.
		search.onItemClick(list, row, headers, headers);
		Intent detail = shadowOf(search).getNextStartedActivity();
		ArticalDetialActivity page = Robolectric.buildActivity(ArticalDetialActivity.class, detail).setup().get();
		assertEquals(climbing.link, shadowOf((WebView) page.findViewById(R.id.recharge_webview)).getLastLoadedUrl());
		assertTrue(AccountManager.getInstance().hasRead(climbing.id));
	}
}
