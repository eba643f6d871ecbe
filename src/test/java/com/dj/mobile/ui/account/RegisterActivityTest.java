/*
 * Walks the registration screen as a user would: it is started for a result from the login screen,
 * an SMS code is requested and read back from the server, and the form is sent. A correct code
 * stores the user and hands the phone and password back to the login screen, which then logs in as
 * a common account; a wrong code gets the server's message and stores nothing; an empty code is
 * refused before any request.
 */
package com.dj.mobile.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dj.core.commonutils.ACache;
import com.dj.mobile.AppTestBase;
import com.dj.mobile.R;
import com.dj.mobile.app.AppConstant;
import com.dj.mobile.ui.account.activity.LoginActivity;
import com.dj.mobile.ui.account.activity.RegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class RegisterActivityTest extends AppTestBase {
    private static final String PHONE = "13911112222";

    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Opens the register screen from the login screen, as a user does. */
    private RegisterActivity openRegister(LoginActivity login) {
        // The register button starts the screen for a result, so its intent is taken from the
        // for-result queue and reused to build the screen; the login screen later receives that
        // result.
        click(login.findViewById(R.id.btnRegister));
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(RegisterActivity.class.getName(), started.intent.getComponent().getClassName());
        return Robolectric.buildActivity(RegisterActivity.class, started.intent).setup().get();
    }

    private void requestCode(RegisterActivity register) {
        type(register, R.id.phone, PHONE);
        TextView btnGetCode = register.findViewById(R.id.btnGetCode);
        // The button is checked enabled before the request and disabled once the server holds a
        // code, which pins down that sending a code turns it off.
        assertTrue(btnGetCode.isEnabled());
        click(btnGetCode);
        idleUntil(() -> server.smsCode(PHONE) != null);
        assertFalse(btnGetCode.isEnabled());
    }

    @Test
    public void registerWithSmsCodeThenLogIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        RegisterActivity register = openRegister(login);
        requestCode(register);
        type(register, R.id.code, server.smsCode(PHONE));
        type(register, R.id.password, "secret1");
        click(register.findViewById(R.id.btnRegister));
        idleUntil(register::isFinishing);

        assertNotNull(server.user(PHONE));
        assertEquals("注册成功！", ShadowToast.getTextOfLatestToast());
        assertNull(ACache.get(register).getAsString("password"));
        // The result is handed to the login screen by hand through its shadow, which runs its
        // result handling and fills the phone and password fields checked below.
        Intent result = shadowOf(register).getResultIntent();
        shadowOf(login).receiveResult(new Intent(login, RegisterActivity.class),
                shadowOf(register).getResultCode(), result);
        assertEquals(PHONE, ((EditText) login.findViewById(R.id.phone)).getText().toString());
        assertEquals("secret1", ((EditText) login.findViewById(R.id.password)).getText().toString());

        click(login.findViewById(R.id.btnSure));
        idleUntil(login::isFinishing);
        assertEquals(LoginActivity.LOGIN_SUCCESS, shadowOf(login).getResultCode());
        // A user created through registration logs in as a common account.
        assertEquals(AppConstant.IS_COMMON, AppConstant.getAccountType());
    }

    @Test
    public void wrongCodeShowsServerMessageAndStoresNoUser() {
        RegisterActivity register = openRegister(Robolectric.buildActivity(LoginActivity.class).setup().get());
        requestCode(register);
        // Picks a code sure to differ from the one sent: if the server sent 000000 the test types
        // 111111, otherwise 000000.
        type(register, R.id.code, "000000".equals(server.smsCode(PHONE)) ? "111111" : "000000");
        type(register, R.id.password, "secret1");
        click(register.findViewById(R.id.btnRegister));
        idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(register.isFinishing());
        // No user exists for the phone, so the wrong code was refused before anything was stored.
        assertNull(server.user(PHONE));
    }

    @Test
    public void emptyCodeShowsItsToastAndSendsNothing() {
        RegisterActivity register = openRegister(Robolectric.buildActivity(LoginActivity.class).setup().get());
        type(register, R.id.phone, PHONE);
        type(register, R.id.password, "secret1");
        click(register.findViewById(R.id.btnRegister));

        assertEquals(register.getString(R.string.code_is_null), ShadowToast.getTextOfLatestToast());
        // Together with the missing user below, shows that no registration request went out.
        assertNull(org.robolectric.shadows.ShadowDialog.getLatestDialog());
        assertNull(server.user(PHONE));
    }
}
