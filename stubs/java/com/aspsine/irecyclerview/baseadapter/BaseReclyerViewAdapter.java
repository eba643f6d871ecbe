/*
 * Stand-in for the IRecyclerView fork (com.aspsine.irecyclerview), which no registry serves here.
 * Not the real library: only the members the app calls, written from its callers.
 */
package com.aspsine.irecyclerview.baseadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.aspsine.irecyclerview.bean.PageBean;

import java.util.ArrayList;
import java.util.List;

/** Holds the rows' items and the paging state; subclasses make and bind the rows. */
public abstract class BaseReclyerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<T> data = new ArrayList<>();
    private final PageBean pageBean = new PageBean();

    protected final Context mContext;

    public BaseReclyerViewAdapter(Context context) {
        mContext = context;
    }

    public List<T> getData() {
        return data;
    }

    public PageBean getPageBean() {
        return pageBean;
    }

    public int getSize() {
        return data.size();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    public void add(T item) {
        data.add(item);
        notifyItemInserted(data.size() - 1);
    }

    public void addAll(List<T> items) {
        int start = data.size();
        data.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void replaceAll(List<T> items) {
        data.clear();
        data.addAll(items);
        notifyDataSetChanged();
    }

    // Removing or replacing rebinds every row, so positions that rows keep stay right.
    public void remove(T item) {
        if (data.remove(item)) {
            notifyDataSetChanged();
        }
    }

    public void replace(T oldItem, T newItem) {
        int index = data.indexOf(oldItem);
        if (index >= 0) {
            data.set(index, newItem);
            notifyDataSetChanged();
        }
    }
}
