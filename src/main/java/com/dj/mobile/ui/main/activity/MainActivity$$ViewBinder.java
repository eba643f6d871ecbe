/*
 * Binds MainActivity's tabLayout field to the R.id.tab_layout view found in the source through
 * ButterKnife, and sets that field back to null on unbind.
 */
package com.dj.mobile.ui.main.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dj.mobile.R;
import com.dj.mobile.widget.CustomizeTabLayout;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the view is missing, this lookup fails instead of returning null.
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
  }

  @Override
  public void unbind(T target) {
    target.tabLayout = null;
  }
}
