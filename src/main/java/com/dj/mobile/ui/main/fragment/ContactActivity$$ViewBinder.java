/*
 * Binds a ContactActivity's toolbar field to the toolbar view in its layout, and clears the field
 * on unbind, in the ButterKnife view binder form.
 */
package com.dj.mobile.ui.main.fragment;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.dj.mobile.R;

public class ContactActivity$$ViewBinder<T extends ContactActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // A required lookup: ButterKnife throws if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");

  }

  @Override
  public void unbind(T target) {

    target.toolbar = null;

  }
}
