/*
 * Fills CouponFragment's three @Bind fields from a source view hierarchy, and empties them again
 * on unbind.
 */
package com.dj.mobile.ui.coupon.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.dj.core.commonwidget.LoadingTip;
import com.dj.mobile.R;

public class CouponFragment$$ViewBinder<T extends com.dj.mobile.ui.coupon.fragment.CouponFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not of the
    // field's type. The quoted field text names the field in either message.
    view = finder.findRequiredView(source, R.id.irc, "field 'irc'");
    target.irc = (IRecyclerView) finder.castView(view, R.id.irc, "field 'irc'");
    view = finder.findRequiredView(source, R.id.irc_star, "field 'ircStar'");
    target.ircStar = (RecyclerView) finder.castView(view, R.id.irc_star, "field 'ircStar'");
    view = finder.findRequiredView(source, R.id.loadedTip, "field 'loadedTip'");
    target.loadedTip = (LoadingTip) finder.castView(view, R.id.loadedTip, "field 'loadedTip'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the views be released once the fragment's view is gone.
    target.irc = null;
    target.ircStar = null;
    target.loadedTip = null;
  }
}
