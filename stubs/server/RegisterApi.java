/*
 * Part of the app's server stand-in (see AppServer): registration checks, password reset,
 * the registration terms page and the official account every new user follows.
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.UUID;

public class RegisterApi {
    /** The official account (the app's Path.niaobaoniaoID). */
    public static final String OFFICIAL = "nr000001";

    private final UserApi users;

    RegisterApi(AppServer server) {
        users = server.users;
        users.add("10000000000", OFFICIAL, UUID.randomUUID().toString(), "官方账号");
        server.route("users", this::telephones);
        server.route("has_name", this::usernames);
        server.route("users/resetpassword", this::resetPassword);
        server.route("public/protocol.html", request -> "<html><body><h1>用户协议</h1>"
                + "<p>注册即表示同意本协议。</p></body></html>");
    }

    /** Every account's profile, which carries its telephone. */
    private String telephones(AppServer.Request request) throws Exception {
        JSONArray found = new JSONArray();
        for (UserApi.User user : users.all()) {
            found.put(user.profile());
        }
        return found.toString();
    }

    /** Every username in use (under the key the app reads). */
    private String usernames(AppServer.Request request) throws Exception {
        JSONArray found = new JSONArray();
        for (UserApi.User user : users.all()) {
            found.put(new JSONObject().put("uername", user.username));
        }
        return found.toString();
    }

    /**
     * Sets a new password for login when scode proves the request: the SHA-256 (lowercase hex) of
     * the login's characters 3 to 7. Answers under the key the app reads.
     */
    private String resetPassword(AppServer.Request request) throws Exception {
        UserApi.User user = users.byLogin(request.param("login"));
        String password = request.param("password", "");
        boolean done = user != null && user.login.length() >= 8 && !password.isEmpty()
                && sha256(user.login.substring(3, 8)).equals(request.param("scode"));
        if (done) {
            user.password = password;
            user.accessToken = null;
        }
        return new JSONObject().put("resutl", done ? "success" : "failure").toString();
    }

    static String sha256(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
