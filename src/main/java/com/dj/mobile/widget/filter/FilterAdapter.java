/*
 * Holds its rows in one list that addAll appends to; rows can only be added here. Each row's type
 * picks its holder: type 1 gets the grid holder and any other type gets the single holder. Binding
 * is left to the subclass's convert, which gets the whole list and the position.
 */
package com.dj.mobile.widget.filter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dj.mobile.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a filter drawer: a GridViewHolder for a type 1 item, a SingelViewHolder for any
 * other. The screen fills each row in convert.
 */
public abstract class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_GRID = 1;

    private final Context context;
    private final List<FilterItem> items = new ArrayList<>();

    public FilterAdapter(Context context) {
        this.context = context;
    }

    /** Appends the rows after those already shown. */
    public void addAll(List<FilterItem> list) {
        // Refreshes every row, not just the appended ones.
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Called on every bind with the adapter's own list. The holder's class follows the row's type,
     * so convert can cast the holder by checking items.get(position).getType().
     */
    public abstract void convert(RecyclerView.ViewHolder holder, List<FilterItem> list, int position);

    @Override
    public int getItemViewType(int position) {
        // The row's type is passed through unchanged as the view type, so rows of the same type
        // share recycled holders.
        return items.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_GRID) {
            return new GridViewHolder(inflater.inflate(R.layout.item_filter_grid, parent, false));
        }
        return new SingelViewHolder(inflater.inflate(R.layout.item_filter_singel, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        convert(holder, items, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
