/*
 * Checks the merchant list inside the coupon screen's drop-down menu. With a location cached
 * before the screen loads, picking a type narrows the merchants, and picking the nearest-first
 * sort reorders them and shows distances. The second test loads two pages, then checks that a new
 * pick and a new search each start over from a first page that pages on under the new filter.
 */
package com.dj.mobile.ui.coupon;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.dj.core.commonutils.ACache;
import com.dj.mobile.AppTestBase;
import com.dj.mobile.R;
import com.dj.mobile.ui.coupon.activity.CouponActivity;
import com.dj.mobile.ui.interaction.Screens;
import com.dj.mobile.ui.me.Forms;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CouponActivityTest extends AppTestBase {

    @Test
    @Config(qualifiers = "h800dp")
    public void theTypeAndSortDropDownsNarrowAndOrderTheMerchantsNearMe() {
        // Where the home tab's location client last put the user.
        ACache.get(RuntimeEnvironment.getApplication()).put("location_latitude", "30.52");
        ACache.get(RuntimeEnvironment.getApplication()).put("location_longitude", "114.31");
        // Built only after the cache holds both coordinates, so the first load already has them.
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
        IRecyclerView list = find(coupons.findViewById(R.id.dropDownMenu), IRecyclerView.class).get(0);
        idleUntil(() -> names(list).equals(Arrays.asList("校园小厨", "星光KTV", "甜心甜品")));

        pick(coupons, 0, "美食");
        idleUntil(() -> names(list).equals(Arrays.asList("校园小厨", "甜心甜品")));

        pick(coupons, 1, "离我最近");
        idleUntil(() -> names(list).equals(Arrays.asList("甜心甜品", "校园小厨", "星光KTV")));
        // findViewById returns the first match under the list, so this is the top row's distance
        // after the nearest-first sort.
        assertEquals("0.1km", ((TextView) list.findViewById(R.id.tv_distance)).getText().toString());
    }

    @Test
    @Config(qualifiers = "h800dp")
    public void aPickOrASearchAfterLoadingMoreStartsANewListThatPagesOnWithIt() {
        addCopies("coupon_merchants", 1, 20);
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
        IRecyclerView list = find(coupons.findViewById(R.id.dropDownMenu), IRecyclerView.class).get(0);
        // Waits for ten rows, scrolls to the end and waits for 20, so a second page has loaded
        // before the pick.
        Screens.pageThrough(list, R.id.tv_name, 20);

        pick(coupons, 0, "休闲娱乐");
        // The pick starts a new list: ten rows, all with the same name, in place of the 20 loaded
        // before.
        idleUntil(() -> Screens.rows(list, R.id.tv_name).equals(Collections.nCopies(10, "星光KTV")));
        // Back to the top first, so the scroll to the end that follows loads the filtered list's
        // second page.
        list.scrollBy(0, -100000);
        scrollToEnd(list);
        idleUntil(() -> Screens.rows(list, R.id.tv_name).equals(Collections.nCopies(20, "星光KTV")));

        Forms.type(coupons, R.id.ed_search, "甜心");
        idleUntil(() -> Screens.rows(list, R.id.tv_name).equals(Arrays.asList("甜心甜品")));
    }

    /** Opens the drop-down of the tab and taps the entry. */
    private static void pick(CouponActivity coupons, int tab, String entry) {
        View menu = coupons.findViewById(R.id.dropDownMenu);
        // The popups are found in tab order, so index tab selects that tab's list; its entries
        // must have loaded before the tab is opened.
        ListView popup = find(menu, ListView.class).get(tab);
        idleUntil(() -> popup.getAdapter().getCount() > 0);
        // Tab 0 is titled 类型 and any other index is taken as 智能排序.
        String tabText = tab == 0 ? "类型" : "智能排序";
        for (TextView t : find(menu, TextView.class)) {
            if (tabText.contentEquals(t.getText())) click(t);
        }
        idleUntil(() -> popup.getChildCount() > 0);
        for (int i = 0; i < popup.getChildCount(); i++) {
            View row = popup.getChildAt(i);
            if (entry.contentEquals(((TextView) row.findViewById(R.id.text)).getText())) {
                // Taps the matching row as the ListView would, with its index as both position and
                // id.
                popup.performItemClick(row, i, i);
            }
        }
    }

    private static List<String> names(IRecyclerView list) {
        List<String> names = new ArrayList<>();
        // Unlike Screens.rows, this reads only tv_name views present under the list, so only
        // laid-out rows count.
        for (TextView t : find(list, TextView.class)) {
            if (t.getId() == R.id.tv_name) names.add(t.getText().toString());
        }
        return names;
    }

}
