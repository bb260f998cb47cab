/*
 * Part of the app's server stand-in (see AppServer): the web pages the app's screens load, each in
 * its plainest working form, and the events they hold, in memory. A page talks to the app through
 * the Jockey bridge (com.zenrilix), whose script the app puts into every page once it has loaded.
 */
package server;

import org.json.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class WebApi {

    /** An outdoor event (活动) made on the create page. */
    public static class Event {
        public final int id;
        public final String originator;
        public final String title;
        public final String address;
        public final String amount;
        public final List<String> members = new ArrayList<String>();
        /** yyyy-MM-dd HH:mm */
        public String startTime;

        Event(int id, String originator, String title, String address, String amount) {
            this.id = id;
            this.originator = originator;
            this.title = title;
            this.address = address;
            this.amount = amount;
        }
    }

    /** What a WebActivity page answers without a sign-in. */
    private static final String SIGN_IN = page("请先登录", button("登录", "sign_in", "{}"));

    private final AppServer server;
    private final Map<Integer, Event> events = new ConcurrentHashMap<Integer, Event>();
    private final AtomicInteger certifications = new AtomicInteger(1000);
    /** The account each certification number was sent for, by number. */
    private final Map<String, UserApi.User> certificationsSent = new ConcurrentHashMap<String, UserApi.User>();
    /** The days (yyyy-MM-dd) each user checked in on the check-in page, by username. */
    private final Map<String, Set<String>> checkIns = new ConcurrentHashMap<String, Set<String>>();

    WebApi(AppServer server) {
        this.server = server;
        server.route("public/auth1.html", this::auth1);
        server.route("public/certification_new.html", this::certificationSent);
        server.route("public/auth2.html", r -> page("领队认证", "<p>" + esc(r.param("num", "")) + "</p>"));
        server.route("public/auth3.html", this::auth3);
        server.route("public/auth4.html", r -> page("我的认证", button("添加团队成员", "certification_leader_upload", "{}")));
        server.route("public/auth.html", r -> page("认证申请", ""));
        server.route("public/reward.html", r -> page("我的鸟币", "<p id='user'></p>",
                "on('userinfo',function(p){document.getElementById('user').textContent=p.type=='user_info'?p.idd:p.token});"));
        server.route("public/nrmap/location.html", r -> page("选择地点", "<p id='at'></p>",
                "on('cur_loc',function(p){document.getElementById('at').textContent=p.lat+','+p.lon;"
                        + "send('loc',{address:p.lat+','+p.lon,lat:p.lat,lon:p.lon})});send('cur_loc',{});"));
        server.route("app/addfriends", this::addFriends);
        server.route("public/trajectory.html", this::tracks);
        server.route("public/guanggao.html", r -> page("公告", button("进入", "guiguan", "{}")));
        server.route("public/mudidi.html", this::eventList);
        server.route("public/activity.html", this::createEvent);
        server.route("public/actindex.html", this::eventDetails);
        server.route("public/registration.html", this::enrollment);
        server.route("public/actlist.html", this::leaders);
        server.route("public/nrmap/index.html", this::map);
        server.route("public/nrmap/grouplocation.html", r -> page("对讲地图", "<p id='at'></p><p id='others'></p>",
                "on('cur_loc',function(p){document.getElementById('at').textContent=p.lat+','+p.lon});"
                        + "on('offline_locations',function(p){document.getElementById('others').textContent=(p.data||[])"
                        + ".map(function(u){return u.nick+' '+u.distance+'m'}).join(', ')});send('cur_loc',{});"));
        server.route("app/myoutdoors", this::myOutdoors);
        server.route("app/activities", this::outdoorEvents);
        server.route("app/insurance", this::insurance);
        server.route("App/nbdesc", r -> page("鸟币介绍", "<p>鸟币是鸟人的积分。</p>" + button("去认证", "attestation", "{}")
                + button("充值", "chongzhi", "{url:" + str(server.url() + "app/chongzhi") + "}")));
        server.route("app/chongzhi", this::recharge);
        server.route("public/sign.html", this::checkIn);
    }

    /**
     * The administrator's decision on a certification under review, which a test or run makes in
     * the administrator's place: certified (rz 2), or refused (rz -1) with the comment the app shows.
     */
    public void review(UserApi.User user, boolean certified, String comment) {
        if (user.rz == 1) {
            user.rz = certified ? 2 : -1;
            user.comment = comment;
        }
    }

    public Event event(int id) {
        return events.get(id);
    }

    /**
     * The certification form: submitting it gives the certification a new number. The page is
     * loaded without the sign-in, so the form names the account by its phone number.
     */
    private String auth1(AppServer.Request request) {
        return page("我的认证", form(String.valueOf(certifications.incrementAndGet())));
    }

    private static String form(String num) {
        return "<form action='certification_new.html'><input name='telephone' placeholder='手机号'>"
                + "<input name='real_name' placeholder='姓名'>"
                + "<input name='id_card' placeholder='身份证号'><input type='hidden' name='num' value='"
                + esc(num) + "'><button>提交</button></form>";
    }

    /**
     * The certification the number names: under review or certified, it says so; refused, the
     * administrator's comment and the form again. A number no account holds, or none, gets the form.
     */
    private String auth3(AppServer.Request request) {
        String num = request.param("num", "");
        UserApi.User user = certificationsSent.get(num);
        if (user != null && (user.rz == 1 || user.rz == 2)) {
            return page("我的认证", "<p>认证编号 " + esc(num) + "</p><p>" + (user.rz == 1 ? "审核中" : "已认证") + "</p>");
        }
        String comment = user != null && user.rz == -1 ? "<p>" + esc(user.comment) + "</p>" : "";
        return page("我的认证", comment + form(num.isEmpty() ? String.valueOf(certifications.incrementAndGet()) : num));
    }

    /** A certification sent on the form: its account is under review (rz 1) until the administrator decides. */
    private String certificationSent(AppServer.Request request) {
        UserApi.User user = server.users.byLogin(request.param("telephone"));
        if (user == null) {
            return page("账号不存在", "");
        }
        user.rz = 1;
        user.comment = "";
        certificationsSent.put(request.param("num", ""), user);
        return page("认证已提交", "<p>认证编号 " + esc(request.param("num", "")) + "</p>"
                + button("邀请合伙人", "certification_upload", "{}"));
    }

    /** Finds an account by its phone number or id; choosing it asks the app to add it. */
    private String addFriends(AppServer.Request request) {
        String body = "<form><input name='q' placeholder='手机号'><button>查找</button></form>";
        String q = request.param("q", "");
        UserApi.User user = server.users.byLogin(q) != null ? server.users.byLogin(q) : server.users.byUsername(q);
        if (user != null) {
            body += button(user.nick, "name", "{userid:'" + esc(user.username) + "'}");
        }
        return page("添加好友", body);
    }

    private String eventList(AppServer.Request request) {
        StringBuilder body = new StringBuilder();
        for (Event event : events.values()) {
            body.append(button(event.title, "to_part_details", "{act_id:'" + event.id + "'}"));
        }
        return page("活动列表", body.toString());
    }

    /** The form for a new event; with a title sent, the event is made and its page opened. */
    private String createEvent(AppServer.Request request) {
        UserApi.User user = server.users.signedIn(request);
        if (user == null) {
            return page("请先登录", "");
        }
        if (request.param("title") != null) {
            Event event = new Event(events.size() + 1, user.username, request.param("title"), request.param("address", ""),
                    request.param("amount", "0"));
            event.startTime = request.param("start_time");
            events.put(event.id, event);
            return page(esc(event.title), "", "send('to_part_details',{act_id:'" + event.id + "'});");
        }
        return page("创建活动", "<form><input type='hidden' name='login' value='" + esc(user.login) + "'>"
                + "<input type='hidden' name='access_token' value='" + esc(user.accessToken) + "'>"
                + "<input name='title' placeholder='活动主题'><input id='address' name='address' placeholder='目的地'>"
                + "<input name='amount' placeholder='费用'><input name='start_time' placeholder='yyyy-MM-dd HH:mm' required>"
                + "<button>创建</button></form>" + button("选择目的地", "mudidi", "{}"),
                "on('mudidi',function(p){document.getElementById('address').value=p.address});");
    }

    private String eventDetails(AppServer.Request request) {
        Event event = events.get(request.intParam("activity_id", 0));
        if (event == null) {
            return null;
        }
        return page(esc(event.title), "<p>" + esc(event.address) + "</p><p>费用 " + esc(event.amount) + "</p><p>已报名 "
                + event.members.size() + "</p>" + button("报名", "enrollment", "{amount:'" + esc(event.amount) + "'}"));
    }

    /** The enrollment form; confirming it adds the signed-in user to the event. */
    private String enrollment(AppServer.Request request) {
        UserApi.User user = server.users.signedIn(request);
        Event event = events.get(request.intParam("activity_id", 0));
        if (user == null || event == null) {
            return page("请先登录", "");
        }
        if (request.param("confirm") != null) {
            if (!event.members.contains(user.username)) {
                event.members.add(user.username);
            }
            return page("报名成功", "", "send('to_part_details',{act_id:'" + event.id + "'});");
        }
        return page("活动报名", "<p>" + esc(event.title) + " 费用 " + esc(request.param("amount", event.amount)) + "</p><form>"
                + "<input type='hidden' name='login' value='" + esc(user.login) + "'><input type='hidden' name='access_token' value='"
                + esc(user.accessToken) + "'><input type='hidden' name='activity_id' value='" + event.id + "'>"
                + "<button name='confirm' value='1'>确认报名</button></form>");
    }

    private List<PostApi.Track> tracks(UserApi.User user) {
        List<PostApi.Track> found = new ArrayList<PostApi.Track>();
        for (PostApi.Track track : server.posts.tracks) {
            if (track.username.equals(user.username)) {
                found.add(track);
            }
        }
        return found;
    }

    /** A track's page, which user may open without signing in again. */
    private String trackPage(UserApi.User user, PostApi.Track track) {
        return server.url() + "public/trajectory.html?login=" + URLEncoder.encode(user.login, StandardCharsets.UTF_8)
                + "&access_token=" + URLEncoder.encode(user.accessToken, StandardCharsets.UTF_8) + "&id=" + track.id;
    }

    private static String places(JSONObject track) {
        return track.optString("from_place") + " → " + track.optString("to_place");
    }

    /**
     * The signed-in user's recorded tracks (PostApi's store); choosing one opens its page (id), with
     * its figures, and "记录新轨迹" goes back to the map to record one. Route planning (line) keeps
     * no routes here, so it lists none.
     */
    private String tracks(AppServer.Request request) {
        UserApi.User user = server.users.signedIn(request);
        if (user == null) {
            return page("请先登录", "");
        }
        boolean planning = request.param("line") != null;
        StringBuilder body = new StringBuilder("<input id='q' style='display:none'>");
        for (PostApi.Track track : tracks(user)) {
            JSONObject t = track.data;
            if (track.id.equals(request.param("id"))) {
                return page(esc(places(t)), "<p>距离 " + t.optDouble("mile", 0) + " km</p><p>用时 "
                        + (t.optLong("end_time") - t.optLong("start_time")) / 60000 + " 分钟</p><p>平均速度 "
                        + t.optDouble("speed", 0) + " km/h</p>");
            } else if (!planning) {
                body.append(button(places(t) + " " + t.optDouble("mile", 0) + " km", "guiji-ifo", "{src:" + str(trackPage(user, track)) + "}"));
            }
        }
        if (request.param("id") != null) {
            return null;
        }
        return page(planning ? "规划" : "轨迹", body + (planning ? "" : button("记录新轨迹", "guiji", "{}")),
                "on('search',function(){document.getElementById('q').style.display='block'});");
    }

    /** An event's leaders: events have no leaders here. The leader screen's handlers are hidden. */
    private String leaders(AppServer.Request request) {
        Event event = events.get(request.intParam("activity_id", 0));
        return page("领队详情", (event == null ? "" : "<p>" + esc(event.title) + "</p>") + "<p>暂无领队</p>");
    }

    /** Policies are bought from the insurer, a billing service that answers unpaid here, so none is held. */
    private String insurance(AppServer.Request request) {
        UserApi.User user = server.users.signedIn(request);
        return user == null ? SIGN_IN : page("户外保险", "<p>投保人 " + esc(user.nick) + "</p><p>暂无保单</p>" + button("返回", "success", "{}"));
    }

    /** The map: where the app says the user is, the stored posts and POIs, and the map's actions. */
    private String map(AppServer.Request request) throws Exception {
        if (server.users.signedIn(request) == null) {
            return page("地图", button("登录", "not_login", "{}"));
        }
        StringBuilder body = new StringBuilder("<p id='at'></p>");
        String[][] actions = { { "我", "i" }, { "发晒晒", "create_shai" }, { "标注地点", "create_poi" }, { "开始记录轨迹", "guiji-start" },
                { "结束记录轨迹", "guiji-end" }, { "我的轨迹", "guiji-list" }, { "我的规划", "guihua-list" }, { "定位", "real-positioning" },
                { "跟随", "follow_loc" }, { "结束跟随", "stop_follow_loc" }, { "路线规划", "plan" } };
        for (String[] action : actions) {
            body.append(button(action[0], action[1], action[1].startsWith("create_") ? "here" : "{}"));
        }
        for (PostApi.Post post : server.posts.posts) {
            body.append(button(post.message, "showshai", "{shai_id:" + str(post.id) + "}"));
        }
        for (JSONObject poi : server.tags.pois.values()) {
            body.append(button(poi.getString("name"), "showpoi", "{properties:{poi_id:" + str(poi.getString("id")) + ",poi_link:''}}"));
        }
        String at = "function(p){here=p;document.getElementById('at').textContent=p.lat+','+p.lon}";
        return page("地图", body.toString(), "var here={lat:0,lon:0};on('cur_loc'," + at + ");on('real-positioning'," + at + ");");
    }

    /** The signed-in user's outdoors: coins, certification, recorded tracks and posts, and what to do next. */
    private String myOutdoors(AppServer.Request request) {
        UserApi.User user = server.users.signedIn(request);
        if (user == null) {
            return SIGN_IN;
        }
        StringBuilder body = new StringBuilder("<p>" + esc(user.nick) + "</p><p>鸟币 " + user.coins + "</p><p>"
                + new String[] { "认证未通过", "未认证", "认证审核中", "已认证" }[user.rz + 1] + "</p>");
        body.append(button("认证", "attestation", "{}")).append(button("充值", "chongzhi", "{url:" + str(server.url() + "app/chongzhi") + "}"))
                .append(button("邀请好友", "invitation", "{}")).append(button("记录轨迹", "guiji", "{}"));
        for (PostApi.Track track : tracks(user)) {
            body.append(button(places(track.data), "location", "{src:" + str(trackPage(user, track)) + "}"));
        }
        for (PostApi.Post post : server.posts.posts) {
            if (post.username.equals(user.username)) {
                body.append(button(post.message, "showshai", "{shai_id:" + str(post.id) + "}"));
            }
        }
        body.append(button("分享", "share", "{share:{text:" + str(user.nick + "的户外") + ",link:" + str(server.url() + "app/myoutdoors")
                + ",img:''}}"));
        return page("我的户外", body.toString(), "on('addshai',function(){send('shai',{})});on('shai',function(){location.reload()});");
    }

    /** The events made on the create page, with when and where they are and how many joined. */
    private String outdoorEvents(AppServer.Request request) {
        if (server.users.signedIn(request) == null) {
            return SIGN_IN;
        }
        StringBuilder body = new StringBuilder();
        for (Event event : events.values()) {
            body.append("<p>" + esc(event.title) + " " + esc(event.startTime) + " " + esc(event.address) + " 已报名 "
                    + event.members.size() + "</p>");
        }
        return page("户外活动", body.toString());
    }

    /**
     * The balance and the amounts to buy. Paying is the billing service's, which answers unpaid
     * here, so no coins are added.
     */
    private String recharge(AppServer.Request request) {
        UserApi.User user = server.users.signedIn(request);
        if (user == null) {
            return SIGN_IN;
        }
        if (request.param("amount") != null) {
            return page("支付未完成", "<p>支付服务未开通</p><p>鸟币 " + user.coins + "</p>" + button("返回", "success", "{}"));
        }
        return page("鸟币充值", "<p>鸟币 " + user.coins + "</p><form>" + hidden(user) + "<select name='amount'><option>10</option>"
                + "<option>50</option><option>100</option></select><button>支付</button></form>");
    }

    /** The days the user checked in; checking in records today, once. */
    private String checkIn(AppServer.Request request) {
        UserApi.User user = server.users.signedIn(request);
        if (user == null) {
            return SIGN_IN;
        }
        Set<String> days = checkIns.computeIfAbsent(user.username, k -> ConcurrentHashMap.newKeySet());
        String today = LocalDate.now().toString();
        if (request.param("confirm") != null) {
            days.add(today);
        }
        return page("签到", "<p>已签到 " + days.size() + " 天</p>" + (days.contains(today) ? "<p>今日已签到</p>" + button("返回", "success", "{}")
                : "<form>" + hidden(user) + "<button name='confirm' value='1'>签到</button></form>"));
    }

    /** The form fields that sign the user in. */
    private static String hidden(UserApi.User user) {
        return "<input type='hidden' name='login' value='" + esc(user.login) + "'><input type='hidden' name='access_token' value='"
                + esc(user.accessToken) + "'>";
    }

    private static String button(String text, String event, String payload) {
        return "<p><button onclick=\"send('" + event + "'," + payload + ")\">" + esc(text) + "</button></p>";
    }

    /** A script string: quoted, and escaped for the script and for the attribute it stands in. */
    private static String str(String text) {
        return "'" + esc(text.replace("\\", "\\\\").replace("'", "\\'")) + "'";
    }

    private static String page(String title, String body) {
        return page(title, body, "");
    }

    /** send/on wait for the bridge's script, which the app adds once the page has loaded. */
    private static String page(String title, String body, String script) {
        return "<!DOCTYPE html><html><head><meta charset='utf-8'><title>" + title + "</title></head><body><h3>" + title
                + "</h3>" + body + "<script>function send(t,p){window.Jockey?Jockey.send(t,p):setTimeout(function(){send(t,p)},100)}"
                + "function on(t,f){window.Jockey?Jockey.on(t,f):setTimeout(function(){on(t,f)},100)}" + script
                + "</script></body></html>";
    }

    private static String esc(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;")
                .replace("\"", "&quot;");
    }
}
