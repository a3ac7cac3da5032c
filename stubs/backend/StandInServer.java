// Stand-in for the app's backend server (RetrofitHelper's HOST, every @POST of WedApis, api/common/getToken.json)
// and for Qiniu's upload host: a small in-memory HTTP server on loopback. Each area registers its routes.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Starts with {@link #start(int)} (0 picks a free port) and serves POST api/... with form fields, answering
 * {"status", "message", "data"}: status "2000000" and message "ok" on success. The sessionId header names
 * the logged-in user. Standalone: {@code java -cp ... backend.StandInServer [port]} (or -Dbackend.port).
 */
public class StandInServer {
    public static final String OK_STATUS = "2000000";
    static final Gson GSON = new GsonBuilder().serializeNulls()
            .setObjectToNumberStrategy(com.google.gson.ToNumberPolicy.LONG_OR_DOUBLE).create();

    /** One request: its form fields and the user its sessionId names (null when none). */
    public static class Req {
        public final Map<String, String> form;
        public final Store.User user;

        Req(Map<String, String> form, Store.User user) {
            this.form = form;
            this.user = user;
        }

        public String str(String name) {
            String v = form.get(name);
            return v == null ? "" : v;
        }

        public int num(String name, int fallback) {
            try {
                return Integer.parseInt(str(name).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        public long lng(String name, long fallback) {
            try {
                return Long.parseLong(str(name).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    /** Thrown by a route to answer with an error status and message. */
    public static class Fail extends RuntimeException {
        final String status;

        public Fail(String status, String message) {
            super(message);
            this.status = status;
        }
    }

    public interface Route {
        Object handle(Req req);
    }

    public final Store store;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Boolean> needsLogin = new HashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private HttpServer server;
    private ExecutorService executor;
    private final AtomicInteger inFlight = new AtomicInteger();
    private volatile long lastActivity;

    public StandInServer() {
        store = new Store(Seed.load());
        UserRoutes.register(this);
        HomeRoutes.register(this);
        NewsRoutes.register(this);
        DynamicRoutes.register(this);
        MineRoutes.register(this);
        SettingRoutes.register(this);
        OrderRoutes.register(this);
        LiveRoutes.register(this);
    }

    /** Registers a route for api/{path}.json; a route that needs a login fails with 5000002 without one. */
    public void route(String path, boolean login, Route route) {
        routes.put("/api/" + path + ".json", route);
        needsLogin.put("/api/" + path + ".json", login);
    }

    public StandInServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL the app's RetrofitHelper.setHost takes. */
    public String host() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** True while no request is being served and none has been for the given time (tests settle on it). */
    public boolean isQuietFor(long millis) {
        return inFlight.get() == 0 && System.currentTimeMillis() - lastActivity >= millis;
    }

    private void serve(HttpExchange ex) throws IOException {
        inFlight.incrementAndGet();
        lastActivity = System.currentTimeMillis();
        try {
            serveRequest(ex);
        } finally {
            lastActivity = System.currentTimeMillis();
            inFlight.decrementAndGet();
        }
    }

    private void serveRequest(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/files/")) {
                byte[] data = files.get(path.substring("/files/".length()));
                send(ex, data == null ? 404 : 200, data == null ? new byte[0] : data, "application/octet-stream");
                return;
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if ("/".equals(path) && type != null && type.startsWith("multipart/form-data")) {
                upload(ex, type, body);
                return;
            }
            if ("/api/common/getToken.json".equals(path)) {
                Map<String, Object> token = new LinkedHashMap<>();
                token.put("token", store.newUploadToken());
                token.put("prefix", host() + "files/");
                sendJson(ex, envelope(OK_STATUS, "ok", token));
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                send(ex, 404, new byte[0], "text/plain");
                return;
            }
            Map<String, String> form = parseForm(new String(body, StandardCharsets.UTF_8));
            Store.User user;
            synchronized (store) {
                user = store.userBySession(ex.getRequestHeaders().getFirst("sessionId"));
            }
            Object reply;
            try {
                if (needsLogin.get(path) && user == null) {
                    throw new Fail("5000002", "请先登录");
                }
                Object data;
                synchronized (store) {
                    data = route.handle(new Req(form, user));
                }
                reply = envelope(OK_STATUS, "ok", data);
            } catch (Fail f) {
                reply = envelope(f.status, f.getMessage(), null);
            }
            sendJson(ex, reply);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, new byte[0], "text/plain");
        }
    }

    static Map<String, Object> envelope(String status, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("message", message);
        m.put("data", data);
        return m;
    }

    /** Qiniu's form upload: multipart fields token, key and file; answers {key, hash} with an X-Reqid header. */
    private void upload(HttpExchange ex, String type, byte[] body) throws IOException {
        Map<String, byte[]> parts = Multipart.parse(type, body);
        String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : "";
        byte[] file = parts.get("file");
        boolean valid;
        // Only whether this server issued the token is checked. Its signature and the deadline in
        // its policy are not checked, whereas Qiniu rejects a token whose signature fails or whose
        // deadline has passed.
        synchronized (store) {
            valid = store.isUploadToken(token);
        }
        ex.getResponseHeaders().add("X-Reqid", UUID.randomUUID().toString());
        if (!valid || file == null) {
            send(ex, 401, "{\"error\":\"bad token or no file\"}".getBytes(StandardCharsets.UTF_8), "application/json");
            return;
        }
        // Without a key field, the file is stored under a random UUID. Qiniu, when given neither a
        // key nor a save-key rule in the policy, names the file by its content hash instead.
        String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8)
                : UUID.randomUUID().toString();
        files.put(key, file);
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("key", key);
        // The hash is the Java array hash of the bytes in hex, not Qiniu's etag, so it will not
        // match the hash Qiniu reports for the same file.
        res.put("hash", Integer.toHexString(java.util.Arrays.hashCode(file)));
        sendJson(ex, res);
    }

    /** The bytes uploaded under a key, or null. */
    public byte[] uploaded(String key) {
        return files.get(key);
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return form;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void sendJson(HttpExchange ex, Object reply) throws IOException {
        send(ex, 200, GSON.toJson(reply).getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
    }

    private static void send(HttpExchange ex, int code, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }

    public static void main(String[] args) throws IOException {
        String port = args.length > 0 ? args[0] : System.getProperty("backend.port", "8080");
        StandInServer s = new StandInServer().start(Integer.parseInt(port));
        System.out.println("Stand-in backend at " + s.host());
    }
}
