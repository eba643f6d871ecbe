/*
 * Drives MainActivity's five-tab bar and checks which tab fragment is visible after each tap. It
 * also checks that the chat tab (index 3) first goes through login, and that a newer server
 * version raises the update dialog while the cached terms feed the register screen's terms link.
 * Both tests wait for the "clause" cache entry, written as the main window starts, before they
 * assert, so the startup requests have answered. Tab position i pairs with TAGS[i].
 */
package com.dj.mobile.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.dj.core.commonutils.ACache;
import com.dj.mobile.AppTestBase;
import com.dj.mobile.R;
import com.dj.mobile.app.AppApplication;
import com.dj.mobile.ui.account.activity.LoginActivity;
import com.dj.mobile.ui.account.activity.RegisterActivity;
import com.dj.mobile.ui.main.activity.MainActivity;
import com.dj.mobile.ui.webview.WebviewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class MainTabsTest extends AppTestBase {

    /**
     * Fragment tags in tab-bar order; the click loop indexes this array by tab position, so the
     * order must match the layout's children.
     */
    private static final String[] TAGS = {"homMainFragment", "workMainFragment", "videoMainFragment",
            "imMainFragment", "careMainFragment"};

    /**
     * Requires the fragment with the given tag to be visible and every other tag to be hidden.
     * Each assertion uses the tag as its message, so a failure names the wrong fragment.
     */
    private static void assertShown(MainActivity main, String tag) {
        FragmentManager fm = main.getSupportFragmentManager();
        for (String t : TAGS) {
            assertEquals(t, !t.equals(tag), fm.findFragmentByTag(t).isHidden());
        }
    }

    @Test
    public void theTabsSwitchAndTheChatTabAsksForLoginFirst() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = main.findViewById(R.id.tab_layout);
        idleUntil(() -> ACache.get(AppApplication.context).getAsObject("clause") != null);
        assertEquals(5, tabs.getChildCount());
        assertShown(main, "homMainFragment");
        // Visits tabs 1, 2 and 4, then returns to 0, skipping 3 because it needs a login.
        for (int i : new int[]{1, 2, 4, 0}) {
            click(tabs.getChildAt(i));
            assertShown(main, TAGS[i]);
        }

        click(tabs.getChildAt(3));
        // Logged out, tab 3 starts LoginActivity for a result instead of switching, so home stays
        // shown.
        Intent login = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertShown(main, "homMainFragment");
        logIn(STUDENT);
        // Delivering MainActivity.SUCCESS for that same request after logIn makes the activity
        // switch to the chat fragment; idle runs the fragment transaction that the switch posts.
        shadowOf(main).receiveResult(login, MainActivity.SUCCESS, new Intent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertShown(main, "imMainFragment");
    }

    @Test
    public void aNewerVersionOnTheServerOpensTheUpdateDialogAndTheTermsAreCached() {
        Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> ACache.get(AppApplication.context).getAsObject("clause") != null);
        // With the seeded release info, the first start shows no dialog.
        assertNull(ShadowDialog.getLatestDialog());

        // Raising the seeded android version to "1.1" makes the next main window's version check
        // find a newer release and open the dialog.
        server.seed("app_release").getAsJsonObject().getAsJsonObject("android").addProperty("version", "1.1");
        Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // the cached terms back the register screen's terms link
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(register.findViewById(R.id.btn_clause));
        Intent page = shadowOf(register).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
        // The link is the test server's own address plus "clause/register", read from the cached
        // terms.
        assertEquals(server.selfUrl("clause/register"), page.getStringExtra(WebviewActivity.URL_EXT));
        assertFalse(page.getStringExtra(WebviewActivity.URL_EXT).isEmpty());
    }
}
