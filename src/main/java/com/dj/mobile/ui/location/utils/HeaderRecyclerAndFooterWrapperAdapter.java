package com.dj.mobile.ui.location.utils;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts header views, each a layout with its model, before the rows of an inner adapter. The
 * subclass binds the headers.
 */
public abstract class HeaderRecyclerAndFooterWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Header view types count down from here, so that they never meet the inner adapter's. */
    private static final int HEADER_TYPE = 100000;

    private final RecyclerView.Adapter innerAdapter;
    private final List<Integer> headerLayouts = new ArrayList<>();
    private final List<Object> headerModels = new ArrayList<>();

    public HeaderRecyclerAndFooterWrapperAdapter(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
        // a change of the inner rows redraws the whole list
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    protected abstract void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object model);

    /** Sets (or replaces) the header at that place. */
    public void setHeaderView(int headerPos, int layoutId, Object model) {
        if (headerPos < headerLayouts.size()) {
            headerLayouts.set(headerPos, layoutId);
            headerModels.set(headerPos, model);
        } else {
            headerLayouts.add(layoutId);
            headerModels.add(model);
        }
    }

    public int getHeaderViewCount() {
        return headerLayouts.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderViewCount()) {
            return HEADER_TYPE - position;
        }
        return innerAdapter.getItemViewType(position - getHeaderViewCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int headerPos = HEADER_TYPE - viewType;
        if (headerPos >= 0 && headerPos < getHeaderViewCount()) {
            return ViewHolder.get(parent.getContext(), parent, headerLayouts.get(headerPos));
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < getHeaderViewCount()) {
            onBindHeaderHolder((ViewHolder) holder, position, headerLayouts.get(position), headerModels.get(position));
        } else {
            innerAdapter.onBindViewHolder(holder, position - getHeaderViewCount());
        }
    }

    @Override
    public int getItemCount() {
        return getHeaderViewCount() + innerAdapter.getItemCount();
    }
}
