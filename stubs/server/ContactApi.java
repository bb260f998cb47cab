/*
 * Part of the app's server stand-in (see AppServer): the remarks users give their contacts, and
 * where users are and whether they share it with their groups, in memory.
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ContactApi {
    /** Remarks: the remark-giver's username to (the contact's username to the remark). */
    private final Map<String, Map<String, String>> remarks = new ConcurrentHashMap<String, Map<String, String>>();
    /** The last location each user reported, as {lat, lon}. */
    private final Map<String, double[]> locations = new ConcurrentHashMap<String, double[]>();
    /** The users who share their location. */
    private final Map<String, Boolean> sharing = new ConcurrentHashMap<String, Boolean>();
    private final UserApi users;

    ContactApi(AppServer server) {
        users = server.users;
        server.route("friends/list", this::list);
        server.route("friends/create", this::setRemark);
        server.route("friends/update", this::setRemark);
        server.route("locs/loc", this::loc);
        server.route("locs/settrack", this::setTrack);
        server.route("locs/istrack", this::isTrack);
    }

    /** The remark user gave the contact with that username, or null. */
    public String remark(UserApi.User user, String username) {
        Map<String, String> mine = remarks.get(user.username);
        return mine == null ? null : mine.get(username);
    }

    /** The user shares that location (as the app does when the user switches sharing on). */
    public void share(UserApi.User user, double lat, double lon) {
        sharing.put(user.username, true);
        locations.put(user.username, new double[] { lat, lon });
    }

    public boolean isSharing(UserApi.User user) {
        return Boolean.TRUE.equals(sharing.get(user.username));
    }

    /** The caller's remarks, as rows {id, fname: the caller, tname: the contact, talias: the remark}. */
    private String list(AppServer.Request request) throws Exception {
        UserApi.User user = users.signedIn(request);
        if (user == null) {
            return UserApi.status(401);
        }
        JSONArray rows = new JSONArray();
        Map<String, String> mine = remarks.get(user.username);
        if (mine != null) {
            for (Map.Entry<String, String> remark : mine.entrySet()) {
                rows.put(new JSONObject().put("id", user.username + "-" + remark.getKey()).put("fname", user.username)
                        .put("tname", remark.getKey()).put("talias", remark.getValue()));
            }
        }
        return new JSONObject().put("status", "200").put("data", rows).toString();
    }

    /** Gives the contact tname the remark talias. */
    private String setRemark(AppServer.Request request) throws Exception {
        UserApi.User user = users.signedIn(request);
        if (user == null) {
            return UserApi.status(401);
        }
        if (request.param("tname", "").isEmpty() || request.param("talias", "").isEmpty()) {
            return UserApi.status(400);
        }
        remarks.computeIfAbsent(user.username, k -> new ConcurrentHashMap<String, String>())
                .put(request.param("tname"), request.param("talias"));
        return UserApi.status(200);
    }

    /**
     * Stores the caller's location when lat and lon are given, and answers the users named in
     * usernames (a comma list): each with nick, photo, istrack ("true" when sharing) and, when both
     * they and the caller have a location and they share it, location {lat, lng} and distance
     * (metres from the caller; 0 otherwise).
     */
    private String loc(AppServer.Request request) throws Exception {
        UserApi.User user = users.signedIn(request);
        if (user == null) {
            return UserApi.status(401);
        }
        if (!request.param("lat", "").isEmpty() && !request.param("lon", "").isEmpty()) {
            locations.put(user.username, new double[] { Double.parseDouble(request.param("lat")), Double.parseDouble(request.param("lon")) });
        }
        JSONArray members = new JSONArray();
        double[] here = locations.get(user.username);
        for (String username : request.param("usernames", "").split(",")) {
            UserApi.User member = users.byUsername(username);
            if (member == null) {
                continue;
            }
            boolean shares = isSharing(member);
            double[] there = locations.get(username);
            JSONObject row = new JSONObject().put("username", username).put("nick", member.nick).put("photo", member.photo)
                    .put("istrack", String.valueOf(shares)).put("distance", 0);
            if (shares && there != null) {
                row.put("location", new JSONObject().put("lat", there[0]).put("lng", there[1]));
                if (here != null) {
                    row.put("distance", Math.round(distance(here, there) * 10) / 10.0);
                }
            }
            members.put(row);
        }
        return new JSONObject().put("status", "200").put("data", members).toString();
    }

    /** Metres between two {lat, lon} points on a sphere of the earth's mean radius. */
    private static double distance(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLon = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /** Switches the caller's location sharing on or off (istrack "true" or "false"). */
    private String setTrack(AppServer.Request request) throws Exception {
        UserApi.User user = users.signedIn(request);
        if (user == null) {
            return UserApi.status(401);
        }
        sharing.put(user.username, Boolean.parseBoolean(request.param("istrack")));
        return UserApi.status(200);
    }

    /** Whether the caller shares the location: data "true" or "false". */
    private String isTrack(AppServer.Request request) throws Exception {
        UserApi.User user = users.signedIn(request);
        if (user == null) {
            return UserApi.status(401);
        }
        return new JSONObject().put("status", "200").put("data", String.valueOf(isSharing(user))).toString();
    }
}
