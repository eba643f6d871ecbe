package com.dj.mobile.ui.location.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * Taps on the rows of a CommonAdapter.
 */
public interface OnItemClickListener {
    void onItemClick(ViewGroup parent, View view, Object item, int position);

    boolean onItemLongClick(ViewGroup parent, View view, Object item, int position);
}
