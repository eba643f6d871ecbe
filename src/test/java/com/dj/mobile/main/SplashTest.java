/*
 * Checks SplashActivity's two paths, chosen by the "first-time-use" preference. On first run (read
 * with default true), the guide pager shows with its home button hidden, and the button on the
 * last page opens MainActivity and stores the flag as false. On a later run, a countdown view
 * shows instead of the pager and MainActivity starts after six virtual seconds. Timing uses the
 * main looper's virtual clock, not real time.
 */
package com.dj.mobile.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dj.core.commonutils.ACache;
import com.dj.mobile.AppTestBase;
import com.dj.mobile.R;
import com.dj.mobile.app.AppApplication;
import com.dj.mobile.bean.ConfigBean;
import com.dj.mobile.ui.main.activity.MainActivity;
import com.dj.mobile.ui.splash.activity.SplashActivity;
import com.dj.mobile.utils.SharedPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class SplashTest extends AppTestBase {

    @Test
    public void firstRunShowsTheGuideAndItsLastPageOpensTheMainWindow() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The cached config shows that the server's config request has answered.
        idleUntil(() -> ACache.get(AppApplication.context).getAsObject("CONFIG_MINE") != null);
        // 300 virtual milliseconds let the splash's short delayed steps run before visibility is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ViewPager pager = splash.findViewById(R.id.pager);
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.btnHome).getVisibility());

        // In this test, index 2 (the third page) is the guide's last page; idle lets the page
        // change reach the home button before the click.
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        click(splash.findViewById(R.id.btnHome));

        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // The stored false is read back even though the default passed here is true.
        assertFalse(SharedPreferences.getInstance().getBoolean("first-time-use", true));
        // The cached config holds an empty tab list, e.g. size 0.
        ConfigBean config = (ConfigBean) ACache.get(AppApplication.context).getAsObject("CONFIG_MINE");
        // no tabs from the server: the main window keeps its own tabs, with their icons
        assertEquals(0, config.getTabs().size());
    }

    @Test
    public void aLaterRunCountsDownIntoTheMainWindow() {
        // Clearing the flag before the activity is built selects the countdown path.
        SharedPreferences.getInstance().putBoolean("first-time-use", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.VISIBLE, splash.findViewById(R.id.countdownProgressView).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.pager).getVisibility());

        // Six virtual seconds let the whole countdown run out, so MainActivity must have started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }
}
