/*
 * Overlay that shows one of four states of a list. setLoadingTip picks the state: loading shows
 * the progress bar with a text, empty and error show only a text, and finish hides the whole view.
 * The overloads set the status first and then replace the default text with the caller's title
 * and, if given, a visible second line. The view starts hidden, so nothing shows until a status is
 * set.
 */
package com.dj.core.commonwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dj.mobile.R;

/**
 * Covers a list while it loads (a progress bar), when it is empty or failed (a message, with an
 * optional second line); hidden once loading has finished.
 */
public class LoadingTip extends LinearLayout {

    public enum LoadStatus {
        loading, finish, empty, error
    }

    private View progress;
    private TextView tvTips;
    private TextView tvSubTips;

    public LoadingTip(Context context) {
        this(context, null);
    }

    public LoadingTip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.layout_loading_tip, this, true);
        progress = findViewById(R.id.loading_tip_progress);
        tvTips = (TextView) findViewById(R.id.loading_tip_text);
        tvSubTips = (TextView) findViewById(R.id.loading_tip_sub_text);
        setVisibility(GONE);
    }

    public void setLoadingTip(LoadStatus status) {
        // Cleared on every call so a second line from an earlier state does not stay on screen;
        // only the three-argument overload shows it again.
        tvSubTips.setVisibility(GONE);
        switch (status) {
            case loading:
                show(true, R.string.loading_tip_loading);
                break;
            case empty:
                show(false, R.string.loading_tip_empty);
                break;
            case error:
                show(false, R.string.loading_tip_error);
                break;
            // finish lands here: the whole tip is hidden, and the progress bar and texts keep
            // whatever they last held.
            default:
                setVisibility(GONE);
                break;
        }
    }

    public void setLoadingTip(LoadStatus status, String title) {
        // The status goes first because show() writes the default text; setting the title
        // afterwards lets the title win.
        setLoadingTip(status);
        tvTips.setText(title);
    }

    public void setLoadingTip(LoadStatus status, String title, String subTitle) {
        setLoadingTip(status, title);
        tvSubTips.setText(subTitle);
        tvSubTips.setVisibility(VISIBLE);
    }

    public void setTips(String tips) {
        tvTips.setText(tips);
    }

    private void show(boolean loading, int textId) {
        setVisibility(VISIBLE);
        progress.setVisibility(loading ? VISIBLE : GONE);
        tvTips.setText(textId);
    }
}
