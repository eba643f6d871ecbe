/*
 * Stand-in for the Baidu map search SDK (com.baidu.mapapi), which no registry serves here.
 * Not the real library: only the members the app calls, written from its callers.
 */
package com.baidu.mapapi.search.core;

/** The outcome of a map search. */
public class SearchResult {
    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND
    }

    public ERRORNO error = ERRORNO.RESULT_NOT_FOUND;
}
