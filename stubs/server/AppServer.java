/*
 * Stand-in for the app's server (Path.commonpath names one that can't be had): a small HTTP
 * server on 127.0.0.1 that keeps its data in memory and answers only the endpoints the compiled
 * app calls, in the JSON shapes the app parses, computed from what was sent to it. Each area's
 * endpoints live in a class of their own beside this one.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class AppServer {
    /** The system property that points Path.commonpath at this server. */
    public static final String PROPERTY = "renrizo.server";

    /** One endpoint: returns the reply's body, or null for 404. */
    public interface Route {
        String answer(Request request) throws Exception;
    }

    public static class Request {
        public final String method;
        public final String path;
        public final String body;
        public final Map<String, String> params = new LinkedHashMap<String, String>();

        Request(String method, String path, String query, String body, boolean form) {
            this.method = method;
            this.path = path;
            this.body = body;
            parse(query);
            if (form) {
                parse(body);
            }
        }

        private void parse(String text) {
            if (text == null || text.isEmpty()) {
                return;
            }
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        public String param(String key) {
            return params.get(key);
        }

        public String param(String key, String otherwise) {
            String value = params.get(key);
            return value == null || value.isEmpty() ? otherwise : value;
        }

        public int intParam(String key, int otherwise) {
            try {
                return Integer.parseInt(param(key, String.valueOf(otherwise)).trim());
            } catch (NumberFormatException e) {
                return otherwise;
            }
        }
    }

    private static AppServer running;
    private final HttpServer http;
    private final Map<String, Route> routes = new ConcurrentHashMap<String, Route>();
    public final UserApi users = new UserApi(this);
    public final RegisterApi register = new RegisterApi(this);
    public final ContactApi contacts = new ContactApi(this);
    public final WebApi web = new WebApi(this);
    public final MeApi me = new MeApi(this);
    public final TagApi tags = new TagApi(this);
    public final PostApi posts = new PostApi(this);
    public final RestApi rest = new RestApi(this);

    private AppServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        // One thread a request, so a slow one (an upload, a test's request left open) holds no other.
        http.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "app-server");
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
    }

    /** Starts the server once (on a free port) and points the app at it. */
    public static synchronized AppServer start() {
        if (running == null) {
            try {
                running = new AppServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        // Set on every call: each Robolectric sandbox loads its own copy of this class and of Path.
        System.setProperty(PROPERTY, running.url());
        return running;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Answers path (relative to the server's root, without a leading slash). */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0;) {
            body.write(buffer, 0, n);
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Request request = new Request(exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(),
                body.toString(StandardCharsets.UTF_8), type != null && type.startsWith("application/x-www-form-urlencoded"));
        String answer;
        int status = 200;
        try {
            Route route = routes.get(path);
            answer = route == null ? null : route.answer(request);
        } catch (Exception e) {
            answer = e.toString();
            status = 500;
        }
        if (answer == null) {
            answer = "";
            status = 404;
        }
        byte[] reply = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("X-Reqid", Long.toHexString(System.nanoTime())); // Qiniu's client wants one
        exchange.getResponseHeaders().set("Content-Type",
                (answer.startsWith("<!DOCTYPE html>") ? "text/html" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(status, reply.length == 0 ? -1 : reply.length);
        OutputStream out = exchange.getResponseBody();
        out.write(reply);
        out.close();
    }
}
