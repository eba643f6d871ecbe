/*
 * Binds the four view fields of CityFragment from the inflated layout by resource id, and clears
 * them again on unbind.
 */
package com.dj.mobile.ui.news.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.dj.core.commonwidget.LoadingTip;
import com.dj.mobile.R;

public class CityFragment$$ViewBinder<T extends CityFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field is looked up with findRequiredView and then cast with castView. The quoted field
    // text is the label ButterKnife uses in its error message when a view is absent or has the
    // wrong type.
    view = finder.findRequiredView(source, R.id.irc, "field 'irc'");
    target.irc = (IRecyclerView) finder.castView(view, R.id.irc, "field 'irc'");
    view = finder.findRequiredView(source, R.id.irc_star, "field 'ircStar'");
    target.ircStar = (RecyclerView) finder.castView(view, R.id.irc_star, "field 'ircStar'");
    view = finder.findRequiredView(source, R.id.loadedTip, "field 'loadedTip'");
    target.loadedTip = (LoadingTip) finder.castView(view, R.id.loadedTip, "field 'loadedTip'");
    view = finder.findRequiredView(source, R.id.tv_nodata, "field 'tvNodata'");
    target.tvNodata = (TextView) finder.castView(view, R.id.tv_nodata, "field 'tvNodata'");
  }

  @Override
  public void unbind(T target) {
    // Nulling all four references stops the fragment from holding its views once they are unbound.
    target.irc = null;
    target.ircStar = null;
    target.loadedTip = null;
    target.tvNodata = null;
  }
}
