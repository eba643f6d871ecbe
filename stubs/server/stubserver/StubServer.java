// Stand-in for the app's REST server, written for local runs and tests; it is NOT the real server.
// It answers the paths of ApiService that the app's jobs call, from in-memory state seeded by
// /stubserver/seed.json, on 127.0.0.1 only. The account paths are here; each area of the app adds
// its paths in its own *Paths class, registered in the constructor.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class StubServer {
    private static final Gson GSON = new Gson();
    private static final String[] PROFILE_FIELDS = {"is_student", "is_enterprise", "is_merchant", "avatar",
            "nickname", "balance", "subscrib_count", "fans_count", "join_day", "home_url", "id", "auth"};
    private static final int TOKEN_SECONDS = 7200;

    private final int requestedPort;
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;

    // State, guarded by "this".
    private final Map<String, JsonObject> users = new LinkedHashMap<>();   // phone -> record (with password)
    private final Map<String, String> tokens = new HashMap<>();            // access token -> phone
    private final Map<String, String> pendingCodes = new HashMap<>();      // phone -> code not yet used
    private final Map<String, String> lastCodes = new HashMap<>();         // phone -> last code sent
    private final Map<String, List<JsonObject>> tables = new HashMap<>();  // seed arrays and posted records
    private final Map<String, Part> files = new HashMap<>();               // uploaded files by key
    private JsonObject seed;

    private final List<Route> routes = new ArrayList<>();

    /** One request as a path sees it. */
    public static final class Req {
        public final String method;
        /** Query, form, JSON body or multipart fields, merged. */
        public final JsonObject body = new JsonObject();
        /** The file parts of a multipart request. */
        public final List<Part> files = new ArrayList<>();
        /** The {NAME} segments of the matched path. */
        public final Map<String, String> params = new HashMap<>();
        final String auth;

        Req(String method, String auth) {
            this.method = method;
            this.auth = auth;
        }

        /** The field as trimmed text, or "" when absent. */
        public String str(String name) {
            JsonElement e = body.get(name);
            if (e == null || e.isJsonNull()) return "";
            return e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
        }

        public int num(String name, int otherwise) {
            try {
                return Integer.parseInt(str(name));
            } catch (NumberFormatException e) {
                return otherwise;
            }
        }
    }

    public static final class Part {
        public final String name, filename, type;
        public final byte[] data;

        Part(String name, String filename, String type, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.type = type;
            this.data = data;
        }
    }

    /** A path's answer to a request (an object, or an array where the app reads a list), or null for 404. */
    public interface Path {
        JsonElement answer(Req r);
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Path path;

        Route(String method, String pattern, Path path) {
            this.method = method;
            this.segments = pattern.split("/");
            this.path = path;
        }
    }

    public StubServer(int port) {
        this.requestedPort = port;
        on("POST", "api/v1/oauth/login", this::login);
        on("POST", "api/v1/user/profile", r -> profile(r.auth));
        on("POST", "api/v1/basic/sms/send", this::sendSms);
        on("POST", "api/v1/oauth/register", this::register);
        on("POST", "api/v1/oauth/reset", this::resetPassword);
        on("POST", "api/v1/user/file/upload", this::upload);
        BasicPaths.register(this);
        VideoPaths.register(this);
        SearchPaths.register(this);
        DemandPaths.register(this);
        // each area's paths: XxxPaths.register(this);
        FeedbackPaths.register(this);
        AuthPaths.register(this);
        ProfilePaths.register(this);
        CouponPaths.register(this);
        PayPaths.register(this);
        NewsPaths.register(this);
        JobPaths.register(this);
        OriginPaths.register(this);
        StudentPaths.register(this);
        IshowPaths.register(this);
        MainPaths.register(this);
        HomePaths.register(this);
        reset();
    }

    /** Adds a path; a pattern segment written {NAME} matches any one segment. */
    public void on(String method, String pattern, Path path) {
        routes.add(new Route(method, pattern, path));
    }

    public void start() {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + requestedPort, e);
        }
        server.createContext("/", this::handle);
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    /** Puts the state back to the seed data. */
    public synchronized void reset() {
        users.clear();
        tokens.clear();
        pendingCodes.clear();
        lastCodes.clear();
        tables.clear();
        files.clear();
        seed = loadSeed();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            users.put(u.get("phone").getAsString(), u);
        }
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getKey().equals("users") || !e.getValue().isJsonArray()) continue;
            List<JsonObject> rows = table(e.getKey());
            for (JsonElement row : e.getValue().getAsJsonArray()) rows.add(row.getAsJsonObject().deepCopy());
        }
    }

    /** A copy of the rows of a table, for tests. */
    public synchronized List<JsonObject> rows(String table) {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject o : table(table)) copy.add(o.deepCopy());
        return copy;
    }

    /** The token of a login of that user, as the app would hold it after logging in. */
    public synchronized String tokenOf(String phone) {
        for (Map.Entry<String, String> e : tokens.entrySet()) {
            if (e.getValue().equals(phone)) return e.getKey();
        }
        String access = UUID.randomUUID().toString();
        tokens.put(access, phone);
        return access;
    }

    /** The last SMS code sent to the phone, or null (stands for the user reading the SMS). */
    public synchronized String smsCode(String phone) {
        return lastCodes.get(phone);
    }

    /** A copy of the stored user record, or null. */
    public synchronized JsonObject user(String phone) {
        JsonObject u = users.get(phone);
        return u == null ? null : u.deepCopy();
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer s = new StubServer(port);
        s.start();
        System.out.println("[stub-server] listening on http://127.0.0.1:" + s.port() + "/");
        Thread.currentThread().join();
    }

    private static JsonObject loadSeed() {
        InputStream in = StubServer.class.getResourceAsStream("/stubserver/seed.json");
        if (in == null) throw new IllegalStateException("/stubserver/seed.json not on the class path");
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return GSON.fromJson(r, JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonElement body;
        byte[] out = null;
        String contentType = "application/json; charset=utf-8";
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            Req req = new Req(ex.getRequestMethod(), ex.getRequestHeaders().getFirst("Authorization"));
            parseForm(ex.getRequestURI().getRawQuery(), req.body);
            byte[] raw = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(raw, StandardCharsets.UTF_8), req.body);
            } else if (type != null && type.startsWith("application/json") && raw.length > 0) {
                for (Map.Entry<String, JsonElement> e
                        : GSON.fromJson(new String(raw, StandardCharsets.UTF_8), JsonObject.class).entrySet()) {
                    req.body.add(e.getKey(), e.getValue());
                }
            } else if (type != null && type.startsWith("multipart/")) {
                parseMultipart(raw, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), req);
            }
            Part file = path.startsWith("file/") ? file(path.substring("file/".length())) : null;
            if (file != null) {
                out = file.data;
                contentType = file.type;
                body = null;
            } else {
                body = route(path, req);
            }
            if (body instanceof JsonObject && ((JsonObject) body).has("http_status")) {   // a path's HTTP status
                status = ((JsonObject) body).remove("http_status").getAsInt();
            }
            if (body == null && file == null) {
                status = 404;
                body = error(404, "接口不存在");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            body = error(500, "服务器错误");
        }
        if (out == null) out = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private synchronized Part file(String key) {
        return files.get(key);
    }

    private static void parseMultipart(byte[] raw, String boundary, Req into) {
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        for (String chunk : text.split(java.util.regex.Pattern.quote(delimiter))) {
            int head = chunk.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = chunk.substring(0, head);
            String data = chunk.substring(head + 4, Math.max(head + 4, chunk.length() - 2));   // drops the CRLF
            String name = headers.replaceAll("(?s).*?[; ]name=\"([^\"]*)\".*", "$1");
            String filename = headers.contains("filename=")
                    ? headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1") : null;
            String type = headers.replaceAll("(?is).*content-type:\\s*([^\r\n]+).*", "$1");
            if (type.equals(headers)) type = "application/octet-stream";
            byte[] bytes = data.getBytes(StandardCharsets.ISO_8859_1);
            if (filename == null) {
                into.body.addProperty(name, new String(bytes, StandardCharsets.UTF_8));
            } else {
                into.files.add(new Part(name, filename, type, bytes));
            }
        }
    }

    private static void parseForm(String s, JsonObject into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.addProperty(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    public static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", 200);
        o.addProperty("message", "OK");
        o.addProperty("success", true);
        return o;
    }

    /** The answer of a guarded path to a request without a valid login. */
    public static JsonObject loggedOut() {
        return error(401, "登录已失效，请重新登录");
    }

    /** Not logged in, answered with HTTP 401 itself, as the app's server answers some guarded paths. */
    public static JsonObject unauthorized() {
        JsonObject o = error(401, "请先登录");
        o.addProperty("http_status", 401);
        return o;
    }

    /** The text of a row's field ("a.b" for a field of a nested object), or "" when it is absent or null. */
    public static String text(JsonObject row, String path) {
        JsonElement v = row;
        for (String part : path.split("\\.")) {
            v = v != null && v.isJsonObject() ? v.getAsJsonObject().get(part) : null;
        }
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    /** Deep copies of the rows, as a JSON array. */
    public static JsonArray copy(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject row : rows) a.add(row.deepCopy());
        return a;
    }

    public static JsonObject error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", code);
        o.addProperty("message", message);
        o.addProperty("success", false);
        return o;
    }


    /** Returns the answer, or null for an unknown path. */
    private synchronized JsonElement route(String path, Req req) {
        String[] segments = path.split("/");
        Route best = null;
        int bestParams = Integer.MAX_VALUE;
        for (Route r : routes) {
            if (!r.method.equals(req.method) || r.segments.length != segments.length) continue;
            int params = 0;
            boolean match = true;
            for (int i = 0; i < segments.length && match; i++) {
                if (r.segments[i].startsWith("{")) params++;
                else match = r.segments[i].equals(segments[i]);
            }
            if (match && params < bestParams) {
                best = r;
                bestParams = params;
            }
        }
        if (best == null) return null;
        for (int i = 0; i < segments.length; i++) {
            String s = best.segments[i];
            if (s.startsWith("{")) req.params.put(s.substring(1, s.length() - 1), segments[i]);
        }
        return best.path.answer(req);
    }

    // ---- paths ----

    private JsonObject login(Req r) {
        if (!"password".equals(r.str("grant_type"))) return error(400, "不支持的授权方式");
        String phone = r.str("phone");
        String password = r.str("password");
        if (phone.isEmpty() || password.isEmpty()) return error(400, "请输入手机号和密码");
        JsonObject u = users.get(phone);
        if (u == null || !password.equals(u.get("password").getAsString())) return error(400, "手机号或密码错误");
        String access = UUID.randomUUID().toString();
        tokens.put(access, phone);
        JsonObject o = ok();
        o.addProperty("access_token", access);
        o.addProperty("refresh_token", UUID.randomUUID().toString());
        o.addProperty("token_type", "Bearer");
        o.addProperty("expires_in", TOKEN_SECONDS);
        return o;
    }

    private JsonObject profile(String auth) {
        JsonObject u = userOf(auth);
        if (u == null) return loggedOut();
        JsonObject o = ok();
        for (String f : PROFILE_FIELDS) {
            if (u.has(f)) o.add(f, u.get(f).deepCopy());
        }
        if (o.has("home_url")) o.addProperty("home_url", selfUrl(o.get("home_url").getAsString()));
        return o;
    }

    private JsonObject sendSms(Req r) {
        String phone = r.str("mobile");
        if (!phone.matches("1\\d{10}")) return error(400, "手机号格式不正确");
        String code = String.format("%06d", random.nextInt(1_000_000));
        pendingCodes.put(phone, code);
        lastCodes.put(phone, code);
        System.out.println("[stub-server] SMS code for " + phone + " (" + r.str("action_id") + "): " + code);
        return ok();
    }

    private JsonObject register(Req r) {
        String phone = r.str("phone");
        String password = r.str("password");
        if (phone.isEmpty() || password.isEmpty()) return error(400, "手机号和密码不能为空");
        if (!checkCode(phone, r.str("code"))) return error(400, "验证码错误");
        if (users.containsKey(phone)) return error(400, "该手机号已注册");
        pendingCodes.remove(phone);
        int nextId = 1;
        for (JsonObject u : users.values()) nextId = Math.max(nextId, u.get("id").getAsInt() + 1);
        JsonObject u = new JsonObject();
        u.addProperty("id", nextId);
        u.addProperty("phone", phone);
        u.addProperty("password", password);
        u.addProperty("nickname", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        u.addProperty("avatar", "");
        u.addProperty("balance", "0.00");
        u.addProperty("subscrib_count", 0);
        u.addProperty("fans_count", 0);
        u.addProperty("join_day", 0);
        u.addProperty("home_url", "home/" + nextId);
        u.addProperty("is_student", false);
        u.addProperty("is_enterprise", false);
        u.addProperty("is_merchant", false);
        users.put(phone, u);
        return ok();
    }

    private JsonObject resetPassword(Req r) {
        String phone = r.str("phone");
        String password = r.str("password");
        if (phone.isEmpty() || password.isEmpty()) return error(400, "手机号和密码不能为空");
        if (!checkCode(phone, r.str("code"))) return error(400, "验证码错误");
        JsonObject u = users.get(phone);
        if (u == null) return error(400, "该手机号未注册");
        pendingCodes.remove(phone);
        u.addProperty("password", password);
        tokens.values().removeIf(phone::equals);          // old logins end with the old password
        return ok();
    }

    /** Keeps each file part and answers its key and URL under the part's name (avatar0, avatar1, ...). */
    private JsonObject upload(Req r) {
        JsonObject u = userOf(r.auth);
        if (u == null) return loggedOut();
        if (r.files.isEmpty()) return error(400, "请选择文件");
        JsonObject o = ok();
        for (Part p : r.files) {
            int dot = p.filename.lastIndexOf('.');
            String extension = dot < 0 ? "" : p.filename.substring(dot + 1);
            String key = UUID.randomUUID().toString().replace("-", "") + (dot < 0 ? "" : "." + extension);
            files.put(key, p);
            JsonObject f = new JsonObject();
            f.addProperty("key", key);
            f.addProperty("user_id", u.get("id").getAsInt());
            f.addProperty("name", p.filename);
            f.addProperty("extension", extension);
            f.addProperty("mime_type", p.type);
            f.addProperty("use_at", 0);
            f.addProperty("url", selfUrl("file/" + key));
            o.add(p.name, f);
        }
        return o;
    }

    // ---- helpers for the paths ----

    /** The live rows of a table: seeded from the array of that name in seed.json, or empty. */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The seed data's value of that name (objects and values that are not tables). */
    public JsonElement seed(String name) {
        return seed.get(name);
    }

    /** The row of that id in the table that the user published (its "user_id"), or null. */
    public JsonObject owned(String table, JsonObject user, String id) {
        for (JsonObject row : table(table)) {
            if (row.get("id").getAsString().equals(id) && row.get("user_id").getAsInt() == user.get("id").getAsInt()) {
                return row;
            }
        }
        return null;
    }

    /** One more than the highest "id" in the table. */
    public int nextId(String table) {
        int next = 1;
        for (JsonObject o : table(table)) if (o.has("id")) next = Math.max(next, o.get("id").getAsInt() + 1);
        return next;
    }

    /** Orders rows by their "updated_at" (milliseconds), the newest first. */
    public static final Comparator<JsonObject> NEWEST_FIRST =
            (a, b) -> Long.compare(b.get("updated_at").getAsLong(), a.get("updated_at").getAsLong());

    /** One page of the rows as the paged lists read it, under list.data (pages count from 1). */
    public static JsonObject listPage(List<JsonObject> rows, Req r, int perPage) {
        JsonObject list = new JsonObject();
        list.add("data", page(rows, Math.max(1, r.num("page", 1)), perPage));
        JsonObject o = ok();
        o.add("list", list);
        return o;
    }

    /** The rows of one page (pages count from 1). */
    public static JsonArray page(List<JsonObject> rows, int page, int perPage) {
        int from = Math.min(rows.size(), Math.max(0, (page - 1) * perPage));
        return copy(rows.subList(from, Math.min(rows.size(), from + perPage)));
    }

    /** The logged-in user's record (live), or null. */
    public JsonObject userOf(Req r) {
        return userOf(r.auth);
    }

    /** Ends the login of the request's token. */
    public synchronized void endLogin(Req r) {
        tokens.remove(r.auth.substring("Bearer ".length()).trim());
    }

    /** The user record (live) of that id, or null. */
    public synchronized JsonObject userById(int id) {
        for (JsonObject u : users.values()) if (u.get("id").getAsInt() == id) return u;
        return null;
    }

    /** The stored file of an uploaded key, or null. */
    public Part uploaded(String key) {
        return files.get(key);
    }

    // ---- helpers ----

    private boolean checkCode(String phone, String code) {
        return !code.isEmpty() && code.equals(pendingCodes.get(phone));
    }

    private JsonObject userOf(String auth) {
        if (auth == null || !auth.startsWith("Bearer ")) return null;
        String phone = tokens.get(auth.substring("Bearer ".length()).trim());
        return phone == null ? null : users.get(phone);
    }

    /** A URL on this server for a path that the seed data or a record holds. */
    public String selfUrl(String pathOrUrl) {
        if (pathOrUrl.startsWith("http://") || pathOrUrl.startsWith("https://")) return pathOrUrl;
        return "http://127.0.0.1:" + port() + "/" + pathOrUrl.replaceAll("^/+", "");
    }
}
