/*
 * Binds UseCouponActivity's toolbar, tips label, code input and scan button to their views in the
 * inflated layout. Taps on the scan button and the redeem button go to onViewClicked(View), which
 * switches on the tapped view's id. Every lookup is required, so bind must run after the layout is
 * inflated.
 */
package com.dj.mobile.ui.coupon.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dj.mobile.R;

public class UseCouponActivity$$ViewBinder<T extends UseCouponActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.tv_tips, "field 'tips'");
        target.tips = finder.castView(view, R.id.tv_tips, "field 'tips'");
        view = finder.findRequiredView(source, R.id.et_code, "field 'code'");
        target.code = finder.castView(view, R.id.et_code, "field 'code'");
        view = finder.findRequiredView(source, R.id.scan, "field 'scan' and method 'onViewClicked'");
        target.scan = finder.castView(view, R.id.scan, "field 'scan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // btn_use gets only a click listener and no field, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.btn_use, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind(T target) {
        // Nulls the four bound fields; the click listeners set in bind are left on their views.
        target.toolbar = null;
        target.tips = null;
        target.code = null;
        target.scan = null;
    }

}
