/*
 * Attaches PayActivity's view fields to views looked up from the given source, and routes clicks
 * on the pay button to onViewClicked; unbind drops the field references again. bind must run after
 * the activity's layout exists, because every lookup is required and ButterKnife throws when an id
 * is missing or the view has another type.
 */
package com.dj.mobile.ui.pay.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aspsine.irecyclerview.IRecyclerView;
import com.dj.mobile.R;

/**
 * Generic over T so that subclasses of PayActivity can reuse this binder. The fields are assigned
 * directly, so they must not be private in PayActivity.
 */
public class PayActivity$$ViewBinder<T extends PayActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The quoted description is used only in ButterKnife's error message, where it names the
        // field that failed to bind.
        target.btnRightAction = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_right_action, "field 'btnRightAction'"), R.id.btn_right_action, "field 'btnRightAction'");
        target.title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.tvAmount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'"), R.id.tv_amount, "field 'tvAmount'");
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.tvOrderId = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'"), R.id.tv_order_id, "field 'tvOrderId'");
        target.tvOrderTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'"), R.id.tv_order_time, "field 'tvOrderTime'");
        target.irc = (IRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.irc, "field 'irc'"), R.id.irc, "field 'irc'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the bound fields are cleared; the click listener that bind set on the pay button
        // stays on that view.
        target.btnRightAction = null;
        target.title = null;
        target.toolbar = null;
        target.tvAmount = null;
        target.tvName = null;
        target.tvOrderId = null;
        target.tvOrderTime = null;
        target.irc = null;
    }
}
