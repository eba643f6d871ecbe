/*
 * Connects NewsMineListActivity's layout views to its fields. bind finds five views by id, casts
 * and assigns them, and unbind sets the same five to null. Each lookup is required, so a missing
 * id makes bind throw with the field's description in the message.
 */
package com.dj.mobile.ui.news.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dj.mobile.R;

public class NewsMineListActivity$$ViewBinder<T extends com.dj.mobile.ui.news.activity.NewsMineListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.btn_right_action, "field 'btnRightAction' and method 'onViewClicked'");
    target.btnRightAction = finder.castView(view, R.id.btn_right_action, "field 'btnRightAction'");
    // Publish-button clicks reach onViewClicked through ButterKnife's debouncing listener, which
    // drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btnOpen, "field 'btnOpen'");
    target.btnOpen = finder.castView(view, R.id.btnOpen, "field 'btnOpen'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields releases the views once the activity is unbound.
    target.toolbar = null;
    target.title = null;
    target.viewPager = null;
    target.btnRightAction = null;
    target.btnOpen = null;
  }
}
