/*
 * Stand-in for the Baidu map search SDK (com.baidu.mapapi), which no registry serves here.
 * Not the real library: only the members the app calls, written from its callers.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/** The point of an address. */
public class GeoCodeResult extends SearchResult {
}
