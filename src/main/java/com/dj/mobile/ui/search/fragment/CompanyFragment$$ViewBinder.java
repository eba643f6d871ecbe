/*
 * Binds the fragment's irc field to the view with id irc when bind runs, failing if that view is
 * absent, and sets the field to null on unbind.
 */
package com.dj.mobile.ui.search.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dj.mobile.R;

/**
 * CompanyFragment$$ViewBinder
 *
 */
public class CompanyFragment$$ViewBinder<T extends CompanyFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      target.irc = finder.castView((View) finder.findRequiredView(source, R.id.irc, "field 'irc'"), R.id.irc, "field 'irc'");
  }

  @Override
  public void unbind(T target) {
      target.irc = null;
  }



}
