/*
 * Checks that a merchant's coupon statistics are split across the pager's channel pages, each row
 * read as name, sent count and used count.
 */
package com.dj.mobile.ui.coupon;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dj.mobile.AppTestBase;
import com.dj.mobile.R;
import com.dj.mobile.ui.coupon.activity.CouponMineListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class CouponMineListActivityTest extends AppTestBase {

    @Test
    public void theMerchantSeesItsCouponsByChannel() {
        logIn(MERCHANT);
        CouponMineListActivity stats = Robolectric.buildActivity(CouponMineListActivity.class).setup().get();
        // Without switching pages, the channel 1 page loads two rows.
        idleUntil(() -> rows(stats, "1").size() == 2);
        assertEquals("满100减20 100 1", rows(stats, "1").get(0));

        ((ViewPager) stats.findViewById(R.id.view_pager)).setCurrentItem(2);
        // Pager index 2 holds channel 3, which lists one coupon once selected.
        idleUntil(() -> rows(stats, "3").size() == 1);
        assertEquals("满30减3 10 1", rows(stats, "3").get(0));
    }

    /** "name sent received" of each row of the channel's page. */
    private static List<String> rows(CouponMineListActivity stats, String channel) {
        List<String> rows = new ArrayList<>();
        for (Fragment f : stats.getSupportFragmentManager().getFragments()) {
            // Fragments the pager has not yet given a view are skipped, as are pages whose
            // VIDEO_TYPE argument names another channel.
            if (f.getView() == null || !channel.equals(f.getArguments().getString("VIDEO_TYPE"))) continue;
            RecyclerView list = f.getView().findViewById(R.id.irc);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
                // Children without a name view, such as a header or footer, are left out.
                if (name == null) continue;
                rows.add(name.getText() + " " + ((TextView) list.getChildAt(i).findViewById(R.id.tv_nums)).getText()
                        + " " + ((TextView) list.getChildAt(i).findViewById(R.id.tv_used)).getText());
            }
        }
        return rows;
    }
}
