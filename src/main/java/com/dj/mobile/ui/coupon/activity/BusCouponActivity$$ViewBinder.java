/*
 * Wires the activity's views: bind finds the toolbar and coupon list by id, fails if either is
 * absent, and stores them in the target's fields. Clicks on the new-coupon button go through a
 * debouncing listener to onViewClicked. unbind clears both fields.
 */
package com.dj.mobile.ui.coupon.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aspsine.irecyclerview.IRecyclerView;
import com.dj.mobile.R;

public class BusCouponActivity$$ViewBinder<T extends BusCouponActivity> implements ButterKnife.ViewBinder<T> {
	@Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.irc_coupon, "field 'irc'");
    target.irc = finder.castView(view, R.id.irc_coupon, "field 'irc'");
    // Only this button gets a listener, and the description string is used in the error if the id
    // is not found.
    view = finder.findRequiredView(source, R.id.btn_new_coupon, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.irc = null;
  }
}
