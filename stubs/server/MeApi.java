/*
 * Part of the app's server stand-in (see AppServer): the "Me" screens' endpoints: the lists of my
 * follows, saves and the comments and likes on my posts, read from PostApi's store of them, and,
 * kept here in memory, pushes, left messages (mails), reports, profile edits and the counts of a
 * profile (stat).
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
import java.util.function.ToLongFunction;

public class MeApi {

    /** Something a user did at a time: a push or a mail. */
    public static class Entry {
        public final String id = UUID.randomUUID().toString();
        public final long time = System.currentTimeMillis();
        public final UserApi.User user;
        public final UserApi.User to;
        public final PostApi.Post post;
        public final String text;
        public final String title;

        Entry(UserApi.User user, UserApi.User to, PostApi.Post post, String title, String text) {
            this.user = user;
            this.to = to;
            this.post = post;
            this.title = title;
            this.text = text;
        }
    }

    private final AppServer server;
    public final List<Entry> pushes = new CopyOnWriteArrayList<Entry>();
    public final List<Entry> mails = new CopyOnWriteArrayList<Entry>();
    public final List<Map<String, String>> reports = new CopyOnWriteArrayList<Map<String, String>>();

    MeApi(AppServer server) {
        this.server = server;
        server.route("users/stat", this::stat);
        server.route("edit", this::edit);
        server.route("follows/followinglist", r -> accounts(r, true, false));
        server.route("follows/searchfollowing", r -> accounts(r, true, true));
        server.route("follows/followedlist", r -> accounts(r, false, false));
        server.route("follows/searchfollowed", r -> accounts(r, false, true));
        server.route("cangs/search", this::searchSaves);
        server.route("pins/list", r -> onMyPosts(r, server.posts.comments));
        server.route("zans/list", r -> onMyPosts(r, server.posts.likes));
        server.route("push/list", this::pushList);
        server.route("mails/receivelist", this::receiveList);
        server.route("mails/mail", this::mail);
        server.route("jubaos/jubao", this::report);
    }

    /** A push to a user about something another user did on a post. */
    public Entry push(UserApi.User from, UserApi.User to, PostApi.Post post, String message) {
        return add(pushes, new Entry(from, to, post, null, message));
    }

    public Entry mail(UserApi.User from, UserApi.User to, String title, String content) {
        return add(mails, new Entry(from, to, null, title, content));
    }

    private static Entry add(List<Entry> list, Entry entry) {
        list.add(entry);
        return entry;
    }

    private static long count(List<PostApi.Entry> list, Predicate<PostApi.Entry> test) {
        return list.stream().filter(test).count();
    }

    /** Whether entry is on a post of user's. */
    private boolean onPostOf(PostApi.Entry entry, UserApi.User user) {
        PostApi.Post post = server.posts.byId(entry.shaiId);
        return post != null && post.username.equals(user.username);
    }

    /** Newest first, made (time) up to end_time (when given), then skip and limit (0: no limit). */
    private static <T> List<T> page(AppServer.Request request, List<T> list, Predicate<T> test, ToLongFunction<T> time) {
        long end = Long.parseLong(request.param("end_time", String.valueOf(Long.MAX_VALUE)).trim());
        List<T> found = new ArrayList<T>();
        for (T entry : list) {
            if (test.test(entry) && time.applyAsLong(entry) <= end) {
                found.add(0, entry);
            }
        }
        int skip = Math.min(request.intParam("skip", 0), found.size());
        int limit = request.intParam("limit", 10);
        return found.subList(skip, limit <= 0 ? found.size() : Math.min(found.size(), skip + limit));
    }

    private JSONObject account(UserApi.User user, PostApi.Entry follow) throws Exception {
        return new JSONObject().put("id", follow.id).put("username", user.username).put("nick", user.nick)
                .put("photo", user.photo).put("message", "").put("address", user.address)
                .put("hobbies", user.hobbies).put("created_at", PostApi.time(follow.createdAt));
    }

    private String stat(AppServer.Request request) throws Exception {
        UserApi.User me = server.users.signedIn(request);
        if (me == null) {
            return UserApi.status(401);
        }
        UserApi.User user = server.users.byUsername(request.param("username", me.username));
        if (user == null) {
            return UserApi.status(404);
        }
        JSONObject stat = user.profile();
        stat.put("sex", user.sex.matches("\\d+") ? Integer.parseInt(user.sex) : 0);
        PostApi posts = server.posts;
        stat.put("following_count", count(posts.follows, e -> e.username.equals(user.username)));
        stat.put("followed_count", count(posts.follows, e -> e.refUsername.equals(user.username)));
        stat.put("shais_count", posts.posts.stream().filter(p -> p.username.equals(user.username)).count());
        stat.put("cangs_count", count(posts.saves, e -> e.username.equals(user.username)));
        stat.put("pins_count", count(posts.comments, e -> onPostOf(e, user)));
        stat.put("zans_count", count(posts.likes, e -> onPostOf(e, user)));
        stat.put("zhuans_count", count(posts.forwards, e -> onPostOf(e, user)))
                .put("coins", user.coins).put("rz", user.rz).put("comment", user.comment);
        return stat.toString();
    }

    private String edit(AppServer.Request request) throws Exception {
        UserApi.User me = server.users.signedIn(request);
        if (me == null) {
            return UserApi.status(401);
        }
        me.nick = request.param("nick", me.nick);
        me.sex = request.param("sex", me.sex);
        me.birthday = request.param("birthday", me.birthday);
        me.address = request.param("address", me.address);
        me.hobbies = request.param("hobbies", me.hobbies);
        me.photo = request.param("photo", me.photo);
        return new JSONObject().put("status", "200").put("data", me.photo).toString();
    }

    /** Those I follow (following) or who follow me, as rows of accounts; search matches nick or id. */
    private String accounts(AppServer.Request request, boolean following, boolean search) throws Exception {
        UserApi.User me = server.users.signedIn(request);
        if (me == null) {
            return UserApi.status(401);
        }
        String keywords = request.param("keywords", "");
        JSONArray rows = new JSONArray();
        Predicate<PostApi.Entry> mine = e -> (following ? e.username : e.refUsername).equals(me.username);
        Predicate<PostApi.Entry> found = e -> !search || other(e, following).nick.contains(keywords)
                || other(e, following).username.contains(keywords);
        for (PostApi.Entry follow : page(request, server.posts.follows, mine.and(found), e -> e.createdAt)) {
            rows.put(account(other(follow, following), follow));
        }
        return rows.toString();
    }

    private UserApi.User other(PostApi.Entry follow, boolean following) {
        return server.posts.user(following ? follow.refUsername : follow.username);
    }

    private String searchSaves(AppServer.Request request) throws Exception {
        UserApi.User me = server.users.signedIn(request);
        if (me == null) {
            return UserApi.status(401);
        }
        String keywords = request.param("keywords", "");
        JSONArray rows = new JSONArray();
        PostApi posts = server.posts;
        Predicate<PostApi.Entry> found = e -> e.username.equals(me.username) && posts.byId(e.shaiId) != null
                && posts.byId(e.shaiId).message.contains(keywords);
        for (PostApi.Entry save : page(request, posts.saves, found, e -> e.createdAt)) {
            PostApi.Post post = posts.byId(save.shaiId);
            rows.put(posts.row(post).put("id", save.id).put("shai_id", post.id).put("shai_username", post.username));
        }
        return rows.toString();
    }

    /** Comments or likes others made on my posts. */
    private String onMyPosts(AppServer.Request request, List<PostApi.Entry> list) throws Exception {
        UserApi.User me = server.users.signedIn(request);
        if (me == null) {
            return UserApi.status(401);
        }
        JSONArray rows = new JSONArray();
        for (PostApi.Entry entry : page(request, list, e -> onPostOf(e, me), e -> e.createdAt)) {
            UserApi.User user = server.posts.user(entry.username);
            rows.put(new JSONObject().put("id", entry.id).put("shai_id", entry.shaiId)
                    .put("shai_username", me.username).put("username", entry.username).put("nick", user.nick)
                    .put("photo", user.photo).put("message", entry.message).put("created_at", PostApi.time(entry.createdAt)));
        }
        return rows.toString();
    }

    private String pushList(AppServer.Request request) throws Exception {
        UserApi.User me = server.users.signedIn(request);
        if (me == null) {
            return UserApi.status(401);
        }
        JSONArray rows = new JSONArray();
        for (Entry push : page(request, pushes, e -> e.to == me, e -> e.time)) {
            rows.put(new JSONObject().put("from", push.user.username).put("nick", push.user.nick).put("photo", push.user.photo)
                    .put("message", push.text).put("shai_id", push.post.id).put("shai_message", push.post.message)
                    .put("images", "").put("created_at", PostApi.time(push.time)));
        }
        return rows.toString();
    }

    private String receiveList(AppServer.Request request) throws Exception {
        UserApi.User me = server.users.signedIn(request);
        if (me == null) {
            return UserApi.status(401);
        }
        JSONArray rows = new JSONArray();
        for (Entry mail : page(request, mails, e -> e.to == me, e -> e.time)) {
            rows.put(new JSONObject().put("id", mail.id).put("from", mail.user.username).put("to", me.username)
                    .put("nick", mail.user.nick).put("photo", mail.user.photo).put("title", mail.title)
                    .put("content", mail.text).put("images", "").put("created_at", PostApi.time(mail.time)));
        }
        return rows.toString();
    }

    private String mail(AppServer.Request request) throws Exception {
        UserApi.User me = server.users.signedIn(request);
        UserApi.User to = server.users.byUsername(request.param("tousername"));
        if (me == null || to == null) {
            return UserApi.status(me == null ? 401 : 404);
        }
        mail(me, to, request.param("title", ""), request.param("content", ""));
        return UserApi.status(200);
    }

    private String report(AppServer.Request request) throws Exception {
        UserApi.User me = server.users.signedIn(request);
        if (me == null) {
            return UserApi.status(401);
        }
        reports.add(request.params);
        return UserApi.status(200);
    }
}
