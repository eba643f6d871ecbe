/*
 * Backs a grid of picked pictures. The caller appends paths with addAll, getView draws each
 * picture with its delete mark and the last cell as the add button, and the listener hears of
 * taps. The photos list is the only state, and a delete changes it before the listener is called.
 */
package com.dj.mobile.ui.interaction.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dj.core.commonutils.ImageLoaderUtils;
import com.dj.mobile.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked pictures (paths or URLs) followed by an add cell. The add cell always counts in
 * getCount() and is hidden once the grid holds max pictures. A picture's delete mark removes it and
 * then tells the listener its position.
 */
public class NinePicturesAdapter extends BaseAdapter {

    /**
     * onClickAdd only reports a tap, and pictures enter the grid only through addAll.
     */
    public interface OnClickAddListener {
        void onClickAdd(int position);

        void onClickDel(int position);
    }

    private final Context context;
    /**
     * Used only to hide the add cell, while addAll takes any number of paths.
     */
    private final int max;
    private final OnClickAddListener listener;
    private final List<String> photos = new ArrayList<>();

    public NinePicturesAdapter(Context context, int max, OnClickAddListener listener) {
        this.context = context;
        this.max = max;
        this.listener = listener;
    }

    public void addAll(List<String> paths) {
        photos.addAll(paths);
        notifyDataSetChanged();
    }

    /**
     * Number of pictures, one less than getCount, which includes the add cell.
     */
    public int getPhotoCount() {
        return photos.size();
    }

    @Override
    public int getCount() {
        return photos.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Position photos.size() is the add cell, which has no item and gives null.
        return position < photos.size() ? photos.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Recycled views serve both kinds of cell, so each branch sets every visibility and
        // listener again.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_nine_picture, parent, false);
        ImageView picture = (ImageView) view.findViewById(R.id.iv_picture);
        View add = view.findViewById(R.id.tv_add);
        View delete = view.findViewById(R.id.iv_delete);
        if (position < photos.size()) {
            // Set back to VISIBLE because a recycled add cell may have been made INVISIBLE.
            view.setVisibility(View.VISIBLE);
            picture.setVisibility(View.VISIBLE);
            add.setVisibility(View.GONE);
            delete.setVisibility(View.VISIBLE);
            ImageLoaderUtils.display(context, picture, photos.get(position));
            // Clears the add listener that a recycled view may still carry, so tapping a picture
            // does nothing.
            view.setOnClickListener(null);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the one captured when this cell was drawn. Example: with three
                    // pictures, deleting position 1 leaves two, with the former third redrawn at
                    // position 1, and the listener hears 1.
                    photos.remove(position);
                    notifyDataSetChanged();
                    listener.onClickDel(position);
                }
            });
        } else {
            // INVISIBLE keeps the cell's place in the grid. Example: with max 9, eight pictures
            // still show the add cell and nine hide it.
            view.setVisibility(photos.size() < max ? View.VISIBLE : View.INVISIBLE);
            picture.setVisibility(View.GONE);
            add.setVisibility(View.VISIBLE);
            delete.setVisibility(View.GONE);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Here position equals the picture count at draw time.
                    listener.onClickAdd(position);
                }
            });
        }
        return view;
    }
}
