/*
 * Request body pairing a record id with a new integer status.
 */
package com.dj.mobile.bean;

public class RequireStatus {
    /**
     * id : 14
     * status : 4
     */

    public int id;
    public int status;
}
