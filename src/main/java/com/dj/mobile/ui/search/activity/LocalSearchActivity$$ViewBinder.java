/*
 * Connects LocalSearchActivity to its layout: bind looks up each required view by id through the
 * Finder, casts it to the field's type and stores it on the target, and unbind clears those same
 * fields. tabs and viewPager are not set here, because the activity reads them from the ViewStub's
 * layout after inflation.
 */
package com.dj.mobile.ui.search.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aspsine.irecyclerview.IRecyclerView;
import com.dj.mobile.R;

public class LocalSearchActivity$$ViewBinder<T extends com.dj.mobile.ui.search.activity.LocalSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.edSearch = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.ed_search, "field 'edSearch'"), R.id.ed_search, "field 'edSearch'");
    // The search button's view is kept in a local so that it can both fill btnSearch and receive
    // the click listener.
    View view = (View) finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = (TextView) finder.castView(view, R.id.btn_search, "field 'btnSearch'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on the button
    // runs one search or cancel, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.ircHistory = (IRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.irc_history, "field 'ircHistory'"), R.id.irc_history, "field 'ircHistory'");
    target.llHistory = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_history, "field 'llHistory'"), R.id.ll_history, "field 'llHistory'");
    target.ircHost = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.irc_host, "field 'ircHost'"), R.id.irc_host, "field 'ircHost'");
    target.llHost = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_host, "field 'llHost'"), R.id.ll_host, "field 'llHost'");
    target.stub = (ViewStub) finder.castView((View) finder.findRequiredView(source, R.id.stub, "field 'stub'"), R.id.stub, "field 'stub'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listener set in bind stays on the button
    // view.
    target.edSearch = null;
    target.btnSearch = null;
    target.toolbar = null;
    target.ircHistory = null;
    target.llHistory = null;
    target.ircHost = null;
    target.llHost = null;
    target.stub = null;
  }
}
