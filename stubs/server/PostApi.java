/*
 * Part of the app's server stand-in (see AppServer): posts (shais) with their comments (pins),
 * likes (zans), forwards (zhuans) and saves (cangs), follows, and recorded tracks (guijis), kept
 * in memory, and the search over posts. Every answer is computed from what was stored. This is the
 * one store of these; the Me screens' endpoints (MeApi) read and write it too.
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class PostApi {

    public static class Post {
        public final String id;
        public final String username;
        public String message = "";
        public final List<String> images = new ArrayList<String>();
        public String locText = "";
        public double lat, lon, alt;
        public String weather = "", temperature = "";
        public final long createdAt;
        /** 0 a plain post; 2 track, 3 route, 4 event and 5 news are link posts (ShaiBeanAgain). */
        public int type;
        public String link = "";
        public boolean isZhuan;
        public final List<String> tags = new ArrayList<String>();

        Post(String id, String username, long createdAt) {
            this.id = id;
            this.username = username;
            this.createdAt = createdAt;
        }
    }

    /** A comment, a forward, a like or a save of a post; or a follow (shaiId "", refUsername the one followed). */
    public static class Entry {
        public final String id = UUID.randomUUID().toString();
        public final String shaiId;
        public final String username;
        public final String message;
        public final String refUsername, refNick;
        public final long createdAt = System.currentTimeMillis();

        public Entry(String shaiId, String username, String message, String refUsername, String refNick) {
            this.shaiId = shaiId;
            this.username = username;
            this.message = message;
            this.refUsername = refUsername;
            this.refNick = refNick;
        }
    }

    public static class Track {
        public final String id;
        public final String username;
        public final JSONObject data;

        Track(String id, String username, JSONObject data) {
            this.id = id;
            this.username = username;
            this.data = data;
        }
    }

    private final AppServer server;
    public final List<Post> posts = new CopyOnWriteArrayList<Post>();
    public final List<Entry> comments = new CopyOnWriteArrayList<Entry>();
    public final List<Entry> forwards = new CopyOnWriteArrayList<Entry>();
    public final List<Entry> likes = new CopyOnWriteArrayList<Entry>();
    public final List<Entry> saves = new CopyOnWriteArrayList<Entry>();
    public final List<Entry> follows = new CopyOnWriteArrayList<Entry>();
    public final List<Track> tracks = new CopyOnWriteArrayList<Track>();

    PostApi(AppServer server) {
        this.server = server;
        server.route("shais/shai", this::publish);
        server.route("shais/get", this::detail);
        server.route("shais/nearby", this::nearby);
        server.route("shais/quanlist", r -> feed(r, "quan"));
        server.route("shais/hotlist", r -> feed(r, "hot"));
        server.route("shais/search", this::search);
        server.route("users/isx", this::isx);
        server.route("zans/zan", this::like);
        server.route("zans/delete", r -> unmark(r, likes));
        server.route("zans/read", r -> read(r, likes));
        server.route("pins/pin", r -> add(r, comments));
        server.route("pins/read", r -> read(r, comments));
        server.route("zhuans/zhuan", r -> add(r, forwards));
        server.route("zhuans/read", r -> read(r, forwards));
        server.route("cangs/cang", r -> mark(r, saves, r.param("shai_id", ""), "", true));
        server.route("cangs/delete", r -> mark(r, saves, r.param("shai_id", ""), "", false));
        server.route("follows/follow", r -> mark(r, follows, "", r.param("to_username", ""), true));
        server.route("follows/delete", r -> mark(r, follows, "", r.param("to_username", ""), false));
        server.route("guijis/upguiji", this::uploadTrack);
        server.route("guijis/list", this::listTracks);
        server.route("guijis/delete", this::deleteTrack);
    }

    /** Makes a post, as the composer does, and returns it. */
    public Post add(String username, String message, double lat, double lon) {
        Post post = new Post("s" + (posts.size() + 1), username, System.currentTimeMillis());
        post.message = message;
        post.lat = lat;
        post.lon = lon;
        posts.add(0, post);
        return post;
    }

    public Post byId(String id) {
        for (Post post : posts) {
            if (post.id.equals(id)) {
                return post;
            }
        }
        return null;
    }

    public List<Entry> of(List<Entry> entries, String shaiId) {
        List<Entry> found = new ArrayList<Entry>();
        for (Entry entry : entries) {
            if (entry.shaiId.equals(shaiId)) {
                found.add(entry);
            }
        }
        return found;
    }

    /** username's entry in entries on shaiId that refers to refUsername, or null. */
    public static Entry find(List<Entry> entries, String username, String shaiId, String refUsername) {
        for (Entry entry : entries) {
            if (entry.username.equals(username) && entry.shaiId.equals(shaiId) && entry.refUsername.equals(refUsername)) {
                return entry;
            }
        }
        return null;
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    UserApi.User user(String username) {
        UserApi.User user = server.users.byUsername(username);
        return user != null ? user : new UserApi.User(username, username, "");
    }

    /** The composer's post: form fields message, images (comma-separated), loc_text, lat, lon, alt, weather. */
    private String publish(AppServer.Request r) throws Exception {
        UserApi.User me = server.users.signedIn(r);
        if (me == null) {
            return UserApi.status(401);
        }
        Post post = add(me.username, r.param("message", ""), number(r.param("lat")), number(r.param("lon")));
        for (String image : r.param("images", "").split(",")) {
            if (!image.trim().isEmpty()) {
                post.images.add(image.trim());
            }
        }
        post.locText = r.param("loc_text", "");
        post.alt = number(r.param("alt"));
        post.weather = r.param("weather_text", "");
        post.temperature = r.param("weather_temperature", "");
        return new JSONObject().put("status", 200).put("data", new JSONObject().put("id", post.id)).toString();
    }

    /** A feed row (ShaiBeanAgain; the search's articles read it as Article, the saves list as Personal_SavelistBeans). */
    JSONObject row(Post post) throws Exception {
        UserApi.User author = user(post.username);
        return new JSONObject().put("id", post.id).put("username", post.username).put("nick", author.nick).put("author", author.nick)
                .put("photo", author.photo).put("message", post.message).put("images", new JSONArray(post.images))
                .put("loc", new JSONArray().put(post.lon).put(post.lat)).put("loctext", post.locText)
                .put("altitude", post.alt).put("created_at", time(post.createdAt)).put("updated_at", time(post.createdAt))
                .put("type", post.type).put("link", post.link).put("is_zhuan", post.isZhuan).put("tags", new JSONArray(post.tags))
                .put("whether", new JSONObject().put("text", post.weather).put("temperature", post.temperature))
                .put("pins_count", of(comments, post.id).size()).put("zans_count", of(likes, post.id).size())
                .put("zhuans_count", of(forwards, post.id).size());
    }

    /** One post by shai_id, in the detail screen's shape; imgs holds the image list inside a list of lists. */
    private String detail(AppServer.Request r) throws Exception {
        Post post = byId(r.param("shai_id"));
        if (server.users.signedIn(r) == null || post == null) {
            return UserApi.status(post == null ? 404 : 401);
        }
        UserApi.User author = user(post.username);
        return new JSONObject().put("create_time", time(post.createdAt)).put("link", post.link)
                .put("message", post.message).put("type", post.type)
                .put("imgs", "[[" + new JSONArray(post.images) + "]]")
                .put("shai_logo", post.images.isEmpty() ? "" : post.images.get(0))
                .put("zhuangtai_re", new JSONObject().put("biaoshi", of(forwards, post.id).size()).put("zan", of(likes, post.id).size()))
                .put("zhuangtai_im", new JSONObject().put("biaoshi_1", of(comments, post.id).size()))
                .put("zuozhe", new JSONObject().put("logo", author.photo).put("nick_name", author.nick))
                .put("duoli", new JSONObject().put("addr", post.locText).put("weather", post.weather.isEmpty() ? "null" : post.weather)
                        .put("alt", post.alt).put("degree", post.temperature))
                .toString();
    }

    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private String page(AppServer.Request r, List<Post> found) throws Exception {
        JSONArray page = new JSONArray();
        int skip = r.intParam("skip", 0), limit = r.intParam("limit", 10);
        for (int i = skip; i < found.size() && i < skip + limit; i++) {
            page.put(row(found.get(i)));
        }
        return page.toString();
    }

    /** Posts within distance (km) of lon/lat, newest first. */
    private String nearby(AppServer.Request r) throws Exception {
        if (server.users.signedIn(r) == null) {
            return UserApi.status(401);
        }
        double lat = number(r.param("lat")), lon = number(r.param("lon"));
        double km = number(r.param("distance", "50km").replace("km", ""));
        List<Post> found = new ArrayList<Post>();
        for (Post post : posts) {
            if (distanceKm(lat, lon, post.lat, post.lon) <= km) {
                found.add(post);
            }
        }
        return page(r, found);
    }

    /** quan: posts of the people I follow; hot: most commented, liked and forwarded first. */
    private String feed(AppServer.Request r, String kind) throws Exception {
        UserApi.User me = server.users.signedIn(r);
        if (me == null) {
            return UserApi.status(401);
        }
        List<Post> found = new ArrayList<Post>();
        for (Post post : posts) {
            if (kind.equals("hot") || find(follows, me.username, "", post.username) != null) {
                found.add(post);
            }
        }
        if (kind.equals("hot")) {
            Collections.sort(found, Comparator.comparingInt((Post p) -> -(of(comments, p.id).size() + of(likes, p.id).size() + of(forwards, p.id).size())));
        }
        return page(r, found);
    }

    /**
     * Posts whose feed row matches keywords ("field:value AND field:value", each value one of "a OR
     * field:b"; message matches text that holds the value, other fields the value itself or a list
     * holding it), made between start_time and end_time (ms), newest first: a user's posts of a day
     * ("username:...", ShaiSahiInfo) and the news articles ("type:5 AND is_zhuan:false AND message:...",
     * SearchRunner).
     */
    private String search(AppServer.Request r) throws Exception {
        if (server.users.signedIn(r) == null) {
            return UserApi.status(401);
        }
        long from = (long) number(r.param("start_time", "0")), to = (long) number(r.param("end_time", String.valueOf(Long.MAX_VALUE)));
        List<Post> found = new ArrayList<Post>();
        for (Post post : posts) {
            if (post.createdAt >= from && post.createdAt <= to && matches(row(post), r.param("keywords", ""))) {
                found.add(post);
            }
        }
        return page(r, found);
    }

    private static boolean matches(JSONObject post, String keywords) {
        for (String clause : keywords.split(" AND ")) {
            boolean any = clause.trim().isEmpty();
            String field = "";
            for (String term : clause.split(" OR ")) {
                int colon = term.indexOf(':');
                field = colon < 0 ? field : term.substring(0, colon).trim();
                String value = term.substring(colon + 1).trim();
                Object actual = post.opt(field);
                if (actual instanceof JSONArray) {
                    for (int i = 0; i < ((JSONArray) actual).length(); i++) {
                        any |= value.equals(((JSONArray) actual).optString(i));
                    }
                } else {
                    String text = actual == null ? null : String.valueOf(actual);
                    any |= text != null && (field.equals("message") ? text.contains(value) : text.equals(value));
                }
            }
            if (!any) {
                return false;
            }
        }
        return true;
    }

    /** Whether I liked and saved shai_id and follow username, in both shapes the app reads. */
    private String isx(AppServer.Request r) throws Exception {
        UserApi.User me = server.users.signedIn(r);
        if (me == null) {
            return UserApi.status(401);
        }
        String shaiId = r.param("shai_id", "");
        boolean zan = find(likes, me.username, shaiId, "") != null;
        boolean cang = find(saves, me.username, shaiId, "") != null;
        boolean following = find(follows, me.username, "", r.param("username", "")) != null;
        return new JSONObject().put("status", 200)
                .put("data", new JSONObject().put("zan", zan).put("cang", cang).put("following", following))
                .put("zan", new JSONObject().put("ischeck", String.valueOf(zan)))
                .put("cang", new JSONObject().put("ischeck", String.valueOf(cang)))
                .put("following", new JSONObject().put("ischeck", String.valueOf(following))).toString();
    }

    /** Likes shai_id, or takes the like back when it was there; state is whether it is liked now. */
    private String like(AppServer.Request r) throws Exception {
        UserApi.User me = server.users.signedIn(r);
        if (me == null || byId(r.param("shai_id")) == null) {
            return UserApi.status(me == null ? 401 : 404);
        }
        boolean had = removeMine(likes, r.param("shai_id"), me.username);
        if (!had) {
            likes.add(new Entry(r.param("shai_id"), me.username, "", "", ""));
        }
        return new JSONObject().put("status", 200).put("state", String.valueOf(!had)).toString();
    }

    private boolean removeMine(List<Entry> entries, String shaiId, String username) {
        boolean removed = false;
        for (Entry entry : of(entries, shaiId)) {
            if (entry.username.equals(username)) {
                removed |= entries.remove(entry);
            }
        }
        return removed;
    }

    private String unmark(AppServer.Request r, List<Entry> entries) throws Exception {
        UserApi.User me = server.users.signedIn(r);
        if (me == null) {
            return UserApi.status(401);
        }
        removeMine(entries, r.param("shai_id", ""), me.username);
        return UserApi.status(200);
    }

    /** A comment (pins/pin) or a forward (zhuans/zhuan) on shai_id. */
    private String add(AppServer.Request r, List<Entry> entries) throws Exception {
        UserApi.User me = server.users.signedIn(r);
        if (me == null || byId(r.param("shai_id")) == null) {
            return UserApi.status(me == null ? 401 : 404);
        }
        entries.add(new Entry(r.param("shai_id"), me.username, r.param("message", ""),
                r.param("ref_username", ""), r.param("ref_nick", "")));
        return new JSONObject().put("status", 200).toString();
    }

    /** A page of a post's comments, forwards or likes, newest first, made between start_time and end_time. */
    private String read(AppServer.Request r, List<Entry> entries) throws Exception {
        if (server.users.signedIn(r) == null) {
            return UserApi.status(401);
        }
        List<Entry> found = of(entries, r.param("shai_id", ""));
        Collections.reverse(found);
        long from = (long) number(r.param("start_time", "0")), to = (long) number(r.param("end_time", String.valueOf(Long.MAX_VALUE)));
        JSONArray page = new JSONArray();
        int skip = r.intParam("skip", 0), limit = r.intParam("limit", 10), n = 0;
        for (Entry entry : found) {
            if (entry.createdAt < from || entry.createdAt > to || n++ < skip || page.length() >= limit) {
                continue;
            }
            UserApi.User author = user(entry.username);
            page.put(new JSONObject().put("username", entry.username).put("nick", author.nick).put("photo", author.photo)
                    .put("message", entry.message).put("created_at", time(entry.createdAt)).put("shai_id", entry.shaiId)
                    .put("shai_username", byId(entry.shaiId).username)
                    .put("ref_username", entry.refUsername).put("ref_nick", entry.refNick));
        }
        return page.toString();
    }

    /**
     * Saves shaiId or follows refUsername (a known user: an empty or unknown one is 404, and nothing
     * is stored), once, for the signed-in user; add false takes it back (404 when it wasn't there);
     * data is "ok".
     */
    private String mark(AppServer.Request r, List<Entry> entries, String shaiId, String refUsername, boolean add) throws Exception {
        UserApi.User me = server.users.signedIn(r);
        if (me == null || shaiId.isEmpty() && server.users.byUsername(refUsername) == null) {
            return UserApi.status(me == null ? 401 : 404);
        }
        Entry had = find(entries, me.username, shaiId, refUsername);
        if (add && had == null) {
            entries.add(new Entry(shaiId, me.username, "", refUsername, ""));
        } else if (!add && !entries.remove(had)) {
            return UserApi.status(404);
        }
        return new JSONObject().put("status", 200).put("data", "ok").toString();
    }

    /** A recorded track: the body is the app's Tracks JSON. */
    private String uploadTrack(AppServer.Request r) throws Exception {
        UserApi.User me = server.users.signedIn(r);
        if (me == null) {
            return UserApi.status(401);
        }
        Track track = new Track("g" + (tracks.size() + 1), me.username, new JSONObject(r.body));
        tracks.add(track);
        return new JSONObject().put("status", 200).put("data", new JSONObject().put("id", track.id)).toString();
    }

    /** My tracks, in the fields of the app's track list (guiji). */
    private String listTracks(AppServer.Request r) throws Exception {
        UserApi.User me = server.users.signedIn(r);
        if (me == null) {
            return UserApi.status(401);
        }
        JSONArray list = new JSONArray();
        for (Track track : tracks) {
            if (track.username.equals(me.username)) {
                JSONObject t = track.data;
                long start = t.optLong("start_time"), end = t.optLong("end_time");
                list.put(new JSONObject().put("id", track.id).put("start_time", start).put("end_time", end)
                        .put("duration", (end - start) / 1000).put("from_place", t.optString("from_place"))
                        .put("to_place", t.optString("to_place")).put("transport", t.optString("transport"))
                        .put("mile", t.optDouble("mile", 0) * 1000).put("speed", t.optDouble("speed", 0))
                        .put("highest_speed", t.optDouble("highest_speed", 0)).put("alt", t.optDouble("alt", 0))
                        .put("maxalt", t.optDouble("highest_alt", 0)).put("calories", t.optDouble("calories", 0))
                        .put("created_at", time(start)).put("updated_at", time(end)));
            }
        }
        return list.toString();
    }

    private String deleteTrack(AppServer.Request r) throws Exception {
        UserApi.User me = server.users.signedIn(r);
        if (me == null) {
            return UserApi.status(401);
        }
        for (Track track : tracks) {
            if (track.id.equals(r.param("guiji_id")) && track.username.equals(me.username)) {
                tracks.remove(track);
                return UserApi.status(200);
            }
        }
        return UserApi.status(404);
    }
}
