/*
 * Request body carrying a single public type string, set directly.
 */
package com.dj.mobile.bean;

public class MerchantRequest {
    public String type;
}
