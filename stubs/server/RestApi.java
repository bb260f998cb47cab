/*
 * Part of the app's server stand-in (see AppServer): the list of the events a user takes part in
 * (activities/list), read from the events made on the create page (WebApi).
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

public class RestApi {
    private final AppServer server;

    RestApi(AppServer server) {
        this.server = server;
        server.route("activities/list", this::events);
    }

    /**
     * The events that keywords ("originator:x OR leaders:x OR members:x") ask for, in the order
     * they were made, from skip on, at most limit. Events have no leaders here.
     */
    private String events(AppServer.Request request) throws Exception {
        String token = request.param("access_token", "");
        if (server.users.all().stream().noneMatch(user -> token.equals(user.accessToken))) {
            return UserApi.status(401);
        }
        String[] terms = request.param("keywords", "").split(" OR ");
        JSONArray page = new JSONArray();
        int skip = request.intParam("skip", 0), limit = request.intParam("limit", 10), n = 0;
        for (int id = 1; server.web.event(id) != null; id++) {
            WebApi.Event event = server.web.event(id);
            boolean wanted = false;
            for (String term : terms) {
                String name = term.substring(term.indexOf(':') + 1);
                wanted |= term.startsWith("originator:") && event.originator.equals(name)
                        || term.startsWith("members:") && event.members.contains(name);
            }
            if (!wanted || n++ < skip || page.length() >= limit) {
                continue;
            }
            UserApi.User originator = server.users.byUsername(event.originator);
            page.put(new JSONObject().put("id", String.valueOf(event.id)).put("title", event.title)
                    .put("orig_nick", originator == null ? "" : originator.nick).put("start_time", event.startTime)
                    .put("count", String.valueOf(event.members.size())).put("leaders", new JSONArray())
                    .put("images", new JSONArray()));
        }
        return page.toString();
    }
}
