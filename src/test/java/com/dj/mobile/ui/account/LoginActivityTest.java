/*
 * Checks the login screen against the test server: the seed account finishes the screen with the
 * success result and fills the token, profile and account type that AppConstant reads back; a
 * wrong password keeps the screen open with the server's message and caches nothing; empty fields
 * are refused locally before any request.
 */
package com.dj.mobile.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.dj.core.commonutils.ACache;
import com.dj.mobile.AppTestBase;
import com.dj.mobile.R;
import com.dj.mobile.app.AppConstant;
import com.dj.mobile.bean.PersonalInfosBean;
import com.dj.mobile.ui.account.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTestBase {

    /**
     * Fills both fields of a fresh login screen and taps sure; the answer arrives later, so each
     * test idles on a condition of its own.
     */
    private LoginActivity login(String phone, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        click(activity.findViewById(R.id.btnSure));
        return activity;
    }

    @Test
    public void seedUserLogsInAndCachesTokenAndProfile() {
        final LoginActivity activity = login("13800000000", "123456");
        idleUntil(activity::isFinishing);

        assertEquals(LoginActivity.LOGIN_SUCCESS, shadowOf(activity).getResultCode());
        assertTrue(AppConstant.isLogin());
        // The cached token carries the Bearer prefix.
        assertTrue(AppConstant.getToken().startsWith("Bearer "));
        PersonalInfosBean info = AppConstant.getUserInfo();
        assertEquals("测试同学", info.getNickname());
        // The seed user comes back as a student account.
        assertEquals(AppConstant.IS_STUDENT, AppConstant.getAccountType());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndCachesNothing() {
        LoginActivity activity = login("13800000000", "wrong");
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertFalse(AppConstant.isLogin());
        // A failed attempt leaves neither a cached profile nor an account type other than
        // NO_LOGIN.
        assertNull(ACache.get(activity).getAsObject(AppConstant.USER_INFO));
        assertEquals(AppConstant.NO_LOGIN, AppConstant.getAccountType());
    }

    @Test
    public void emptyFieldsShowTheirToastAndSendNothing() {
        LoginActivity activity = login("", "123456");
        // No idling is needed here: an empty phone is caught at once and its toast is already
        // showing when click returns.
        assertEquals(activity.getString(R.string.phone_is_null), ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.phone)).setText("13800000000");
        ((EditText) activity.findViewById(R.id.password)).setText("");
        click(activity.findViewById(R.id.btnSure));
        assertEquals(activity.getString(R.string.password_is_null), ShadowToast.getTextOfLatestToast());
        // a sent login shows the "登录中..." dialog
        assertNull(ShadowDialog.getLatestDialog());
        // The screen stays open, as no login result was produced.
        assertFalse(activity.isFinishing());
    }
}
