/*
 * Wires FindPwdActivity's views for ButterKnife. bind looks up each required view in the layout,
 * stores it in the activity's field and attaches one shared click listener to three buttons.
 * unbind clears the stored fields.
 */
package com.dj.mobile.ui.account.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dj.mobile.R;

public class FindPwdActivity$$ViewBinder<T extends FindPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the layout lacks the id.
    target.phone = finder.castView(finder.findRequiredView(source, R.id.phone, "field 'phone'"), R.id.phone, "field 'phone'");
    target.code = finder.castView(finder.findRequiredView(source, R.id.code, "field 'code'"), R.id.code, "field 'code'");
    target.password = finder.castView(finder.findRequiredView(source, R.id.password, "field 'password'"), R.id.password, "field 'password'");
    // One debouncing listener serves all three buttons and forwards to onViewClicked, which tells
    // them apart by view id.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    view = finder.findRequiredView(source, R.id.btnGetCode, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = finder.castView(view, R.id.btnGetCode, "field 'btnGetCode'");
    view.setOnClickListener(listener);
    // btnSure and btnClose only get the listener; no field holds them.
    view = finder.findRequiredView(source, R.id.btnSure, "method 'onViewClicked'");
    view.setOnClickListener(listener);
    view = finder.findRequiredView(source, R.id.btnClose, "method 'onViewClicked'");
    view.setOnClickListener(listener);
  }

  @Override
  public void unbind(T target) {
    // Nulls the fields so the activity keeps no stale views. The listeners set in bind stay on the
    // views.
    target.phone = null;
    target.code = null;
    target.btnGetCode = null;
    target.password = null;
  }
}
