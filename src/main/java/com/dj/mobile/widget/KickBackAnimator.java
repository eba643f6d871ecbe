/*
 * Eases a Float animation along a back-out curve that overshoots the end value and settles on it.
 * evaluate turns the fraction into elapsed time, and calculate applies the curve.
 */
package com.dj.mobile.widget;

import android.animation.TypeEvaluator;

public class KickBackAnimator implements TypeEvaluator<Float> {
    private final float s = 1.70158f;
    /**
     * Must be nonzero before evaluate runs, because calculate divides by it.
     */
    float mDuration = 0;

    public void setDuration(float duration) {
        mDuration = duration;
    }

    @Override
    public Float evaluate(float fraction, Float startValue, Float endValue) {
        float time = fraction * mDuration;
        float start = startValue;
        float end = endValue - startValue;
        float tDuration = mDuration;

        return calculate(time, start, end, tDuration);
    }

    public Float calculate(float t, float b, float c, float d) {
        // Maps t into -1..0, so fraction 0 yields b and fraction 1 yields b + c.
        t = t / d - 1;
        return (c * ((t) * t * (((s) + 1) * t + s) + 1) + b);
    }
}
