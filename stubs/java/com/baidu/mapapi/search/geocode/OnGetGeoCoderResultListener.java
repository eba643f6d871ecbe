/*
 * Stand-in for the Baidu map search SDK (com.baidu.mapapi), which no registry serves here.
 * Not the real library: only the members the app calls, written from its callers.
 */
package com.baidu.mapapi.search.geocode;

/** Receives the results of geocoding and reverse geocoding. */
public interface OnGetGeoCoderResultListener {
    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
