/*
 * Walks the ZWShaishai post screen as a second account: like, follow from the drop-down menu,
 * forward through ShaiShaiZhuanfa and comment through ShaiShaiComment, checking each effect on the
 * server's post lists. A second test opens the signed-in user's own post and checks that its menu
 * refuses to follow.
 */
package com.alnetec.shaishai.detail;

import static com.alnetec.shaishai.Posts.server;
import static com.alnetec.shaishai.Posts.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alnetec.activity.ShaiShaiComment;
import com.alnetec.activity.ShaiShaiZhuanfa;
import com.alnetec.shaishai.Posts;
import com.easemob.chatuidemo.DemoApplication;
import com.renrizo.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.PostApi;
import server.UserApi;

@RunWith(RobolectricTestRunner.class)
public class ZWShaishaiTest {

	@Test
	public void likeFollowAndCommentFromTheDetail() {
		UserApi.User author = Posts.account("13700000001", "Hiker");
		PostApi.Post post = server.posts.add(author.username, "Summit", 30.0, 120.0);
		UserApi.User reader = Posts.signIn("13700000002", "Reader");
		// The intent carries only the author's username and the post id, so the nick Hiker checked
		// below must have come from the server.
		ZWShaishai screen = Robolectric.buildActivity(ZWShaishai.class, new Intent(RuntimeEnvironment.getApplication(), ZWShaishai.class)
				.putExtra("username", author.username).putExtra("shai_id", post.id)).setup().get();
		// Ready means the image item row is visible and Load_ZW_Shai's static isget flag is set.
		until(() -> screen.findViewById(R.id.shaishai_list_imgitem_ll).getVisibility() == View.VISIBLE && Load_ZW_Shai.isIsget());
		assertEquals("Hiker", ((TextView) screen.findViewById(R.id.xiangqing_nicheng)).getText().toString());

		screen.findViewById(R.id.xingqing_dianzan_img).performClick();
		until(() -> "1".equals(((TextView) screen.findViewById(R.id.shaishai_detail_dianzan)).getText().toString()));
		// The like is recorded under the reader's username, not the author's.
		assertEquals(reader.username, server.posts.of(server.posts.likes, post.id).get(0).username);

		screen.findViewById(R.id.shaishai_list_xiala0).performClick();
		Dialog menu = ShadowDialog.getLatestDialog();
		menu.findViewById(R.id.xiala_guan).performClick();
		until(() -> ShadowToast.showedToast("已关注"));
		// Follow records a reader and author pair with an empty post id, the form PostApi.find is
		// called with here.
		assertTrue(PostApi.find(server.posts.follows, reader.username, "", author.username) != null);

		screen.findViewById(R.id.xingqing_zhuanfa_img).performClick();
		ShaiShaiZhuanfa forward = Robolectric.buildActivity(ShaiShaiZhuanfa.class, shadowOf(screen).getNextStartedActivity()).setup().get();
		Location here = new Location(LocationManager.GPS_PROVIDER);
		// A new Location sits at latitude and longitude 0; this fix is simulated before sending,
		// as in the detail screen's forward test.
		shadowOf((LocationManager) forward.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
		((EditText) forward.findViewById(R.id.shaishai_comment_edittext)).setText("Go");
		forward.findViewById(R.id.shaishai_comment_send).performClick();
		until(() -> ShadowToast.showedToast("转发成功!"));
		assertEquals("@Hiker:Go\nSummit", server.posts.of(server.posts.forwards, post.id).get(0).message);
		// A second ZWShaishai built from the same intent must show the forward count 1 once it has
		// loaded.
		ZWShaishai again = Robolectric.buildActivity(ZWShaishai.class, screen.getIntent()).setup().get();
		until(() -> "1".equals(((TextView) again.findViewById(R.id.zhuanfa)).getText().toString()));

		again.findViewById(R.id.xingqing_pinglun_img).performClick();
		Intent toComments = shadowOf(again).getNextStartedActivity();
		// Registers the coin sound with the media player before the comment screen is built.
		Posts.coinSound();
		ShaiShaiComment comments = Robolectric.buildActivity(ShaiShaiComment.class, toComments).setup().get();
		((EditText) comments.findViewById(R.id.shaishai_comment_edittext)).setText("Well done");
		// After send, the wait with an always-false condition can end only by an
		// UnsatisfiedLinkError, whose message must name SaisaiBean; the toast and the stored
		// comment are checked after it.
		comments.findViewById(R.id.shaishai_comment_send).performClick();
		// The comments are reloaded and shown through SaisaiBean, whose accessors are hidden (README).
		UnsatisfiedLinkError hidden = assertThrows(UnsatisfiedLinkError.class, () -> until(() -> false));
		assertTrue(hidden.getMessage(), hidden.getMessage().contains("SaisaiBean"));
		assertTrue(ShadowToast.showedToast("评论成功!"));
		PostApi.Entry comment = server.posts.of(server.posts.comments, post.id).get(0);
		assertEquals("Well done", comment.message);
		// The comment is stored with the typed text and the reader as its author.
		assertEquals(reader.username, comment.username);
	}

	/** The push list opens your own post with your chat id: its menu offers no follow. */
	@Test
	public void ownPostMenuOffersNoFollow() {
		UserApi.User me = Posts.signIn("13700000003", "Hiker");
		PostApi.Post post = server.posts.add(me.username, "Camp", 30.0, 120.0);
		ZWShaishai screen = Robolectric.buildActivity(ZWShaishai.class, new Intent(RuntimeEnvironment.getApplication(), ZWShaishai.class)
				.putExtra("username", DemoApplication.getInstance().getHXId()).putExtra("shai_id", post.id)).setup().get();
		until(() -> screen.findViewById(R.id.shaishai_list_imgitem_ll).getVisibility() == View.VISIBLE && Load_ZW_Shai.isIsget());
		screen.findViewById(R.id.shaishai_list_xiala0).performClick();
		Dialog menu = ShadowDialog.getLatestDialog();
		menu.findViewById(R.id.xiala_guan).performClick();
		// The follow click leaves the menu open and writes no record of the user following
		// themself.
		assertTrue(menu.isShowing());
		assertNull(PostApi.find(server.posts.follows, me.username, "", me.username));
	}
}
