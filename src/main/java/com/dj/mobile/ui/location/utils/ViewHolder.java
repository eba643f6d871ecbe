/*
 * Wraps an inflated row and caches its child views. getView looks an id up with findViewById once
 * and keeps the view in a SparseArray, and setText fills a TextView through it. get inflates a
 * layout into a new holder.
 */
package com.dj.mobile.ui.location.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A row of the city lists, with its views looked up once by id.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    /**
     * Maps view id to view and is filled on first lookup.
     */
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    public ViewHolder(View itemView) {
        super(itemView);
        convertView = itemView;
    }

    public static ViewHolder get(Context context, ViewGroup parent, int layoutId) {
        // attachToRoot is false because the RecyclerView attaches the row itself, while parent
        // still supplies the layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast, so a wrong type T fails with ClassCastException where the caller assigns
        // the result.
        return (T) view;
    }

    public View getConvertView() {
        return convertView;
    }

    public ViewHolder setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        // Returns this so calls can be chained.
        return this;
    }
}
