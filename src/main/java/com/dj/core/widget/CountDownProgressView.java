/*
 * Timed ring view driven by a Runnable posted on the view every 50 ms. start() resets the elapsed
 * time and schedules the first tick. Each tick adds 50 ms, capped at timeMillis, redraws and
 * reports the progress, until the time is used up or stop() or detaching ends it. getProgress
 * turns the elapsed time into a whole percentage, which onDraw also uses for the arc's sweep.
 */
package com.dj.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round countdown: an arc that grows or shrinks over the given time, with "跳过" in the middle.
 * The listener hears the progress, 0 to 100; with COUNT_BACK it falls to 0, which is the end.
 */
public class CountDownProgressView extends View {
    private static final int STEP_MILLIS = 50;

    public enum ProgressType {
        COUNT, COUNT_BACK
    }

    public interface OnProgressListener {
        void onProgress(int progress);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private ProgressType progressType = ProgressType.COUNT_BACK;
    private long timeMillis = 3000;
    private long elapsed;
    private OnProgressListener listener;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            // With 3000 ms that is 60 ticks; the cap keeps a time that is not a multiple of 50,
            // such as 3020, from running past its end.
            elapsed = Math.min(timeMillis, elapsed + STEP_MILLIS);
            invalidate();
            if (listener != null) listener.onProgress(getProgress());
            if (elapsed < timeMillis) {
                postDelayed(this, STEP_MILLIS);
            } else {
                running = false;
            }
        }
    };

    public CountDownProgressView(Context context) {
        this(context, null);
    }

    public CountDownProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgressType(ProgressType type) {
        progressType = type;
    }

    public void setTimeMillis(long millis) {
        timeMillis = millis;
    }

    public void setProgressListener(OnProgressListener listener) {
        this.listener = listener;
    }

    public void start() {
        // Clears any pending tick first, so calling start() twice does not run two chains at once.
        stop();
        elapsed = 0;
        running = true;
        postDelayed(tick, STEP_MILLIS);
    }

    public void stop() {
        running = false;
        removeCallbacks(tick);
    }

    private int getProgress() {
        // An integer percentage, rounded down: after one tick of 3000 ms, 50*100/3000 = 1, so
        // COUNT_BACK reports 99. Math.max keeps a zero time from dividing by zero.
        int done = (int) (elapsed * 100 / Math.max(1, timeMillis));
        return progressType == ProgressType.COUNT_BACK ? 100 - done : done;
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = getWidth() / 12f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#99000000"));
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.parseColor("#FF3F51B5"));
        // The ring is inset by a full stroke width, a twelfth of the view's width, so it sits
        // inside the dark disc.
        arc.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        // Starts at 12 o'clock and sweeps clockwise by the progress share of 360 degrees.
        canvas.drawArc(arc, -90, 360f * getProgress() / 100, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setTextSize(getHeight() / 4f);
        paint.setTextAlign(Paint.Align.CENTER);
        // ascent is negative, so subtracting half of ascent+descent moves the baseline down and
        // centres the text vertically.
        canvas.drawText("跳过", getWidth() / 2f, getHeight() / 2f - (paint.ascent() + paint.descent()) / 2, paint);
    }
}
