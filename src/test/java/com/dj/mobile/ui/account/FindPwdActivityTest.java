/*
 * Drives the forgotten-password flow against the test server: the reset screen is reached from the
 * login screen's forget button, the SMS code is read back from the server, and the reset is then
 * checked in the server's stored user and by logging in with the old and new passwords. A second
 * test checks that an empty code stops the reset before the stored password changes.
 */
package com.dj.mobile.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.dj.core.commonutils.ACache;
import com.dj.mobile.AppTestBase;
import com.dj.mobile.R;
import com.dj.mobile.app.AppConstant;
import com.dj.mobile.ui.account.activity.FindPwdActivity;
import com.dj.mobile.ui.account.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class FindPwdActivityTest extends AppTestBase {
    private static final String PHONE = "13800000000";

    /**
     * Builds a fresh login screen, fills the shared phone with the given password and taps sure;
     * the answer comes later, so callers idle on a condition of their own.
     */
    private static LoginActivity login(String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone)).setText(PHONE);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        click(login.findViewById(R.id.btnSure));
        return login;
    }

    @Test
    public void resetPasswordThenOnlyTheNewOneLogsIn() {
        LoginActivity from = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(from.findViewById(R.id.btnForget));
        // The forget button starts the reset screen with a plain start, so its intent is taken
        // from the login shadow and reused to build that screen.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(FindPwdActivity.class.getName(), started.getComponent().getClassName());
        FindPwdActivity reset = Robolectric.buildActivity(FindPwdActivity.class, started).setup().get();

        ((EditText) reset.findViewById(R.id.phone)).setText(PHONE);
        click(reset.findViewById(R.id.btnGetCode));
        // The code only exists once the server has generated it, so the test idles until the
        // server holds one for this phone.
        idleUntil(() -> server.smsCode(PHONE) != null);
        ((EditText) reset.findViewById(R.id.code)).setText(server.smsCode(PHONE));
        ((EditText) reset.findViewById(R.id.password)).setText("newpass");
        click(reset.findViewById(R.id.btnSure));
        idleUntil(reset::isFinishing);
        assertEquals("newpass", server.user(PHONE).get("password").getAsString());
        // The reset must leave no password in the local cache.
        assertNull(ACache.get(reset).getAsString("password"));

        LoginActivity old = login("123456");
        // The old password now fails with the server's message and leaves the user logged out.
        idleUntil(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(old.isFinishing());
        assertFalse(AppConstant.isLogin());

        LoginActivity renewed = login("newpass");
        idleUntil(renewed::isFinishing);
        assertEquals(LoginActivity.LOGIN_SUCCESS, shadowOf(renewed).getResultCode());
    }

    @Test
    public void emptyCodeShowsItsToast() {
        // Built without an intent from the login screen, since only the form's own checks are
        // exercised here.
        FindPwdActivity reset = Robolectric.buildActivity(FindPwdActivity.class).setup().get();
        ((EditText) reset.findViewById(R.id.phone)).setText(PHONE);
        ((EditText) reset.findViewById(R.id.password)).setText("newpass");
        click(reset.findViewById(R.id.btnSure));

        assertEquals(reset.getString(R.string.code_is_null), ShadowToast.getTextOfLatestToast());
        // Still the seed password, so the empty code stopped the reset before anything reached the
        // server.
        assertEquals("123456", server.user(PHONE).get("password").getAsString());
    }
}
