/*
 * Checks the city selection screen. Its list shows four header items, then one row per city sorted
 * by initial letter, and the side index bar matches those initials. A tap on the first city posts
 * the city on the `refresh_location` event, stores its code and the recent-city list in `ACache`,
 * and closes the screen. A second start first shows the cities the first start cached, then
 * refreshes them from the server. Each city must still be listed once, in order.
 */
package com.dj.mobile.ui.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dj.core.baserx.RxManager;
import com.dj.core.commonutils.ACache;
import com.dj.mobile.AppTestBase;
import com.dj.mobile.R;
import com.dj.mobile.ui.location.activity.LocationSelectCityActivity;
import com.dj.mobile.ui.location.model.MeiTuanBean;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LocationSelectCityActivityTest extends AppTestBase {
    /** The four headers: current city, located, recent and hot cities. */
    private static final int HEADERS = 4;

    /**
     * Creates and binds a fresh view holder for the position rather than reading laid-out
     * children, so rows that are off screen can be read too.
     */
    private static String rowText(RecyclerView rv, int position) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(R.id.tvCity)).getText().toString();
    }

    @Test
    public void citiesAreSortedByLetterAndAPickIsPostedStoredAndCloses() {
        List<Object> posted = new ArrayList<>();
        RxManager listener = new RxManager();
        // The listener subscribes before the screen starts so that the event posted by the pick is
        // caught.
        listener.on("refresh_location", posted::add);
        // the home tab starts it for result, with no extras
        LocationSelectCityActivity activity = Robolectric.buildActivity(LocationSelectCityActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        // More than four items means the city list itself has arrived, not only the headers.
        idleUntil(() -> rv.getAdapter().getItemCount() > HEADERS);

        List<String> sorted = Arrays.asList("阿坝", "北京", "成都", "佛山", "广州", "杭州", "南京", "上海", "深圳",
                "苏州", "天津", "武汉", "西安", "中山");
        for (int i = 0; i < sorted.size(); i++) {
            // City rows start right after the headers, so city `i` sits at position 4 + i.
            assertEquals(sorted.get(i), rowText(rv, HEADERS + i));
        }
        // The index bar begins with three marks for the header sections, followed by one letter
        // per initial that occurs. Letters with no city, such as D, are absent.
        assertEquals(Arrays.asList("定", "最", "热", "A", "B", "C", "F", "G", "H", "N", "S", "T", "W", "X", "Z"),
                ((IndexBar) activity.findViewById(R.id.indexBar)).getIndexDatas());

        // Position 4 is the first city row, the first name in sorted order.
        click(rv.findViewHolderForAdapterPosition(HEADERS).itemView);

        assertEquals(Arrays.asList((Object) "阿坝"), posted);
        assertEquals("48", ACache.get(activity).getAsString("city_code"));
        List<MeiTuanBean> recent = (List<MeiTuanBean>) ACache.get(activity).getAsObject("latelyCitys");
        assertEquals("阿坝", recent.get(0).getCity());
        assertTrue(activity.isFinishing());
        // Unsubscribing keeps this listener from receiving events posted in later tests.
        listener.clear();
    }

    @Test
    public void eachCityIsListedOnceInOrderAlsoAfterTheCachedListIsRefreshed() {
        LocationSelectCityActivity first = Robolectric.buildActivity(LocationSelectCityActivity.class).setup().get();
        assertListedOnceInOrder(first);
        // The first screen finishes with its city list already written to the cache, which is what
        // the second start reads.
        first.finish();

        // the second start shows the cities cached by the first, then refreshes them from the server
        LocationSelectCityActivity second = Robolectric.buildActivity(LocationSelectCityActivity.class).setup().get();
        RecyclerView rv = second.findViewById(R.id.rv);
        idleUntil(() -> rv.getAdapter().getItemCount() > HEADERS);
        // Removing the cached list and then waiting for it to be written again marks the end of
        // the refresh. Without this, the list could be checked before the refreshed cities replace
        // the cached ones.
        ACache.get(second).remove("citys");
        // Moves the looper clock forward two seconds so that delayed work posted by the screen
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        idleUntil(() -> ACache.get(second).getAsObject("citys") != null);
        assertListedOnceInOrder(second);
    }

    private static void assertListedOnceInOrder(LocationSelectCityActivity activity) {
        RecyclerView rv = activity.findViewById(R.id.rv);
        idleUntil(() -> rv.getAdapter().getItemCount() > HEADERS);
        // Fourteen cities plus the headers. If the refreshed cities were added to the cached ones
        // instead of replacing them, the count would be higher.
        assertEquals(HEADERS + 14, rv.getAdapter().getItemCount());
        assertEquals("阿坝", rowText(rv, HEADERS));
        assertEquals("中山", rowText(rv, HEADERS + 13));
        assertEquals(Arrays.asList("定", "最", "热", "A", "B", "C", "F", "G", "H", "N", "S", "T", "W", "X", "Z"),
                ((IndexBar) activity.findViewById(R.id.indexBar)).getIndexDatas());
    }
}
