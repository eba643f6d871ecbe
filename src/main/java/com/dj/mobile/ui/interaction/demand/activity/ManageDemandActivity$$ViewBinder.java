/*
 * Looks up each view a ManageDemandActivity needs by id, casts it to its field's type and stores
 * it on that activity, and wires the right-hand toolbar button to onViewClicked. unbind clears the
 * same five fields. The finder throws, using the quoted field description, when an id is missing
 * from the layout or its view has another type.
 */
package com.dj.mobile.ui.interaction.demand.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aspsine.irecyclerview.IRecyclerView;
import com.dj.core.commonwidget.LoadingTip;
import com.dj.mobile.R;

public class ManageDemandActivity$$ViewBinder<T extends ManageDemandActivity>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.toolbar = (Toolbar) finder.castView(
                (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"),
                R.id.toolbar, "field 'toolbar'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.btn_right_action, "field 'btnRightAction' and method 'onViewClicked'");
        target.btnRightAction = (TextView) finder.castView(view, R.id.btn_right_action, "field 'btnRightAction'");
        // The debouncing listener ignores a second tap that arrives before the first has been
        // handled, so a double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

        target.title = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.title, "field 'title'"),
                R.id.title, "field 'title'");
        target.irc = (IRecyclerView) finder.castView(
                (View) finder.findRequiredView(source, R.id.irc, "field 'irc'"),
                R.id.irc, "field 'irc'");
        target.loadedTip = (LoadingTip) finder.castView(
                (View) finder.findRequiredView(source, R.id.loadedTip, "field 'loadedTip'"),
                R.id.loadedTip, "field 'loadedTip'");
    }

    @Override
    public void unbind(final T target) {
        // Each field set in bind is cleared here, so a field added to bind must be added here too,
        // or the activity keeps holding that view after unbinding.
        target.toolbar = null;
        target.btnRightAction = null;
        target.title = null;
        target.irc = null;
        target.loadedTip = null;
    }
}
