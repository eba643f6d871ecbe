// Stand-in for the JPush Android SDK's JPushInterface (not the real library, which no registry
// serves): the broadcast names the app's receiver reads, and local notifications, which it posts
// through Android's NotificationManager when their time comes. There is no push service here.
package cn.jpush.android.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import cn.jpush.android.data.JPushLocalNotification;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";
    private static final String CHANNEL = "local";

    /** Shows the notification at its broadcast time (at once when that time has passed). */
    public static void addLocalNotification(Context context, final JPushLocalNotification ln) {
        final Context app = context.getApplicationContext();
        long delay = Math.max(0, ln.getBroadcastTime() - System.currentTimeMillis());
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
                Notification.Builder builder = new Notification.Builder(app)
                        .setSmallIcon(android.R.drawable.ic_dialog_info)
                        .setContentTitle(ln.getTitle())
                        .setContentText(ln.getContent());
                if (Build.VERSION.SDK_INT >= 26) {
                    manager.createNotificationChannel(
                            new NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_DEFAULT));
                    builder.setChannelId(CHANNEL);
                }
                manager.notify((int) ln.getNotificationId(), builder.build());
            }
        }, delay);
    }

    /** No alias is kept without the push service. */
    public static void deleteAlias(Context context, int sequence) {
    }
}
