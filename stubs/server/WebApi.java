/*
 * Part of the app's server stand-in (see AppServer): the web pages the app's screens load, each in
 * its plainest working form, and the events they hold, in memory. A page talks to the app through
 * the Jockey bridge (com.zenrilix), whose script the app puts into every page once it has loaded.
 */
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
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

    private final AppServer server;
    private final Map<Integer, Event> events = new ConcurrentHashMap<Integer, Event>();
    private final AtomicInteger certifications = new AtomicInteger(1000);

    WebApi(AppServer server) {
        this.server = server;
        server.route("public/auth1.html", this::auth1);
        server.route("public/certification_new.html", r -> page("认证已提交", "<p>认证编号 " + esc(r.param("num", "")) + "</p>"
                + button("邀请合伙人", "certification_upload", "{}")));
        server.route("public/auth2.html", r -> page("领队认证", "<p>" + esc(r.param("num", "")) + "</p>"));
        server.route("public/auth3.html", r -> page("我的认证", "<p>认证编号 " + esc(r.param("num", "")) + "</p>"));
        server.route("public/auth4.html", r -> page("我的认证", button("添加团队成员", "certification_leader_upload", "{}")));
        server.route("public/auth.html", r -> page("认证申请", ""));
        server.route("public/reward.html", r -> page("我的鸟币", "<p id='user'></p>",
                "on('userinfo',function(p){document.getElementById('user').textContent=p.type=='user_info'?p.idd:p.token});"));
        server.route("public/nrmap/location.html", r -> page("选择地点", "<p id='at'></p>",
                "on('cur_loc',function(p){document.getElementById('at').textContent=p.lat+','+p.lon;"
                        + "send('loc',{address:p.lat+','+p.lon,lat:p.lat,lon:p.lon})});send('cur_loc',{});"));
        server.route("app/addfriends", this::addFriends);
        server.route("public/trajectory.html", r -> page(r.param("line") == null ? "轨迹" : "规划",
                "<input id='q' style='display:none'>", "on('search',function(){document.getElementById('q').style.display='block'});"));
        server.route("public/guanggao.html", r -> page("公告", button("进入", "guiguan", "{}")));
        server.route("public/mudidi.html", this::eventList);
        server.route("public/activity.html", this::createEvent);
        server.route("public/actindex.html", this::eventDetails);
        server.route("public/registration.html", this::enrollment);
    }

    public Event event(int id) {
        return events.get(id);
    }

    /** The certification form: submitting it gives the certification a new number. */
    private String auth1(AppServer.Request request) {
        return page("我的认证", "<form action='certification_new.html'><input name='real_name' placeholder='姓名'>"
                + "<input name='id_card' placeholder='身份证号'><input type='hidden' name='num' value='"
                + certifications.incrementAndGet() + "'><button>提交</button></form>");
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

    private static String button(String text, String event, String payload) {
        return "<p><button onclick=\"send('" + event + "'," + payload + ")\">" + esc(text) + "</button></p>";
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
