/*
 * Generated ButterKnife binder for the job-management screen. bind looks up the toolbar, action
 * button, title, list and loading tip in source by id, casts each to its field's type and assigns
 * it to the target. It also routes clicks on the action button to onViewClicked, and unbind clears
 * the same five fields. Every lookup is required, so a layout missing any of these ids fails
 * during bind.
 */
package com.dj.mobile.ui.interaction.job.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aspsine.irecyclerview.IRecyclerView;
import com.dj.core.commonwidget.LoadingTip;
import com.dj.mobile.R;

public class ManageJobsActivity$$ViewBinder<T extends ManageJobsActivity> implements ButterKnife.ViewBinder<T>
{
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.btn_right_action, "field 'btnRightAction' and method 'onViewClicked'");
        target.btnRightAction = finder.castView(view, R.id.btn_right_action, "field 'btnRightAction'");
        // The debouncing listener ignores further clicks until the main thread has handled the
        // current one, so a quick double tap opens the publish screen once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override public void doClick(View t)
            {
                target.onViewClicked();
            }
        });
        target.title = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        target.irc = finder.castView((View) finder.findRequiredView(source, R.id.irc, "field 'irc'"), R.id.irc, "field 'irc'");
        target.loadedTip = finder.castView((View) finder.findRequiredView(source, R.id.loadedTip, "field 'loadedTip'"), R.id.loadedTip, "field 'loadedTip'");
    }

    @Override public void unbind(T target)
    {
        target.toolbar = null;
        target.btnRightAction = null;
        target.title = null;
        target.irc = null;
        target.loadedTip = null;
    }
}
