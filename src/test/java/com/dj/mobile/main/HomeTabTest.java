/*
 * Hosts the home fragment in a plain AppCompatActivity. The first test taps each of its entries
 * and checks the screen started and its title extra. The second follows the location label into
 * the city picker and checks that a pick updates the label and the cache.
 */
package com.dj.mobile.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dj.core.commonutils.ACache;
import com.dj.mobile.AppTestBase;
import com.dj.mobile.R;
import com.dj.mobile.ui.coupon.activity.CouponActivity;
import com.dj.mobile.ui.interaction.demand.activity.DemandListActivity;
import com.dj.mobile.ui.interaction.originality.activity.OriginalityListActivity;
import com.dj.mobile.ui.interaction.student.activity.StudentListActivity;
import com.dj.mobile.ui.location.activity.LocationSelectCityActivity;
import com.dj.mobile.ui.main.fragment.HomeMainFragment;
import com.dj.mobile.ui.news.activity.NewsListActivity;
import com.dj.mobile.ui.search.activity.LocalSearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeTabTest extends AppTestBase {

    @Test
    public void eachEntryOpensItsScreenAndTheListsGetTheirTitle() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeMainFragment tab = new HomeMainFragment();
        // commitNow attaches the fragment at once, so getView() is non-null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        View view = tab.getView();
        // The home's load is taken as done once loadedTip is gone.
        idleUntil(() -> view.findViewById(R.id.loadedTip).getVisibility() == View.GONE);

        // Each entry: the view to tap, the activity it must start, and the expected title_name
        // extra, or null where none is sent.
        Object[][] entries = {
                {R.id.btn_news, NewsListActivity.class, "享享微讯"},
                {R.id.btn_demand, DemandListActivity.class, "需求"},
                {R.id.btn_originality, OriginalityListActivity.class, "创意"},
                {R.id.btn_student, StudentListActivity.class, "人才"},
                {R.id.ll_search, LocalSearchActivity.class, null},
                {R.id.btn_coupon, CouponActivity.class, null},
                {R.id.location, LocationSelectCityActivity.class, null},
        };
        for (Object[] entry : entries) {
            click(view.findViewById((Integer) entry[0]));
            // Each tap must start exactly one screen; the queue is read once per tap and checked
            // empty at the end.
            Intent started = shadowOf(host).getNextStartedActivity();
            assertEquals(((Class<?>) entry[1]).getName(), started.getComponent().getClassName());
            // getStringExtra returns null when the extra is missing, which matches the null
            // entries.
            assertEquals(entry[2], started.getStringExtra("title_name"));
        }
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void aCityPickedFromTheLocationLabelShowsOnIt() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeMainFragment tab = new HomeMainFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        click(tab.getView().findViewById(R.id.location));
        // The picker is built from the intent the label started.
        LocationSelectCityActivity picker = Robolectric.buildActivity(LocationSelectCityActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView rv = picker.findViewById(R.id.rv);
        // More than four items means the cities have loaded below the headers.
        idleUntil(() -> rv.getAdapter().getItemCount() > 4);
        rv.scrollToPosition(6); // the user scrolls down to 成都, the third city after four headers
        idleUntil(() -> withText(rv, "成都") != null);

        click(withText(rv, "成都"));

        // The fragment's label changes after the click without any result being passed back.
        assertEquals("成都", text(tab.getView(), R.id.location));
        // The pick is also stored in ACache under city_code.
        assertEquals("75", ACache.get(picker).getAsString("city_code"));
    }
}
