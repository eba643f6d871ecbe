/*
 * Binds CouponMineListActivity's six view fields to their views in the inflated layout. Taps on
 * the right-hand action button go to the activity's onViewClicked through a listener that ignores
 * rapid repeat taps. Every lookup is required, so bind must run after the layout is set, and
 * unbind nulls the same six fields.
 */
package com.dj.mobile.ui.coupon.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dj.mobile.R;

public class CouponMineListActivity$$ViewBinder<T extends CouponMineListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
        // The description names both the field and the click method, so a failed lookup reports
        // both bindings at once.
        view = finder.findRequiredView(source, R.id.btn_right_action, "field 'btnRightAction' and method 'onViewClicked'");
        target.btnRightAction = finder.castView(view, R.id.btn_right_action, "field 'btnRightAction'");
        // This is the only view that gets a listener; the other five are bound as fields only.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
        target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
        view = finder.findRequiredView(source, R.id.btnOpen, "field 'btnOpen'");
        target.btnOpen = finder.castView(view, R.id.btnOpen, "field 'btnOpen'");
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.title = null;
        target.viewPager = null;
        target.btnRightAction = null;
        target.tabs = null;
        target.btnOpen = null;
    }

}
