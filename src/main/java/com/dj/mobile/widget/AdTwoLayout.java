/*
 * Rebuilds its children on each setUpdata call. At most the first two ads become picture tiles of
 * equal width and full height in a horizontal row. A tap on a tile starts WebviewActivity with
 * that ad's link and name as extras.
 */
package com.dj.mobile.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dj.core.commonutils.ImageLoaderUtils;
import com.dj.mobile.bean.AdsBean;
import com.dj.mobile.ui.webview.WebviewActivity;

import java.util.List;

/**
 * Two ads side by side: each shows its picture, and a tap opens its page titled with its name.
 */
public class AdTwoLayout extends LinearLayout {

    public AdTwoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setUpdata(List<AdsBean.AdContentBean> ads) {
        // Clears the previous tiles first, so a null list leaves the row empty instead of showing
        // stale ads.
        removeAllViews();
        if (ads == null) {
            return;
        }
        // Only the first two entries are used. A list of one gives a single tile that takes the
        // whole width, because its weight is then the only one.
        for (final AdsBean.AdContentBean ad : ads.subList(0, Math.min(2, ads.size()))) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setContentDescription(ad.getName());
            ImageLoaderUtils.display(getContext(), image, ad.getImage());
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), WebviewActivity.class);
                    intent.putExtra(WebviewActivity.URL_EXT, ad.getHref());
                    intent.putExtra(WebviewActivity.TITLE_EXT, ad.getName());
                    getContext().startActivity(intent);
                }
            });
            addView(image, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }
}
