package com.dj.mobile.widget.horizontalpage.view;

import android.support.v7.widget.RecyclerView;

/**
 * Turns a list's scrolling into paging: when a drag comes to rest, the list settles on the
 * nearest whole page (its own height, or width for a horizontal list) and the listener hears the
 * page's index when it changed.
 */
public class PagingScrollHelper {

    public interface onPageChangeListener {
        void onPageChange(int index);
    }

    private onPageChangeListener listener;
    private int page;

    public void setOnPageChangeListener(onPageChangeListener listener) {
        this.listener = listener;
    }

    public void setUpRecycleView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private boolean dragged;

            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    dragged = true;
                }
                // Only a scroll the user began settles, so the settling scroll does not repeat.
                if (newState != RecyclerView.SCROLL_STATE_IDLE || !dragged) {
                    return;
                }
                dragged = false;
                boolean vertical = view.getLayoutManager().canScrollVertically();
                int size = vertical ? view.getHeight() : view.getWidth();
                if (size == 0) {
                    return;
                }
                int offset = vertical ? view.computeVerticalScrollOffset() : view.computeHorizontalScrollOffset();
                int index = (offset + size / 2) / size;
                int distance = index * size - offset;
                if (distance != 0) {
                    view.smoothScrollBy(vertical ? 0 : distance, vertical ? distance : 0);
                }
                if (index != page) {
                    page = index;
                    listener.onPageChange(index);
                }
            }
        });
    }
}
