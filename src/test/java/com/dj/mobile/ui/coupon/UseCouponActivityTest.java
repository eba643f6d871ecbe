/*
 * Checks the merchant's redeem screen, which checks the code passed under result as soon as it
 * opens. A valid code is redeemed and marked used on the server and a second try reports it used;
 * a server reset turns the next try into a login-expired answer; a blank code is refused locally.
 */
package com.dj.mobile.ui.coupon;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dj.mobile.AppTestBase;
import com.dj.mobile.R;
import com.dj.mobile.ui.coupon.activity.UseCouponActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class UseCouponActivityTest extends AppTestBase {

    /** Opened as a coupon row opens it: the code under "result", checked at once. */
    private UseCouponActivity open(String code) {
        logIn(MERCHANT);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UseCouponActivity.class).putExtra("result", code);
        return Robolectric.buildActivity(UseCouponActivity.class, intent).setup().get();
    }

    @Test
    public void aValidCodeIsRedeemedOnceThenShowsUsed() {
        UseCouponActivity use = open("A10001");
        idleUntil(() -> "优惠券兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        // The first stored code row's status becomes 2 after the redemption.
        assertEquals(2, server.rows("coupon_codes").get(0).get("status").getAsInt());

        click(use.findViewById(R.id.btn_use));
        TextView tips = use.findViewById(R.id.tv_tips);
        idleUntil(() -> "该优惠券已使用".contentEquals(tips.getText()));
    }

    @Test
    public void aLoginTheServerNoLongerHoldsShowsItsAnswer() {
        UseCouponActivity use = open("A10004");
        idleUntil(() -> "该优惠券已使用".equals(ShadowToast.getTextOfLatestToast()));
        // Resetting the test server drops the merchant's login, so the next request is refused
        // with that answer in both the tips and a toast.
        server.reset();
        click(use.findViewById(R.id.btn_use));
        TextView tips = use.findViewById(R.id.tv_tips);
        idleUntil(() -> "登录已失效，请重新登录".contentEquals(tips.getText()));
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyCodeShowsItsToast() {
        UseCouponActivity use = open("A10004");
        idleUntil(() -> "该优惠券已使用".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) use.findViewById(R.id.et_code)).setText("  ");
        click(use.findViewById(R.id.btn_use));
        // No idling: the blank code is refused before any request.
        assertEquals("优惠券码不能为空", ShadowToast.getTextOfLatestToast());
    }
}
