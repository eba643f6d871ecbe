/*
 * Base of a RecyclerView adapter whose rows all use one layout. onCreateViewHolder inflates
 * mLayoutId through ViewHolder.get, and onBindViewHolder sets the listeners and then calls the
 * subclass's convert. The list is kept by reference, and setDatas does not notify, so the caller
 * has to call notifyDataSetChanged afterwards.
 */
package com.dj.mobile.ui.location.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Rows of one layout over a list (which may come later, through setDatas), each bound by convert.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected int mLayoutId;
    /**
     * May be null, and getItemCount then reports 0 rows.
     */
    protected List<T> mDatas;
    private OnItemClickListener mOnItemClickListener;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        mDatas = datas;
    }

    /**
     * Called last in onBindViewHolder, after both listeners are set.
     */
    public abstract void convert(ViewHolder holder, T t);

    public void setDatas(List<T> datas) {
        mDatas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.get(mContext, parent, mLayoutId);
    }

    /** The position is the row's own (a wrapping adapter passes it without its headers). */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Captured for the listeners, so a click reports the item bound here until the row is
        // bound again.
        final T item = mDatas.get(position);
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The listener field is read at click time, so a listener set after binding
                    // still gets clicks.
                    mOnItemClickListener.onItemClick((ViewGroup) v.getParent(), v, item, position);
                }
            }
        });
        holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Without a listener, the long click is not consumed.
                return mOnItemClickListener != null
                        && mOnItemClickListener.onItemLongClick((ViewGroup) v.getParent(), v, item, position);
            }
        });
        convert(holder, item);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }
}
