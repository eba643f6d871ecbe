/*
 * Binds the activity's view fields to the views found by id in the source and routes clicks on the
 * right-action button to onViewClicked. The bind method must run before any bound field is read,
 * and unbind sets the same five fields back to null.
 */
package com.dj.mobile.ui.interaction.originality.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aspsine.irecyclerview.IRecyclerView;
import com.dj.core.commonwidget.LoadingTip;
import com.dj.mobile.R;

public class OriginalityMineActivity$$ViewBinder<T extends com.dj.mobile.ui.interaction.originality.activity.OriginalityMineActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes the lookup fail, and the description string names the field and method
    // that needed the view.
    view = finder.findRequiredView(source, R.id.btn_right_action, "field 'btnRightAction' and method 'onViewClicked'");
    target.btnRightAction = finder.castView(view, R.id.btn_right_action, "field 'btnRightAction'");
    // The debouncing listener filters rapid repeated taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.irc, "field 'irc'");
    target.irc = finder.castView(view, R.id.irc, "field 'irc'");
    view = finder.findRequiredView(source, R.id.loadedTip, "field 'loadedTip'");
    target.loadedTip = finder.castView(view, R.id.loadedTip, "field 'loadedTip'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields means the activity no longer holds references to views after unbinding.
    target.btnRightAction = null;
    target.title = null;
    target.toolbar = null;
    target.irc = null;
    target.loadedTip = null;
  }
}
