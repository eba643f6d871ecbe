/*
 * Chooses a row layout for each NewsMineBean item and delegates binding to a subclass, in the same
 * flow as the news list adapter. The view type is read straight from the item's nested type data
 * with no check on image count, so an id of 1 always builds the grid holder.
 */
package com.dj.mobile.ui.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.aspsine.irecyclerview.baseadapter.BaseReclyerViewAdapter;
import com.dj.mobile.bean.NewsMineBean;
import com.dj.mobile.ui.news.viewhodler.GridViewHolder;
import com.dj.mobile.ui.news.viewhodler.ImageViewHolder;
import com.dj.mobile.ui.news.viewhodler.TextViewHolder;
import com.dj.mobile.ui.news.viewhodler.VideoViewHolder;

import java.util.List;

public abstract class NewsMineAdapter extends BaseReclyerViewAdapter<NewsMineBean.DataBean> {

    public static final int ITEM_VIEW_TYPE_MULT_IMAGE = 1;
    public static final int ITEM_VIEW_TYPE_TEXT = 2;
    public static final int ITEM_VIEW_TYPE_VIDEO = 3;
    public static final int ITEM_VIEW_TYPE_SIG_IMAGE = 4;

    private Context mContext;

    public NewsMineAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Each item must carry non-null type data; the id it holds becomes the view type as is.
        return getData().get(position).getType_data().getType_id();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Ids other than 1, 3 and 4, including 2, get the text holder.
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
        // convert receives the full list plus the position and picks the item itself.
        convert(holder, getData(), position);
    }

    public abstract void convert(RecyclerView.ViewHolder holder, List<NewsMineBean.DataBean> mList, int position);
}
