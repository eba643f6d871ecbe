// Part of the stand-in for the app's REST server (not the real server): the students' records kept
// in the table "students" (school and major ids), their list with its filters and the filter choices.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class StudentPaths {
    private static final int PER_PAGE = 10;

    private StudentPaths() {
    }

    static void register(StubServer s) {
        s.on("GET", "api/v1/student", r -> list(s, r));
        s.on("POST", "api/v1/student/data", r -> filter(s));
    }

    /** Students narrowed by text (name or wished career), school and major (or its subject). */
    private static JsonObject list(StubServer s, StubServer.Req r) {
        String text = r.str("text");
        int school = r.num("school_id", 0);
        int major = r.num("major", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject student : s.table("students")) {
            String name = student.getAsJsonObject("user").get("nickname").getAsString();
            if (!text.isEmpty() && !name.contains(text) && !student.get("careers_name").getAsString().contains(text)) continue;
            if (school != 0 && school != student.get("school_id").getAsInt()) continue;
            int own = student.get("major").getAsInt();
            if (major != 0 && major != own && major != subjectOf(s, own)) continue;
            JsonObject row = new JsonObject();
            for (String f : new String[]{"education_item", "work_time", "careers_name", "salary", "headimg", "user"}) {
                row.add(f, student.get(f).deepCopy());
            }
            JsonObject schoolRow = school(s, student.get("school_id").getAsInt());
            JsonObject schoolOut = new JsonObject();
            schoolOut.addProperty("name", schoolRow == null ? "" : schoolRow.get("text").getAsString());
            row.add("school", schoolOut);
            row.addProperty("detail", s.selfUrl(student.get("detail").getAsString()));
            rows.add(row);
        }
        JsonObject o = StubServer.ok();
        o.add("data", StubServer.page(rows, Math.max(1, r.num("page", 1)), PER_PAGE));
        return o;
    }

    /** The schools by city and the majors by subject. */
    private static JsonObject filter(StubServer s) {
        JsonObject filter = new JsonObject();
        filter.add("school", StubServer.copy(s.table("schools")));
        filter.add("collegeind", StubServer.copy(s.table("majors")));
        JsonObject o = StubServer.ok();
        o.add("filter", filter);
        return o;
    }

    /** The student record of a user, or null. */
    static JsonObject studentOf(StubServer s, int userId) {
        for (JsonObject student : s.table("students")) {
            if (student.has("user_id") && student.get("user_id").getAsInt() == userId) return student;
        }
        return null;
    }

    /** The school (value, text, area_id) of that id, or null. */
    static JsonObject school(StubServer s, int id) {
        for (JsonObject city : s.table("schools")) {
            for (JsonElement c : city.getAsJsonArray("children")) {
                if (c.getAsJsonObject().get("value").getAsInt() == id) return c.getAsJsonObject();
            }
        }
        return null;
    }

    private static int subjectOf(StubServer s, int major) {
        for (JsonObject m : s.table("majors")) {
            for (JsonElement c : m.getAsJsonArray("children")) {
                if (c.getAsJsonObject().get("id").getAsInt() == major) return m.get("id").getAsInt();
            }
        }
        return 0;
    }
}
