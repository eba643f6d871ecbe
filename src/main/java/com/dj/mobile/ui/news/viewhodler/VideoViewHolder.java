/*
 * Creates holders for the video news row. create inflates R.layout.item_news_video into a view
 * sized for the parent and passes it to ViewHolder. That constructor binds the annotated fields,
 * including a JZVideoPlayerStandard from the cn.jzvd library.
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

import cn.jzvd.JZVideoPlayerStandard;

import com.dj.mobile.R;
import com.dj.mobile.widget.DrawableTextView;

public class VideoViewHolder {


    public TextView tvName;
    public TextView tv_evaluation;
    public TextView tv_author;
    public RecyclerView recyclerview;
    public JZVideoPlayerStandard videoplayer;
    /**
     * The false flag leaves the row unattached, so RecyclerView adds it later while the parent's
     * layout params still apply.
     */
    public static ViewHolder create(Context context, ViewGroup parent,
                                    int layoutId) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_news_video, parent,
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
        @Bind(R.id.videoplayer)
        public JZVideoPlayerStandard videoplayer;

        /**
         * Unlike the other row holders, this constructor is public. super sets itemView, and then
         * ButterKnife.bind fills the fields from that view.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
