/*
 * Binds the views of LocationSelectCityActivity's layout to its fields and wires one click
 * handler, then releases them on unbind. bind looks up each id in source through the finder, casts
 * it to the field's type and stores it on target, and unbind sets the same six fields back to null
 * so the activity keeps no view references afterwards.
 */
package com.dj.mobile.ui.location.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dj.mobile.R;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

public class LocationSelectCityActivity$$ViewBinder<T extends LocationSelectCityActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if the id is not in source, so a layout missing any of these
        // views fails at bind time instead of leaving a null field.
        target.rv = finder.castView(finder.<View>findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'");
        target.indexBar = finder.castView(finder.<View>findRequiredView(source, R.id.indexBar, "field 'indexBar'"), R.id.indexBar, "field 'indexBar'");
        target.tvSideBarHint = finder.castView(finder.<View>findRequiredView(source, R.id.tvSideBarHint, "field 'tvSideBarHint'"), R.id.tvSideBarHint, "field 'tvSideBarHint'");
        View view;
        // The view is kept in a local because it is used twice, once for the cast into
        // btnRightAction and once for the click listener.
        view = finder.findRequiredView(source, R.id.btn_right_action, "field 'btnRightAction' and method 'onViewClicked'");
        target.btnRightAction = finder.castView(view, R.id.btn_right_action, "field 'btnRightAction'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.title = finder.castView(finder.<View>findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        target.toolbar = finder.castView(finder.<View>findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    }

    @Override
    public void unbind(T target) {
        target.rv = null;
        target.indexBar = null;
        target.tvSideBarHint = null;
        target.btnRightAction = null;
        target.title = null;
        target.toolbar = null;
    }
}
