package com.dj.mobile.widget.horizontalpage.view;

import android.content.Context;

/**
 * The theme's list divider between the items of a list laid out in the given orientation
 * (LinearLayoutManager.HORIZONTAL or VERTICAL).
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
