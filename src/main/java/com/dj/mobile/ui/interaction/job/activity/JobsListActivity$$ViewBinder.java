/*
 * Copies three views from the given source into JobsListActivity fields: the toolbar, the
 * drop-down menu and the search layout, each found by id and cast to the field's type. unbind sets
 * the same three fields back to null.
 */
package com.dj.mobile.ui.interaction.job.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.dj.core.commonwidget.DropDownMenu;
import com.dj.mobile.R;
import com.dj.mobile.widget.SearchLayout;

public class JobsListActivity$$ViewBinder<T extends com.dj.mobile.ui.interaction.job.activity.JobsListActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent; the quoted field name only describes that
        // failure.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        {
            view = finder.findRequiredView(source, R.id.dropDownMenu, "field 'mDropDownMenu'");
            target.mDropDownMenu = finder.castView(view, R.id.dropDownMenu, "field 'mDropDownMenu'");
        }
        {
            view = finder.findRequiredView(source, R.id.search, "field 'search'");
            target.search = finder.castView(view, R.id.search, "field 'search'");
        }
    }

    @Override
    public void unbind(final T target) {
        target.toolbar = null;
        target.mDropDownMenu = null;
        target.search = null;
    }
}
