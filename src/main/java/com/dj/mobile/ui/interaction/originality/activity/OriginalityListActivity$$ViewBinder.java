/*
 * Generated binder that fills the activity's seven view fields from the inflated layout, wires the
 * clear button to its click handler, and on unbind nulls those same fields. bind must run on an
 * inflated hierarchy, because each lookup is required and raises an error when its id is absent.
 * unbind only clears fields and leaves the click listener on the button.
 */
package com.dj.mobile.ui.interaction.originality.activity;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aspsine.irecyclerview.IRecyclerView;
import com.dj.core.commonwidget.LoadingTip;
import com.dj.mobile.R;
import com.dj.mobile.widget.SearchLayout;
import com.zhouwei.mzbanner.MZBannerView;

public class OriginalityListActivity$$ViewBinder<T extends com.dj.mobile.ui.interaction.originality.activity.OriginalityListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView checks the view's type after each required lookup. The quoted string names the
    // field in the error raised when the id is missing or the type differs.
    view = finder.findRequiredView(source, R.id.irc, "field 'irc'");
    target.irc = (IRecyclerView) finder.castView(view, R.id.irc, "field 'irc'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.loadedTip, "field 'loadedTip'");
    target.loadedTip = (LoadingTip) finder.castView(view, R.id.loadedTip, "field 'loadedTip'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = (MZBannerView) finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = (SearchLayout) finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = (DrawerLayout) finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = (RecyclerView) finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    // The button is looked up only to attach a listener. No field holds it, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.btn_clear, "method 'onViewClicked'");
    // The debouncing listener ignores clicks that arrive before its re-enable runs on the main
    // thread, so a burst of taps triggers one reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling drops the target's references to the old views, so code that runs after unbind must
    // not use these fields.
    target.irc = null;
    target.toolbar = null;
    target.loadedTip = null;
    target.banner = null;
    target.search = null;
    target.drawerLayout = null;
    target.recyclerview = null;
  }
}
