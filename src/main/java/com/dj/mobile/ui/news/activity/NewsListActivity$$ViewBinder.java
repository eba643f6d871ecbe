/*
 * Connects NewsListActivity's layout views to its fields. bind looks up six views by id, casts
 * each to its field's type and assigns it, and unbind clears the same six fields. findRequiredView
 * throws if an id is missing from the layout, putting the description string in the message, so a
 * layout change fails at bind time.
 */
package com.dj.mobile.ui.news.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dj.mobile.R;

public class NewsListActivity$$ViewBinder<T extends com.dj.mobile.ui.news.activity.NewsListActivity> implements ButterKnife.ViewBinder<T> {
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
    // Publish-button clicks go to onViewClicked through a debouncing listener, so rapid repeat
    // taps are not all delivered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.btnOpen, "field 'btnOpen'");
    target.btnOpen = finder.castView(view, R.id.btnOpen, "field 'btnOpen'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields stops the activity from holding its views after unbinding.
    target.toolbar = null;
    target.title = null;
    target.viewPager = null;
    target.btnRightAction = null;
    target.tabs = null;
    target.btnOpen = null;
  }
}
