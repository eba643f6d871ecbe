/*
 * Receives JPush broadcasts, logs every extras bundle through printBundle, then branches on the
 * intent action. Only custom messages lead to further work: each becomes a local notification
 * handed back to JPushInterface. Registration, notification, rich-push and connection events are
 * logged only. Any exception in onReceive is caught and logged, so a bad broadcast never escapes
 * the receiver. localNotification separately schedules a fixed notification ten minutes from the
 * call.
 */
package com.dj.mobile.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.data.JPushLocalNotification;

import com.orhanobut.logger.Logger;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JpushReceiver extends BroadcastReceiver {

    private static final String TAG = "JIGUANG-BroadcastReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
      // Any exception ends handling and is logged, including one from a broadcast with no extras
      // bundle.
      try{
          Bundle bundle = intent.getExtras();
          Logger.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

          if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
              Logger.d(TAG, "[MyReceiver] 接收Registration Id : " + bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));



          } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {

              Logger.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));

              // A notification is built and added for every custom message. When the extras are
              // empty, title and content stay unset before it is added.
              JPushLocalNotification ln = new JPushLocalNotification();

              // When the extras JSON is malformed, parsing throws before addLocalNotification, so
              // no local notification is added.
              if (!TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                  // parsed only to reject malformed extras
                  JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));

                  ln.setTitle(bundle.getString(JPushInterface.EXTRA_TITLE));
                  ln.setContent(bundle.getString(JPushInterface.EXTRA_MESSAGE));
              }
              JPushInterface.addLocalNotification(context, ln);

          } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
              //收到通知 ****************************
              Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知");
              // Bundle.getInt returns 0 when the key is absent, so a missing id is logged as 0.
              int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
              Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
          } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
              Logger.d(TAG, "[MyReceiver] 用户点击打开了通知");


          } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
              Logger.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

          }  else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
              // A missing connection extra is reported as false (disconnected).
              boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
              Logger.w(TAG, "[" + "MyReceiver" + "]" + intent.getAction() +" connected state change to "+connected);
          } else {
              Logger.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
          }
      }catch (Exception e){
          Logger.e(e, "[MyReceiver] onReceive failed");
      }
    }

   /*
   * 通知
   * */
    public void  localNotification(Context context){
        JPushLocalNotification ln = new JPushLocalNotification();
        ln.setBuilderId(0);
        ln.setTitle("本地通知测试");
        ln.setContent("上宾本地通知测试");
        ln.setExtras("");
        ln.setNotificationId(11111111);
        // 10*60*1000 is 600000 ms, so the broadcast time is ten minutes after the call.
        ln.setBroadcastTime(System.currentTimeMillis()+10*60*1000);
        JPushInterface.addLocalNotification(context,ln);
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // Iterating keySet throws on a null bundle; onReceive catches that. Each key adds one line
        // starting with a newline.
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)){
                // The notification id and connection state are read with typed getters, since
                // their values are an int and a boolean.
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            }else if(key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)){
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            }else if (key.equals(JPushInterface.EXTRA_EXTRA)){
                // EXTRA_EXTRA is expanded into one line per JSON key: extras {"a":"1","b":"2"}
                // give two lines, "[a - 1]" and "[b - 2]", each prefixed with that key.
                if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))){
                    Logger.i(TAG, "This message has no Extra data");
                    // Empty extras add no line at all; only an info log notes them.
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it =  json.keys();

                    while (it.hasNext()){
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " +json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // The constructor throws before any append, so malformed extras add no line,
                    // and the loop goes on with the remaining keys.
                    Logger.e(TAG, "Get message extra JSON error!");
                }

            } else {
                // Other keys go through the untyped get; string concatenation renders a null value
                // as "null".
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    private void processCustomMessage(Context context, Bundle bundle) {
    }
}
