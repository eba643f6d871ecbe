/*
 * Wires FeedBackActivity's views for ButterKnife. bind looks up each required view by id in source
 * and casts it into the matching target field. It also routes clicks on the send button and the
 * call view to onViewClicked, and unbind clears the fields again. bind must run before the
 * activity reads any of these fields.
 */
package com.dj.mobile.ui.feedback.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dj.core.commonwidget.NoScrollGridView;
import com.dj.mobile.R;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is absent from the layout,
        // so every view bound here must exist in the layout.
        view = (View) finder.findRequiredView(source, R.id.btn_right_action, "field 'btnRightAction' and method 'onViewClicked'");
        target.btnRightAction = (TextView) finder.castView(view, R.id.btn_right_action, "field 'btnRightAction'");
        // DebouncingOnClickListener drops clicks that follow too quickly after one just handled,
        // so a double tap on send does not submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.edContent = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.ed_content, "field 'edContent'"), R.id.ed_content, "field 'edContent'");
        target.gridview = (NoScrollGridView) finder.castView((View) finder.findRequiredView(source, R.id.gridview, "field 'gridview'"), R.id.gridview, "field 'gridview'");
        target.servicePhone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.service_phone, "field 'servicePhone'"), R.id.service_phone, "field 'servicePhone'");
        target.serviceWorktime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.service_worktime, "field 'serviceWorktime'"), R.id.service_worktime, "field 'serviceWorktime'");
                ((View) finder.findRequiredView(source,R.id.call, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners stay on the views and still hold
        // target.
        target.btnRightAction = null;
        target.title = null;
        target.toolbar = null;
        target.edContent = null;
        target.gridview = null;
        target.servicePhone = null;
        target.serviceWorktime = null;
    }
}
