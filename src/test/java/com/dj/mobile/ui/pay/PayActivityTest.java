/*
 * Tests the checkout screen as the order web page reaches it. openCheckoutFromTheOrderPage loads
 * the order page in WebviewActivity, calls pay on the "app" JavaScript interface with an order
 * JSON, then builds the started PayActivity and waits for its payment methods to appear. Each test
 * selects a method row found through row() and taps pay, then checks the toast or the finish that
 * follows. A page from an outside address starts no checkout.
 */
package com.dj.mobile.ui.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dj.mobile.AppTestBase;
import com.dj.mobile.R;
import com.dj.mobile.ui.pay.activity.PayActivity;
import com.dj.mobile.ui.webview.WebviewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PayActivityTest extends AppTestBase {

    /** The order page calls the app's bridge, which opens the checkout with the order. */
    private PayActivity openCheckoutFromTheOrderPage() {
        logIn(STUDENT);
        // The order page is served by the test server, while the last test's outside URL opens
        // nothing.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class)
                .putExtra(WebviewActivity.URL_EXT, server.selfUrl("order/1"))
                .putExtra(WebviewActivity.TITLE_EXT, "我的订单");
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        // The activity itself is registered as the "app" interface, so the cast gives the object
        // whose pay the page would call.
        WebviewActivity bridge = (WebviewActivity) shadowOf((WebView) page.findViewById(R.id.webview))
                .getJavascriptInterface("app");
        // The order carries id, amount, msg, oid and updated_at, and oid is what the checkout
        // shows as the order id.
        bridge.pay("{\"order\":{\"id\":1,\"amount\":\"99.00\",\"msg\":\"海报设计\",\"oid\":\"201904150001\","
                + "\"updated_at\":\"1555300800\"}}", 1);
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), started.getComponent().getClassName());
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, started).setup().get();
        assertEquals("201904150001", ((TextView) pay.findViewById(R.id.tv_order_id)).getText().toString());
        // The method list fills in asynchronously, so callers wait for the "微信支付" row before
        // tapping.
        idleUntil(() -> row(pay, "微信支付") != null);
        return pay;
    }

    /**
     * Finds a method row by its tv_name text among the rows currently attached to the RecyclerView
     * and returns null when none matches.
     */
    private static View row(PayActivity pay, String name) {
        RecyclerView list = pay.findViewById(R.id.irc);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tv = list.getChildAt(i).findViewById(R.id.tv_name);
            if (tv != null && name.contentEquals(tv.getText())) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void alipayAnswersUnpaidAndTheScreenSaysSo() {
        PayActivity pay = openCheckoutFromTheOrderPage();
        // Tapping ll_content selects a method, and here Alipay answers unpaid, which leads to the
        // failure toast.
        click(row(pay, "支付宝").findViewById(R.id.ll_content));
        click(pay.findViewById(R.id.btn_pay));
        idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void wechatIsAskedThroughIWXAPI() {
        PayActivity pay = openCheckoutFromTheOrderPage();
        click(row(pay, "微信支付").findViewById(R.id.ll_content));
        click(pay.findViewById(R.id.btn_pay));
        idleUntil(pay::isFinishing);
        // The app registered with WeChat and sent the request; WeChat is not installed here, so
        // sendReq answers false.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "com.tencent.mm.plugin.openapi.Intent.ACTION_HANDLE_APP_REGISTER".equals(i.getAction())));
        assertEquals("下单失败ret，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anOutsidePageCannotOpenTheCheckout() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class)
                .putExtra(WebviewActivity.URL_EXT, "https://ads.example/offer");
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        WebviewActivity bridge = (WebviewActivity) shadowOf((WebView) page.findViewById(R.id.webview))
                .getJavascriptInterface("app");
        // An outside page with a well-formed order still starts no activity.
        bridge.pay("{\"order\":{\"id\":1,\"amount\":\"0.01\",\"oid\":\"1\"}}", 1);
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void payingWithoutAMethodShowsItsToast() {
        PayActivity pay = openCheckoutFromTheOrderPage();
        click(pay.findViewById(R.id.btn_pay));
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMethodTickedAndUntickedAgainIsNotUsed() {
        PayActivity pay = openCheckoutFromTheOrderPage();
        click(row(pay, "支付宝").findViewById(R.id.ll_content));
        // A second tap on the same row deselects it, so paying shows the same no-method toast as
        // never choosing.
        click(row(pay, "支付宝").findViewById(R.id.ll_content));
        click(pay.findViewById(R.id.btn_pay));
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
    }
}
