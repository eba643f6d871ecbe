/*
 * Stand-in for the IRecyclerView fork (com.aspsine.irecyclerview), which no registry serves here.
 * Not the real library: only the members the app calls, written from its callers.
 */
package com.aspsine.irecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.widget.LoadMoreFooterView;

/**
 * A RecyclerView whose adapter is shown between a refresh header (first row) and a load-more
 * footer (last row). Pulling down from the top past the header's height and letting go calls the
 * refresh listener; scrolling the footer into view calls the load-more listener, as does tapping
 * the footer when it shows an error. Both work once their listener is set, unless disabled.
 */
public class IRecyclerView extends RecyclerView {

    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_LOAD_MORE_FOOTER = Integer.MIN_VALUE + 1;

    private final FrameLayout refreshHeaderView;
    private final TextView refreshHeaderText;
    private final LoadMoreFooterView loadMoreFooterView;
    private final int headerHeight;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    /** The row count when the footer last asked for the next page, -1 once it has left the view. */
    private int loadMoreAskedAt = -1;
    private float lastY;
    private int pulled;

    public IRecyclerView(Context context) {
        this(context, null);
    }

    public IRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerHeight = (int) (48 * getResources().getDisplayMetrics().density);
        refreshHeaderText = new TextView(context);
        refreshHeaderText.setGravity(Gravity.CENTER);
        refreshHeaderText.setVisibility(GONE);
        refreshHeaderView = new FrameLayout(context);
        refreshHeaderView.addView(refreshHeaderText, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
        refreshHeaderView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        loadMoreFooterView = new LoadMoreFooterView(context);
        loadMoreFooterView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        loadMoreFooterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loadMoreFooterView.getStatus() == LoadMoreFooterView.Status.ERROR && canLoadMore()) {
                    onLoadMoreListener.onLoadMore(loadMoreFooterView);
                }
            }
        });
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    /** Shows or hides the refresh header; the refresh itself is the listener's. */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        if (refreshing) {
            showHeader("正在刷新...", headerHeight);
        } else {
            refreshHeaderText.setVisibility(GONE);
        }
    }

    public void setLoadMoreStatus(LoadMoreFooterView.Status status) {
        loadMoreFooterView.setStatus(status);
    }

    private boolean canLoadMore() {
        return loadMoreEnabled && onLoadMoreListener != null;
    }

    private void showHeader(String text, int height) {
        refreshHeaderText.setText(text);
        refreshHeaderText.getLayoutParams().height = height;
        refreshHeaderText.setVisibility(VISIBLE);
        refreshHeaderText.requestLayout();
    }

    private void setPulled(int distance) {
        pulled = distance;
        if (distance > 0) {
            showHeader(distance >= headerHeight ? "释放立即刷新" : "下拉刷新", distance);
        } else {
            refreshHeaderText.setVisibility(GONE);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (!refreshEnabled || onRefreshListener == null || refreshing
                || getLayoutManager() == null || !getLayoutManager().canScrollVertically()) {
            return super.dispatchTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getY() - lastY;
                lastY = e.getY();
                if (pulled > 0 || (dy > 0 && atTop())) {
                    setPulled(Math.max(0, pulled + (int) (dy / 2)));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulled > 0) {
                    boolean release = pulled >= headerHeight && e.getActionMasked() == MotionEvent.ACTION_UP;
                    setPulled(0);
                    // The rows get a cancel, so a pull never ends in a row's click.
                    MotionEvent cancel = MotionEvent.obtain(e);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                    if (release) {
                        setRefreshing(true);
                        onRefreshListener.onRefresh();
                    }
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(e);
    }

    /** The header row, first of all, is laid out at the top: the list shows its start. */
    private boolean atTop() {
        return getChildCount() > 0 && getChildAt(0) == refreshHeaderView && refreshHeaderView.getTop() >= getPaddingTop();
    }

    /** Asks for the next page once per arrival of the footer into view, and again once rows came. */
    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        boolean footerShown = getChildCount() > 0 && getChildAt(getChildCount() - 1) == loadMoreFooterView;
        if (!footerShown) {
            loadMoreAskedAt = -1;
        } else if (loadMoreAskedAt != getAdapter().getItemCount() && (dx > 0 || dy > 0) && canLoadMore()
                && loadMoreFooterView.getStatus() == LoadMoreFooterView.Status.GONE) {
            loadMoreAskedAt = getAdapter().getItemCount();
            onLoadMoreListener.onLoadMore(loadMoreFooterView);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter == null ? null : new WrapperAdapter(adapter));
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        if (layout instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layout;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getAdapter().getItemViewType(position);
                    return type == TYPE_REFRESH_HEADER || type == TYPE_LOAD_MORE_FOOTER ? grid.getSpanCount() : 1;
                }
            });
        }
        super.setLayoutManager(layout);
    }

    /** The caller's adapter with the header row before and the footer row after its rows. */
    private class WrapperAdapter extends Adapter<ViewHolder> {

        private final Adapter adapter;

        WrapperAdapter(Adapter adapter) {
            this.adapter = adapter;
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return adapter.getItemCount() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position == getItemCount() - 1) {
                return TYPE_LOAD_MORE_FOOTER;
            }
            return adapter.getItemViewType(position - 1);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                return new ViewHolder(refreshHeaderView) {
                };
            }
            if (viewType == TYPE_LOAD_MORE_FOOTER) {
                return new ViewHolder(loadMoreFooterView) {
                };
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (position > 0 && position < getItemCount() - 1) {
                adapter.onBindViewHolder(holder, position - 1);
            }
        }
    }
}
