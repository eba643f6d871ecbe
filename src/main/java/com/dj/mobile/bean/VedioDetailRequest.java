/*
 * Request body with an int id and a String user_id.
 */
package com.dj.mobile.bean;

public class VedioDetailRequest {
    /**
     * id : 1
     * user_id : 1
     */

    public int id;
    public String user_id;
}
