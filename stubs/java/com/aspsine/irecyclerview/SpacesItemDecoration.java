/*
 * Stand-in for the IRecyclerView fork (com.aspsine.irecyclerview), which no registry serves here.
 * Not the real library: only the members the app calls, written from its callers.
 */
package com.aspsine.irecyclerview;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Leaves the given number of pixels free on every side of each row. */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
