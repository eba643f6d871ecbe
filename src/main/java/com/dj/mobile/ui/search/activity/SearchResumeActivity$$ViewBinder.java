/*
 * Connects SearchResumeActivity's annotated fields to the views of its layout, and back again.
 * bind looks up each required view id in the source, casts it to the field's type and stores it on
 * the target. It also sends the search button's clicks to onViewClicked. unbind clears the same
 * seven fields so the activity no longer holds the views. bind must run after the layout is set
 * and before any of these fields is read.
 */
package com.dj.mobile.ui.search.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aspsine.irecyclerview.IRecyclerView;
import com.dj.mobile.R;

public class SearchResumeActivity$$ViewBinder<T extends SearchResumeActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.edSearch = finder.castView((View) finder.findRequiredView(source, R.id.ed_search, "field 'edSearch'"), R.id.ed_search, "field 'edSearch'");
    // One lookup serves both the field and the click listener, so its description names both uses
    // in the error raised when the id is missing.
    View view = (View) finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = finder.castView(view, R.id.btn_search, "field 'btnSearch'");
    // The debouncing listener drops clicks that come too quickly after one it just handled, so a
    // fast double tap does not flip the button between search and cancel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.ircHistory = finder.castView((View) finder.findRequiredView(source, R.id.irc_history, "field 'ircHistory'"), R.id.irc_history, "field 'ircHistory'");
    target.llHistory = finder.castView((View) finder.findRequiredView(source, R.id.ll_history, "field 'llHistory'"), R.id.ll_history, "field 'llHistory'");
    target.ircHost = finder.castView((View) finder.findRequiredView(source, R.id.irc_host, "field 'ircHost'"), R.id.irc_host, "field 'ircHost'");
    target.llHost = finder.castView((View) finder.findRequiredView(source, R.id.ll_host, "field 'llHost'"), R.id.ll_host, "field 'llHost'");
  }

  @Override
  public void unbind(T target) {
    // This clears the same seven fields that bind filled; the click listener set on the button is
    // left in place.
    target.edSearch = null;
    target.btnSearch = null;
    target.toolbar = null;
    target.ircHistory = null;
    target.llHistory = null;
    target.ircHost = null;
    target.llHost = null;
  }
}
