/*
 * Stand-in for the IRecyclerView fork (com.aspsine.irecyclerview), which no registry serves here.
 * Not the real library: only the members the app calls, written from its callers.
 */
package com.aspsine.irecyclerview.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/** The list's last row: says that the next page loads, failed (tap to retry) or that there is none. */
public class LoadMoreFooterView extends FrameLayout {

    public enum Status {
        GONE, LOADING, ERROR, THE_END
    }

    private final TextView text;
    private Status status;

    public LoadMoreFooterView(Context context) {
        super(context);
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        text.setPadding(0, padding, 0, padding);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setStatus(Status.GONE);
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
        // A gone text leaves the row no height.
        text.setVisibility(status == Status.GONE ? View.GONE : View.VISIBLE);
        if (status == Status.LOADING) {
            text.setText("正在加载...");
        } else if (status == Status.ERROR) {
            text.setText("加载失败，点击重试");
        } else if (status == Status.THE_END) {
            text.setText("没有更多了");
        }
    }
}
