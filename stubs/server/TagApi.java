/*
 * Part of the app's server stand-in (see AppServer): points of interest (POIs) with their tags and
 * photos, and the upload tokens and photo upload (the stand-in of the Qiniu upload host, on the
 * server's root), in memory.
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

public class TagApi {
    private final AppServer server;
    private final UserApi users;
    /** POIs by id. */
    public final Map<String, JSONObject> pois = new ConcurrentHashMap<String, JSONObject>();
    /** Uploaded photos: key to size in bytes. */
    public final Map<String, Integer> files = new ConcurrentHashMap<String, Integer>();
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
    }

    private static String status(int status, Object data) throws Exception {
        return new JSONObject().put("status", status).put("data", data).toString();
    }

    /**
     * An upload token for the scope asked for, as the Qiniu client reads it: id:sign:policy. Asked
     * without a sign-in too: the avatar's (SettingsFragment) sends none.
     */
    private String uptoken(AppServer.Request request) throws Exception {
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
}
