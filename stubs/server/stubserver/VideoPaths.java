// Part of the stand-in for the app's REST server (not the real server): my videos. Records live in the
// table "videos" (published ones, with their publisher, are what the video feeds read).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class VideoPaths {
    private static final int PER_PAGE = 10;

    private VideoPaths() {
    }

    static void register(StubServer s) {
        s.on("GET", "api/v1/video", r -> mine(s, r));
        s.on("POST", "api/v1/video/upload", r -> create(s, r));
        s.on("PUT", "api/v1/video/{ID}", r -> edit(s, r));
        s.on("DELETE", "api/v1/video/{ID}", r -> delete(s, r));
    }

    /** The user's videos, newest first, a page at a time. */
    private static JsonObject mine(StubServer s, StubServer.Req r) {
        JsonObject u = s.userOf(r);
        if (u == null) return StubServer.unauthorized();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : s.table("videos")) {
            if (v.get("user_id").getAsInt() == u.get("id").getAsInt()) rows.add(0, v);
        }
        JsonArray data = StubServer.page(rows, r.num("page", 1), PER_PAGE);
        for (int i = 0; i < data.size(); i++) {
            JsonObject video = data.get(i).getAsJsonObject();
            video.add("play_list", playList(s, video));
        }
        JsonObject o = StubServer.ok();
        o.add("data", data);
        return o;
    }

    /** The video's play list (each format's FD and LD), its URLs on this server. */
    static JsonObject playList(StubServer s, JsonObject video) {
        JsonObject list = video.getAsJsonObject("play_list").deepCopy();
        for (Map.Entry<String, JsonElement> format : list.entrySet()) {
            JsonObject urls = format.getValue().getAsJsonObject();
            urls.addProperty("FD", s.selfUrl(urls.get("FD").getAsString()));
            urls.addProperty("LD", s.selfUrl(urls.get("LD").getAsString()));
        }
        return list;
    }

    /** Makes the record of a video about to be uploaded and answers its id and upload credentials. */
    private static JsonObject create(StubServer s, StubServer.Req r) {
        JsonObject u = s.userOf(r);
        if (u == null) return StubServer.unauthorized();
        if (r.str("fileName").isEmpty()) return StubServer.error(400, "请选择视频");
        int id = s.nextId("videos");
        String now = String.valueOf(System.currentTimeMillis());
        JsonObject v = new JsonObject();
        v.addProperty("id", id);
        v.addProperty("user_id", u.get("id").getAsInt());
        v.addProperty("publisher", u.get("nickname").getAsString());
        v.addProperty("phone", u.get("phone").getAsString());
        v.addProperty("user_avatar", u.get("avatar").getAsString());
        v.addProperty("title", r.str("title").isEmpty() ? r.str("fileName") : r.str("title"));
        v.addProperty("cover", r.str("cover"));
        v.addProperty("file_name", r.str("fileName"));
        v.addProperty("ishow", r.num("ishow", 0));
        v.addProperty("published", false);
        v.addProperty("baidu_city_code", r.str("baidu_city_code"));
        v.addProperty("created_at", now);
        v.addProperty("updated_at", now);
        JsonObject playList = new JsonObject();
        for (String format : new String[]{"mp4", "m3u8"}) {
            JsonObject urls = new JsonObject();
            urls.addProperty("FD", "vod/" + id + "." + format);
            urls.addProperty("LD", "vod/" + id + "." + format);
            playList.add(format, urls);
        }
        v.add("play_list", playList);
        for (String counter : new String[]{"votes", "share_num", "play_num", "comment_count"}) {
            v.addProperty(counter, 0);
        }
        s.table("videos").add(v);
        JsonObject o = StubServer.ok();
        o.addProperty("video_id", id);
        String vid = UUID.randomUUID().toString().replace("-", "");   // the upload service's own id, not a number
        o.addProperty("vid", vid);
        o.addProperty("UploadAuth", UUID.randomUUID().toString());
        o.addProperty("UploadAddress", s.selfUrl("vod/" + vid));
        return o;
    }

    /** The user's own record of that id, or null. */
    private static JsonObject own(StubServer s, StubServer.Req r, JsonObject u) {
        for (JsonObject v : s.table("videos")) {
            if (r.params.get("ID").equals(v.get("id").getAsString())
                    && v.get("user_id").getAsInt() == u.get("id").getAsInt()) return v;
        }
        return null;
    }

    /** Sets title, cover and whether it shows, and publishes it. */
    private static JsonObject edit(StubServer s, StubServer.Req r) {
        JsonObject u = s.userOf(r);
        if (u == null) return StubServer.unauthorized();
        JsonObject v = own(s, r, u);
        if (v == null) return StubServer.error(404, "视频不存在");
        if (r.str("title").isEmpty()) return StubServer.error(400, "请输入视频标题");
        v.addProperty("title", r.str("title"));
        if (!r.str("cover").isEmpty()) v.addProperty("cover", r.str("cover"));
        if (!r.str("baidu_city_code").isEmpty()) v.addProperty("baidu_city_code", r.str("baidu_city_code"));
        v.addProperty("ishow", r.num("ishow", 0));
        v.addProperty("published", true);
        v.addProperty("updated_at", String.valueOf(System.currentTimeMillis()));
        JsonObject o = StubServer.ok();
        o.addProperty("video_id", v.get("id").getAsInt());
        return o;
    }

    private static JsonObject delete(StubServer s, StubServer.Req r) {
        JsonObject u = s.userOf(r);
        if (u == null) return StubServer.unauthorized();
        JsonObject v = own(s, r, u);
        if (v == null) return StubServer.error(404, "视频不存在");
        s.table("videos").remove(v);
        return StubServer.ok();
    }
}
