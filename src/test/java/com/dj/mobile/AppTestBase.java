package com.dj.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dj.mobile.api.Api;
import com.dj.mobile.app.AppConstant;
import com.dj.mobile.ui.account.activity.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Base of the app's tests: one server stand-in a JVM on a free loopback port, reset before each
 * test, with Api pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** Seed accounts (password 123456) of each type. */
    protected static final String STUDENT = "13800000000", COMPANY = "13800000001", MERCHANT = "13800000002",
            COMMON = "13800000003";
    protected static StubServer server;

    @Before
    public void resetServer() {
        startServer();
        server.reset();
    }

    public static synchronized void startServer() {
        if (server == null) {
            server = new StubServer(0);
            server.start();
            System.setProperty(Api.BASE_URL_SETTING, "http://127.0.0.1:" + server.port() + "/");
        }
    }

    /**
     * Runs the main looper until the condition holds, for at most ten seconds.
     */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Logs the seed account in through the login screen, as a user would before the job.
     */
    public static void logIn(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone)).setText(phone);
        ((EditText) login.findViewById(R.id.password)).setText("123456");
        click(login.findViewById(R.id.btnSure));
        idleUntil(() -> login.isFinishing() && AppConstant.getUserInfo() != null);
    }

    /**
     * The views of that type under root (root included), depth first.
     */
    public static <V extends View> List<V> find(View root, Class<V> type) {
        List<V> found = new ArrayList<>();
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /**
     * The text of the TextView of that id in the row.
     */
    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The TextView under root that shows exactly that text, or null.
     */
    public static TextView withText(View root, String text) {
        for (TextView view : find(root, TextView.class)) {
            if (view.getText().toString().equals(text)) return view;
        }
        return null;
    }

    /**
     * Adds count copies of the table's row at that index to the server stand-in (ids from 101), so
     * that its lists run to a second page.
     */
    public static void addCopies(String table, int index, int count) {
        for (int i = 1; i <= count; i++) {
            JsonObject row = server.rows(table).get(index);
            row.addProperty("id", 100 + i);
            server.table(table).add(row);
        }
    }

    /**
     * Swipes the list to its end, as a user does, so that it asks for its next page.
     */
    public static void scrollToEnd(RecyclerView list) {
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks as a user would, then lets the click's posted work run.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
