/*
 * Connects the certification info layout's views to the activity for ButterKnife. bind looks up
 * six required views in source and casts each into its matching field without attaching any
 * listeners. unbind sets those same six fields back to null, so bind must run before the activity
 * uses them.
 */
package com.dj.mobile.ui.me.common.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dj.mobile.R;

public class CertificationlInfoActivity$$ViewBinder<T extends CertificationlInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only appears in the error ButterKnife raises when this id is missing.
    view = finder.findRequiredView(source, R.id.btn_right_action, "field 'btnRightAction'");
    target.btnRightAction = finder.castView(view, R.id.btn_right_action, "field 'btnRightAction'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
    target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'");
  }

  @Override public void unbind(T target) {
    target.btnRightAction = null;
    target.title = null;
    target.toolbar = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
  }
}
