/*
 * Connects the inflated layout's views to VideoDetailActivity's fields and sends five of them to
 * the activity's single click handler. bind looks up each view by resource id in the source, casts
 * it to the field's type and stores it on the target. unbind clears the same fifteen fields, so
 * bind has to run after the layout exists and before any field is read.
 */
package com.dj.mobile.ui.vedio.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dj.mobile.R;

public class VideoDetailActivity$$ViewBinder<T extends VideoDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, holding each view just long enough to cast it and, for
    // clickable views, attach a listener.
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // every id listed here must exist there.
    view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'tlTitle'");
    target.tlTitle = finder.castView(view, R.id.toolbar_layout, "field 'tlTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.videoplayer, "field 'videoplayer'");
    target.videoplayer = finder.castView(view, R.id.videoplayer, "field 'videoplayer'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.comment_cnt, "field 'commentCnt'");
    target.commentCnt = finder.castView(view, R.id.comment_cnt, "field 'commentCnt'");
    view = finder.findRequiredView(source, R.id.play_cnt, "field 'playCnt'");
    target.playCnt = finder.castView(view, R.id.play_cnt, "field 'playCnt'");
    // The description names both the field and the method, so a missing view reports both of its
    // uses.
    view = finder.findRequiredView(source, R.id.img_photo, "field 'imgPhoto' and method 'onViewClicked'");
    target.imgPhoto = finder.castView(view, R.id.img_photo, "field 'imgPhoto'");
    // DebouncingOnClickListener drops repeat clicks that come in quick succession before
    // forwarding to the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    // Share, favor, send and care get the same kind of listener and the same handler, which tells
    // them apart by view id.
    view = finder.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = finder.castView(view, R.id.btn_share, "field 'btnShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_favor, "field 'btnFavor' and method 'onViewClicked'");
    target.btnFavor = finder.castView(view, R.id.btn_favor, "field 'btnFavor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.irc, "field 'irc'");
    target.irc = finder.castView(view, R.id.irc, "field 'irc'");
    view = finder.findRequiredView(source, R.id.circleTt, "field 'circleTt'");
    target.circleTt = finder.castView(view, R.id.circleTt, "field 'circleTt'");
    view = finder.findRequiredView(source, R.id.sendIv, "field 'sendIv' and method 'onViewClicked'");
    target.sendIv = finder.castView(view, R.id.sendIv, "field 'sendIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_care, "field 'btnCare' and method 'onViewClicked'");
    target.btnCare = finder.castView(view, R.id.btn_care, "field 'btnCare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears only the fields; the click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.tlTitle = null;
    target.toolbar = null;
    target.videoplayer = null;
    target.tvTitle = null;
    target.commentCnt = null;
    target.playCnt = null;
    target.imgPhoto = null;
    target.tvName = null;
    target.tvTime = null;
    target.btnShare = null;
    target.btnFavor = null;
    target.irc = null;
    target.circleTt = null;
    target.sendIv = null;
    target.btnCare = null;
  }
}
