// Part of the stand-in for the app's REST server (not the real server): the profile editors of
// students, companies and merchants. Their records live in the tables "student_infos",
// "company_profiles" and "merchant_infos" (one row a user); the user record keeps nickname and avatar.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ProfilePaths {
    private static final String STUDENTS = "student_infos", COMPANIES = "company_profiles", MERCHANTS = "merchant_infos";
    private static final String[] STUDENT_FIELDS = {"sex", "age", "address", "major", "education", "video_id"};
    private static final String[] COMPANY_FIELDS = {"content", "email", "faxnum", "website", "employee", "year",
            "phone", "contacts", "address", "industry"};
    private static final String[] MERCHANT_FIELDS = {"name", "contacts", "phone", "address", "logo", "merchanttype_id", "pic"};

    private ProfilePaths() {
    }

    static void register(StubServer s) {
        s.on("POST", "api/v1/user/student_info", own(s, STUDENTS, (r, u, row) -> studentInfo(s, u, row)));
        s.on("POST", "api/v1/user/profile/update", r -> updateProfile(s, r));
        s.on("POST", "api/v1/center/company/profile", own(s, COMPANIES, (r, u, row) -> companyProfile(s, row)));
        s.on("POST", "api/v1/center/company/profile/update", own(s, COMPANIES, (r, u, row) -> updateCompany(r, row)));
        s.on("POST", "api/v1/center/merchant/merchant/merchant_info", own(s, MERCHANTS, (r, u, row) -> merchantInfo(s, row)));
        s.on("PUT", "api/v1/center/merchant/merchant/update_info/{ID}", own(s, MERCHANTS, (r, u, row) -> updateMerchant(r, row)));
    }

    /** A path on the logged-in user's row of a table. */
    private interface RowPath {
        JsonObject answer(StubServer.Req r, JsonObject user, JsonObject row);
    }

    /** Answers 401 without a login and 403 when the user has no row in the table. */
    private static StubServer.Path own(StubServer s, String table, RowPath path) {
        return r -> {
            JsonObject u = s.userOf(r);
            if (u == null) return StubServer.loggedOut();
            JsonObject row = rowOf(s, table, u);
            if (row == null) return StubServer.error(403, "没有权限");
            return path.answer(r, u, row);
        };
    }

    /** The user's row of a table, or null. */
    private static JsonObject rowOf(StubServer s, String table, JsonObject user) {
        for (JsonObject row : s.table(table)) {
            if (row.get("user_id").getAsInt() == user.get("id").getAsInt()) return row;
        }
        return null;
    }

    /** Copies the fields the request carries into the row. */
    private static void copy(StubServer.Req r, JsonObject row, String... fields) {
        for (String f : fields) {
            if (r.body.has(f) && !r.body.get(f).isJsonNull()) row.add(f, r.body.get(f).deepCopy());
        }
    }

    /** The id/name entry of that id among the rows and their children (under `children`), or null. */
    private static JsonObject find(Iterable<? extends JsonElement> rows, String children, int id) {
        for (JsonElement e : rows) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("id").getAsInt() == id) return idName(o);
            if (o.has(children)) {
                JsonObject found = find(o.getAsJsonArray(children), children, id);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static JsonObject idName(JsonObject o) {
        JsonObject n = new JsonObject();
        n.add("id", o.get("id"));
        n.add("name", o.get("name"));
        return n;
    }

    private static JsonObject studentInfo(StubServer s, JsonObject u, JsonObject row) {
        JsonObject o = StubServer.ok();
        for (String f : new String[]{"name", "sex", "age", "contact", "address"}) o.add(f, row.get(f));
        o.add("nickName", u.get("nickname"));
        o.add("headimg", u.get("avatar"));
        o.add("collegeindtype", find(s.table("majors"), "children", row.get("major").getAsInt()));
        return o;
    }

    /** Nickname and avatar go to the user record (the profile reports them); a student's details to its row. */
    private static JsonObject updateProfile(StubServer s, StubServer.Req r) {
        JsonObject u = s.userOf(r);
        if (u == null) return StubServer.loggedOut();
        if (!r.str("nickname").isEmpty()) u.addProperty("nickname", r.str("nickname"));
        if (!r.str("headimg").isEmpty()) u.addProperty("avatar", r.str("headimg"));
        JsonObject row = rowOf(s, STUDENTS, u);
        if (row != null) copy(r, row, STUDENT_FIELDS);
        return StubServer.ok();
    }

    private static JsonObject companyProfile(StubServer s, JsonObject row) {
        JsonObject options = s.seed("company_options").getAsJsonObject();
        JsonObject model = row.deepCopy();
        model.add("industry_info", find(options.getAsJsonArray("industry_catalog"), "industries",
                row.get("industry").getAsInt()));
        int videoId = row.has("video_id") ? row.get("video_id").getAsInt() : 0;
        for (JsonObject v : s.table("videos")) {
            if (v.get("id").getAsInt() != videoId) continue;
            JsonObject video = new JsonObject();
            video.add("id", v.get("id"));
            video.addProperty("cover", v.get("cover").getAsString());
            video.add("play_list", VideoPaths.playList(s, v));
            model.add("video", video);
        }
        JsonObject o = StubServer.ok();
        o.add("model", model);
        o.add("industryCatalog", options.get("industry_catalog"));
        o.add("scale", options.get("scale"));
        return o;
    }

    private static JsonObject updateCompany(StubServer.Req r, JsonObject row) {
        copy(r, row, COMPANY_FIELDS);
        copy(r, row, "headimg", "qualification", "banner");
        if (r.num("video_id", 0) > 0) row.addProperty("video_id", r.num("video_id", 0));
        return StubServer.ok();
    }

    private static JsonObject merchantInfo(StubServer s, JsonObject row) {
        JsonObject o = StubServer.ok();
        for (String f : row.keySet()) o.add(f, row.get(f).deepCopy());
        JsonObject type = find(s.table("merchant_types"), "children", row.get("merchanttype_id").getAsInt());
        o.add("merchanttype", type);
        return o;
    }

    private static JsonObject updateMerchant(StubServer.Req r, JsonObject row) {
        if (!row.get("id").getAsString().equals(r.params.get("ID"))) return StubServer.error(404, "商家不存在");
        copy(r, row, MERCHANT_FIELDS);
        return StubServer.ok();
    }
}
