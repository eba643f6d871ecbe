/*
 * Binds the subscribe fragment's views for Butter Knife. bind looks up each view by id in source,
 * casts it to the type of the matching field and attaches the login click handler. unbind nulls
 * the same four fields so the fragment stops referencing views after they are released.
 */
package com.dj.mobile.ui.vedio.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dj.mobile.R;

public class SubscribeFragment$$ViewBinder<T extends com.dj.mobile.ui.vedio.fragment.SubscribeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the layout has no view with this
    // id, so every bound id must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.irc, "field 'irc'");
    target.irc = finder.castView(view, R.id.irc, "field 'irc'");
    view = finder.findRequiredView(source, R.id.loadedTip, "field 'loadedTip'");
    target.loadedTip = finder.castView(view, R.id.loadedTip, "field 'loadedTip'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    // The debouncing listener filters rapid repeat taps, so a quick double tap on the login button
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_no_login, "field 'llNoLogin'");
    target.llNoLogin = finder.castView(view, R.id.ll_no_login, "field 'llNoLogin'");
  }

  @Override
  public void unbind(T target) {
    target.irc = null;
    target.loadedTip = null;
    target.btnLogin = null;
    target.llNoLogin = null;
  }
}
