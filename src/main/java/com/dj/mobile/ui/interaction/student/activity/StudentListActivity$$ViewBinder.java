/*
 * Connects a StudentListActivity instance to the views of its layout. bind looks up seven required
 * views by id in the source, casts each one to the type of the matching field and stores it on the
 * target. It then gives the clear button a click listener that calls the activity's onViewClicked.
 * unbind sets the same seven fields back to null, undoing the field part of bind.
 */
package com.dj.mobile.ui.interaction.student.activity;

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

public class StudentListActivity$$ViewBinder<T extends com.dj.mobile.ui.interaction.student.activity.StudentListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The last argument names the field in the error ButterKnife raises when the id is missing
    // from the source; each following pair of calls repeats this find-then-cast step for one
    // field.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.irc, "field 'irc'");
    target.irc = finder.castView(view, R.id.irc, "field 'irc'");
    view = finder.findRequiredView(source, R.id.loadedTip, "field 'loadedTip'");
    target.loadedTip = finder.castView(view, R.id.loadedTip, "field 'loadedTip'");
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.btn_clear, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores further clicks until its reset runs, so a fast double tap
    // on the clear button reaches onViewClicked only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.banner = null;
    target.irc = null;
    target.loadedTip = null;
    target.search = null;
    target.drawerLayout = null;
    target.recyclerview = null;
  }
}
