/*
 * Binds the subscribe fragment's views to its fields and its login button to a click handler. bind
 * looks up each required view by id in the source, casts it to the field's declared type and
 * stores it on the target; the quoted description names the field or method if a lookup fails.
 * unbind nulls the same five fields so the fragment stops referencing the views.
 */
package com.dj.mobile.ui.news.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aspsine.irecyclerview.IRecyclerView;
import com.dj.core.commonwidget.LoadingTip;
import com.dj.mobile.R;

public class SubscribeFragment$$ViewBinder<T extends com.dj.mobile.ui.news.fragment.SubscribeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.irc, "field 'irc'");
    target.irc = finder.castView(view, R.id.irc, "field 'irc'");
    view = finder.findRequiredView(source, R.id.irc_star, "field 'ircStar'");
    target.ircStar = finder.castView(view, R.id.irc_star, "field 'ircStar'");
    view = finder.findRequiredView(source, R.id.loadedTip, "field 'loadedTip'");
    target.loadedTip = finder.castView(view, R.id.loadedTip, "field 'loadedTip'");
    view = finder.findRequiredView(source, R.id.tv_nodata, "field 'tvNodata'");
    target.tvNodata = finder.castView(view, R.id.tv_nodata, "field 'tvNodata'");
    view = finder.findRequiredView(source, R.id.ll_no_login, "field 'llNoLogin'");
    target.llNoLogin = finder.castView(view, R.id.ll_no_login, "field 'llNoLogin'");
    // The login button has no field; its view is fetched only to attach a debouncing listener that
    // forwards each accepted click to onViewClicked.
    view = finder.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onViewClicked();
        }
      }
    );
  }

  @Override
  public void unbind(T target) {
    // The button's listener is left in place here; only the field references are dropped.
    target.irc = null;
    target.ircStar = null;
    target.loadedTip = null;
    target.tvNodata = null;
    target.llNoLogin = null;
  }
}
