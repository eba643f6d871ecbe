// Part of the stand-in for the app's REST server (not the real server): the customer service
// details and the feedback users send.
package stubserver;

import com.google.gson.JsonObject;

final class FeedbackPaths {
    private FeedbackPaths() {
    }

    static void register(StubServer s) {
        // the service phone and working hours, from the seed
        s.on("GET", "api/v1/suggestion/create", r -> {
            JsonObject o = StubServer.ok();
            for (String k : s.seed("service").getAsJsonObject().keySet()) {
                o.add(k, s.seed("service").getAsJsonObject().get(k));
            }
            return o;
        });
        // keeps the feedback (text and picture keys) of the logged-in user
        s.on("POST", "api/v1/center/app/suggestion", r -> {
            JsonObject u = s.userOf(r);
            if (u == null) return StubServer.loggedOut();
            if (r.str("content").isEmpty()) return StubServer.error(400, "反馈内容不能为空");
            JsonObject row = new JsonObject();
            row.addProperty("id", s.nextId("suggestions"));
            row.addProperty("user_id", u.get("id").getAsInt());
            row.addProperty("content", r.str("content"));
            if (r.body.has("pic")) row.add("pic", r.body.get("pic"));
            s.table("suggestions").add(row);
            return StubServer.ok();
        });
    }
}
