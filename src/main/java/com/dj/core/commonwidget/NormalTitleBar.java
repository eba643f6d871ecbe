/*
 * Title bar built from an inflated layout on a main-colour background. Tapping the back text
 * closes the hosting screen, and the two setters let that screen hide the back text or change the
 * title.
 */
package com.dj.core.commonwidget;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dj.mobile.R;

/**
 * A title bar: a back button on the left, which closes the screen, and a centred title.
 */
public class NormalTitleBar extends RelativeLayout {
    private final TextView tvBack;
    private final TextView tvTitle;

    public NormalTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(ContextCompat.getColor(context, R.color.main_color));
        LayoutInflater.from(context).inflate(R.layout.layout_normal_title_bar, this, true);
        tvBack = (TextView) findViewById(R.id.normal_title_back);
        tvTitle = (TextView) findViewById(R.id.normal_title_text);
        // The context is cast to Activity, so the bar must be created with an Activity as its
        // context for the back tap to work.
        tvBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) getContext()).finish();
            }
        });
    }

    public void setTvLeftVisiable(boolean visible) {
        // GONE, not INVISIBLE, so the hidden back text takes no room.
        tvBack.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setTitleText(String text) {
        tvTitle.setText(text);
    }
}
