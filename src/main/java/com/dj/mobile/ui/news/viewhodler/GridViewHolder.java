/*
 * Builds the RecyclerView holder for a grid-style news row. create inflates
 * R.layout.item_news_grid against the given parent and passes the root view to ViewHolder. The
 * ViewHolder constructor then fills every @Bind field, so a holder returned by create already has
 * all its views set.
 */
package com.dj.mobile.ui.news.viewhodler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dj.mobile.R;
import com.dj.mobile.widget.DrawableTextView;

public class GridViewHolder {


    private int type = 0;

    public TextView tvName;
    public TextView tv_evaluation;
    public TextView tv_author;

    private Context mContext;
    private View itemView;
    public RecyclerView recyclerview;



    /**
     * Passing false as attachToRoot lets the parent supply layout params while leaving
     * RecyclerView to add the row itself. With true, inflate would attach the row here and return
     * the parent.
     */
    public static ViewHolder create(Context context, ViewGroup parent,
                                    int layoutId) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_news_grid, parent,
                false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_photo)
        public ImageView imgPhoto;
        @Bind(R.id.tv_name)
        public TextView tvName;
        @Bind(R.id.tv_status)
        public TextView tvStatus;
        @Bind(R.id.tv_time)
        public TextView tvTime;
        @Bind(R.id.tv_content)
        public TextView tvContent;
        @Bind(R.id.recyclerview)
        public RecyclerView recyclerview;
        @Bind(R.id.tv_count)
        public TextView tvCount;
        @Bind(R.id.divide)
        public View divide;
        @Bind(R.id.tv_share)
        public DrawableTextView tvShare;
        @Bind(R.id.tv_evaluation)
        public DrawableTextView tvEvaluation;
        @Bind(R.id.tv_like)
        public DrawableTextView tvLike;

        /**
         * super stores the view as itemView. ButterKnife.bind then assigns the annotated fields
         * from that same view before the constructor returns.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
