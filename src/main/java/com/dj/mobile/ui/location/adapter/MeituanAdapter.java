/*
 * Binds the city rows of the picker: convert puts the MeiTuanBean's city name into tvCity, and
 * CommonAdapter inflates the rows and handles taps.
 */
package com.dj.mobile.ui.location.adapter;

import android.content.Context;

import com.dj.mobile.R;
import com.dj.mobile.ui.location.model.MeiTuanBean;
import com.dj.mobile.ui.location.utils.CommonAdapter;
import com.dj.mobile.ui.location.utils.ViewHolder;

import java.util.List;

/**
 * The city rows of the picker: the city's name.
 */
public class MeituanAdapter extends CommonAdapter<MeiTuanBean> {
    /**
     * The layout given here has to hold a TextView with id tvCity.
     */
    public MeituanAdapter(Context context, int layoutId, List<MeiTuanBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, MeiTuanBean cityBean) {
        holder.setText(R.id.tvCity, cityBean.getCity());
    }
}
