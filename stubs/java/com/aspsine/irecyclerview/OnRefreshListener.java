/*
 * Stand-in for the IRecyclerView fork (com.aspsine.irecyclerview), which no registry serves here.
 * Not the real library: only the members the app calls, written from its callers.
 */
package com.aspsine.irecyclerview;

public interface OnRefreshListener {
    void onRefresh();
}
