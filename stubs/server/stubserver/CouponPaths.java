// Part of the stand-in for the app's REST server (not the real server): merchants with their
// coupons, the coupons users hold, and a merchant checking and redeeming a coupon code.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class CouponPaths {
    /**
     * Page size handed to StubServer.page by both paged lists.
     */
    private static final int PER_PAGE = 10;

    private CouponPaths() {
    }

    static void register(StubServer s) {
        s.on("GET", "api/v1/merchant", r -> merchants(s, r));
        s.on("GET", "api/v1/center/coupon", r -> myCoupons(s, r));
        s.on("POST", "api/v1/center/merchant/coupon/examine", r -> examine(s, r));
        s.on("POST", "api/v1/center/merchant/coupon/confirm", r -> confirm(s, r));
        s.on("GET", "api/v1/center/merchant/coupon/situation", r -> situation(s, r));
    }

    /** Merchants near the user: type, keyword and city filters, sorted by distance or newest, paged. */
    private static JsonObject merchants(StubServer s, StubServer.Req r) {
        // A missing merchanttype defaults to 0, which means no type filter.
        int type = r.num("merchanttype", 0);
        String keyword = r.str("keyword");
        String city = r.str("city");
        // Distance is worked out only when both coordinates are sent; otherwise km is -1, distance
        // is "" and a distance sort is skipped.
        boolean located = !r.str("latitude").isEmpty() && !r.str("longitude").isEmpty();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : s.table("coupon_merchants")) {
            if (type != 0 && m.get("merchanttype").getAsInt() != type) continue;
            // The keyword matches a substring of either the name or the address.
            if (!keyword.isEmpty() && !m.get("name").getAsString().contains(keyword)
                    && !m.get("address").getAsString().contains(keyword)) continue;
            if (!city.isEmpty() && !city.equals(m.get("city").getAsString())) continue;
            JsonObject row = m.deepCopy();
            // The user's coordinates are parsed again for each merchant that passes the filters.
            double km = located ? km(Double.parseDouble(r.str("latitude")), Double.parseDouble(r.str("longitude")),
                    m.get("latitude").getAsDouble(), m.get("longitude").getAsDouble()) : -1;
            row.addProperty("km", km);
            // One decimal is kept, so a km of 2.345 is shown as "2.3km".
            row.addProperty("distance", km < 0 ? "" : String.format("%.1fkm", km));
            row.addProperty("detail", s.selfUrl(m.get("detail").getAsString()));
            int received = 0;
            // Counts every held code of each of the merchant's coupons, used or expired ones
            // included.
            for (JsonElement c : m.getAsJsonArray("coupon")) received += holders(s, c.getAsJsonObject()).size();
            row.addProperty("coupon_receive_sum", received);
            found.add(row);
        }
        String sort = r.str("sorttype");
        // Any other sort value leaves the merchants in table order.
        if ("distance".equals(sort) && located) {
            found.sort(Comparator.comparingDouble(m -> m.get("km").getAsDouble()));
        } else if ("newest".equals(sort)) {
            // created_at is compared as text, newest first, so the order follows time only while
            // all values share one zero-padded format.
            found.sort(Comparator.comparing((JsonObject m) -> m.get("created_at").getAsString()).reversed());
        }
        JsonObject o = StubServer.ok();
        o.add("data", StubServer.page(found, r.num("page", 1), PER_PAGE));
        return o;
    }

    /** The coupons the logged-in user holds, with each coupon and its merchant's name. */
    private static JsonObject myCoupons(StubServer s, StubServer.Req r) {
        JsonObject u = s.userOf(r);
        if (u == null) return StubServer.loggedOut();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject held : s.table("coupon_codes")) {
            if (held.get("user_id").getAsInt() != u.get("id").getAsInt()) continue;
            // Throws IllegalStateException when the held code names a coupon that no merchant has.
            JsonObject coupon = coupon(s, held.get("coupon_id").getAsInt());
            // The copy gets the merchant name added; the coupon in the table stays unchanged,
            // which merchantOf relies on because it matches coupons by content.
            JsonObject coupons = coupon.deepCopy();
            JsonObject merchant = new JsonObject();
            merchant.addProperty("name", merchantOf(s, coupon).get("name").getAsString());
            coupons.add("merchant", merchant);
            JsonObject row = new JsonObject();
            row.addProperty("exchange_code", held.get("exchange_code").getAsString());
            // The QR image path is built from the exchange code and turned into a URL on this
            // server.
            row.addProperty("code_img", s.selfUrl("file/code_" + held.get("exchange_code").getAsString() + ".png"));
            row.addProperty("status", status(held, coupon));
            row.add("coupons", coupons);
            mine.add(row);
        }
        JsonObject o = StubServer.ok();
        o.add("data", StubServer.page(mine, r.num("page", 1), PER_PAGE));
        return o;
    }

    /** The state of a code: "0" expired, "1" can be used, "2" used. */
    private static JsonObject examine(StubServer s, StubServer.Req r) {
        // Any logged-in user may check a code; only confirm checks that the coupon belongs to the
        // user's shop.
        if (s.userOf(r) == null) return StubServer.loggedOut();
        JsonObject held = held(s, r.str("code"));
        if (held == null) return StubServer.error(400, "优惠券码不存在");
        JsonObject o = StubServer.ok();
        // The status is sent as a string.
        o.addProperty("coupon_status", String.valueOf(status(held, coupon(s, held.get("coupon_id").getAsInt()))));
        return o;
    }

    /** The merchant of the coupon redeems the code, once. */
    private static JsonObject confirm(StubServer s, StubServer.Req r) {
        JsonObject u = s.userOf(r);
        if (u == null) return StubServer.loggedOut();
        JsonObject held = held(s, r.str("code"));
        if (held == null) return StubServer.error(400, "优惠券码不存在");
        JsonObject coupon = coupon(s, held.get("coupon_id").getAsInt());
        // Only the user who owns the coupon's merchant may redeem it; anyone else gets 403.
        if (merchantOf(s, coupon).get("user_id").getAsInt() != u.get("id").getAsInt()) {
            return StubServer.error(403, "不是本店的优惠券");
        }
        int status = status(held, coupon);
        // Status 2 reports the code as used, status 0 as expired.
        if (status != 1) return StubServer.error(400, status == 2 ? "该优惠券已使用" : "该优惠券已过期");
        // Changes the stored code row itself, so later status calls report it as used.
        held.addProperty("status", 2);
        held.addProperty("used_at", LocalDate.now().toString());
        return StubServer.ok();
    }

    /**
     * The logged-in merchant's coupons that have codes in the channel's state (1 unused, 2 used,
     * 3 expired), with how many codes are in it.
     */
    private static JsonObject situation(StubServer s, StubServer.Req r) {
        JsonObject u = s.userOf(r);
        if (u == null) return StubServer.loggedOut();
        // Type defaults to 1; channel 3 (expired) maps to status 0, and any value outside 1 to 3
        // matches no status, giving an empty list.
        int channel = r.num("type", 1);
        int wanted = channel == 3 ? 0 : channel;
        JsonArray data = new JsonArray();
        for (JsonObject m : s.table("coupon_merchants")) {
            if (m.get("user_id").getAsInt() != u.get("id").getAsInt()) continue;
            for (JsonElement e : m.getAsJsonArray("coupon")) {
                JsonObject c = e.getAsJsonObject();
                int count = 0;
                for (JsonObject held : holders(s, c)) if (status(held, c) == wanted) count++;
                // Coupons with no codes in the wanted state are left out.
                if (count == 0) continue;
                JsonObject row = new JsonObject();
                row.add("gift_dec", c.get("gift_dec"));
                row.add("valid_endtime", c.get("valid_endtime"));
                row.add("send_num", c.get("send_num"));
                row.addProperty("receive_num", count);
                data.add(row);
            }
        }
        JsonObject o = StubServer.ok();
        o.add("data", data);
        return o;
    }

    private static int status(JsonObject held, JsonObject coupon) {
        // A used code stays used even after its coupon ends; otherwise a coupon ending today is
        // still usable (1), because isBefore is strict.
        if (held.get("status").getAsInt() == 2) return 2;
        // valid_endtime must be an ISO yyyy-MM-dd date, or LocalDate.parse throws.
        return LocalDate.parse(coupon.get("valid_endtime").getAsString()).isBefore(LocalDate.now()) ? 0 : 1;
    }

    /**
     * Returns the first code row with this exchange code, or null when there is none.
     */
    private static JsonObject held(StubServer s, String code) {
        for (JsonObject held : s.table("coupon_codes")) {
            if (held.get("exchange_code").getAsString().equals(code)) return held;
        }
        return null;
    }

    /**
     * All code rows of this coupon id, whatever their status.
     */
    private static List<JsonObject> holders(StubServer s, JsonObject coupon) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject held : s.table("coupon_codes")) {
            if (held.get("coupon_id").getAsInt() == coupon.get("id").getAsInt()) out.add(held);
        }
        return out;
    }

    /**
     * Searches the coupons nested in every merchant; an unknown id throws rather than returning
     * null.
     */
    private static JsonObject coupon(StubServer s, int id) {
        for (JsonObject m : s.table("coupon_merchants")) {
            for (JsonElement c : m.getAsJsonArray("coupon")) {
                if (c.getAsJsonObject().get("id").getAsInt() == id) return c.getAsJsonObject();
            }
        }
        throw new IllegalStateException("no coupon " + id);
    }

    private static JsonObject merchantOf(StubServer s, JsonObject coupon) {
        for (JsonObject m : s.table("coupon_merchants")) {
            // JsonArray.contains compares by content, so a coupon that was modified after being
            // read from the table would not be found.
            if (m.getAsJsonArray("coupon").contains(coupon)) return m;
        }
        throw new IllegalStateException("no merchant of coupon " + coupon.get("id"));
    }

    /** Great-circle distance in km. */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
