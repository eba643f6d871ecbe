/*
 * Stand-in for the IRecyclerView fork (com.aspsine.irecyclerview), which no registry serves here.
 * Not the real library: only the members the app calls, written from its callers.
 */
package com.aspsine.irecyclerview;

import android.view.View;

public interface OnLoadMoreListener {
    void onLoadMore(View loadMoreView);
}
