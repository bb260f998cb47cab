/*
 * Exercises the post detail screen against the posts on the shared test server. Each test makes an
 * author account and a post on the server, signs in a second account as the reader, and opens the
 * screen with the post's data in intent extras. It then clicks comment, like, forward or collect
 * and waits with Posts.until, which idles the main looper for up to 20 seconds, until the server
 * or a toast shows the result.
 */
package com.alnetec.shaishai.detail;

import static com.alnetec.shaishai.Posts.server;
import static com.alnetec.shaishai.Posts.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alnetec.shaishai.Posts;
import com.renrizo.Idle;
import com.renrizo.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.PostApi;
import server.UserApi;

@RunWith(RobolectricTestRunner.class)
public class Shaishai_detail_lvTest {

	/**
	 * Fills the extras with the post's id and text and the author's nick and id; the three counts
	 * start at 0, which is why one action later shows as 1.
	 */
	private Shaishai_detail_lv open(PostApi.Post post, UserApi.User author) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Shaishai_detail_lv.class)
				.putExtra("nick", author.nick).putExtra("times", "2024-05-01 08:30:00").putExtra("touxiang", "")
				.putExtra("img", "[]").putExtra("shai_id", post.id).putExtra("id", author.username)
				.putExtra("message", post.message).putExtra("pins", 0).putExtra("zhuans", 0).putExtra("zans", 0);
		return Robolectric.buildActivity(Shaishai_detail_lv.class, intent).setup().get();
	}

	@Test
	public void commentAndLikeReachThePost() {
		UserApi.User author = Posts.account("13800000001", "Author");
		PostApi.Post post = server.posts.add(author.username, "On the ridge", 39.9, 116.4);
		Posts.signIn("13800000002", "Reader");
		Shaishai_detail_lv screen = open(post, author);
		assertEquals("On the ridge", ((TextView) screen.findViewById(R.id.guanzhu)).getText().toString());
		// Waits for the 没有更多了！ toast before interacting, so the screen's initial loading has
		// reported back.
		until(() -> ShadowToast.showedToast("没有更多了！"));

		screen.findViewById(R.id.ssd2l_pinlun).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.et_content)).setText("Nice view");
		dialog.findViewById(R.id.send).performClick();
		// Polls the server's comment list for this post until the one comment arrives, then checks
		// its text and the counter, raised from the starting 0 to 评论:1.
		until(() -> server.posts.of(server.posts.comments, post.id).size() == 1);
		PostApi.Entry comment = server.posts.of(server.posts.comments, post.id).get(0);
		assertEquals("Nice view", comment.message);
		assertEquals("评论:1", ((RadioButton) screen.findViewById(R.id.a_argue)).getText().toString());

		// One click on the like button must add exactly one like on the server and raise the label
		// to 点赞:1.
		screen.findViewById(R.id.ssd2l_dianzan0).performClick();
		until(() -> server.posts.of(server.posts.likes, post.id).size() == 1);
		assertEquals("点赞:1", ((RadioButton) screen.findViewById(R.id.a_dianzan)).getText().toString());
	}

	@Test
	public void commentOnARemovedPostIsNotReportedAsSent() {
		UserApi.User author = Posts.account("13800000007", "Author");
		PostApi.Post post = server.posts.add(author.username, "Gone", 39.9, 116.4);
		Posts.signIn("13800000008", "Reader");
		Shaishai_detail_lv screen = open(post, author);
		// The post is removed on the server after the screen has opened, so the screen still
		// offers commenting but the server request must fail.
		server.posts.posts.remove(post);
		screen.findViewById(R.id.ssd2l_pinlun).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.et_content)).setText("Nice view");
		dialog.findViewById(R.id.send).performClick();
		until(() -> ShadowToast.showedToast("评论失败！"));
		// The failure toast must appear and the success toast must never have been shown.
		assertFalse(ShadowToast.showedToast("评论成功！"));
	}

	@Test
	public void forwardWaitsForTheLocation() {
		UserApi.User author = Posts.account("13800000003", "Author");
		PostApi.Post post = server.posts.add(author.username, "Lake", 39.9, 116.4);
		Posts.signIn("13800000004", "Reader");
		Shaishai_detail_lv screen = open(post, author);

		// Sending is followed by a simulated GPS fix at 30.5, 114.3, and the success toast is
		// awaited only after that fix.
		screen.findViewById(R.id.ssd2l_zhuanfa).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.et_say)).setText("Look");
		dialog.findViewById(R.id.send).performClick();
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(30.5);
		here.setLongitude(114.3);
		shadowOf((LocationManager) screen.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
		until(() -> ShadowToast.showedToast("转发成功!"));
		// The forwarded text is @ plus the author's nick, a colon, the typed text, a newline and
		// the original message: @Author:Look\nLake.
		assertEquals("@Author:Look\nLake", server.posts.of(server.posts.forwards, post.id).get(0).message);
	}

	@Test
	public void collectReachesThePost() {
		UserApi.User author = Posts.account("13800000005", "Author");
		PostApi.Post post = server.posts.add(author.username, "Pass", 39.9, 116.4);
		UserApi.User reader = Posts.signIn("13800000006", "Reader");
		Shaishai_detail_lv screen = open(post, author);
		// Both toasts must appear first: the end of the comment list and 此晒晒未收藏, the initial
		// collect state.
		until(() -> ShadowToast.showedToast("没有更多了！") && ShadowToast.showedToast("此晒晒未收藏"));
		// The same button toggles: the first click adds a save for this reader and post, the
		// second removes it again.
		screen.findViewById(R.id.ssd2l_shoucang0).performClick();
		until(() -> PostApi.find(server.posts.saves, reader.username, post.id, "") != null);
		screen.findViewById(R.id.ssd2l_shoucang0).performClick();
		until(() -> PostApi.find(server.posts.saves, reader.username, post.id, "") == null);
	}

	/** The older detail screen opens with the counts it was given. */
	@Test
	public void olderDetailOpensWithItsForwardCount() {
		UserApi.User author = Posts.account("13800000009", "Author");
		PostApi.Post post = server.posts.add(author.username, "Old post", 39.9, 116.4);
		Posts.signIn("13800000010", "Reader");
		// The zhuan extra carries the forward count; the 2 given here must show as 转发:2.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Me_shaishai_detail.class)
				.putExtra("label", "pic").putExtra("shai_id", post.id).putExtra("zhuan", 2);
		Me_shaishai_detail screen = Idle.threadsEnded(() -> Robolectric.buildActivity(Me_shaishai_detail.class, intent).setup().get());
		assertEquals("转发:2", ((RadioButton) screen.findViewById(R.id.a_zhuanfa)).getText().toString());
	}
}
