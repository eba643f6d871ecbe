/*
 * Shows one ad as a banner page. createView inflates the page's ImageView once, and onBind loads
 * the ad's picture into it and sets its tap. createView has to run before onBind, which uses the
 * image it stored.
 */
package com.dj.mobile.ui.base;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.dj.core.commonutils.ImageLoaderUtils;
import com.dj.mobile.R;
import com.dj.mobile.bean.AdsBean;
import com.dj.mobile.ui.webview.WebviewActivity;
import com.zhouwei.mzbanner.holder.MZViewHolder;

/**
 * One banner page: the ad's picture; a tap opens the ad's page, titled with the ad's name.
 */
public class BannerViewHolder implements MZViewHolder<AdsBean.AdContentBean> {

    /**
     * Set in createView and used in onBind, so each holder owns one page view.
     */
    private ImageView image;

    @Override
    public View createView(Context context) {
        // The root of item_banner is cast straight to ImageView, so it has to be one.
        image = (ImageView) LayoutInflater.from(context).inflate(R.layout.item_banner, null);
        return image;
    }

    @Override
    public void onBind(final Context context, int position, final AdsBean.AdContentBean data) {
        ImageLoaderUtils.display(context, image, data.getImage());
        // Set again on each bind, so a tap opens the ad now shown rather than an earlier one.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebviewActivity.class);
                intent.putExtra(WebviewActivity.URL_EXT, data.getHref());
                intent.putExtra(WebviewActivity.TITLE_EXT, data.getName());
                context.startActivity(intent);
            }
        });
    }
}
