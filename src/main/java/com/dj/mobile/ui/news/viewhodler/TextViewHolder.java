/*
 * Supplies the RecyclerView holder for the text news row. create inflates R.layout.item_news_text
 * without attaching it and hands the root to ViewHolder. The ViewHolder constructor binds its
 * annotated fields, so each holder is complete as soon as create returns.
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

public class TextViewHolder {


    private int type = 0;

    public TextView tvName;
    public TextView tv_evaluation;
    public TextView tv_author;

    private Context mContext;
    private View itemView;
    public RecyclerView recyclerview;
    public ImageView img_photo;




    /**
     * Passing false keeps the parent's layout params on the row but leaves adding it to
     * RecyclerView. With true, inflate would return the parent, not the row.
     */
    public static ViewHolder create(Context context, ViewGroup parent,
                                    int layoutId) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_news_text, parent,
                false));
    }

    /**
     * Declares the same ids and types as the image holder. item_news_text must therefore contain
     * all eleven views, or the constructor throws.
     */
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
        @Bind(R.id.img_cover)
        public ImageView imgCover;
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
         * itemView is stored by super before ButterKnife.bind fills the fields from the same view.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
