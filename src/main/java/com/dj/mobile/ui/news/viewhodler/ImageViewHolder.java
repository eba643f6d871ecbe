/*
 * Creates holders for the image news row. create inflates R.layout.item_news_image into a view
 * sized for the parent and wraps it in ViewHolder, whose constructor binds the eleven annotated
 * views.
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

public class ImageViewHolder {
    private Context mContext;



    /**
     * The false flag keeps the new row detached so that RecyclerView can add it, while the parent
     * still supplies its layout params.
     */
    public static ViewHolder create(Context context, ViewGroup parent,
                                    int layoutId) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_news_image, parent,
                false));
    }
    /**
     * Field ids and types here must agree with item_news_image, or ButterKnife.bind throws in the
     * constructor.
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
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
