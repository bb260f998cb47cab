/*
 * Part of the app's server stand-in (see AppServer): the "Me" screens' data, in memory: follows,
 * posts that were saved, commented or liked, pushes, left messages (mails), reports, profile edits
 * and the counts of a profile (stat).
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

public class MeApi {

    /** Something a user did at a time: a follow, save, comment, like, push or mail. */
    public static class Entry {
        public final String id = UUID.randomUUID().toString();
        public final long time = System.currentTimeMillis();
        public final UserApi.User user;
        public final UserApi.User to;
        public final Post post;
        public final String text;
        public final String title;

        Entry(UserApi.User user, UserApi.User to, Post post, String title, String text) {
            this.user = user;
            this.to = to;
            this.post = post;
            this.title = title;
            this.text = text;
        }
    }

    /** A post (晒晒) as far as these lists show it. */
    public static class Post {
        public final String id = UUID.randomUUID().toString();
        public final long time = System.currentTimeMillis();
        public final UserApi.User author;
        public final String message;

        Post(UserApi.User author, String message) {
            this.author = author;
            this.message = message;
        }
    }

    private final AppServer server;
    public final List<Post> posts = new CopyOnWriteArrayList<Post>();
    public final List<Entry> follows = new CopyOnWriteArrayList<Entry>();
    public final List<Entry> saves = new CopyOnWriteArrayList<Entry>();
    public final List<Entry> comments = new CopyOnWriteArrayList<Entry>();
    public final List<Entry> likes = new CopyOnWriteArrayList<Entry>();
    public final List<Entry> pushes = new CopyOnWriteArrayList<Entry>();
    public final List<Entry> mails = new CopyOnWriteArrayList<Entry>();
    public final List<Map<String, String>> reports = new CopyOnWriteArrayList<Map<String, String>>();

    MeApi(AppServer server) {
        this.server = server;
        server.route("users/stat", this::stat);
        server.route("users/isx", this::isx);
        server.route("edit", this::edit);
        server.route("uptoken", this::uptoken);
        server.route("follows/followinglist", r -> accounts(r, follows, true, false));
        server.route("follows/searchfollowing", r -> accounts(r, follows, true, true));
        server.route("follows/followedlist", r -> accounts(r, follows, false, false));
        server.route("follows/searchfollowed", r -> accounts(r, follows, false, true));
        server.route("follows/follow", this::follow);
        server.route("follows/delete", this::unfollow);
        server.route("cangs/search", this::searchSaves);
        server.route("cangs/delete", this::deleteSave);
        server.route("pins/list", r -> onMyPosts(r, comments));
        server.route("zans/list", r -> onMyPosts(r, likes));
        server.route("push/list", this::pushList);
        server.route("mails/receivelist", this::receiveList);
        server.route("mails/mail", this::mail);
        server.route("jubaos/jubao", this::report);
    }

    public Post post(UserApi.User author, String message) {
        Post post = new Post(author, message);
        posts.add(post);
        return post;
    }

    public Entry follow(UserApi.User user, UserApi.User to) {
        return add(follows, new Entry(user, to, null, null, null));
    }

    public Entry save(UserApi.User user, Post post) {
        return add(saves, new Entry(user, post.author, post, null, null));
    }

    public Entry comment(UserApi.User user, Post post, String message) {
        return add(comments, new Entry(user, post.author, post, null, message));
    }

    public Entry like(UserApi.User user, Post post) {
        return add(likes, new Entry(user, post.author, post, null, null));
    }

    /** A push to a user about something another user did on a post. */
    public Entry push(UserApi.User from, UserApi.User to, Post post, String message) {
        return add(pushes, new Entry(from, to, post, null, message));
    }

    public Entry mail(UserApi.User from, UserApi.User to, String title, String content) {
        return add(mails, new Entry(from, to, null, title, content));
    }

    private static Entry add(List<Entry> list, Entry entry) {
        list.add(entry);
        return entry;
    }

    public static Entry find(List<Entry> list, UserApi.User user, UserApi.User to) {
        for (Entry entry : list) {
            if (entry.user == user && (to == null || entry.to == to)) {
                return entry;
            }
        }
        return null;
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    private static long count(List<Entry> list, Predicate<Entry> test) {
        return list.stream().filter(test).count();
    }

    /** Newest first, up to end_time (when given), then skip and limit (0: no limit). */
    private static List<Entry> page(AppServer.Request request, List<Entry> list, Predicate<Entry> test) {
        long end = Long.parseLong(request.param("end_time", "0").trim());
        List<Entry> found = new ArrayList<Entry>();
        for (Entry entry : list) {
            if (test.test(entry) && (end <= 0 || entry.time <= end)) {
                found.add(0, entry);
            }
        }
        int skip = Math.min(request.intParam("skip", 0), found.size());
        int limit = request.intParam("limit", 10);
        return found.subList(skip, limit <= 0 ? found.size() : Math.min(found.size(), skip + limit));
    }

    private JSONObject account(UserApi.User user, Entry entry) throws Exception {
        return new JSONObject().put("id", entry.id).put("username", user.username).put("nick", user.nick)
                .put("photo", user.photo).put("message", "").put("address", user.address)
                .put("hobbies", user.hobbies).put("created_at", time(entry.time));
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
        stat.put("following_count", count(follows, e -> e.user == user));
        stat.put("followed_count", count(follows, e -> e.to == user));
        stat.put("shais_count", posts.stream().filter(p -> p.author == user).count());
        stat.put("cangs_count", count(saves, e -> e.user == user));
        stat.put("pins_count", count(comments, e -> e.to == user));
        stat.put("zans_count", count(likes, e -> e.to == user));
        stat.put("zhuans_count", 0).put("coins", 0).put("rz", 0).put("comment", "");
        return stat.toString();
    }

    private String isx(AppServer.Request request) throws Exception {
        UserApi.User me = server.users.signedIn(request);
        if (me == null) {
            return UserApi.status(401);
        }
        UserApi.User user = server.users.byUsername(request.param("username"));
        String shai = request.param("shai_id", "");
        JSONObject data = new JSONObject().put("following", user != null && find(follows, me, user) != null)
                .put("zan", count(likes, e -> e.user == me && e.post.id.equals(shai)) > 0)
                .put("cang", count(saves, e -> e.user == me && e.post.id.equals(shai)) > 0);
        return new JSONObject().put("status", "200").put("data", data).toString();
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

    /** A token for uploading one file (key) to the picture store named by scope. */
    private String uptoken(AppServer.Request request) throws Exception {
        return new JSONObject().put("status", "200")
                .put("data", request.param("scope", "") + ":" + request.param("key", "") + ":" + UUID.randomUUID()).toString();
    }

    /** Those I follow (following) or who follow me, as rows of accounts; search matches nick or id. */
    private String accounts(AppServer.Request request, List<Entry> list, boolean following, boolean search) throws Exception {
        UserApi.User me = server.users.signedIn(request);
        if (me == null) {
            return UserApi.status(401);
        }
        String keywords = request.param("keywords", "");
        JSONArray rows = new JSONArray();
        Predicate<Entry> mine = e -> (following ? e.user : e.to) == me;
        Predicate<Entry> found = e -> !search || other(e, following).nick.contains(keywords)
                || other(e, following).username.contains(keywords);
        for (Entry entry : page(request, list, mine.and(found))) {
            rows.put(account(other(entry, following), entry));
        }
        return rows.toString();
    }

    private static UserApi.User other(Entry entry, boolean following) {
        return following ? entry.to : entry.user;
    }

    private String follow(AppServer.Request request) throws Exception {
        UserApi.User me = server.users.signedIn(request);
        UserApi.User to = server.users.byUsername(request.param("to_username"));
        if (me == null || to == null) {
            return UserApi.status(me == null ? 401 : 404);
        }
        if (find(follows, me, to) == null) {
            follow(me, to);
        }
        return UserApi.status(200);
    }

    private String unfollow(AppServer.Request request) throws Exception {
        UserApi.User me = server.users.signedIn(request);
        UserApi.User to = server.users.byUsername(request.param("to_username"));
        if (me == null) {
            return UserApi.status(401);
        }
        return UserApi.status(to != null && follows.remove(find(follows, me, to)) ? 200 : 404);
    }

    private String searchSaves(AppServer.Request request) throws Exception {
        UserApi.User me = server.users.signedIn(request);
        if (me == null) {
            return UserApi.status(401);
        }
        String keywords = request.param("keywords", "");
        JSONArray rows = new JSONArray();
        for (Entry save : page(request, saves, e -> e.user == me && e.post.message.contains(keywords))) {
            Post post = save.post;
            rows.put(new JSONObject().put("id", save.id).put("shai_id", post.id).put("shai_username", post.author.username)
                    .put("username", post.author.username).put("nick", post.author.nick).put("photo", post.author.photo)
                    .put("message", post.message).put("images", new JSONArray()).put("link", "").put("type", 0)
                    .put("created_at", time(post.time))
                    .put("pins_count", count(comments, e -> e.post == post)).put("zans_count", count(likes, e -> e.post == post)));
        }
        return rows.toString();
    }

    private String deleteSave(AppServer.Request request) throws Exception {
        UserApi.User me = server.users.signedIn(request);
        if (me == null) {
            return UserApi.status(401);
        }
        String shai = request.param("shai_id", "");
        for (Entry save : saves) {
            if (save.user == me && save.post.id.equals(shai)) {
                saves.remove(save);
                return UserApi.status(200);
            }
        }
        return UserApi.status(404);
    }

    /** Comments or likes others made on my posts. */
    private String onMyPosts(AppServer.Request request, List<Entry> list) throws Exception {
        UserApi.User me = server.users.signedIn(request);
        if (me == null) {
            return UserApi.status(401);
        }
        JSONArray rows = new JSONArray();
        for (Entry entry : page(request, list, e -> e.to == me)) {
            JSONObject row = new JSONObject().put("id", entry.id).put("shai_id", entry.post.id)
                    .put("shai_username", me.username).put("username", entry.user.username).put("nick", entry.user.nick)
                    .put("photo", entry.user.photo).put("created_at", time(entry.time));
            rows.put(entry.text == null ? row : row.put("message", entry.text));
        }
        return rows.toString();
    }

    private String pushList(AppServer.Request request) throws Exception {
        UserApi.User me = server.users.signedIn(request);
        if (me == null) {
            return UserApi.status(401);
        }
        JSONArray rows = new JSONArray();
        for (Entry push : page(request, pushes, e -> e.to == me)) {
            rows.put(new JSONObject().put("from", push.user.username).put("nick", push.user.nick).put("photo", push.user.photo)
                    .put("message", push.text).put("shai_id", push.post.id).put("shai_message", push.post.message)
                    .put("images", "").put("created_at", time(push.time)));
        }
        return rows.toString();
    }

    private String receiveList(AppServer.Request request) throws Exception {
        UserApi.User me = server.users.signedIn(request);
        if (me == null) {
            return UserApi.status(401);
        }
        JSONArray rows = new JSONArray();
        for (Entry mail : page(request, mails, e -> e.to == me)) {
            rows.put(new JSONObject().put("id", mail.id).put("from", mail.user.username).put("to", me.username)
                    .put("nick", mail.user.nick).put("photo", mail.user.photo).put("title", mail.title)
                    .put("content", mail.text).put("images", "").put("created_at", time(mail.time)));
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
