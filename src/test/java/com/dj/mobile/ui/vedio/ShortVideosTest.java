/*
 * Drives the video tab's channels through Robolectric against the test server's tables, checking
 * what the lists show and what each tap writes back. openTab hosts the tab in a bare activity,
 * channel selects a page by its tab title, and rows lays the list out tall enough that every
 * loaded row exists as a child view. publish and followTheCompany write server rows before any
 * screen loads. Tests then wait with idleUntil for list counts or toasts before asserting on the
 * server rows that the taps change.
 */
package com.dj.mobile.ui.vedio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dj.core.commonutils.ACache;
import com.dj.mobile.AppTestBase;
import com.dj.mobile.R;
import com.dj.mobile.app.AppConstant;
import com.dj.mobile.bean.TokenBean;
import com.dj.mobile.ui.interaction.Screens;
import com.dj.mobile.ui.account.activity.LoginActivity;
import com.dj.mobile.ui.main.fragment.VideoMainFragment;
import com.dj.mobile.ui.vedio.activity.VideoDetailActivity;
import com.dj.mobile.ui.vedio.activity.VideoPlayActivity;
import com.dj.mobile.ui.vedio.fragment.CityFragment;
import com.dj.mobile.ui.vedio.fragment.SubscribeFragment;
import com.dj.mobile.ui.vedio.fragment.VideosFragment;
import com.dj.mobile.ui.me.Forms;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class ShortVideosTest extends AppTestBase {
    /**
     * Set by openTab. Robolectric records the intents started from the tab instead of opening the
     * next screen, so tests read those intents through this activity's shadow.
     */
    private AppCompatActivity host;

    /** The video tab as MainActivity shows it. */
    private VideoMainFragment openTab() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        VideoMainFragment tab = new VideoMainFragment();
        // commitNow adds the fragment synchronously, so getView() is non-null as soon as openTab
        // returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab;
    }

    /** The channel page of that class, selected as a user would tap its tab. */
    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F channel(VideoMainFragment tab, Class<F> type) {
        ViewPager pager = tab.getView().findViewById(R.id.view_pager);
        // Any class other than CityFragment or SubscribeFragment maps to the "推荐" title.
        String title = type == CityFragment.class ? "同城" : type == SubscribeFragment.class ? "关注" : "推荐";
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            if (title.equals(pager.getAdapter().getPageTitle(i))) pager.setCurrentItem(i);
        }
        // Lets the page switch run, so the pager has marked the new page visible before it is
        // looked up.
        idleUntil(() -> true);
        // The pager keeps neighbouring pages alive too, so the selected page is told apart by its
        // user-visible hint.
        for (Fragment page : tab.getChildFragmentManager().getFragments()) {
            if (type.isInstance(page) && page.getUserVisibleHint()) return (F) page;
        }
        throw new AssertionError("no channel " + type.getSimpleName());
    }

    /** The rows the page's list shows, laid out on a tall page. */
    private static List<View> rows(View page, int rowViewId) {
        RecyclerView list = page.findViewById(R.id.irc);
        // RecyclerView only creates views for rows inside its bounds, so a 40000-pixel-high layout
        // turns every loaded row into a child view.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 40000);
        List<View> rows = new ArrayList<>();
        // Children without rowViewId, such as the refresh header, are skipped, so index 0 is the
        // first video row.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(rowViewId) != null) rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static int listed(Fragment page) {
        // The adapter counts two positions besides the videos. With the two seed videos it reports
        // 4, and this returns 2.
        return ((RecyclerView) page.getView().findViewById(R.id.irc)).getAdapter().getItemCount() - 2;
    }


    private static JsonObject video(int id) {
        // Searches the server's current rows, so it sees counts the app has changed. It fails the
        // test when the id is absent.
        for (JsonObject v : server.rows("videos")) if (v.get("id").getAsInt() == id) return v;
        throw new AssertionError("no video " + id);
    }

    /** A published video of that publisher and city, as VideoPaths keeps it. */
    private static void publish(int id, JsonObject publisherRecord, String city) {
        // Deep-copies the first seed row so every field the app reads is filled and the seed
        // itself stays unchanged. Only id, publisher, title and city are replaced; for example,
        // publish(4, merchant, "131") gives a row titled 视频4 in city 131.
        JsonObject v = server.rows("videos").get(0).deepCopy();
        v.addProperty("id", id);
        v.addProperty("user_id", publisherRecord.get("id").getAsInt());
        v.addProperty("phone", publisherRecord.get("phone").getAsString());
        v.addProperty("publisher", publisherRecord.get("nickname").getAsString());
        v.addProperty("title", "视频" + id);
        v.addProperty("baidu_city_code", city);
        server.table("videos").add(v);
    }

    /** The video tab on its "推荐" channel, with the two seed videos listed. */
    private VideosFragment feed() {
        VideosFragment feed = channel(openTab(), VideosFragment.class);
        // Two is the number of seed videos, so this waits for the first load to finish.
        idleUntil(() -> listed(feed) == 2);
        return feed;
    }

    @Test
    public void feedListsShownVideosNewestFirstPageByPage() {
        // The ten new videos (ids 3 to 12) plus the one seed left shown make eleven. The first
        // load lists ten, and scrolling to the end fetches the eleventh: seed video 2, which sorts
        // last as the oldest.
        for (int i = 3; i <= 12; i++) publish(i, server.user(COMPANY), "131");
        server.table("videos").get(0).addProperty("ishow", 0);
        VideoMainFragment tab = openTab();
        TabLayout tabs = tab.getView().findViewById(R.id.tabs);
        assertEquals("关注", tabs.getTabAt(0).getText().toString());
        assertEquals("推荐", tabs.getTabAt(1).getText().toString());
        assertEquals("同城", tabs.getTabAt(2).getText().toString());
        VideosFragment feed = channel(tab, VideosFragment.class);
        idleUntil(() -> listed(feed) == 10);

        ((RecyclerView) feed.getView().findViewById(R.id.irc)).scrollBy(0, 100000);
        idleUntil(() -> listed(feed) == 11);
        List<View> rows = rows(feed.getView());
        assertEquals("视频12", text(rows.get(0), R.id.tv_title));
        assertEquals("公司介绍", text(rows.get(10), R.id.tv_title));
    }

    @Test
    public void aPullAtTheTopReloadsTheFeedInPlaceOfItsRows() {
        VideosFragment feed = feed();
        RecyclerView list = feed.getView().findViewById(R.id.irc);
        // Lays the list out first so the pull gesture has rows to drag.
        rows(feed.getView());
        Screens.pullDown(list);
        TextView header = withText(list, "正在刷新...");
        assertNotNull(header);
        // The header hides when the reload ends. A count of 2 rather than 4 shows that the
        // reloaded rows replaced the old ones instead of being appended.
        idleUntil(() -> header.getVisibility() != View.VISIBLE);

        assertEquals(2, listed(feed));
    }

    @Test
    public void likeCountsOnceAndTheSecondLikeSaysSo() {
        logIn(STUDENT);
        View list = feed().getView();
        // Row 0 is video 2, the newest seed. The first like raises its votes to 1, and the button
        // shows the new count.
        click(rows(list).get(0).findViewById(R.id.favortBtn));
        idleUntil(() -> "点赞".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, video(2).get("votes").getAsInt());
        assertEquals("1", text(rows(list).get(0), R.id.favortBtn));

        // The second like is refused with its own toast, and the server count stays at 1.
        click(rows(list).get(0).findViewById(R.id.favortBtn));
        idleUntil(() -> "已点赞".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, video(2).get("votes").getAsInt());
    }

    /**
     * In the feed and player lists, the video rows are the children that have a like button.
     */
    private static List<View> rows(View page) {
        return rows(page, R.id.favortBtn);
    }

    @Test
    public void followWithoutLoginOpensLogin() {
        // With no one logged in, following opens LoginActivity and writes no subscription.
        click(rows(feed().getView()).get(0).findViewById(R.id.add));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(server.rows("subscribes").isEmpty());
    }

    @Test
    public void followsThePublisher() {
        logIn(STUDENT);
        click(rows(feed().getView()).get(0).findViewById(R.id.add));
        idleUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // The seed video's publisher is the company, so the single new row links the student to
        // it.
        JsonObject follow = server.rows("subscribes").get(0);
        assertEquals(server.user(STUDENT).get("id"), follow.get("follower_id"));
        assertEquals(server.user(COMPANY).get("id"), follow.get("publisher_id"));
    }

    @Test
    public void followingAFollowedPublisherAgainSaysSo() {
        logIn(STUDENT);
        View follow = rows(feed().getView()).get(0).findViewById(R.id.add);
        click(follow);
        idleUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // The same button view is clicked again; the second follow only toasts and adds no second
        // row.
        click(follow);
        idleUntil(() -> "已关注".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.rows("subscribes").size());
    }

    @Test
    public void commentsOnARowAndAnEmptyCommentSendsNothing() {
        logIn(STUDENT);
        View list = feed().getView();
        click(rows(list).get(0).findViewById(R.id.sendIv));
        // Runs pending work so any request the empty send might make would have reached the server
        // before the check.
        idleUntil(() -> true);
        assertTrue(server.rows("ishow_comments").isEmpty());

        ((EditText) rows(list).get(0).findViewById(R.id.circleTt)).setText("拍得真好");
        click(rows(list).get(0).findViewById(R.id.sendIv));
        idleUntil(() -> !server.rows("ishow_comments").isEmpty());
        JsonObject comment = server.rows("ishow_comments").get(0);
        assertEquals("拍得真好", comment.get("content").getAsString());
        assertEquals(2, comment.get("video_id").getAsInt());
        // The comment is stored against video 2, whose comment_count then reads 1.
        assertEquals(1, video(2).get("comment_count").getAsInt());
    }

    @Test
    public void sharingCountsTheShare() {
        click(rows(feed().getView()).get(0).findViewById(R.id.shareBtn));
        // The share button opens a list dialog; its label is checked, then item 2 is picked by
        // index.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("微信", dialog.getListView().getAdapter().getItem(2));
        shadowOf(dialog).clickOnItem(2);
        // The detail screen shows this seed's share count as 1, so reaching 2 means exactly one
        // share was counted.
        idleUntil(() -> video(2).get("share_num").getAsInt() == 2);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailShowsTheVideoAndItsCommentsAndTakesAComment() {
        logIn(STUDENT);
        VideosFragment feed = feed();
        click(rows(feed.getView()).get(0).findViewById(R.id.commentBtn));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), started.getComponent().getClassName());
        // Robolectric does not launch the started activity, so it is built here from the recorded
        // intent to carry the same extras.
        VideoDetailActivity detail = Robolectric.buildActivity(VideoDetailActivity.class, started).setup().get();
        // The title arrives with the detail load, so its appearance marks the screen as filled.
        idleUntil(() -> "公司介绍".equals(text(detail.getWindow().getDecorView(), R.id.tv_title)));
        View screen = detail.getWindow().getDecorView();
        assertEquals("测试公司", text(screen, R.id.tv_name));
        assertEquals("1", text(screen, R.id.btn_share));

        click(detail.findViewById(R.id.sendIv));
        // Checked without idling: an empty comment is rejected at once with a toast.
        assertEquals("评论内容不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.circleTt)).setText("第一条评论");
        click(detail.findViewById(R.id.sendIv));
        // Waits for both the toast and the new comment row; comment rows are those with a
        // tv_content view.
        idleUntil(() -> "发表成功".equals(ShadowToast.getTextOfLatestToast())
                && rows(screen, R.id.tv_content).size() == 1);
        assertEquals("第一条评论", text(rows(screen, R.id.tv_content).get(0), R.id.tv_content));
        assertEquals("测试同学", text(rows(screen, R.id.tv_content).get(0), R.id.tv_name));
    }

    /** The student, logged in, follows the company that published the seed video. */
    private static void followTheCompany() {
        // Written straight into the subscribes table before any screen loads, so the app can only
        // learn of the follow from the server.
        logIn(STUDENT);
        JsonObject follow = new JsonObject();
        follow.addProperty("id", 1);
        follow.add("follower_id", server.user(STUDENT).get("id"));
        follow.add("publisher_id", server.user(COMPANY).get("id"));
        server.table("subscribes").add(follow);
    }

    @Test
    public void feedAndDetailShowThePublisherFollowedThoughTheVideoIsNotLiked() {
        followTheCompany();
        VideosFragment feed = feed();
        // In the feed, a followed publisher's follow button is hidden.
        assertEquals(View.GONE, rows(feed.getView()).get(0).findViewById(R.id.add).getVisibility());
        click(rows(feed.getView()).get(0).findViewById(R.id.commentBtn));
        VideoDetailActivity detail = Robolectric.buildActivity(VideoDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        idleUntil(() -> "公司介绍".equals(text(detail.getWindow().getDecorView(), R.id.tv_title)));
        // The detail screen shows the follow as text on its follow button instead.
        assertEquals("已关注", text(detail.getWindow().getDecorView(), R.id.btn_care));
    }

    @Test
    public void followedChannelListsTheFollowedPublishersVideos() {
        followTheCompany();
        SubscribeFragment followed = channel(openTab(), SubscribeFragment.class);
        idleUntil(() -> listed(followed) == 1);
        // In this channel's rows, the video title sits in tv_content.
        assertEquals("公司介绍", text(rows(followed.getView(), R.id.tv_content).get(0), R.id.tv_content));
    }

    @Test
    public void aFailedPullOnTheFollowedChannelKeepsItsRowsAndEndsTheRefresh() {
        followTheCompany();
        SubscribeFragment followed = channel(openTab(), SubscribeFragment.class);
        idleUntil(() -> listed(followed) == 1);
        // Replaces the cached access token with an invalid one, so the reload request fails.
        TokenBean expired = AppConstant.getTokenBean();
        expired.setAccess_token("expired");
        ACache.get(RuntimeEnvironment.getApplication()).put(AppConstant.USER_TOKEN, expired);
        RecyclerView list = followed.getView().findViewById(R.id.irc);
        Screens.pullDown(list);
        TextView header = withText(list, "正在刷新...");
        assertNotNull(header);
        // The refresh still ends, and the single row loaded before it stays listed.
        idleUntil(() -> header.getVisibility() != View.VISIBLE);
        assertEquals(1, listed(followed));
    }

    @Test
    public void sameCityChannelListsTheCitysVideosAndPlaysFromTheTappedOne() {
        // Video 3 is in city 289 and video 4 in city 131. With city_code 131 cached, three videos
        // are listed: video 4 first, then seed video 2 second.
        publish(3, server.user(MERCHANT), "289");
        publish(4, server.user(MERCHANT), "131");
        ACache.get(RuntimeEnvironment.getApplication()).put("city_code", "131");
        CityFragment city = channel(openTab(), CityFragment.class);
        idleUntil(() -> listed(city) == 3);
        List<View> rows = rows(city.getView(), R.id.img_cover);
        assertEquals("视频4", text(rows.get(0), R.id.tv_title));
        assertEquals("公司介绍", text(rows.get(1), R.id.tv_title));

        // Tapping the second row passes its index, 1, as the position extra.
        click(rows.get(1).findViewById(R.id.img_cover));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("position", -1));
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, started).setup().get();
        // The player's first fragment lists the same three videos with video 4 on top, so position
        // 1 points at video 2.
        Fragment page = player.getSupportFragmentManager().getFragments().get(0);
        idleUntil(() -> listed(page) == 3);
        assertEquals("视频4", text(rows(page.getView()).get(0), R.id.tv_title));
        // only the tapped row starts playing, and so only its play is counted
        Forms.settle();
        // Video 2, the tapped one, has its play count raised; video 1, which was not tapped, must
        // still read 5.
        assertTrue(video(2).get("play_num").getAsInt() > 3);
        assertEquals(5, video(1).get("play_num").getAsInt());
    }
}
