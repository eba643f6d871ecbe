/*
 * Binds VideoChooseListActivity's views: toolbar, title and irc are found by id with required
 * lookups, cast to their field types, and stored on the target. The btn_right_action view gets a
 * debounced click listener that calls onViewClicked. unbind clears the three fields; the button is
 * never stored, so its listener is not touched there.
 */
package com.dj.mobile.ui.vedio.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dj.mobile.R;

public class VideoChooseListActivity$$ViewBinder<T extends VideoChooseListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.irc, "field 'irc'");
    target.irc = finder.castView(view, R.id.irc, "field 'irc'");
    // The button is looked up only to attach the click listener, which is why unbind has no field
    // to clear for it.
    view = finder.findRequiredView(source, R.id.btn_right_action, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.title = null;
    target.irc = null;
  }
}
