// Part of the stand-in for the app's REST server (not the real server): job postings kept in the
// table "jobs", each with the user who published it; the public list with its filters, and a
// company's own postings (publish, status, edit, delete).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class JobPaths {
    private static final int PER_PAGE = 10;
    /** The posted fields of a job, as the publish and edit forms send them. */
    private static final String[] FIELDS = {"name", "salary", "number", "edu", "description", "gender", "job_nature",
            "contact", "work_time", "vid", "phone", "career_id", "area_id", "require", "welfares"};

    private JobPaths() {
    }

    static void register(StubServer s) {
        s.on("POST", "api/v1/job/list", r -> list(s, r));
        s.on("GET", "api/v1/center/company/job/create", r -> s.userOf(r) == null ? StubServer.loggedOut() : form(s));
        s.on("POST", "api/v1/center/company/job", r -> save(s, r, null));
        s.on("GET", "api/v1/center/company/job", r -> mine(s, r));
        s.on("POST", "api/v1/center/company/job/status", r -> status(s, r));
        s.on("DELETE", "api/v1/center/company/job/{ID}", r -> delete(s, r));
        s.on("PUT", "api/v1/center/company/job/{ID}", r -> save(s, r, r.params.get("ID")));
        s.on("GET", "api/v1/center/company/job/{ID}/edit", r -> edit(s, r));
    }

    /** Open postings, newest first, narrowed by keyword, industry catalog, nature, salary range and region. */
    private static JsonObject list(StubServer s, StubServer.Req r) {
        String keyword = r.str("keyword");
        int catalog = r.num("industry_catalog_id", 0);
        int nature = r.num("job_nature", 0);
        JsonObject range = option(s, "salary", r.num("salary", 0));
        String area = r.str("area_id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject job : s.table("jobs")) {
            if (job.get("status").getAsInt() != 1) continue;
            JsonObject company = publisher(s, job);
            if (!keyword.isEmpty() && !job.get("name").getAsString().contains(keyword)
                    && !company.get("nickname").getAsString().contains(keyword)) continue;
            if (catalog != 0 && catalog != catalogOf(s, job.get("career_id").getAsInt())) continue;
            if (nature != 0 && nature != job.get("job_nature").getAsInt()) continue;
            int salary = job.get("salary").getAsInt();
            if (range != null && (salary < range.get("min").getAsInt() || salary > range.get("max").getAsInt())) continue;
            if (!area.isEmpty() && !area.equals(StubServer.text(job, "area_id")) && !area.equals(parentArea(s, StubServer.text(job, "area_id")))) continue;
            rows.add(row(s, job, company));
        }
        rows.sort(StubServer.NEWEST_FIRST);
        JsonObject filter = new JsonObject();
        filter.addProperty("current_city", "");
        filter.add("industry", StubServer.copy(s.table("industries")));
        filter.add("salary", options(s).get("salary").deepCopy());
        filter.add("job_nature", options(s).get("nature").deepCopy());
        JsonObject o = StubServer.listPage(rows, r, PER_PAGE);
        o.add("filter", filter);
        return o;
    }

    /** A posting as the lists show it: its fields, detail page, company and welfare names. */
    static JsonObject row(StubServer s, JsonObject job, JsonObject company) {
        JsonObject row = new JsonObject();
        for (String f : new String[]{"name", "updated_at", "salary", "number", "edu", "work_time"}) row.add(f, job.get(f));
        row.addProperty("detail", s.selfUrl("job/" + job.get("id").getAsInt()));
        JsonObject enterprise = new JsonObject();
        enterprise.add("name", company.get("nickname"));
        enterprise.add("headimg", company.get("avatar"));
        row.add("enterprise", enterprise);
        JsonArray welfares = new JsonArray();
        for (JsonObject w : welfares(s, job)) {
            JsonObject name = new JsonObject();
            name.add("name", w.get("name"));
            welfares.add(name);
        }
        row.add("welfares", welfares);
        return row;
    }

    /** The publish form's choices: catalog > industry > career, the area tree, welfares and the option lists. */
    private static JsonObject form(StubServer s) {
        JsonArray catalogs = new JsonArray();
        for (JsonObject c : s.table("industries")) {
            JsonArray industries = new JsonArray();
            for (JsonObject i : s.table("job_industries")) {
                if (i.get("catalog_id").getAsInt() == c.get("id").getAsInt()) industries.add(i.deepCopy());
            }
            if (industries.size() == 0) continue;
            JsonObject catalog = c.deepCopy();
            catalog.add("industries", industries);
            catalogs.add(catalog);
        }
        JsonObject welfare = new JsonObject();
        welfare.addProperty("name", "福利待遇");
        welfare.add("welfares", StubServer.copy(s.table("job_welfares")));
        JsonArray welfareCatalog = new JsonArray();
        welfareCatalog.add(welfare);
        JsonObject o = StubServer.ok();
        o.add("industry_catalog", catalogs);
        o.add("area_tree", StubServer.copy(s.table("areas")));
        o.add("welfare_catalog", welfareCatalog);
        for (String f : new String[]{"gender", "experience", "education", "nature"}) o.add(f, options(s).get(f).deepCopy());
        return o;
    }

    /** A new posting of the logged-in user (id null), or an update of one of theirs. */
    private static JsonObject save(StubServer s, StubServer.Req r, String id) {
        JsonObject u = s.userOf(r);
        if (u == null) return StubServer.loggedOut();
        JsonObject job;
        if (id == null) {
            job = new JsonObject();
            job.addProperty("id", s.nextId("jobs"));
            job.add("user_id", u.get("id"));
            job.addProperty("status", 1);
            s.table("jobs").add(job);
        } else {
            job = s.owned("jobs", u, id);
            if (job == null) return StubServer.error(404, "职位不存在");
        }
        for (String f : FIELDS) {
            // vid 0 is an edit that names no video: the stored one stays.
            if (r.body.has(f) && !(f.equals("vid") && r.num(f, 0) == 0)) job.add(f, r.body.get(f).deepCopy());
        }
        job.addProperty("updated_at", String.valueOf(System.currentTimeMillis()));
        return StubServer.ok();
    }

    private static JsonObject mine(StubServer s, StubServer.Req r) {
        JsonObject u = s.userOf(r);
        if (u == null) return StubServer.loggedOut();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject job : s.table("jobs")) {
            if (job.get("user_id").getAsInt() != u.get("id").getAsInt()) continue;
            JsonObject row = new JsonObject();
            for (String f : new String[]{"id", "name", "status", "updated_at"}) row.add(f, job.get(f));
            row.addProperty("detail", s.selfUrl("job/" + job.get("id").getAsInt()));
            rows.add(0, row);
        }
        JsonObject o = StubServer.ok();
        o.add("data", StubServer.page(rows, Math.max(1, r.num("page", 1)), PER_PAGE));
        return o;
    }

    /** 1 opens a posting, 2 closes it. */
    private static JsonObject status(StubServer s, StubServer.Req r) {
        JsonObject u = s.userOf(r);
        if (u == null) return StubServer.loggedOut();
        JsonObject job = s.owned("jobs", u, r.str("id"));
        if (job == null) return StubServer.error(404, "职位不存在");
        int status = r.num("status", 0);
        if (status != 1 && status != 2) return StubServer.error(400, "状态不正确");
        job.addProperty("status", status);
        return StubServer.ok();
    }

    private static JsonObject delete(StubServer s, StubServer.Req r) {
        JsonObject u = s.userOf(r);
        if (u == null) return StubServer.loggedOut();
        JsonObject job = s.owned("jobs", u, r.params.get("ID"));
        if (job == null) return StubServer.error(404, "职位不存在");
        s.table("jobs").remove(job);
        return StubServer.ok();
    }

    /** The posting as the edit form reads it: each choice as its value and text. */
    private static JsonObject edit(StubServer s, StubServer.Req r) {
        JsonObject u = s.userOf(r);
        if (u == null) return StubServer.loggedOut();
        JsonObject job = s.owned("jobs", u, r.params.get("ID"));
        if (job == null) return StubServer.error(404, "职位不存在");
        JsonObject o = StubServer.ok();
        for (String f : new String[]{"name", "contact", "phone", "number", "salary", "description", "require"}) {
            o.add(f, job.get(f));
        }
        JsonObject area = new JsonObject();
        area.addProperty("area_id", StubServer.text(job, "area_id"));
        area.addProperty("name", BasicPaths.areaName(s, StubServer.text(job, "area_id")));
        o.add("area", area);
        o.add("edu", choice(s, "education", job, "edu"));
        o.add("work_time", choice(s, "experience", job, "work_time"));
        o.add("gender", choice(s, "gender", job, "gender"));
        o.add("job_nature", choice(s, "nature", job, "job_nature"));
        o.add("career", career(s, job.has("career_id") ? job.get("career_id").getAsInt() : 0));
        JsonArray welfares = new JsonArray();
        for (JsonObject w : welfares(s, job)) {
            JsonObject pivot = new JsonObject();
            pivot.add("welfare_id", w.get("id"));
            JsonObject welfare = new JsonObject();
            welfare.add("name", w.get("name"));
            welfare.add("pivot", pivot);
            welfares.add(welfare);
        }
        o.add("welfares", welfares);
        return o;
    }

    // ---- helpers ----


    static JsonObject publisher(StubServer s, JsonObject job) {
        JsonObject u = s.userById(job.get("user_id").getAsInt());
        return u == null ? new JsonObject() : u;
    }

    private static JsonObject options(StubServer s) {
        return s.seed("job_options").getAsJsonObject();
    }

    private static JsonObject option(StubServer s, String list, int value) {
        for (JsonElement e : options(s).getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("value").getAsInt() == value) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject choice(StubServer s, String list, JsonObject job, String field) {
        JsonObject o = option(s, list, job.has(field) ? job.get(field).getAsInt() : 0);
        JsonObject c = new JsonObject();
        c.addProperty("value", o == null ? 0 : o.get("value").getAsInt());
        c.addProperty("text", o == null ? "" : o.get("text").getAsString());
        return c;
    }

    /** The industry or career of that id, as id and name; the list and the forms post either. */
    private static JsonObject career(StubServer s, int id) {
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("name", "");
        for (JsonObject i : s.table("job_industries")) {
            if (i.get("id").getAsInt() == id) c.add("name", i.get("name"));
            for (JsonElement e : i.getAsJsonArray("careers")) {
                if (e.getAsJsonObject().get("id").getAsInt() == id) c.add("name", e.getAsJsonObject().get("name"));
            }
        }
        return c;
    }

    private static int catalogOf(StubServer s, int careerId) {
        for (JsonObject i : s.table("job_industries")) {
            if (i.get("id").getAsInt() == careerId) return i.get("catalog_id").getAsInt();
            for (JsonElement e : i.getAsJsonArray("careers")) {
                if (e.getAsJsonObject().get("id").getAsInt() == careerId) return i.get("catalog_id").getAsInt();
            }
        }
        return 0;
    }

    private static List<JsonObject> welfares(StubServer s, JsonObject job) {
        List<JsonObject> out = new ArrayList<>();
        if (!job.has("welfares") || !job.get("welfares").isJsonArray()) return out;
        for (JsonElement id : job.getAsJsonArray("welfares")) {
            for (JsonObject w : s.table("job_welfares")) {
                if (w.get("id").getAsInt() == id.getAsInt()) out.add(w);
            }
        }
        return out;
    }

    private static String parentArea(StubServer s, String areaId) {
        for (JsonObject a : s.table("areas")) {
            for (JsonElement c : a.getAsJsonArray("children")) {
                if (c.getAsJsonObject().get("area_id").getAsString().equals(areaId)) return a.get("area_id").getAsString();
            }
        }
        return null;
    }
}
