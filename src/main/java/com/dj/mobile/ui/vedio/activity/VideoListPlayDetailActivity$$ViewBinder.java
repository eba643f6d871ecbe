/*
 * Binds VideoListPlayDetailActivity's player, right action, title and toolbar fields to their
 * layout views by id, with no click handling. unbind sets the four fields back to null.
 */
package com.dj.mobile.ui.vedio.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dj.mobile.R;

public class VideoListPlayDetailActivity$$ViewBinder<T extends VideoListPlayDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so the layout must contain all four ids, or binding fails with the
    // quoted field description.
    view = finder.findRequiredView(source, R.id.videoplayer, "field 'videoplayer'");
    target.videoplayer = finder.castView(view, R.id.videoplayer, "field 'videoplayer'");
    view = finder.findRequiredView(source, R.id.btn_right_action, "field 'btnRightAction'");
    target.btnRightAction = finder.castView(view, R.id.btn_right_action, "field 'btnRightAction'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.videoplayer = null;
    target.btnRightAction = null;
    target.title = null;
    target.toolbar = null;
  }
}
