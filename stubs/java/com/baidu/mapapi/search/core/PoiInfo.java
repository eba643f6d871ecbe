/*
 * Stand-in for the Baidu map search SDK (com.baidu.mapapi), which no registry serves here.
 * Not the real library: only the members the app calls, written from its callers.
 */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/** A place: its name, address and point. */
public class PoiInfo {
    public String name;
    public String address;
    public LatLng location;
}
