/*
 * Draws a filled white sine wave that moves sideways for as long as the view is attached. A
 * ValueAnimator sweeps a phase from 0 to 2π every two seconds. Each step stores the phase,
 * redraws, and passes the listener the wave's height above the bottom at the horizontal centre, so
 * the listener gets a distance up from the bottom edge, not a y coordinate.
 */
package com.dj.core.commonwidget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A moving wave along the bottom of a header. Each frame tells the listener the wave's height at
 * the middle of the view, so that a view can ride on it.
 */
public class WaveView extends View {

    public interface OnWaveAnimationListener {
        void OnWaveAnimation(float y);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, (float) (2 * Math.PI));
    private OnWaveAnimationListener listener;
    private float phase;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        animator.setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = (float) animation.getAnimatedValue();
                invalidate();
                if (listener != null) listener.OnWaveAnimation(waveHeight(getWidth() / 2f));
            }
        });
    }

    public void setOnWaveAnimationListener(OnWaveAnimationListener listener) {
        this.listener = listener;
    }

    /** Height of the wave above the bottom edge at x. */
    private float waveHeight(float x) {
        // The amplitude is a quarter of the height and the sine is lifted by it, so heights run
        // from 0 to half the view; for a height of 200 they span 0 to 100. One full wave fits the
        // width, and Math.max keeps a zero width before layout from dividing by zero.
        float amplitude = getHeight() / 4f;
        return amplitude + amplitude * (float) Math.sin(2 * Math.PI * x / Math.max(1, getWidth()) + phase);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelled before detaching so no further frames redraw or call the listener once the
        // view has left the window.
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        path.moveTo(0, getHeight());
        // Samples every 4 px from the bottom left, then drops to the bottom right and closes, so
        // the fill covers everything under the curve.
        for (int x = 0; x <= getWidth(); x += 4) path.lineTo(x, getHeight() - waveHeight(x));
        path.lineTo(getWidth(), getHeight());
        path.close();
        canvas.drawPath(path, paint);
    }
}
