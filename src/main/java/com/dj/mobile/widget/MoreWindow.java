/*
 * A full-screen, focusable pop-up over the activity. init inflates the layout and wires its three
 * buttons, and it must be called before showMoreWindow, which reads those buttons from the
 * inflated layout. Showing the window animates the two choice buttons up from below, the second a
 * little later. Any button tap dismisses the window, and every button except close then starts the
 * publish screen.
 */
package com.dj.mobile.widget;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dj.mobile.R;
import com.dj.mobile.ui.news.activity.NewsPublicActivity1;

/**
 * The publish pop-up: its choices spring up from the bottom and each opens the news form with its
 * "news_type" (1 pictures and text, 2 video).
 */
public class MoreWindow extends PopupWindow implements View.OnClickListener {
    private final Activity mActivity;
    private ViewGroup mLayout;

    public MoreWindow(Activity activity) {
        mActivity = activity;
    }

    public void init() {
        mLayout = (ViewGroup) LayoutInflater.from(mActivity).inflate(R.layout.more_window, null);
        setContentView(mLayout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Mostly opaque white (alpha 0xEE) over the screen behind.
        setBackgroundDrawable(new ColorDrawable(0xEEFFFFFF));
        setFocusable(true);
        setOutsideTouchable(true);
        mLayout.findViewById(R.id.btn_more_text).setOnClickListener(this);
        mLayout.findViewById(R.id.btn_more_video).setOnClickListener(this);
        mLayout.findViewById(R.id.btn_more_close).setOnClickListener(this);
    }

    public void showMoreWindow(View anchor) {
        // The window fills the screen, so the anchor only supplies the window to attach to.
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        kickUp(mLayout.findViewById(R.id.btn_more_text), 0);
        kickUp(mLayout.findViewById(R.id.btn_more_video), 50);
    }

    private void kickUp(View view, long delay) {
        // Each button starts 600 px below its place and moves to translationY 0 over 300 ms. The
        // KickBackAnimator evaluator shapes the path in between.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", 600, 0);
        KickBackAnimator evaluator = new KickBackAnimator();
        evaluator.setDuration(150);
        animator.setEvaluator(evaluator);
        animator.setDuration(300);
        // Delays of 0 and 50 ms stagger the two buttons.
        animator.setStartDelay(delay);
        animator.start();
    }

    @Override
    public void onClick(View v) {
        // Dismissed first, so the window closes whichever button was tapped.
        dismiss();
        if (v.getId() == R.id.btn_more_close) {
            return;
        }
        Intent intent = new Intent(mActivity, NewsPublicActivity1.class);
        // Any id other than the video button gets 1, so the text button opens the
        // pictures-and-text form.
        intent.putExtra("news_type", v.getId() == R.id.btn_more_video ? 2 : 1);
        mActivity.startActivity(intent);
    }
}
