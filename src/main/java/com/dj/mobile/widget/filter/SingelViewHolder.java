package com.dj.mobile.widget.filter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dj.mobile.R;

/** A type 2 filter row: a title and a content to tap. */
public class SingelViewHolder extends RecyclerView.ViewHolder {
    public TextView tvName;
    public TextView tvContent;

    public SingelViewHolder(View itemView) {
        super(itemView);
        tvName = (TextView) itemView.findViewById(R.id.tv_name);
        tvContent = (TextView) itemView.findViewById(R.id.tv_content);
    }
}
