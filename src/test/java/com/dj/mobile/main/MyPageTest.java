/*
 * Exercises the main window's fifth ("我的") tab for each account type: the header, which of four
 * menu layouts shows, where each entry leads, the limit toast for a barred action, the
 * pending-certification label and logging out. openMyPage logs in, builds the main window, opens
 * tab 4, waits for the nickname and drains the activities queued at startup. It returns the page
 * and passes the activity back through a one-element holder, and clickAndGet then reads what a
 * click starts. The "user_menu_me" cache entry is awaited and then removed for each account, so
 * one account's menu never satisfies the next one's wait.
 */
package com.dj.mobile.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dj.core.commonutils.ACache;
import com.dj.mobile.AppTestBase;
import com.dj.mobile.R;
import com.dj.mobile.ui.me.Forms;
import com.dj.mobile.app.AppApplication;
import com.dj.mobile.app.AppConstant;
import com.dj.mobile.ui.coupon.activity.CouponMineListActivity;
import com.dj.mobile.ui.interaction.job.activity.ManageJobsActivity;
import com.dj.mobile.ui.interaction.job.activity.PublicJobActivity;
import com.dj.mobile.ui.interaction.originality.activity.OriginalityMineActivity;
import com.dj.mobile.ui.main.activity.MainActivity;
import com.dj.mobile.ui.me.common.activity.CertificationlActivity;
import com.dj.mobile.ui.me.common.activity.CertificationlInfoActivity;
import com.dj.mobile.ui.me.merchant.activity.MerchantActivity;
import com.dj.mobile.ui.me.student.activity.PersonalActivity;
import com.dj.mobile.ui.webview.WebviewActivity;
import com.dj.mobile.ui.webview.WebviewSearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MyPageTest extends AppTestBase {

    /** Logs the account in, starts the main window and opens the "我的" tab until the profile shows. */
    private static View openMyPage(MainActivity[] holder, String phone, String nickname) {
        logIn(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        holder[0] = main;
        // Child 4 of the tab bar is the profile tab, whose fragment is tagged careMainFragment.
        click(((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(4));
        View page = main.getSupportFragmentManager().findFragmentByTag("careMainFragment").getView();
        // The nickname text only matches once the profile request has answered for this account.
        idleUntil(() -> nickname.equals(((TextView) page.findViewById(R.id.tv_name)).getText().toString()));
        // Emptying the queue leaves getNextStartedActivity with only what a later click starts.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the permission request of the main window's start
        }
        return page;
    }

    /**
     * Clicks the view with that id under page and returns the next activity started, or null if
     * none; this depends on openMyPage having drained the queue first.
     */
    private static Intent clickAndGet(MainActivity main, View page, int id) {
        click(page.findViewById(id));
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void eachAccountTypeGetsItsHeaderMenuAndPages() throws Exception {
        // {phone, nickname, visible menu, {entry, screen, menu URL or null}...}
        Object[][] cases = {
                {STUDENT, "测试同学", R.id.ml_student, new Object[][]{
                        {R.id.btn_edit, PersonalActivity.class, null},
                        {R.id.btn_originality, OriginalityMineActivity.class, null},
                        {R.id.btn_new_resume, WebviewActivity.class, "menu/student/resume/create"},
                        {R.id.tv_service_origin, WebviewActivity.class, "menu/student/service_origin"},
                        {R.id.btn_authentication, CertificationlInfoActivity.class, null}}},
                {COMPANY, "测试公司", R.id.ml_company, new Object[][]{
                        {R.id.btn_public_job, PublicJobActivity.class, null},
                        {R.id.btn_work_manage, ManageJobsActivity.class, null},
                        {R.id.ll_search, WebviewSearchActivity.class, "menu/enterprise/resume"},
                        {R.id.btn_favorite, WebviewActivity.class, "menu/enterprise/collect"}}},
                {MERCHANT, "测试商家", R.id.ml_merchant, new Object[][]{
                        {R.id.btn_edit, MerchantActivity.class, null},
                        {R.id.btn_coupon, CouponMineListActivity.class, null},
                        {R.id.btn_interview_invitation, WebviewActivity.class, "menu/enterprise/design"}}},
                {COMMON, "普通用户", R.id.ml_common, new Object[][]{
                        {R.id.ll_student, CertificationlActivity.class, null},
                        {R.id.btn_wallet, WebviewActivity.class, "menu/wallet"},
                        {R.id.btn_fans, WebviewActivity.class, "menu/fans"}}},
        };
        for (Object[] c : cases) {
            MainActivity[] main = new MainActivity[1];
            View page = openMyPage(main, (String) c[0], (String) c[1]);
            // Every account type shows the same fan count and quit label from the server data.
            assertEquals("粉丝 5", ((TextView) page.findViewById(R.id.tv_fans)).getText().toString());
            assertEquals("退出", ((TextView) page.findViewById(R.id.btn_quit)).getText().toString());
            for (int menu : new int[]{R.id.ml_student, R.id.ml_company, R.id.ml_merchant, R.id.ml_common}) {
                // For each of the four menu layouts, visibility must equal whether it is this
                // case's menu, so exactly one shows; the phone in the message names the failing
                // account.
                assertEquals(c[0] + " menu", menu == (int) c[2], page.findViewById(menu).getVisibility() == View.VISIBLE);
            }
            idleUntil(() -> ACache.get(AppApplication.context).getAsObject("user_menu_me") != null);
            // the cache may hold an earlier main window's menu: the page's own request answers too
            Forms.settle();
            View menu = page.findViewById((int) c[2]);
            for (Object[] entry : (Object[][]) c[3]) {
                int id = (int) entry[0];
                // Searching the visible menu first avoids matching a view with the same id inside
                // a hidden menu; an id the menu lacks is looked up on the whole page.
                Intent started = clickAndGet(main[0], menu.findViewById(id) != null ? menu : page, id);
                assertEquals(c[0] + " entry", ((Class<?>) entry[1]).getName(), started.getComponent().getClassName());
                // A null URL marks a native screen. Otherwise the URL extra must be the server's
                // address plus the menu path, e.g. STUDENT's btn_new_resume gives
                // selfUrl("menu/student/resume/create").
                if (entry[2] != null) {
                    assertEquals(server.selfUrl((String) entry[2]), started.getStringExtra(WebviewActivity.URL_EXT));
                }
            }
            // Removing the cached menu makes the next account's wait depend on its own request.
            ACache.get(AppApplication.context).remove("user_menu_me");
        }
    }

    @Test
    public void otherTypesGetTheLimitToastAndAPendingCertificationShows() {
        logIn(COMMON);
        // A "send_certification" cache value of "send" makes the page show the pending label
        // "审核中...".
        ACache.get(AppApplication.context).put("send_certification", "send");
        MainActivity[] main = new MainActivity[1];
        View page = openMyPage(main, COMMON, "普通用户");
        assertEquals("审核中...", ((TextView) page.findViewById(R.id.tv_certification_status)).getText().toString());

        // For a common account, btn_public_job starts nothing and shows the limit string as a
        // toast.
        click(page.findViewById(R.id.btn_public_job));
        assertNull(shadowOf(main[0]).getNextStartedActivity());
        assertEquals(main[0].getString(R.string.limit), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logOutClearsTheCacheAndTheButtonReadsLogInAgain() {
        MainActivity[] main = new MainActivity[1];
        View page = openMyPage(main, STUDENT, "测试同学");
        TextView quit = page.findViewById(R.id.btn_quit);
        click(quit);
        // The button switches to "登录/注册" as soon as the page resets locally.
        idleUntil(() -> "登录/注册".equals(quit.getText().toString()));
        // the page resets at once and again on the server's answer to the logout, which clears the
        // cached login: that answer must land in this test, not in the next test's fresh login
        idleUntil(() -> ShadowToast.shownToastCount() == 2);
        // After the server's answer, the cached user_info and the login flag are both gone and the
        // not-logged-in view shows.
        assertNull(ACache.get(AppApplication.context).getAsObject("user_info"));
        assertFalse(AppConstant.isLogin());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_no_login).getVisibility());

        // The same button now starts LoginActivity.
        Intent login = clickAndGet(main[0], page, R.id.btn_quit);
        assertEquals(com.dj.mobile.ui.account.activity.LoginActivity.class.getName(), login.getComponent().getClassName());
    }
}
