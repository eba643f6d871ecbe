/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), which no registry serves here.
 * Not the real library: only the members the app calls, written from its callers. There is no
 * Alipay here, so no payment is ever made: every order answers unpaid.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "未支付");
        return result;
    }
}
