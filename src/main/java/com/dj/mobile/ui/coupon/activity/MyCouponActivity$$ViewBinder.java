/*
 * Binds MyCouponActivity's toolbar, coupon list and three text buttons to their views in the
 * inflated layout. Taps on all three buttons go to the single onViewClicked(View), which tells
 * them apart by the tapped view's id. Each listener ignores rapid repeat taps. Every lookup is
 * required, so the layout must be inflated first, and unbind nulls the five fields afterwards.
 */
package com.dj.mobile.ui.coupon.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dj.mobile.R;

public class MyCouponActivity$$ViewBinder<T extends MyCouponActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        // The field irc maps to R.id.irc_coupon, so renaming the field or the id means editing
        // both the annotation and this binder.
        view = finder.findRequiredView(source, R.id.irc_coupon, "field 'irc'");
        target.irc = finder.castView(view, R.id.irc_coupon, "field 'irc'");
        view = finder.findRequiredView(source, R.id.btn_more, "field 'btn_more' and method 'onViewClicked'");
        target.btn_more = finder.castView(view, R.id.btn_more, "field 'btn_more'");
        // p0 is the tapped view; it is forwarded so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.more_coupon, "field 'more_coupon' and method 'onViewClicked'");
        target.more_coupon = finder.castView(view, R.id.more_coupon, "field 'more_coupon'");
        // Each of the three buttons gets its own listener, but all of them call the same method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bus_coupon, "field 'bus_coupon' and method 'onViewClicked'");
        target.bus_coupon = finder.castView(view, R.id.bus_coupon, "field 'bus_coupon'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.irc = null;
        target.btn_more = null;
        target.more_coupon = null;
        target.bus_coupon = null;
    }

}
