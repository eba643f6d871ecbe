/*
 * Binds an IMMainFragment's title bar, recycler list and loading tip to its fields by id. On
 * unbind it sets the same three fields back to null, so the fragment stops holding the views.
 */
package com.dj.mobile.ui.main.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.dj.core.commonwidget.LoadingTip;
import com.dj.core.commonwidget.NormalTitleBar;
import com.dj.mobile.R;

public class IMMainFragment$$ViewBinder<T extends IMMainFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // Every lookup is required, so a layout missing any of these ids makes binding throw before
    // the later fields are set.
    view = finder.findRequiredView(source, R.id.ntb, "field 'ntb'");
    target.ntb = finder.castView(view, R.id.ntb, "field 'ntb'");

    view = finder.findRequiredView(source, R.id.irc, "field 'irc'");
    target.irc = finder.castView(view, R.id.irc, "field 'irc'");

    view = finder.findRequiredView(source, R.id.loadedTip, "field 'loadedTip'");
    target.loadedTip = finder.castView(view, R.id.loadedTip, "field 'loadedTip'");

  }

  @Override
  public void unbind(T target) {

    target.ntb = null;

    target.irc = null;

    target.loadedTip = null;

  }
}
