/*
 * Sends a custom-message broadcast the way the push library delivers it and checks, through
 * Robolectric's shadow notification manager, that it posts exactly one local notification. It then
 * advances the main looper ten virtual minutes to show that nothing scheduled later adds a second
 * one. Setting the package limits delivery to receivers inside the app.
 */
package com.dj.mobile.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import cn.jpush.android.api.JPushInterface;

import com.dj.mobile.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.time.Duration;

public class JpushReceiverTest extends AppTestBase {

    @Test
    public void aCustomMessageAddsOneLocalNotificationAndNoTestOneLater() {
        Context app = RuntimeEnvironment.getApplication();
        Intent push = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_MESSAGE, "自定义消息")
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"news\"}");
        app.sendBroadcast(push);
        // Runs the broadcast on the main looper so the receiver has posted its notification before
        // the count.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowNotificationManager notifications =
                shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        assertEquals(1, notifications.size());

        // Ten virtual minutes let any delayed posting run; a count still at 1 shows that none was
        // queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertEquals(1, notifications.size());
    }
}
