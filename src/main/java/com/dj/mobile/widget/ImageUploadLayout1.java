package com.dj.mobile.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dj.core.commonutils.ImageLoaderUtils;
import com.dj.mobile.R;

/**
 * One picture slot of an upload form: a placeholder until show() puts the uploaded picture in,
 * with a delete bar (getLinearLayout(), for the caller's click) over an uploaded one.
 */
public class ImageUploadLayout1 extends FrameLayout {

    private ImageView image;
    private LinearLayout llDelete;

    public ImageUploadLayout1(Context context) {
        this(context, null);
    }

    public ImageUploadLayout1(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_image_upload1, this, true);
        image = (ImageView) findViewById(R.id.iv_image);
        llDelete = (LinearLayout) findViewById(R.id.ll_delete);
    }

    /** Shows the placeholder drawable and hides the delete bar. */
    public void hide(int placeholderRes) {
        image.setImageResource(placeholderRes);
        llDelete.setVisibility(View.GONE);
    }

    /** Shows the picture at url (or path) with the delete bar over it. */
    public void show(String url) {
        ImageLoaderUtils.display(getContext(), image, url);
        llDelete.setVisibility(View.VISIBLE);
    }

    public LinearLayout getLinearLayout() {
        return llDelete;
    }
}
