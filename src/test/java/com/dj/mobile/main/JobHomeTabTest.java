/*
 * Shows the job home fragment inside a plain AppCompatActivity. The tests then check what it lists
 * and where its publish module leads. openTab waits until the fragment has filled its container.
 * laidOut forces a tall layout so every row of a list exists as a child view. tapJobCreate reuses
 * both helpers, and each publish test sets the login state before calling it.
 */
package com.dj.mobile.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dj.mobile.AppTestBase;
import com.dj.mobile.R;
import com.dj.mobile.ui.account.activity.LoginActivity;
import com.dj.mobile.ui.interaction.job.activity.PublicJobActivity;
import com.dj.mobile.ui.main.fragment.WorkHomeMainFragment1;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;

public class JobHomeTabTest extends AppTestBase {
    /**
     * Set by openTab and read by the tests that check started intents.
     */
    private AppCompatActivity host;

    /** The job tab as MainActivity shows it, once the job home has loaded. */
    private ViewGroup openTab() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WorkHomeMainFragment1 tab = new WorkHomeMainFragment1();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ViewGroup container = tab.getView().findViewById(R.id.container);
        // The two children are the modules zone and the postings zone.
        idleUntil(() -> container.getChildCount() == 2);
        return container;
    }

    /** The list laid out on a tall page, so that every row is bound. */
    private static RecyclerView laidOut(View zone) {
        RecyclerView list = zone.findViewById(R.id.irc);
        // Exact 720 by 40000 pixel specs give room for every row, so none is left unbound off
        // screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 40000);
        return list;
    }


    @Test
    public void showsBannerModulesAndOpenPostingsNewestFirst() {
        // Switching the third job off, to status 2, leaves three open postings to list.
        server.table("jobs").get(2).addProperty("status", 2);
        JsonArray five = new JsonArray();
        for (int i = 1; i <= 5; i++) five.add(i);
        // The first job gets five welfares, of which its row's inner list shows four.
        server.table("jobs").get(0).add("welfares", five);
        ViewGroup container = openTab();

        ViewPager banner = (ViewPager) ((ViewGroup) host.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        RecyclerView modules = laidOut(container.getChildAt(0));
        assertEquals(4, modules.getChildCount());
        assertEquals("我的简历", text(modules.getChildAt(0), R.id.tv_name));
        assertEquals("发布职位", text(modules.getChildAt(3), R.id.tv_name));
        // The ad_two area holds two child views.
        assertEquals(2, ((ViewGroup) container.getChildAt(1).findViewById(R.id.ad_two)).getChildCount());

        RecyclerView jobs = laidOut(container.getChildAt(1));
        // Three rows, not four: the switched-off posting is left out.
        assertEquals(3, jobs.getChildCount());
        View first = jobs.getChildAt(0);
        assertEquals("Java开发工程师", text(first, R.id.tv_name));
        assertEquals("测试公司", text(first, R.id.tv_company));
        assertEquals("月薪 12000 元", text(first, R.id.tv_salary));
        // The row's own irc list holds the welfare items.
        assertEquals(4, laidOut(first).getChildCount());
        assertEquals("Android开发工程师", text(jobs.getChildAt(2), R.id.tv_name));
    }

    private Intent tapJobCreate() {
        RecyclerView modules = laidOut(openTab().getChildAt(0));
        // The fourth module is the publish module.
        click(modules.getChildAt(3).findViewById(R.id.ll_content));
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void publishModuleOpensThePublishFormForACompany() {
        logIn(COMPANY);
        assertEquals(PublicJobActivity.class.getName(), tapJobCreate().getComponent().getClassName());
    }

    @Test
    public void publishModuleAsksToLogInWhenLoggedOut() {
        // With no login, the same tap opens the login screen instead of the form.
        assertEquals(LoginActivity.class.getName(), tapJobCreate().getComponent().getClassName());
    }
}
