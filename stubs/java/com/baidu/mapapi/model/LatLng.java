/*
 * Stand-in for the Baidu map search SDK (com.baidu.mapapi), which no registry serves here.
 * Not the real library: only the members the app calls, written from its callers.
 */
package com.baidu.mapapi.model;

/** A point on the map. */
public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
