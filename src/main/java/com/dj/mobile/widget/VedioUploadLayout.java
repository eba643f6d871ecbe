/*
 * Builds its views in code: a full-size cover image, a centred tip text, and a bottom bar holding
 * a progress bar with stop and retry buttons. Two flags drive taps: chosen marks that a video has
 * been set, and uploaded marks that it can be played. A tap on the box plays the video when it is
 * uploaded, asks for a video when none is chosen, and otherwise does nothing. Stop reports onStop
 * and shows the failed state, while retry only calls onRetry and changes no view state itself.
 */
package com.dj.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dj.core.commonutils.ImageLoaderUtils;

/**
 * The video box of a form: tap it to pick a video, then it shows the cover and the upload's
 * progress with a stop button, a retry button after a failure, and plays the video on a tap once
 * the upload is done.
 */
public class VedioUploadLayout extends FrameLayout implements View.OnClickListener {
    private final ImageView cover;
    private final TextView tip;
    private final ProgressBar progress;
    private final TextView btnStop;
    private final TextView btnRetry;
    private IVedioCallBack callBack;
    /**
     * Set once a cover is shown and never cleared, so after the first video the box no longer asks
     * for another.
     */
    private boolean chosen;
    /**
     * True when the shown video can be played. chooceOkLocal resets it for the upload that
     * follows.
     */
    private boolean uploaded;

    public interface IVedioCallBack {
        void onChooceVideo();

        void onPlay();

        void onRetry();

        void onStop();
    }

    public VedioUploadLayout(Context context) {
        this(context, null);
    }

    public VedioUploadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tip = new TextView(context);
        tip.setText("+ 添加视频");
        addView(tip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progress.setMax(100);
        bar.addView(progress, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        btnStop = button(bar, "停止");
        btnRetry = button(bar, "重新上传");
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setOnClickListener(this);
        // Initial state: nothing is chosen, so only the add tip is visible.
        show(false, false, false);
    }

    private TextView button(LinearLayout bar, String text) {
        TextView b = new TextView(getContext());
        b.setText(text);
        b.setPadding(16, 8, 16, 8);
        b.setOnClickListener(this);
        bar.addView(b);
        return b;
    }

    public void setOnIVedioCallBack(IVedioCallBack callBack) {
        this.callBack = callBack;
    }

    /** A video was picked on the device: shows its thumbnail and starts the progress at 0. */
    public void chooceOkLocal(String thumbPath) {
        chooceOk(thumbPath);
        // chooceOk marks the video as uploaded and shows the play tip. These lines undo that for a
        // local file whose upload has yet to run.
        uploaded = false;
        progress.setProgress(0);
        tip.setText("上传中 0%");
        show(true, true, false);
    }

    /** Shows the cover of a video on the server, which a tap plays. */
    public void chooceOk(String coverUrl) {
        chosen = true;
        ImageLoaderUtils.display(getContext(), cover, coverUrl);
        uploadSuccess();
    }

    public void updateProgress(long totalSize, long uploadedSize) {
        // Integer percent of the bytes sent; for example, 3 MB of 12 MB gives 25. A total of zero
        // or less counts as done (100). The product is computed in long, so large sizes do not
        // overflow before the division.
        int percent = totalSize <= 0 ? 100 : (int) (uploadedSize * 100 / totalSize);
        progress.setProgress(percent);
        tip.setText("上传中 " + percent + "%");
    }

    public void uploadSuccess() {
        uploaded = true;
        tip.setText("▶ 播放");
        show(true, false, false);
    }

    public void uploadFaile() {
        tip.setText("上传失败");
        show(true, false, true);
    }

    private void show(boolean tipShown, boolean stopShown, boolean retryShown) {
        // The tip stays visible while nothing is chosen, whatever tipShown says, so the add prompt
        // always shows on an empty box.
        tip.setVisibility(tipShown || !chosen ? VISIBLE : GONE);
        // The progress bar is shown together with the stop button, so both appear only during an
        // upload.
        progress.setVisibility(stopShown ? VISIBLE : GONE);
        btnStop.setVisibility(stopShown ? VISIBLE : GONE);
        btnRetry.setVisibility(retryShown ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        // With no callback set, every tap does nothing, including stop.
        if (callBack == null) return;
        if (v == btnStop) {
            callBack.onStop();
            // After stopping, the box shows the failed state with its retry button.
            uploadFaile();
        } else if (v == btnRetry) {
            callBack.onRetry();
        } else if (uploaded) {
            callBack.onPlay();
        } else if (!chosen) {
            callBack.onChooceVideo();
        }
    }
}
