package com.dj.mobile.widget.filter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dj.mobile.R;

/** A type 1 filter row: a title over a list of options. */
public class GridViewHolder extends RecyclerView.ViewHolder {
    public TextView tvName;
    public RecyclerView recyclerview;

    public GridViewHolder(View itemView) {
        super(itemView);
        tvName = (TextView) itemView.findViewById(R.id.tv_name);
        recyclerview = (RecyclerView) itemView.findViewById(R.id.recyclerview);
    }
}
