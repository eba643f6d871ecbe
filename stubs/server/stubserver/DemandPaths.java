// Part of the stand-in for the app's REST server (not the real server): service demands, kept in the
// table "demands", each with the user who published it (user_id, publisher); the public list with its
// filters, and a user's own demands (publish, edit, delete).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class DemandPaths {
    private static final int PER_PAGE = 10;
    /** The posted fields of a demand, as the publish and edit forms send them. */
    private static final String[] FIELDS = {"title", "intro", "price", "worktime", "content", "industry_id",
            "area_id", "image", "vid"};
    private static final String[] REQUIRED = {"title", "intro", "price", "worktime", "content", "industry_id",
            "area_id"};

    private DemandPaths() {
    }

    static void register(StubServer s) {
        s.on("GET", "api/v1/demand", r -> list(s, r));
        s.on("GET", "api/v1/center/demand", r -> mine(s, r));
        s.on("GET", "api/v1/center/demand/create", r -> s.userOf(r) == null ? StubServer.loggedOut() : form(s));
        s.on("POST", "api/v1/center/demand", r -> save(s, r, null));
        s.on("GET", "api/v1/center/demand/{DEMAND}/edit", r -> edit(s, r));
        s.on("PUT", "api/v1/center/demand/{DEMAND}", r -> save(s, r, r.params.get("DEMAND")));
        s.on("DELETE", "api/v1/center/demand/{DEMAND}", r -> delete(s, r));
    }

    /** Approved demands, newest first, narrowed by area, industry and a keyword in the title or texts. */
    private static JsonObject list(StubServer s, StubServer.Req r) {
        String area = r.str("area_id");
        int industry = r.num("industry_id", 0);
        String keyword = r.str("keyword");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : newestFirst(s.table("demands"))) {
            if (d.get("status").getAsInt() != 1) continue;
            if (!area.isEmpty() && !area.equals(d.get("area_id").getAsString())) continue;
            if (industry != 0 && industry != d.get("industry_id").getAsInt()) continue;
            if (!keyword.isEmpty() && !(d.get("title").getAsString() + d.get("intro").getAsString()
                    + d.get("content").getAsString()).contains(keyword)) continue;
            JsonObject row = row(s, d);
            row.addProperty("updated_at", Long.parseLong(d.get("updated_at").getAsString()));
            JsonObject user = new JsonObject();
            user.add("nickname", d.get("publisher"));
            row.add("user", user);
            rows.add(row);
        }
        return StubServer.listPage(rows, r, PER_PAGE);
    }

    private static JsonObject mine(StubServer s, StubServer.Req r) {
        JsonObject u = s.userOf(r);
        if (u == null) return StubServer.loggedOut();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : newestFirst(s.table("demands"))) {
            if (d.get("user_id").getAsInt() != u.get("id").getAsInt()) continue;
            JsonObject row = row(s, d);
            row.add("status", d.get("status"));
            row.add("updated_at", d.get("updated_at"));
            rows.add(row);
        }
        return StubServer.listPage(rows, r, PER_PAGE);
    }

    /** The publish form's choices: the area tree and the industries. */
    private static JsonObject form(StubServer s) {
        JsonArray areas = StubServer.copy(s.table("areas"));
        JsonArray industries = new JsonArray();
        for (JsonObject i : s.table("industries")) {
            JsonObject industry = i.deepCopy();
            if (!industry.has("children")) industry.add("children", new JsonArray());
            industries.add(industry);
        }
        JsonObject o = StubServer.ok();
        o.add("areas", areas);
        o.add("industry", industries);
        return o;
    }

    /** A new demand of the logged-in user (id null), or an update of one of theirs. The stand-in has no
     * review: a demand is approved (status 1) as soon as it is posted. */
    private static JsonObject save(StubServer s, StubServer.Req r, String id) {
        JsonObject u = s.userOf(r);
        if (u == null) return StubServer.loggedOut();
        for (String f : REQUIRED) {
            if (r.str(f).isEmpty() || r.str(f).equals("0")) return StubServer.error(422, "请完整填写需求信息");
        }
        JsonObject d;
        if (id == null) {
            d = new JsonObject();
            d.addProperty("id", s.nextId("demands"));
            d.add("user_id", u.get("id"));
            d.add("publisher", u.get("nickname"));
            d.addProperty("status", 1);
            s.table("demands").add(d);
        } else {
            d = s.owned("demands", u, id);
            if (d == null) return StubServer.error(404, "需求不存在");
        }
        for (String f : FIELDS) {
            // vid 0 is an edit that names no video: the stored one stays.
            if (r.body.has(f) && !(f.equals("vid") && r.num(f, 0) == 0)) d.add(f, r.body.get(f).deepCopy());
        }
        d.addProperty("area_id", r.str("area_id"));
        d.addProperty("updated_at", String.valueOf(System.currentTimeMillis()));
        return StubServer.ok();
    }

    /** The demand as the edit form reads it, with the names of its industry and area. */
    private static JsonObject edit(StubServer s, StubServer.Req r) {
        JsonObject u = s.userOf(r);
        if (u == null) return StubServer.loggedOut();
        JsonObject d = s.owned("demands", u, r.params.get("DEMAND"));
        if (d == null) return StubServer.error(404, "需求不存在");
        JsonObject list = new JsonObject();
        for (String f : new String[]{"title", "intro", "price", "content", "industry_id", "image"}) list.add(f, d.get(f));
        list.addProperty("worktime", d.get("worktime").getAsString().matches("\\d+") ? d.get("worktime").getAsInt() : 0);
        list.addProperty("area_id", d.get("area_id").getAsInt());
        list.addProperty("industry_name", industryName(s, d.get("industry_id").getAsInt()));
        list.addProperty("area_name", BasicPaths.areaName(s, d.get("area_id").getAsString()));
        JsonObject o = StubServer.ok();
        o.add("list", list);
        return o;
    }

    private static JsonObject delete(StubServer s, StubServer.Req r) {
        JsonObject u = s.userOf(r);
        if (u == null) return StubServer.loggedOut();
        JsonObject d = s.owned("demands", u, r.params.get("DEMAND"));
        if (d == null) return StubServer.error(404, "需求不存在");
        s.table("demands").remove(d);
        return StubServer.ok();
    }

    // ---- helpers ----


    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        sorted.sort(StubServer.NEWEST_FIRST);
        return sorted;
    }

    /** The fields both lists show, and the demand's page on this server. */
    private static JsonObject row(StubServer s, JsonObject d) {
        JsonObject row = new JsonObject();
        for (String f : new String[]{"id", "title", "price"}) row.add(f, d.get(f));
        row.addProperty("detail", s.selfUrl("demand/" + d.get("id").getAsInt()));
        return row;
    }

    private static String industryName(StubServer s, int id) {
        for (JsonObject i : s.table("industries")) {
            if (i.get("id").getAsInt() == id) return i.get("name").getAsString();
        }
        return "";
    }
}
