// Part of the stand-in for the app's REST server (not the real server): certification requests as
// a student, a company or a merchant, kept for review; the profile reports the pending request.
package stubserver;

import com.google.gson.JsonObject;

import java.util.Arrays;

final class AuthPaths {
    private AuthPaths() {
    }

    static void register(StubServer s) {
        s.on("POST", "api/v1/center/auth/store", r -> {
            JsonObject u = s.userOf(r);
            if (u == null) return StubServer.loggedOut();
            String type = r.str("type");
            if (!Arrays.asList("student", "company", "merchant").contains(type)) {
                return StubServer.error(400, "认证类型不正确");
            }
            JsonObject row = r.body.deepCopy();
            row.addProperty("id", s.nextId("auth"));
            row.addProperty("user_id", u.get("id").getAsInt());
            row.addProperty("status", "审核中");
            s.table("auth").add(row);
            JsonObject auth = new JsonObject();
            auth.addProperty("type", type);
            auth.addProperty("status", "审核中");
            u.add("auth", auth);
            return StubServer.ok();
        });
    }
}
