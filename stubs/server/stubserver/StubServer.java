// Stand-in for the app's REST server, written for local runs and tests; it is NOT the real server.
// It answers the paths of ApiService that the app's jobs call, from in-memory state seeded by
// /stubserver/seed.json, on 127.0.0.1 only.
package stubserver;

import com.google.gson.Gson;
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
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class StubServer {
    private static final Gson GSON = new Gson();
    private static final String[] PROFILE_FIELDS = {"is_student", "is_enterprise", "is_merchant", "avatar",
            "nickname", "balance", "subscrib_count", "fans_count", "join_day", "home_url", "id"};
    private static final int TOKEN_SECONDS = 7200;

    private final int requestedPort;
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;

    // State, guarded by "this".
    private final Map<String, JsonObject> users = new LinkedHashMap<>();   // phone -> record (with password)
    private final Map<String, String> tokens = new HashMap<>();            // access token -> phone
    private final Map<String, String> pendingCodes = new HashMap<>();      // phone -> code not yet used
    private final Map<String, String> lastCodes = new HashMap<>();         // phone -> last code sent

    public StubServer(int port) {
        this.requestedPort = port;
        reset();
    }

    public void start() {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + requestedPort, e);
        }
        server.createContext("/", this::handle);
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
        JsonObject seed = loadSeed();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            users.put(u.get("phone").getAsString(), u);
        }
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
        JsonObject body;
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            Map<String, String> form = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), form);
            byte[] raw = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(raw, StandardCharsets.UTF_8), form);
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            boolean post = "POST".equals(ex.getRequestMethod());
            body = post ? route(path, form, auth) : null;
            if (body == null) {
                status = 404;
                body = error(404, "接口不存在");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            body = error(500, "服务器错误");
        }
        byte[] out = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", 200);
        o.addProperty("message", "OK");
        o.addProperty("success", true);
        return o;
    }

    private static JsonObject error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", code);
        o.addProperty("message", message);
        o.addProperty("success", false);
        return o;
    }

    private static String field(Map<String, String> form, String name) {
        String v = form.get(name);
        return v == null ? "" : v.trim();
    }

    /** Returns the answer, or null for an unknown path. */
    private synchronized JsonObject route(String path, Map<String, String> form, String auth) {
        switch (path) {
            case "api/v1/oauth/login": return login(form);
            case "api/v1/user/profile": return profile(auth);
            case "api/v1/basic/sms/send": return sendSms(form);
            case "api/v1/oauth/register": return register(form);
            case "api/v1/oauth/reset": return resetPassword(form);
            default: return null;
        }
    }

    // ---- paths ----

    private JsonObject login(Map<String, String> form) {
        if (!"password".equals(field(form, "grant_type"))) return error(400, "不支持的授权方式");
        String phone = field(form, "phone");
        String password = field(form, "password");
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
        if (u == null) return error(401, "登录已失效，请重新登录");
        JsonObject o = ok();
        for (String f : PROFILE_FIELDS) {
            if (u.has(f)) o.add(f, u.get(f).deepCopy());
        }
        if (o.has("home_url")) o.addProperty("home_url", selfUrl(o.get("home_url").getAsString()));
        return o;
    }

    private JsonObject sendSms(Map<String, String> form) {
        String phone = field(form, "mobile");
        if (!phone.matches("1\\d{10}")) return error(400, "手机号格式不正确");
        String code = String.format("%06d", random.nextInt(1_000_000));
        pendingCodes.put(phone, code);
        lastCodes.put(phone, code);
        System.out.println("[stub-server] SMS code for " + phone + " (" + field(form, "action_id") + "): " + code);
        return ok();
    }

    private JsonObject register(Map<String, String> form) {
        String phone = field(form, "phone");
        String password = field(form, "password");
        if (phone.isEmpty() || password.isEmpty()) return error(400, "手机号和密码不能为空");
        if (!checkCode(phone, field(form, "code"))) return error(400, "验证码错误");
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

    private JsonObject resetPassword(Map<String, String> form) {
        String phone = field(form, "phone");
        String password = field(form, "password");
        if (phone.isEmpty() || password.isEmpty()) return error(400, "手机号和密码不能为空");
        if (!checkCode(phone, field(form, "code"))) return error(400, "验证码错误");
        JsonObject u = users.get(phone);
        if (u == null) return error(400, "该手机号未注册");
        pendingCodes.remove(phone);
        u.addProperty("password", password);
        tokens.values().removeIf(phone::equals);          // old logins end with the old password
        return ok();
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

    private String selfUrl(String pathOrUrl) {
        if (pathOrUrl.startsWith("http://") || pathOrUrl.startsWith("https://")) return pathOrUrl;
        return "http://127.0.0.1:" + port() + "/" + pathOrUrl.replaceAll("^/+", "");
    }
}
