/*
 * Part of the app's server stand-in (see AppServer): accounts, sign-in and profiles, in memory.
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Collection;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class UserApi {

    /** An account: login is the phone number, username the chat (HX) id the app keys users by. */
    public static class User {
        public final String login;
        public final String username;
        public String password;
        public String accessToken;
        public String nick = "";
        public String photo = "";
        public String sex = "";
        public String birthday = "";
        public String address = "";
        public String hobbies = "";
        /**
         * Certification: 0 none, 1 under review (sent on the certification page), 2 certified or
         * -1 refused with comment, as the administrator decides (WebApi.review).
         */
        public int rz;
        public String comment = "";
        /** Coins (鸟币): changed only by what the server records; nothing here adds any, recharge included. */
        public int coins;

        User(String login, String username, String password) {
            this.login = login;
            this.username = username;
            this.password = password;
        }

        public JSONObject profile() throws Exception {
            return new JSONObject().put("username", username).put("login", login).put("telephone", login)
                    .put("nick", nick).put("photo", photo).put("sex", sex).put("birthday", birthday)
                    .put("address", address).put("hobbies", hobbies);
        }
    }

    private final java.util.concurrent.atomic.AtomicInteger created = new java.util.concurrent.atomic.AtomicInteger();
    private final Map<String, User> byLogin = new ConcurrentHashMap<String, User>();

    UserApi(AppServer server) {
        server.route("users/signinpost", this::signIn);
        server.route("users/query", this::query);
    }

    /** Creates an account (as registration does) and returns it. */
    public User add(String login, String password, String nick) {
        return add(login, "nr" + (100000 + created.incrementAndGet()), password, nick);
    }

    /** Creates an account under a given username. */
    public User add(String login, String username, String password, String nick) {
        User user = new User(login, username, password);
        user.nick = nick;
        byLogin.put(login, user);
        return user;
    }

    public Collection<User> all() {
        return byLogin.values();
    }

    public User byLogin(String login) {
        return login == null ? null : byLogin.get(login);
    }

    public User byUsername(String username) {
        for (User user : byLogin.values()) {
            if (user.username.equals(username)) {
                return user;
            }
        }
        return null;
    }

    /** The account the request's login and access_token sign in, or null. */
    public User signedIn(AppServer.Request request) {
        User user = byLogin(request.param("login"));
        return user != null && user.accessToken != null && user.accessToken.equals(request.param("access_token")) ? user : null;
    }

    static String status(int status) throws Exception {
        return new JSONObject().put("status", String.valueOf(status)).toString();
    }

    private String signIn(AppServer.Request request) throws Exception {
        User user = byLogin(request.param("login"));
        if (user == null || !user.password.equals(request.param("password"))) {
            return new JSONObject().put("status", "401").put("message", "用户名或者密码错误").toString();
        }
        user.accessToken = UUID.randomUUID().toString();
        return new JSONObject().put("status", "200")
                .put("data", new JSONObject().put("username", user.username).put("access_token", user.accessToken)).toString();
    }

    /** The profiles of the accounts named in conditions (a login or a username). */
    private String query(AppServer.Request request) throws Exception {
        if (signedIn(request) == null) {
            return status(401);
        }
        JSONArray found = new JSONArray();
        String conditions = request.param("conditions", "");
        for (User user : byLogin.values()) {
            if (conditions.equals(user.login) || conditions.equals(user.username)) {
                found.put(user.profile());
            }
        }
        return found.toString();
    }
}
