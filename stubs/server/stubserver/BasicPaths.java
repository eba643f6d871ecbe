// Part of the stand-in for the app's REST server (not the real server): the shared lookup lists
// (industries, areas, schools, majors, merchant types, ads), read from the seed tables.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

final class BasicPaths {
    private BasicPaths() {
    }

    static void register(StubServer s) {
        s.on("POST", "api/v1/basic/industry", r -> withList(StubServer.ok(), "industry", s.table("industries")));
        s.on("POST", "api/v1/basic/area", r -> withList(StubServer.ok(), "areas", s.table("areas")));
        // a bare JSON array where the caller reads a List
        s.on("POST", "api/v1/basic/school", r -> StubServer.copy(s.table("schools")));
        s.on("POST", "api/v1/basic/major", r -> StubServer.copy(s.table("majors")));
        s.on("POST", "api/v1/basic/merchant", r -> merchant(s, r));
        s.on("POST", "api/v1/basic/adv", r -> ads(s, r));
    }

    private static JsonObject withList(JsonObject o, String name, List<JsonObject> rows) {
        o.add(name, StubServer.copy(rows));
        return o;
    }

    /** "is_condition" (the coupon filters) puts an "all" entry first; "no_condition" gives the types alone. */
    private static JsonObject merchant(StubServer s, StubServer.Req r) {
        JsonArray types = StubServer.copy(s.table("merchant_types"));
        if ("is_condition".equals(r.str("type"))) {
            JsonObject all = new JsonObject();
            all.addProperty("id", 0);
            all.addProperty("name", "全部");
            all.addProperty("parent_id", 0);
            all.add("children", new JsonArray());
            JsonArray withAll = new JsonArray();
            withAll.add(all);
            withAll.addAll(types);
            types = withAll;
        }
        JsonObject o = StubServer.ok();
        o.add("merchanttype", types);
        o.add("sorttype", StubServer.copy(s.table("sort_types")));
        return o;
    }

    /** The ads of each requested position code, under that code. */
    private static JsonObject ads(StubServer s, StubServer.Req r) {
        JsonObject o = StubServer.ok();
        JsonElement codes = r.body.get("codes");
        if (codes == null || !codes.isJsonArray()) return o;
        for (JsonElement code : codes.getAsJsonArray()) {
            if (code.isJsonNull()) continue;
            o.add(code.getAsString(), position(s, code.getAsString()));
        }
        return o;
    }

    /** The ads of one position code, as {ad_content: [...]}. */
    static JsonObject position(StubServer s, String code) {
        JsonArray content = new JsonArray();
        for (JsonObject ad : s.table("ads")) {
            if (!ad.get("code").getAsString().equals(code)) continue;
            JsonObject c = new JsonObject();
            c.addProperty("name", ad.get("name").getAsString());
            c.addProperty("image", s.selfUrl(ad.get("image").getAsString()));
            c.addProperty("href", s.selfUrl(ad.get("href").getAsString()));
            content.add(c);
        }
        JsonObject position = new JsonObject();
        position.add("ad_content", content);
        return position;
    }

    /** The name of an area or district of the area tree, or "". */
    static String areaName(StubServer s, String areaId) {
        for (JsonObject a : s.table("areas")) {
            if (a.get("area_id").getAsString().equals(areaId)) return a.get("name").getAsString();
            for (JsonElement c : a.getAsJsonArray("children")) {
                JsonObject child = c.getAsJsonObject();
                if (child.get("area_id").getAsString().equals(areaId)) return child.get("name").getAsString();
            }
        }
        return "";
    }
}
