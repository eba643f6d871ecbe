// Part of the stand-in for the app's REST server (NOT the real server): the short-video feeds ("i秀").
// They list the published records of the table "videos" (VideoPaths) that are shown (ishow 1); likes are
// kept in the table "ishow_votes" {id, video_id, user_id}, comments in "ishow_comments"
// {id, video_id, user_id, publisher, avatar, content, created_at}; follows are the news area's table "subscribes".
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

final class IshowPaths {
    private static final int PER_PAGE = 10;

    private IshowPaths() {
    }

    static void register(StubServer s) {
        s.on("GET", "api/v1/ishow", r -> list(s, r, v -> true, viewer(s, r)));
        s.on("POST", "api/v1/ishow/subscribe", r -> subscribed(s, r));
        s.on("POST", "api/v1/ishow/local", r -> list(s, r,
                v -> r.str("baidu_city_code").equals(v.get("baidu_city_code").getAsString()), 0));
        s.on("GET", "api/v1/ishow/{ID}", r -> detail(s, r));
        s.on("POST", "api/v1/ishow/{ID}/comment", r -> comments(s, r));
        s.on("POST", "api/v1/ishow/{ID}/add_comment", r -> addComment(s, r));
        s.on("POST", "api/v1/ishow/{ID}/votes", r -> vote(s, r));
        s.on("POST", "api/v1/ishow/{ID}/add_sharenum", r -> count(s, r, "share_num"));
        s.on("POST", "api/v1/ishow/{ID}/add_palynum", r -> count(s, r, "play_num"));
    }

    /** The logged-in user's id, or 0. */
    private static int viewer(StubServer s, StubServer.Req r) {
        JsonObject u = s.userOf(r);
        return u == null ? 0 : u.get("id").getAsInt();
    }

    /** The shown videos that pass the filter, newest first, one page, as the viewer sees them. */
    private static JsonObject list(StubServer s, StubServer.Req r, Predicate<JsonObject> filter, int viewer) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : s.table("videos")) {
            if (v.get("published").getAsBoolean() && v.get("ishow").getAsInt() == 1 && filter.test(v)) {
                rows.add(0, v);
            }
        }
        JsonArray data = new JsonArray();
        for (JsonElement v : StubServer.page(rows, r.num("page", 1), PER_PAGE)) {
            data.add(item(s, v.getAsJsonObject(), viewer));
        }
        JsonObject o = StubServer.ok();
        o.add("data", data);
        return o;
    }

    /** The videos of the publishers that the logged-in user follows. */
    private static JsonObject subscribed(StubServer s, StubServer.Req r) {
        int me = viewer(s, r);
        if (me == 0) return StubServer.unauthorized();
        List<Integer> publishers = new ArrayList<>();
        for (JsonObject f : s.table("subscribes")) {
            if (f.get("follower_id").getAsInt() == me) publishers.add(f.get("publisher_id").getAsInt());
        }
        return list(s, r, v -> publishers.contains(v.get("user_id").getAsInt()), me);
    }

    /** A copy of the record as the app reads it: play URLs on this server, the viewer's like and follow, the publisher's page. */
    private static JsonObject item(StubServer s, JsonObject v, int viewer) {
        JsonObject o = v.deepCopy();
        o.add("play_list", VideoPaths.playList(s, v));
        o.addProperty("votes_status", voted(s, v.get("id").getAsInt(), viewer));
        o.addProperty("isfans", NewsPaths.follows(s, viewer, v.get("user_id").getAsInt()) ? 1 : 0);
        JsonObject publisher = s.user(v.get("phone").getAsString());
        if (publisher != null) o.addProperty("detail", s.selfUrl(publisher.get("home_url").getAsString()));
        return o;
    }

    private static boolean voted(StubServer s, int videoId, int userId) {
        for (JsonObject vote : s.table("ishow_votes")) {
            if (vote.get("video_id").getAsInt() == videoId && vote.get("user_id").getAsInt() == userId) return true;
        }
        return false;
    }

    /** The shown video of the path's id, or null. */
    private static JsonObject video(StubServer s, StubServer.Req r) {
        for (JsonObject v : s.table("videos")) {
            if (r.params.get("ID").equals(v.get("id").getAsString()) && v.get("published").getAsBoolean()) return v;
        }
        return null;
    }

    /** The video as the user of "user_id" sees it (the app reads the object itself). */
    private static JsonObject detail(StubServer s, StubServer.Req r) {
        JsonObject v = video(s, r);
        if (v == null) return StubServer.error(404, "视频不存在");
        return item(s, v, r.num("user_id", 0));
    }

    /** The video's comments, newest first, one page. */
    private static JsonObject comments(StubServer s, StubServer.Req r) {
        JsonObject v = video(s, r);
        if (v == null) return StubServer.error(404, "视频不存在");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : s.table("ishow_comments")) {
            if (c.get("video_id").getAsInt() != v.get("id").getAsInt()) continue;
            JsonObject row = new JsonObject();
            for (String field : new String[]{"publisher", "avatar", "content", "created_at"}) row.add(field, c.get(field));
            rows.add(0, row);
        }
        JsonObject o = StubServer.ok();
        o.add("data", StubServer.page(rows, r.num("page", 1), PER_PAGE));
        return o;
    }

    private static JsonObject addComment(StubServer s, StubServer.Req r) {
        JsonObject me = s.userOf(r);
        if (me == null) return StubServer.unauthorized();
        JsonObject v = video(s, r);
        if (v == null) return StubServer.error(404, "视频不存在");
        if (r.str("content").isEmpty()) return StubServer.error(400, "评论内容不能为空");
        JsonObject c = new JsonObject();
        c.addProperty("id", s.nextId("ishow_comments"));
        c.addProperty("video_id", v.get("id").getAsInt());
        c.addProperty("user_id", me.get("id").getAsInt());
        c.addProperty("publisher", me.get("nickname").getAsString());
        c.addProperty("avatar", me.get("avatar").getAsString());
        c.addProperty("content", r.str("content"));
        c.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        s.table("ishow_comments").add(c);
        v.addProperty("comment_count", v.get("comment_count").getAsInt() + 1);
        return StubServer.ok();
    }

    /** One like a user: a second one answers errcode 13. */
    private static JsonObject vote(StubServer s, StubServer.Req r) {
        int me = viewer(s, r);
        if (me == 0) return StubServer.unauthorized();
        JsonObject v = video(s, r);
        if (v == null) return StubServer.error(404, "视频不存在");
        if (voted(s, v.get("id").getAsInt(), me)) return StubServer.error(13, "已点赞");
        JsonObject vote = new JsonObject();
        vote.addProperty("id", s.nextId("ishow_votes"));
        vote.addProperty("video_id", v.get("id").getAsInt());
        vote.addProperty("user_id", me);
        s.table("ishow_votes").add(vote);
        v.addProperty("votes", v.get("votes").getAsInt() + 1);
        return StubServer.ok();
    }

    private static JsonObject count(StubServer s, StubServer.Req r, String counter) {
        JsonObject v = video(s, r);
        if (v == null) return StubServer.error(404, "视频不存在");
        v.addProperty(counter, v.get(counter).getAsInt() + 1);
        return StubServer.ok();
    }
}
