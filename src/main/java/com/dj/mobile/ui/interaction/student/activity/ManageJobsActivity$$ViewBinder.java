/*
 * Connects ManageJobsActivity's annotated view fields to the inflated layout, and sends clicks on
 * the right-action button to its onViewClicked method.
 */
package com.dj.mobile.ui.interaction.student.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aspsine.irecyclerview.IRecyclerView;
import com.dj.mobile.R;

public class ManageJobsActivity$$ViewBinder<T extends ManageJobsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with this description when the id is missing, so the layout must
        // contain all four views.
        view = finder.findRequiredView(source, R.id.btn_right_action, "field 'btnRightAction' and method 'onViewClicked'");
        target.btnRightAction = finder.castView(view, R.id.btn_right_action, "field 'btnRightAction'");
        // The debouncing listener drops rapid repeat clicks before it calls the handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
        target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.irc = finder.castView(finder.findRequiredView(source, R.id.irc, "field 'irc'"), R.id.irc, "field 'irc'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields after unbind stops the activity from keeping references to the old
        // view tree.
        target.btnRightAction = null;
        target.title = null;
        target.toolbar = null;
        target.irc = null;
    }
}
