// Part of the stand-in for the app's REST server (not the real server): the hot words, the search
// over everything (works and videos, jobs, demands, students, companies) and the city list.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class SearchPaths {
    private SearchPaths() {
    }

    static void register(StubServer s) {
        s.on("GET", "api/v1/hotword", r -> s.seed("hotwords").deepCopy());
        s.on("POST", "api/v1/basic/search", r -> search(s, r.str("keyword")));
        s.on("POST", "api/v1/basic/map_city", r -> cities(s));
    }

    /** All cities and the hot ones, from the seed. */
    private static JsonObject cities(StubServer s) {
        JsonObject o = StubServer.ok();
        JsonObject cities = s.seed("cities").getAsJsonObject();
        o.add("basic", cities.get("basic").deepCopy());
        o.add("hot", cities.get("hot").deepCopy());
        return o;
    }

    /** The groups (code, name, data) that have a match for the keyword, in a fixed order. */
    private static JsonArray search(StubServer s, String keyword) {
        JsonArray design = new JsonArray(), jobs = new JsonArray(), demand = new JsonArray(),
                student = new JsonArray(), company = new JsonArray();
        for (String table : new String[]{"origins", "videos"}) {
            for (JsonObject row : matches(s.table(table), keyword, "title")) {
                JsonObject o = item(s, row, "title", StubServer.text(row, "title"));
                o.addProperty("price", row.has("price") ? StubServer.text(row, "price") : "0");
                o.add("user", username(row));
                design.add(o);
            }
        }
        for (JsonObject row : matches(s.table("jobs"), keyword, "name")) {
            JsonObject o = item(s, row, "name", StubServer.text(row, "name"));
            o.addProperty("detail", s.selfUrl("job/" + StubServer.text(row, "id")));
            for (String f : new String[]{"salary", "number", "edu", "work_time", "updated_at"}) {
                if (row.has(f)) o.add(f, row.get(f).deepCopy());
            }
            JsonObject publisher = s.userById(row.get("user_id").getAsInt());
            JsonObject enterprise = new JsonObject();
            enterprise.addProperty("name", publisher == null ? "" : StubServer.text(publisher, "nickname"));
            enterprise.addProperty("headimg", publisher == null ? "" : StubServer.text(publisher, "avatar"));
            o.add("enterprise", enterprise);
            jobs.add(o);
        }
        for (JsonObject row : matches(s.table("demands"), keyword, "title")) {
            JsonObject o = item(s, row, "title", StubServer.text(row, "title"));
            o.addProperty("price", StubServer.text(row, "price"));
            o.add("user", username(row));
            demand.add(o);
        }
        for (JsonObject row : matches(s.table("students"), keyword, "user.nickname", "careers_name")) {
            JsonObject o = item(s, row, "name", StubServer.text(row, "user.nickname"));
            o.addProperty("headimg", StubServer.text(row, "headimg"));
            student.add(o);
        }
        for (JsonObject row : matches(s.table("companies"), keyword, "name")) {
            JsonObject o = item(s, row, "name", StubServer.text(row, "name"));
            o.addProperty("headimg", StubServer.text(row, "headimg"));
            o.addProperty("open_jobs_count", count(s.table("jobs"), "user_id", row.get("user_id").getAsInt()));
            o.addProperty("show_demands_count", count(s.table("demands"), "user_id", row.get("user_id").getAsInt()));
            company.add(o);
        }
        JsonArray groups = new JsonArray();
        group(groups, "design", "作品", design);
        group(groups, "jobs", "职位", jobs);
        group(groups, "demand", "需求", demand);
        group(groups, "student", "学生", student);
        group(groups, "company", "企业", company);
        return groups;
    }

    /** The rows where one of the fields (a.b for a field of a nested object) holds the keyword. */
    private static List<JsonObject> matches(List<JsonObject> rows, String keyword, String... fields) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            for (String field : fields) {
                if (!keyword.isEmpty() && StubServer.text(row, field).toLowerCase().contains(keyword.toLowerCase())) {
                    out.add(row);
                    break;
                }
            }
        }
        return out;
    }

    /** A result with its text under "name" or "title" and the row's page as detail and detail_url. */
    private static JsonObject item(StubServer s, JsonObject row, String textField, String text) {
        JsonObject o = new JsonObject();
        o.addProperty(textField, text);
        String detail = s.selfUrl(row.has("detail") ? row.get("detail").getAsString() : "detail/" + StubServer.text(row, "id"));
        o.addProperty("detail", detail);
        o.addProperty("detail_url", detail);
        return o;
    }

    /** The publisher's name, as the results show it. */
    private static JsonObject username(JsonObject row) {
        JsonObject user = new JsonObject();
        user.addProperty("username", row.has("publisher") ? StubServer.text(row, "publisher") : StubServer.text(row, "user.nickname"));
        return user;
    }

    private static int count(List<JsonObject> rows, String field, int value) {
        int n = 0;
        for (JsonObject row : rows) if (row.has(field) && row.get(field).getAsInt() == value) n++;
        return n;
    }

    private static void group(JsonArray groups, String code, String name, JsonArray data) {
        if (data.size() == 0) return;
        JsonObject g = new JsonObject();
        g.addProperty("code", code);
        g.addProperty("name", name);
        g.add("data", data);
        groups.add(g);
    }
}
