package com.dj.core.alipay;

import java.util.Map;

/**
 * Receives the Alipay SDK's answer to a payment; it may come on a background thread.
 */
public interface PayCallback {
    void payResult(Map<String, String> payResult);
}
