/*
 * Checks the student's coupon list: rows show their codes and descriptions, the more-coupon link
 * and a used row's status mark are visible, and tapping a row opens the redeem screen with that
 * coupon's code.
 */
package com.dj.mobile.ui.coupon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dj.mobile.AppTestBase;
import com.dj.mobile.R;
import com.dj.mobile.ui.coupon.activity.MyCouponActivity;
import com.dj.mobile.ui.coupon.activity.UseCouponActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MyCouponActivityTest extends AppTestBase {

    @Test
    public void myCouponsListAndARowOpensItsCode() {
        logIn(STUDENT);
        MyCouponActivity mine = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.irc_coupon);
        // Waits until the row showing A10004 is laid out.
        idleUntil(() -> row(list, "兑换码：A10004") != null);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.more_coupon).getVisibility());
        View first = row(list, "兑换码：A10001");
        assertEquals("消费满100元减20元", ((TextView) first.findViewById(R.id.tv_dec)).getText().toString());
        assertEquals(View.VISIBLE, row(list, "兑换码：A10004").findViewById(R.id.use_status).getVisibility());

        click(first.findViewById(R.id.ll_content));
        Intent started = shadowOf(mine).getNextStartedActivity();
        assertEquals(UseCouponActivity.class.getName(), started.getComponent().getClassName());
        // The row's text carries a 兑换码： prefix, but the extra holds the bare code.
        assertEquals("A10001", started.getStringExtra("result"));
    }

    /**
     * Returns the laid-out child whose tv_num reads exactly that text, or null while none does,
     * which idleUntil keeps polling.
     */
    private static View row(RecyclerView list, String code) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView num = list.getChildAt(i).findViewById(R.id.tv_num);
            if (num != null && code.contentEquals(num.getText())) return list.getChildAt(i);
        }
        return null;
    }
}
