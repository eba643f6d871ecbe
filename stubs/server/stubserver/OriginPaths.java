// Part of the stand-in for the app's REST server (not the real server): creative works kept in the
// table "origins", each with the student who published it; the public list with its filters, and a
// student's own works (publish, edit, delete). New labels typed on the form join "origin_labels".
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class OriginPaths {
    private static final int PER_PAGE = 10;
    private static final String[] FIELDS = {"title", "price", "content", "industry_id", "pic", "vid"};

    private OriginPaths() {
    }

    static void register(StubServer s) {
        s.on("GET", "api/v1/origin", r -> list(s, r));
        s.on("GET", "api/v1/center/student/origin", r -> mine(s, r));
        s.on("GET", "api/v1/center/student/origin/create", r -> s.userOf(r) == null ? StubServer.loggedOut() : form(s));
        s.on("POST", "api/v1/center/student/origin", r -> save(s, r, null));
        s.on("GET", "api/v1/center/student/origin/{ID}/edit", r -> edit(s, r));
        s.on("PUT", "api/v1/center/student/origin/{ID}", r -> save(s, r, r.params.get("ID")));
        s.on("DELETE", "api/v1/center/student/origin/{ID}", r -> delete(s, r));
    }

    /** All works, newest first, narrowed by keyword, the publisher's school and its area, and industry. */
    private static JsonObject list(StubServer s, StubServer.Req r) {
        String keyword = r.str("keyword");
        int school = r.num("school_id", 0);
        int industry = r.num("industry_id", 0);
        String area = r.str("area_id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject work : s.table("origins")) {
            JsonObject student = StudentPaths.studentOf(s, work.get("user_id").getAsInt());
            JsonObject schoolRow = student == null ? null : StudentPaths.school(s, student.get("school_id").getAsInt());
            if (!keyword.isEmpty() && !work.get("title").getAsString().contains(keyword)) continue;
            if (school != 0 && (student == null || student.get("school_id").getAsInt() != school)) continue;
            if (industry != 0 && industry != work.get("industry_id").getAsInt()
                    && industry != parentIndustry(s, work.get("industry_id").getAsInt())) continue;
            if (!area.isEmpty() && (schoolRow == null || !area.equals(schoolRow.get("area_id").getAsString()))) continue;
            JsonObject row = new JsonObject();
            for (String f : new String[]{"id", "title", "score", "buy", "price", "user", "updated_at"}) row.add(f, work.get(f));
            JsonArray pics = work.getAsJsonArray("pic");
            row.addProperty("pic", pics.size() > 0 ? pics.get(0).getAsString() : "");
            row.addProperty("detail", s.selfUrl(work.get("detail").getAsString()));
            if (schoolRow != null) {
                JsonObject areas = new JsonObject();
                areas.addProperty("name", BasicPaths.areaName(s, schoolRow.get("area_id").getAsString()));
                JsonObject schoolOut = new JsonObject();
                schoolOut.add("name", schoolRow.get("text"));
                schoolOut.add("areas", areas);
                JsonObject studentOut = new JsonObject();
                studentOut.add("school", schoolOut);
                row.add("student", studentOut);
            }
            rows.add(row);
        }
        rows.sort(StubServer.NEWEST_FIRST);
        return StubServer.listPage(rows, r, PER_PAGE);
    }

    private static JsonObject mine(StubServer s, StubServer.Req r) {
        JsonObject u = s.userOf(r);
        if (u == null) return StubServer.loggedOut();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject work : s.table("origins")) {
            if (work.get("user_id").getAsInt() != u.get("id").getAsInt()) continue;
            JsonObject row = new JsonObject();
            for (String f : new String[]{"id", "title", "status", "updated_at", "created_at"}) row.add(f, work.get(f));
            row.addProperty("detail", s.selfUrl(work.get("detail").getAsString()));
            rows.add(0, row);
        }
        return StubServer.listPage(rows, r, PER_PAGE);
    }

    /** The form's choices: industry > sub-industry, and the labels. */
    private static JsonObject form(StubServer s) {
        JsonObject o = StubServer.ok();
        o.add("industry", StubServer.copy(s.table("origin_industries")));
        o.add("labels", StubServer.copy(s.table("origin_labels")));
        return o;
    }

    /** A new work of the logged-in student (id null), or an update of one of theirs. */
    private static JsonObject save(StubServer s, StubServer.Req r, String id) {
        JsonObject u = s.userOf(r);
        if (u == null) return StubServer.loggedOut();
        JsonObject work;
        String now = String.valueOf(System.currentTimeMillis());
        if (id == null) {
            work = new JsonObject();
            int newId = s.nextId("origins");
            work.addProperty("id", newId);
            work.add("user_id", u.get("id"));
            JsonObject user = new JsonObject();
            user.add("nickname", u.get("nickname"));
            work.add("user", user);
            work.addProperty("status", 0);
            work.addProperty("score", "0");
            work.addProperty("buy", 0);
            work.addProperty("vid", 0);
            work.addProperty("detail", "origin/" + newId);
            work.addProperty("created_at", now);
            s.table("origins").add(work);
        } else {
            work = s.owned("origins", u, id);
            if (work == null) return StubServer.error(404, "创意不存在");
        }
        for (String f : FIELDS) {
            if (r.body.has(f)) work.add(f, r.body.get(f).deepCopy());
        }
        if (!work.has("pic")) work.add("pic", new JsonArray());
        work.add("labels", labels(s, r));
        work.addProperty("updated_at", now);
        return StubServer.ok();
    }

    /** The picked label ids (0 stands for a typed one) and the typed names, each new name made a label. */
    private static JsonArray labels(StubServer s, StubServer.Req r) {
        JsonArray ids = new JsonArray();
        if (r.body.has("labels")) {
            for (JsonElement e : r.body.getAsJsonArray("labels")) if (e.getAsInt() != 0) ids.add(e.getAsInt());
        }
        if (r.body.has("new_labels")) {
            for (JsonElement e : r.body.getAsJsonArray("new_labels")) {
                if (e.isJsonNull() || e.getAsString().trim().isEmpty()) continue;
                JsonObject label = new JsonObject();
                int labelId = s.nextId("origin_labels");
                label.addProperty("id", labelId);
                label.addProperty("name", e.getAsString().trim());
                s.table("origin_labels").add(label);
                ids.add(labelId);
            }
        }
        return ids;
    }

    /** The work as the edit form reads it, with its labels, picture keys and video. */
    private static JsonObject edit(StubServer s, StubServer.Req r) {
        JsonObject u = s.userOf(r);
        if (u == null) return StubServer.loggedOut();
        JsonObject work = s.owned("origins", u, r.params.get("ID"));
        if (work == null) return StubServer.error(404, "创意不存在");
        JsonObject list = new JsonObject();
        list.addProperty("title", work.get("title").getAsString());
        list.addProperty("price", work.get("price").getAsString());
        list.add("content", work.get("content"));
        list.add("industry_id", work.get("industry_id"));
        list.addProperty("industry_name", industryName(s, work.get("industry_id").getAsInt()));
        JsonArray active = new JsonArray();
        for (JsonElement id : work.getAsJsonArray("labels")) {
            for (JsonObject label : s.table("origin_labels")) {
                if (label.get("id").getAsInt() == id.getAsInt()) active.add(label.deepCopy());
            }
        }
        list.add("label_active", active);
        list.add("label_no", new JsonArray());
        list.add("pic", work.get("pic").deepCopy());
        for (JsonObject video : s.table("videos")) {
            if (video.get("id").getAsInt() != work.get("vid").getAsInt()) continue;
            JsonObject v = new JsonObject();
            for (String f : new String[]{"id", "cover"}) v.add(f, video.get(f).deepCopy());
            v.add("play_list", VideoPaths.playList(s, video));
            list.add("video", v);
        }
        JsonObject o = StubServer.ok();
        o.add("list", list);
        return o;
    }

    private static JsonObject delete(StubServer s, StubServer.Req r) {
        JsonObject u = s.userOf(r);
        if (u == null) return StubServer.loggedOut();
        JsonObject work = s.owned("origins", u, r.params.get("ID"));
        if (work == null) return StubServer.error(404, "创意不存在");
        s.table("origins").remove(work);
        return StubServer.ok();
    }

    // ---- helpers ----


    private static int parentIndustry(StubServer s, int id) {
        for (JsonObject i : s.table("origin_industries")) {
            for (JsonElement c : i.getAsJsonArray("children")) {
                if (c.getAsJsonObject().get("id").getAsInt() == id) return i.get("id").getAsInt();
            }
        }
        return 0;
    }

    private static String industryName(StubServer s, int id) {
        for (JsonObject i : s.table("origin_industries")) {
            if (i.get("id").getAsInt() == id) return i.get("label").getAsString();
            for (JsonElement c : i.getAsJsonArray("children")) {
                if (c.getAsJsonObject().get("id").getAsInt() == id) return c.getAsJsonObject().get("label").getAsString();
            }
        }
        return "";
    }
}
