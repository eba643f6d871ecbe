/*
 * Maps each news item to one of four row layouts and hands binding to a subclass. getItemViewType
 * derives a view type from the item's type id, RecyclerView passes that type to onCreateViewHolder
 * to pick a holder factory, and onBindViewHolder runs the base bind before delegating to the
 * abstract convert.
 */
package com.dj.mobile.ui.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.aspsine.irecyclerview.baseadapter.BaseReclyerViewAdapter;
import com.dj.mobile.bean.NewsBean;
import com.dj.mobile.ui.news.viewhodler.GridViewHolder;
import com.dj.mobile.ui.news.viewhodler.ImageViewHolder;
import com.dj.mobile.ui.news.viewhodler.TextViewHolder;
import com.dj.mobile.ui.news.viewhodler.VideoViewHolder;

import java.util.List;

public abstract class NewsAdapter extends BaseReclyerViewAdapter<NewsBean.ListBean.DataBean> {

    /**
     * View types returned by getItemViewType; any other value falls through to the text holder in
     * onCreateViewHolder.
     */
    public static final int ITEM_VIEW_TYPE_MULT_IMAGE = 1;
    public static final int ITEM_VIEW_TYPE_TEXT = 2;
    public static final int ITEM_VIEW_TYPE_VIDEO = 3;
    public static final int ITEM_VIEW_TYPE_SIG_IMAGE = 4;

    private Context mContext;

    public NewsAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Ids other than 1 pass through unchanged; an id of 1 with a null image list also stays 1
        // and gets the grid holder.
        int viewType = getData().get(position).getType_id();
        // Image items are split into single and multi image layouts
        if (viewType == 1 && getData().get(position).getImage() != null) {
            // For example three images give 1 (multi image), while one image or an empty list
            // gives 4 (single image).
            if (getData().get(position).getImage().size() > 1) {
                viewType = ITEM_VIEW_TYPE_MULT_IMAGE;
            } else {
                viewType = ITEM_VIEW_TYPE_SIG_IMAGE;
            }
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_VIEW_TYPE_MULT_IMAGE) {
            return GridViewHolder.create(mContext, parent, viewType);
        } else if (viewType == ITEM_VIEW_TYPE_VIDEO) {
            return VideoViewHolder.create(mContext, parent, viewType);
        } else if (viewType == ITEM_VIEW_TYPE_SIG_IMAGE) {
            return ImageViewHolder.create(mContext, parent, viewType);
        } else {
            return TextViewHolder.create(mContext, parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Subclasses get the whole list and the index, so convert looks up the item itself and
        // casts the holder to the type built for it.
        convert(holder, getData(), position);
    }

    public abstract void convert(RecyclerView.ViewHolder holder, List<NewsBean.ListBean.DataBean> mList, int position);
}
