package com.dj.mobile.widget;

import android.content.Context;
import android.widget.FrameLayout;

import com.aspsine.irecyclerview.IRecyclerView;
import com.dj.core.commonwidget.LoadingTip;

/**
 * A list with its loading tip laid over it, built in code for screens that hand one view to a
 * drop-down menu as its content.
 */
public class IRecyclerLoadingTipViem extends FrameLayout {

    private final IRecyclerView iRecyclerView;
    private final LoadingTip loadingTip;

    public IRecyclerLoadingTipViem(Context context) {
        super(context);
        iRecyclerView = new IRecyclerView(context);
        loadingTip = new LoadingTip(context);
        addView(iRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(loadingTip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public IRecyclerView getIRecyclerView() {
        return iRecyclerView;
    }

    public LoadingTip getLoadingTip() {
        return loadingTip;
    }
}
