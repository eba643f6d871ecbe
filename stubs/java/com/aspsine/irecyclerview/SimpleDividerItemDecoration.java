/*
 * Stand-in for the IRecyclerView fork (com.aspsine.irecyclerview), which no registry serves here.
 * Not the real library: only the members the app calls, written from its callers.
 */
package com.aspsine.irecyclerview;

import android.content.Context;

/** The theme's list divider under each row. */
public class SimpleDividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public SimpleDividerItemDecoration(Context context) {
        super(context, VERTICAL);
    }
}
