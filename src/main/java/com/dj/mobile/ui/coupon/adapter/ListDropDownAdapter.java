package com.dj.mobile.ui.coupon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dj.mobile.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The list under one tab of a drop-down menu: one text row an item, filled by the screen in
 * convert. setCheckItem marks the picked row and redraws the list.
 */
public abstract class ListDropDownAdapter<T> extends BaseAdapter {

    private final Context context;
    private final List<T> list = new ArrayList<>();
    /** The picked row, -1 before any pick; subclasses mark it in convert. */
    protected int checkItemPosition = -1;

    public ListDropDownAdapter(Context context) {
        this.context = context;
    }

    /** Appends the items after those already listed. */
    public void add(List<T> items) {
        list.addAll(items);
        notifyDataSetChanged();
    }

    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    public abstract void convert(int position, T item, ViewHolder holder);

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_drop_down, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mText.setSelected(position == checkItemPosition);
        convert(position, list.get(position), holder);
        return convertView;
    }

    public static class ViewHolder {
        public TextView mText;

        ViewHolder(View view) {
            mText = (TextView) view.findViewById(R.id.text);
        }
    }
}
