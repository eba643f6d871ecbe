/*
 * Binds LoginActivity's views for ButterKnife. bind looks up each id in source and stores phone,
 * imgCancel, password and btnSure on the target. It sends clicks on btnSure, imgCancel,
 * btnRegister, btnForget and btnClose to the one onViewClicked method, which tells them apart by
 * id. unbind clears the four stored fields and leaves the listeners on the views.
 */
package com.dj.mobile.ui.account.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dj.mobile.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The same local is reused for each clickable view, so its listener can be set after its field
    // is stored.
    View view;
    target.phone = finder.castView(finder.findRequiredView(source, R.id.phone, "field 'phone'"), R.id.phone, "field 'phone'");
    // The view is required, and the description names the field and method when the id is missing
    // from the layout.
    view = finder.findRequiredView(source, R.id.imgCancel, "field 'imgCancel' and method 'onViewClicked'");
    target.imgCancel = finder.castView(view, R.id.imgCancel, "field 'imgCancel'");
    // DebouncingOnClickListener skips clicks that come too close together, so a fast double tap
    // gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.password = finder.castView(finder.findRequiredView(source, R.id.password, "field 'password'"), R.id.password, "field 'password'");
    view = finder.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = finder.castView(view, R.id.btnSure, "field 'btnSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnRegister, btnForget and btnClose get only a listener, so unbind has no field of theirs to
    // clear.
    view = finder.findRequiredView(source, R.id.btnRegister, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnForget, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnClose, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After unbind, the fields read as null.
    target.phone = null;
    target.imgCancel = null;
    target.password = null;
    target.btnSure = null;
  }
}
