/*
 * Binds DemandListActivity's views by id. bind finds each required view in source, casts it to the
 * field's type and stores it on target, and unbind sets those same eight fields back to null. The
 * description strings name the field and, for btn_clear, the method; ButterKnife uses them in its
 * error messages when a view is missing or has the wrong type.
 */
package com.dj.mobile.ui.interaction.demand.activity;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aspsine.irecyclerview.IRecyclerView;
import com.dj.core.commonwidget.LoadingTip;
import com.dj.mobile.R;
import com.dj.mobile.widget.SearchLayout;
import com.zhouwei.mzbanner.MZBannerView;

public class DemandListActivity$$ViewBinder<T extends com.dj.mobile.ui.interaction.demand.activity.DemandListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the layout lacks the id, so every one
    // of these ids must exist in the activity's layout.
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = (MZBannerView) finder.castView(view, R.id.banner, "field 'banner'");
    view = (View) finder.findRequiredView(source, R.id.irc, "field 'irc'");
    target.irc = (IRecyclerView) finder.castView(view, R.id.irc, "field 'irc'");
    view = (View) finder.findRequiredView(source, R.id.loadedTip, "field 'loadedTip'");
    target.loadedTip = (LoadingTip) finder.castView(view, R.id.loadedTip, "field 'loadedTip'");
    view = (View) finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = (SearchLayout) finder.castView(view, R.id.search, "field 'search'");
    view = (View) finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = (DrawerLayout) finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    view = (View) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = (RecyclerView) finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = (View) finder.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onViewClicked'");
    target.btnClear = (TextView) finder.castView(view, R.id.btn_clear, "field 'btnClear'");
    // Clicks on btn_clear go through a DebouncingOnClickListener, which drops repeat clicks that
    // arrive too close together, and then call the activity's onViewClicked.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Clearing these references means the activity no longer holds the views after unbinding.
    target.toolbar = null;
    target.banner = null;
    target.irc = null;
    target.loadedTip = null;
    target.search = null;
    target.drawerLayout = null;
    target.recyclerview = null;
    target.btnClear = null;
  }
}
