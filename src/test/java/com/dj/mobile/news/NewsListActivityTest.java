/*
 * Covers the NewsListActivity feed, opened with the title extra the home tab passes. It checks
 * paging at ten rows per request, a pull at the top that reloads page one, the same-city channel
 * after picking a city, following and unfollowing a publisher, and the login redirect when
 * following while logged out. The counts rely on four seeded news rows: 12 added rows give 16 in
 * total, and the rows addCopies adds give 26, loaded as 10, 20, 26. NewsTestBase helpers read rows
 * and counts from each fragment.
 */
package com.dj.mobile.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

import com.dj.mobile.R;
import com.dj.mobile.ui.account.activity.LoginActivity;
import com.dj.mobile.ui.location.activity.LocationSelectCityActivity;
import com.dj.mobile.ui.news.activity.NewsListActivity;
import com.dj.mobile.ui.news.fragment.CityFragment;
import com.dj.mobile.ui.news.fragment.NewsFragment;
import com.dj.mobile.ui.webview.WebviewActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class NewsListActivityTest extends NewsTestBase {

    /** As the home tab opens the feed. */
    private NewsListActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsListActivity.class)
                .putExtra("title_name", "享享微讯");
        return Robolectric.buildActivity(NewsListActivity.class, intent).setup().get();
    }

    @Test
    public void browsesTheFeedPageByPageAndOpensARow() {
        // Adds twelve rows, ids 101 to 112, published by the COMPANY account; with the four seeded
        // rows the feed holds 16.
        for (int i = 1; i <= 12; i++) {
            JsonObject n = new JsonObject();
            n.addProperty("id", 100 + i);
            n.addProperty("phone", COMPANY);
            n.addProperty("title", "招聘简讯" + i);
            n.add("image", new JsonArray());
            n.addProperty("video_id", 0);
            n.addProperty("created_at", "2018-04-01 10:00:00");
            server.table("news").add(n);
        }
        NewsListActivity activity = open();
        NewsFragment feed = page(activity, NewsFragment.class);
        RecyclerView list = feed.getView().findViewById(R.id.irc);
        // The first request fills one page of 10.
        idleUntil(() -> listed(feed) == 10);

        // The tab at the pager's current item is "推荐", so the feed page opens first.
        assertEquals("推荐", activity.<android.support.design.widget.TabLayout>findViewById(R.id.tabs)
                .getTabAt(activity.<android.support.v4.view.ViewPager>findViewById(R.id.view_pager).getCurrentItem())
                .getText().toString());
        // Row id 112, the last added, heads the list, with its publisher shown under the COMPANY
        // account's name.
        assertEquals("招聘简讯12", text(rows(feed).get(0), R.id.tv_content));
        assertEquals("测试公司", text(rows(feed).get(0), R.id.tv_name));

        // Scrolling far past the end loads the next page: 10 plus the remaining 6 gives 16.
        list.scrollBy(0, 100000);
        idleUntil(() -> listed(feed) == 16);
        // A seeded row carrying a video shows a video player.
        assertNotNull(rowWith(feed, "公司介绍视频").findViewById(R.id.videoplayer));
        click(rowWith(feed, "春季招聘会本周六开幕"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), started.getComponent().getClassName());
        // A row click opens the webview at the server's /wenews/ plus the row's id, 1 for this
        // seeded row.
        assertEquals("http://127.0.0.1:" + server.port() + "/wenews/1",
                started.getExtras().getString(WebviewActivity.URL_EXT));
    }

    @Test
    public void loadsEachPageAtTheEndAndAPullAtTheTopReloadsPageOne() {
        // With these rows the feed totals 26, so each end-of-list load adds a page: 10, 20, then
        // 26.
        addCopies("news", 0, 22);
        NewsFragment feed = page(open(), NewsFragment.class);
        RecyclerView list = feed.getView().findViewById(R.id.irc);
        idleUntil(() -> listed(feed) == 10);
        scrollToEnd(list);
        idleUntil(() -> listed(feed) == 20);
        scrollToEnd(list);
        idleUntil(() -> listed(feed) == 26);

        // Back at the top, a downward drag from y 10 to y 600 in one gesture is a pull to refresh,
        // which reloads only the first page's 10 rows.
        list.scrollBy(0, -100000);
        long now = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, 600, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 600, 0));
        idleUntil(() -> listed(feed) == 10);
    }

    @Test
    public void sameCityChannelListsTheNewsOfThePickedCity() {
        LocationSelectCityActivity picker = Robolectric.buildActivity(LocationSelectCityActivity.class).setup().get();
        RecyclerView cities = picker.findViewById(R.id.rv);
        // Waits until the list holds more than its four header items before picking position 5.
        idleUntil(() -> cities.getAdapter().getItemCount() > 4);
        // after its four headers, 阿坝 and 北京
        click(cities.findViewHolderForAdapterPosition(5).itemView);
        // Opened after the pick, the same-city channel lists only that city's two news rows.
        NewsListActivity activity = open();
        CityFragment city = page(activity, CityFragment.class);
        idleUntil(() -> listed(city) == 2);

        assertEquals("求组队参加创业大赛", text(rows(city).get(0), R.id.tv_content));
        assertEquals("春季招聘会本周六开幕", text(rows(city).get(1), R.id.tv_content));
    }

    @Test
    public void followsAndUnfollowsAPublisher() {
        logIn(STUDENT);
        NewsListActivity activity = open();
        NewsFragment feed = page(activity, NewsFragment.class);
        idleUntil(() -> listed(feed) == 4);

        click(rowWith(feed, "春季招聘会本周六开幕").findViewById(R.id.tv_status));
        idleUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // The follow adds one subscribes row linking seeded account 1 as follower to seeded
        // account 2 as publisher.
        List<JsonObject> follows = server.rows("subscribes");
        assertEquals(1, follows.size());
        assertEquals(1, follows.get(0).get("follower_id").getAsInt());
        assertEquals(2, follows.get(0).get("publisher_id").getAsInt());
        idleUntil(() -> text(rowWith(feed, "春季招聘会本周六开幕"), R.id.tv_status).equals("已关注"));

        // A followed publisher's button is disabled on screen; its listener unfollows.
        rowWith(feed, "春季招聘会本周六开幕").findViewById(R.id.tv_status).performClick();
        // The wait needs both the unfollow toast and the feed settling at three rows.
        idleUntil(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()) && listed(feed) == 3);
        assertTrue(server.rows("subscribes").isEmpty());
    }

    @Test
    public void followWithoutLoginOpensLogin() {
        NewsListActivity activity = open();
        NewsFragment feed = page(activity, NewsFragment.class);
        idleUntil(() -> listed(feed) == 4);

        click(rowWith(feed, "春季招聘会本周六开幕").findViewById(R.id.tv_status));
        // Logged out, following starts LoginActivity for a result and sends no request.
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // The support library puts a fragment's index in the upper 16 bits of a request code, so
        // masking with 0xffff leaves the fragment's own code, 100.
        assertEquals(100, login.requestCode & 0xffff);
        assertTrue(server.rows("subscribes").isEmpty());
    }
}
