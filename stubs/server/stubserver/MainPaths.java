// Part of the stand-in for the app's REST server (not the real server): what the main window asks
// for at the start (tab config, the released version, the terms), the "my page" menu and log out.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class MainPaths {
    private MainPaths() {
    }

    static void register(StubServer s) {
        // the bottom tabs of the main window
        s.on("GET", "api/v1/basic/config", r -> {
            JsonObject o = StubServer.ok();
            o.add("tabs", s.seed("config").getAsJsonObject().get("tabs").deepCopy());
            return o;
        });
        // the version the server has released for the platform
        s.on("POST", "api/v1/basic/app/release_version", r -> {
            JsonObject release = s.seed("app_release").getAsJsonObject().getAsJsonObject(r.str("platform"));
            if (release == null) return StubServer.error(404, "没有该平台的版本");
            JsonObject o = StubServer.ok();
            for (Map.Entry<String, JsonElement> e : release.entrySet()) o.add(e.getKey(), e.getValue().deepCopy());
            o.addProperty("href", s.selfUrl(release.get("href").getAsString()));
            return o;
        });
        // the terms pages, one URL a kind
        s.on("POST", "api/v1/basic/clause", r -> {
            JsonObject o = StubServer.ok();
            for (Map.Entry<String, JsonElement> e : s.seed("clause").getAsJsonObject().entrySet()) {
                o.addProperty(e.getKey(), s.selfUrl(e.getValue().getAsString()));
            }
            return o;
        });
        // the menu of "my page": the general part for everyone, the enterprise part for companies and
        // merchants, the student part for students
        s.on("POST", "api/v1/user/menu", r -> {
            JsonObject u = s.userOf(r);
            if (u == null) return StubServer.loggedOut();
            JsonObject menu = s.seed("menu").getAsJsonObject();
            JsonObject o = StubServer.ok();
            o.add("general", urls(s, menu.get("general")));
            if (u.get("is_enterprise").getAsBoolean() || u.get("is_merchant").getAsBoolean()) {
                o.add("enterprise", urls(s, menu.get("enterprise")));
            }
            if (u.get("is_student").getAsBoolean()) o.add("student", urls(s, menu.get("student")));
            return o;
        });
        // ends the login of the token
        s.on("POST", "api/v1/oauth/logout", r -> {
            if (s.userOf(r) == null) return StubServer.loggedOut();
            s.endLogin(r);
            return StubServer.ok();
        });
    }

    /** A copy of a menu part with its "url" values (and plain string values) pointing at the server. */
    private static JsonElement urls(StubServer s, JsonElement part) {
        if (part.isJsonPrimitive()) return new com.google.gson.JsonPrimitive(s.selfUrl(part.getAsString()));
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : part.getAsJsonObject().entrySet()) {
            o.add(e.getKey(), e.getKey().equals("name") ? e.getValue().deepCopy() : urls(s, e.getValue()));
        }
        return o;
    }
}
