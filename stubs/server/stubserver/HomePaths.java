// Part of the stand-in for the app's REST server (not the real server): the home tab's frame and
// the job home (its banner and menu ads, the module shortcuts of seed "job_modules" and the newest
// open postings of the table "jobs").
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class HomePaths {
    private static final int RECOMMENDED = 10;

    private HomePaths() {
    }

    static void register(StubServer s) {
        s.on("GET", "api/v1/basic/home", r -> StubServer.ok());
        s.on("GET", "api/v1/job", r -> jobHome(s));
    }

    private static JsonObject jobHome(StubServer s) {
        JsonObject adv = new JsonObject();
        adv.add("job_home_banner", BasicPaths.position(s, "job_home_banner"));
        adv.add("job_home_menu", BasicPaths.position(s, "job_home_menu"));
        JsonArray modules = new JsonArray();
        for (JsonElement e : s.seed("job_modules").getAsJsonArray()) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            m.addProperty("image", s.selfUrl(m.get("image").getAsString()));
            m.addProperty("href", s.selfUrl(m.get("href").getAsString()));
            modules.add(m);
        }
        List<JsonObject> open = new ArrayList<>();
        for (JsonObject job : s.table("jobs")) {
            if (job.get("status").getAsInt() == 1) open.add(job);
        }
        open.sort(StubServer.NEWEST_FIRST);
        JsonArray recommend = new JsonArray();
        for (JsonObject job : open.subList(0, Math.min(RECOMMENDED, open.size()))) {
            recommend.add(JobPaths.row(s, job, JobPaths.publisher(s, job)));
        }
        JsonObject o = StubServer.ok();
        o.add("adv", adv);
        o.add("module", modules);
        o.add("recommend", recommend);
        return o;
    }
}
