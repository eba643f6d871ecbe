package com.dj.core.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Starts an Alipay payment of the server-signed order string. The SDK call blocks, so it runs on
 * its own thread and the callback gets the answer there.
 */
public class AlipayRequest {

    public static void StartAlipay(final Activity activity, final String orderInfo, final PayCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                callback.payResult(result);
            }
        }).start();
    }
}
