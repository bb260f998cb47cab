/*
 * Part of the app's server stand-in (see AppServer): points of interest (POIs) with their tags and
 * photos, the photo upload (the stand-in of the Qiniu upload host, on the server's root), and the
 * search over posts, in memory.
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class TagApi {
    private final AppServer server;
    private final UserApi users;
    /** POIs by id. */
    public final Map<String, JSONObject> pois = new ConcurrentHashMap<String, JSONObject>();
    /** Uploaded photos: key to size in bytes. */
    public final Map<String, Integer> files = new ConcurrentHashMap<String, Integer>();
    /** Posts, as the search finds them. */
    public final List<JSONObject> shais = new CopyOnWriteArrayList<JSONObject>();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();

    TagApi(AppServer server) {
        this.server = server;
        this.users = server.users;
        server.route("uptoken", this::uptoken);
        server.route("", this::upload);
        server.route("pois/poi", this::create);
        server.route("pois/get", this::get);
        server.route("pois/tags", this::poiTags);
        server.route("tags/list", this::userTags);
        server.route("shais/search", this::search);
    }

    private static String status(int status, Object data) throws Exception {
        return new JSONObject().put("status", status).put("data", data).toString();
    }

    /** An upload token for the scope asked for, as the Qiniu client reads it: id:sign:policy. */
    private String uptoken(AppServer.Request request) throws Exception {
        if (users.signedIn(request) == null) {
            return status(401, "");
        }
        String policy = new JSONObject().put("scope", request.param("scope", "niaoren"))
                .put("deadline", System.currentTimeMillis() / 1000 + 3600).toString();
        String token = "standin:" + UUID.randomUUID() + ":"
                + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        tokens.add(token);
        return status(200, token);
    }

    /** A Qiniu form upload (multipart: token, key, file): keeps the file under its key. */
    private String upload(AppServer.Request request) throws Exception {
        Map<String, String> parts = new LinkedHashMap<String, String>();
        String body = request.body;
        String boundary = body.substring(0, body.indexOf("\r\n"));
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (head > 0 && name > 0 && name < head) {
                parts.put(part.substring(name + 6, part.indexOf('"', name + 6)),
                        part.substring(head + 4, Math.max(head + 4, part.length() - 2)));
            }
        }
        if (!tokens.contains(parts.get("token")) || parts.get("key") == null || parts.get("file") == null) {
            throw new IllegalArgumentException("bad upload token or form");
        }
        files.put(parts.get("key"), parts.get("file").getBytes(StandardCharsets.UTF_8).length);
        return new JSONObject().put("key", parts.get("key")).put("hash", Integer.toHexString(parts.get("file").hashCode())).toString();
    }

    /** Creates a POI from the form (lon, lat, name, address, alt, desc, comma-separated tags and photo keys). */
    private String create(AppServer.Request request) throws Exception {
        UserApi.User user = users.signedIn(request);
        if (user == null) {
            return status(401, "");
        }
        String id = String.valueOf(pois.size() + 1);
        JSONObject poi = new JSONObject().put("id", id).put("username", user.username)
                .put("loc", new JSONArray().put(Double.parseDouble(request.param("lon", "0")))
                        .put(Double.parseDouble(request.param("lat", "0"))))
                .put("name", request.param("name", "")).put("address", request.param("address", ""))
                .put("alt", request.param("alt", "0")).put("desc", request.param("desc", ""))
                .put("tags", list(request.param("tags", ""), "")).put("images", list(request.param("images", ""), server.url()))
                .put("created_at", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.CHINA).format(new Date()));
        pois.put(id, poi);
        return status(200, new JSONObject().put("poi_id", id));
    }

    private static JSONArray list(String commaSeparated, String prefix) {
        JSONArray list = new JSONArray();
        for (String item : commaSeparated.split(",")) {
            if (!item.trim().isEmpty()) {
                list.put(prefix + item.trim());
            }
        }
        return list;
    }

    private String get(AppServer.Request request) throws Exception {
        if (users.signedIn(request) == null) {
            return status(401, "");
        }
        JSONObject poi = pois.get(request.param("poi_id", ""));
        return poi == null ? status(404, "") : poi.toString();
    }

    /** The tags of all POIs, the most used first. */
    private String poiTags(AppServer.Request request) throws Exception {
        return users.signedIn(request) == null ? status(401, "") : status(200, tags(null));
    }

    /** The tags the signed-in user put on POIs, the most used first. */
    private String userTags(AppServer.Request request) throws Exception {
        UserApi.User user = users.signedIn(request);
        return user == null ? status(401, "") : status(200, tags(user.username));
    }

    private JSONArray tags(String username) throws Exception {
        final Map<String, Integer> counts = new LinkedHashMap<String, Integer>();
        for (JSONObject poi : pois.values()) {
            if (username != null && !username.equals(poi.getString("username"))) {
                continue;
            }
            JSONArray tags = poi.getJSONArray("tags");
            for (int i = 0; i < tags.length(); i++) {
                counts.merge(tags.getString(i), 1, Integer::sum);
            }
        }
        List<String> sorted = new ArrayList<String>(counts.keySet());
        sorted.sort((a, b) -> counts.get(b) - counts.get(a));
        return new JSONArray(sorted);
    }

    /** Adds a post by user (fields as the app reads them, e.g. type, is_zhuan, message, link, images, tags). */
    public JSONObject post(UserApi.User user, JSONObject fields) throws Exception {
        long now = System.currentTimeMillis();
        fields.put("id", String.valueOf(shais.size() + 1)).put("username", user.username).put("author", user.nick)
                .put("photo", user.photo).put("created", now)
                .put("created_at", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.CHINA).format(new Date(now)));
        shais.add(fields);
        return fields;
    }

    /**
     * Posts matching keywords ("field:value AND field:value", each value one of "a OR field:b";
     * message matches text that holds the value, other fields the value itself or a list holding
     * it), created between start_time and end_time (ms, when given), newest first, from skip on, at
     * most limit.
     */
    private String search(AppServer.Request request) throws Exception {
        if (users.signedIn(request) == null) {
            return status(401, "");
        }
        long from = Long.parseLong(request.param("start_time", "0"));
        long to = Long.parseLong(request.param("end_time", String.valueOf(Long.MAX_VALUE)));
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject post : shais) {
            if (post.getLong("created") >= from && post.getLong("created") <= to && matches(post, request.param("keywords", ""))) {
                found.add(0, post);
            }
        }
        int skip = request.intParam("skip", 0);
        return new JSONArray(found.subList(Math.min(skip, found.size()),
                Math.min(skip + request.intParam("limit", 10), found.size()))).toString();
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
}
