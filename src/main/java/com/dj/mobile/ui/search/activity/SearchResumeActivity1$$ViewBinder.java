/*
 * Connects the search activity's annotated view fields to views in the given source, and later
 * detaches them. bind looks up each id as a required view, casts it to the field's type and stores
 * it on the target. The search button also gets a click listener that calls the target's
 * onViewClicked. unbind clears every field that bind set, so after it the target must not touch
 * those views again.
 */
package com.dj.mobile.ui.search.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aspsine.irecyclerview.IRecyclerView;
import com.dj.mobile.R;

/**
 * Binds fields of SearchResumeActivity1 or any subclass, since the target type only has to extend
 * it.
 */
public class SearchResumeActivity1$$ViewBinder<T extends SearchResumeActivity1> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The description string names the field, so a missing id or a view of the wrong type
        // fails with an error that points at edSearch.
        target.edSearch = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.ed_search, "field 'edSearch'"), R.id.ed_search, "field 'edSearch'");
        View view;
        // The button view is looked up once and kept in a local because it is both stored as
        // btnSearch and given the click listener below.
        view = (View) finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
        target.btnSearch = (TextView) finder.castView(view, R.id.btn_search, "field 'btnSearch'");
        // DebouncingOnClickListener ignores clicks that arrive while an earlier one is still being
        // handled, so a fast double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.ircHistory = (IRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.irc_history, "field 'ircHistory'"), R.id.irc_history, "field 'ircHistory'");
        target.llHistory = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_history, "field 'llHistory'"), R.id.ll_history, "field 'llHistory'");
        target.ircHost = (IRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.irc_host, "field 'ircHost'"), R.id.irc_host, "field 'ircHost'");
        target.llHost = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_host, "field 'llHost'"), R.id.ll_host, "field 'llHost'");
    }

    /**
     * The click listener stays attached to the button view; only the fields are nulled here.
     */
    @Override public void unbind(T target) {
        target.edSearch = null;
        target.btnSearch = null;
        target.toolbar = null;
        target.ircHistory = null;
        target.llHistory = null;
        target.ircHost = null;
        target.llHost = null;
    }
}
