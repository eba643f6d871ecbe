// Part of the stand-in for the app's REST server (not the real server): the pay methods, and the
// parameters with which the app asks Alipay or WeChat to pay one of the user's orders. No payment
// provider is reached: an order stays unpaid.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

final class PayPaths {
    private PayPaths() {
    }

    static void register(StubServer s) {
        s.on("POST", "api/v1/pay/payment", r -> payTypes(s));
        s.on("POST", "api/v1/pay/{ID}", r -> pay(s, r));
    }

    /** A bare array: the app reads a list of {code, name, icon}. */
    private static JsonArray payTypes(StubServer s) {
        JsonArray out = new JsonArray();
        for (JsonObject t : s.table("pay_types")) {
            JsonObject row = t.deepCopy();
            row.addProperty("icon", s.selfUrl(t.get("icon").getAsString()));
            out.add(row);
        }
        return out;
    }

    private static JsonObject pay(StubServer s, StubServer.Req r) {
        JsonObject u = s.userOf(r);
        if (u == null) return StubServer.loggedOut();
        JsonObject order = null;
        for (JsonObject o : s.table("pay_orders")) {
            if (o.get("id").getAsString().equals(r.params.get("ID"))
                    && o.get("user_id").getAsInt() == u.get("id").getAsInt()) order = o;
        }
        if (order == null) return StubServer.error(404, "订单不存在");
        if (order.get("paid").getAsBoolean()) return StubServer.error(400, "订单已支付");
        JsonObject config = s.seed("pay_config").getAsJsonObject();
        String type = r.str("type");
        if ("alipay".equals(type)) {
            JsonObject biz = new JsonObject();
            biz.add("out_trade_no", order.get("oid"));
            biz.add("total_amount", order.get("amount"));
            biz.add("subject", order.get("msg"));
            biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
            JsonObject o = StubServer.ok();
            // Alipay's app-payment order string also needs sign, sign_type and timestamp
            // parameters; this one carries none of them.
            o.addProperty("from", "app_id=" + config.get("alipay_app_id").getAsString()
                    + "&method=alipay.trade.app.pay&charset=utf-8&version=1.0&notify_url="
                    + s.selfUrl("api/v1/pay/notify") + "&biz_content=" + biz);
            return o;
        }
        if ("wechat".equals(type)) {
            JsonObject o = StubServer.ok();
            o.add("appid", config.get("wechat_appid"));
            o.add("partnerid", config.get("wechat_partnerid"));
            // The prepay id is built from the order number here, whereas in WeChat app payment a
            // real one is issued by WeChat's unified-order request, which this stub never makes.
            o.addProperty("prepayid", "wx" + order.get("oid").getAsString());
            o.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            o.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            o.addProperty("package", "Sign=WXPay");
            String signed = "appid=" + str(o, "appid") + "&noncestr=" + str(o, "noncestr") + "&package="
                    + str(o, "package") + "&partnerid=" + str(o, "partnerid") + "&prepayid=" + str(o, "prepayid")
                    + "&timestamp=" + str(o, "timestamp") + "&key=" + config.get("wechat_key").getAsString();
            o.addProperty("sign", md5(signed).toUpperCase());
            return o;
        }
        return StubServer.error(400, "不支持的支付方式");
    }

    private static String str(JsonObject o, String name) {
        return o.get(name).getAsString();
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
