// Part of the stand-in for the app's REST server (NOT the real server): the news ("微讯") paths.
// News lives in the table "news" (publisher's phone, title, subtitle, desc, type_id 1 pictures and
// text / 2 video, image keys, video_id, city_code, created_at); follows in the table "subscribes"
// (follower_id and publisher_id, user ids), which the video feed reads too. A news video is a record
// of the table "videos" (VideoPaths).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class NewsPaths {
    private static final int PER_PAGE = 10;

    private NewsPaths() {
    }

    static void register(StubServer s) {
        s.on("GET", "api/v1/wenews", r -> feed(s, r));
        s.on("POST", "api/v1/ishow/add_subscribe", r -> follow(s, r));
        s.on("DELETE", "api/v1/center/subscribe/{ID}", r -> unfollow(s, r));
        s.on("POST", "api/v1/center/wenews", r -> publish(s, r));
        s.on("GET", "api/v1/center/wenews", r -> mine(s, r));
        s.on("DELETE", "api/v1/center/wenews/{ID}", r -> delete(s, r));
        s.on("GET", "api/v1/center/news/{ID}/edit", r -> edit(s, r));
        s.on("PUT", "api/v1/center/news/{ID}", r -> update(s, r));
    }

    /** The feed of one channel: "focus" (publishers the user follows), "city" (by city code), or all. */
    private static JsonObject feed(StubServer s, StubServer.Req r) {
        String type = r.str("type");
        int userId = r.num("user_id", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : newestFirst(s)) {
            if ("focus".equals(type) && !follows(s, userId, publisherId(s, n))) continue;
            if ("city".equals(type) && (r.str("city_code").isEmpty()
                    || !r.str("city_code").equals(StubServer.text(n, "city_code")))) continue;
            rows.add(n);
        }
        JsonArray data = new JsonArray();
        for (JsonElement e : StubServer.page(rows, r.num("page", 1), PER_PAGE)) {
            JsonObject n = e.getAsJsonObject();
            JsonObject item = item(s, n);
            item.addProperty("isfans", follows(s, userId, publisherId(s, n)) ? 1 : 0);
            JsonObject user = new JsonObject();
            user.addProperty("phone", StubServer.text(n, "phone"));
            item.add("user", user);
            item.addProperty("type_id", shape(n) == 4 ? 1 : shape(n));
            data.add(item);
        }
        JsonObject o = StubServer.ok();
        JsonObject list = new JsonObject();
        list.add("data", data);
        o.add("list", list);
        JsonObject star = new JsonObject();
        star.add("data", stars(s));
        o.add("star", star);
        return o;
    }

    /** The publishers of news, most followed first. */
    private static JsonArray stars(StubServer s) {
        List<JsonObject> publishers = new ArrayList<>();
        for (JsonObject n : s.table("news")) {
            JsonObject u = s.user(StubServer.text(n, "phone"));
            if (u == null) continue;
            boolean listed = false;
            for (JsonObject p : publishers) listed |= p.get("id").equals(u.get("id"));
            if (!listed) publishers.add(u);
        }
        publishers.sort((a, b) -> fans(s, b.get("id").getAsInt()) - fans(s, a.get("id").getAsInt()));
        JsonArray out = new JsonArray();
        for (JsonObject u : publishers) {
            JsonObject star = new JsonObject();
            star.addProperty("avatar", StubServer.text(u, "avatar"));
            star.addProperty("username", StubServer.text(u, "nickname"));
            star.addProperty("detail", s.selfUrl(StubServer.text(u, "home_url")));
            out.add(star);
        }
        return out;
    }

    private static JsonObject follow(StubServer s, StubServer.Req r) {
        JsonObject me = s.userOf(r);
        if (me == null) return StubServer.loggedOut();
        JsonObject publisher = s.user(r.str("phone"));
        if (publisher == null) return StubServer.error(404, "用户不存在");
        int myId = me.get("id").getAsInt();
        int publisherId = publisher.get("id").getAsInt();
        if (myId == publisherId) return StubServer.error(400, "不能关注自己");
        if (follows(s, myId, publisherId)) return StubServer.error(13, "已关注该用户");
        JsonObject row = new JsonObject();
        row.addProperty("id", s.nextId("subscribes"));
        row.addProperty("follower_id", myId);
        row.addProperty("publisher_id", publisherId);
        s.table("subscribes").add(row);
        return StubServer.ok();
    }

    /** {ID} is the publisher's phone, as the app sends it. */
    private static JsonObject unfollow(StubServer s, StubServer.Req r) {
        JsonObject me = s.userOf(r);
        if (me == null) return StubServer.loggedOut();
        JsonObject publisher = s.user(r.params.get("ID"));
        if (publisher == null) return StubServer.error(404, "用户不存在");
        int myId = me.get("id").getAsInt();
        int publisherId = publisher.get("id").getAsInt();
        if (!s.table("subscribes").removeIf(f -> f.get("follower_id").getAsInt() == myId
                && f.get("publisher_id").getAsInt() == publisherId)) {
            return StubServer.error(400, "未关注该用户");
        }
        return StubServer.ok();
    }

    private static JsonObject publish(StubServer s, StubServer.Req r) {
        JsonObject me = s.userOf(r);
        if (me == null) return StubServer.loggedOut();
        JsonObject row = new JsonObject();
        row.addProperty("id", s.nextId("news"));
        row.addProperty("phone", StubServer.text(me, "phone"));
        row.addProperty("city_code", r.str("city_code"));
        row.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        JsonObject error = write(r, row);
        if (error != null) return error;
        s.table("news").add(row);
        return StubServer.ok();
    }

    private static JsonObject mine(StubServer s, StubServer.Req r) {
        JsonObject me = s.userOf(r);
        if (me == null) return StubServer.loggedOut();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : newestFirst(s)) if (StubServer.text(n, "phone").equals(StubServer.text(me, "phone"))) rows.add(n);
        JsonArray data = new JsonArray();
        for (JsonElement e : StubServer.page(rows, r.num("page", 1), PER_PAGE)) {
            JsonObject n = e.getAsJsonObject();
            JsonObject item = item(s, n);
            item.addProperty("id", n.get("id").getAsInt());
            JsonObject typeData = new JsonObject();
            typeData.addProperty("type_id", shape(n));
            item.add("type_data", typeData);
            data.add(item);
        }
        JsonObject o = StubServer.ok();
        o.add("data", data);
        return o;
    }

    private static JsonObject delete(StubServer s, StubServer.Req r) {
        JsonObject me = s.userOf(r);
        if (me == null) return StubServer.loggedOut();
        JsonObject n = own(s, me, r);
        if (n == null) return StubServer.error(404, "微讯不存在");
        s.table("news").remove(n);
        JsonObject o = StubServer.ok();
        o.addProperty("message", "删除成功");
        return o;
    }

    private static JsonObject edit(StubServer s, StubServer.Req r) {
        JsonObject me = s.userOf(r);
        if (me == null) return StubServer.loggedOut();
        JsonObject n = own(s, me, r);
        if (n == null) return StubServer.error(404, "微讯不存在");
        JsonObject o = StubServer.ok();
        o.add("list", n.deepCopy());
        return o;
    }

    private static JsonObject update(StubServer s, StubServer.Req r) {
        JsonObject me = s.userOf(r);
        if (me == null) return StubServer.loggedOut();
        JsonObject n = own(s, me, r);
        if (n == null) return StubServer.error(404, "微讯不存在");
        JsonObject changed = n.deepCopy();
        JsonObject error = write(r, changed);
        if (error != null) return error;
        for (String key : changed.keySet()) n.add(key, changed.get(key));
        return StubServer.ok();
    }

    /** Checks the posted form and copies it into the row; answers the error, or null. */
    private static JsonObject write(StubServer.Req r, JsonObject row) {
        int typeId = r.num("type_id", 0);
        List<String> images = new ArrayList<>();
        if (r.body.has("image") && r.body.get("image").isJsonArray()) {
            for (JsonElement e : r.body.getAsJsonArray("image")) {
                if (!e.isJsonNull() && !e.getAsString().trim().isEmpty()) images.add(e.getAsString().trim());
            }
        }
        if (r.str("title").isEmpty()) return StubServer.error(400, "请输入标题");
        if (typeId != 1 && typeId != 2) return StubServer.error(400, "请选择发布类型");
        if (typeId == 1 && images.isEmpty()) return StubServer.error(400, "请添加图片");
        if (typeId == 2 && r.num("video_id", 0) <= 0) return StubServer.error(400, "请上传视频");
        JsonArray keys = new JsonArray();
        for (String key : images) keys.add(key);
        row.addProperty("title", r.str("title"));
        row.addProperty("subtitle", r.str("subtitle"));
        row.addProperty("desc", r.str("desc"));
        row.addProperty("type_id", typeId);
        row.add("image", keys);
        row.addProperty("video_id", typeId == 2 ? r.num("video_id", 0) : 0);
        return null;
    }

    /** The fields that the feed and my list share. */
    private static JsonObject item(StubServer s, JsonObject n) {
        JsonObject u = s.user(StubServer.text(n, "phone"));
        JsonObject item = new JsonObject();
        item.addProperty("publisher", u == null ? "" : StubServer.text(u, "nickname"));
        item.addProperty("headimg", u == null ? "" : StubServer.text(u, "avatar"));
        item.addProperty("content", StubServer.text(n, "title"));
        item.addProperty("created_at", StubServer.text(n, "created_at"));
        item.addProperty("detail", s.selfUrl("wenews/" + n.get("id").getAsInt()));
        JsonArray images = new JsonArray();
        for (JsonElement key : n.getAsJsonArray("image")) {
            JsonObject image = new JsonObject();
            image.addProperty("image", key.getAsString());
            images.add(image);
        }
        item.add("image", images);
        for (JsonObject v : s.table("videos")) {
            if (v.get("id").getAsInt() != n.get("video_id").getAsInt()) continue;
            JsonObject video = new JsonObject();
            video.addProperty("id", v.get("id").getAsInt());
            video.addProperty("cover", StubServer.text(v, "cover"));
            video.add("play_list", VideoPaths.playList(s, v));
            item.add("video", video);
        }
        return item;
    }

    /** How a row shows: 1 several pictures, 4 one picture, 3 video, 2 text only. */
    private static int shape(JsonObject n) {
        int images = n.getAsJsonArray("image").size();
        if (n.get("video_id").getAsInt() > 0) return 3;
        return images > 1 ? 1 : images == 1 ? 4 : 2;
    }

    private static JsonObject own(StubServer s, JsonObject me, StubServer.Req r) {
        for (JsonObject n : s.table("news")) {
            if (String.valueOf(n.get("id").getAsInt()).equals(r.params.get("ID"))
                    && StubServer.text(n, "phone").equals(StubServer.text(me, "phone"))) return n;
        }
        return null;
    }

    private static List<JsonObject> newestFirst(StubServer s) {
        List<JsonObject> rows = new ArrayList<>(s.table("news"));
        rows.sort((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt());
        return rows;
    }

    private static int publisherId(StubServer s, JsonObject n) {
        JsonObject u = s.user(StubServer.text(n, "phone"));
        return u == null ? 0 : u.get("id").getAsInt();
    }

    static boolean follows(StubServer s, int followerId, int publisherId) {
        for (JsonObject f : s.table("subscribes")) {
            if (f.get("follower_id").getAsInt() == followerId && f.get("publisher_id").getAsInt() == publisherId) {
                return true;
            }
        }
        return false;
    }

    private static int fans(StubServer s, int publisherId) {
        int count = 0;
        for (JsonObject f : s.table("subscribes")) if (f.get("publisher_id").getAsInt() == publisherId) count++;
        return count;
    }
}
