/*
 * Connects NewsPublicActivity1's view fields to the views of its layout and sends clicks to its
 * one handler. bind looks up each id in source, requiring it to exist, casts the view to the
 * field's type and stores it. Seven of the views also get a debouncing listener that calls
 * onViewClicked with the clicked view, and the activity's switch on the view id tells them apart.
 * unbind sets the same sixteen fields back to null.
 */
package com.dj.mobile.ui.news.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dj.mobile.R;

/**
 * The bound T lets the binder work on the activity or a subclass. It writes the fields directly,
 * so they cannot be private.
 */
public class NewsPublicActivity1$$ViewBinder<T extends com.dj.mobile.ui.news.activity.NewsPublicActivity1> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the click method, because this one view serves
    // both.
    view = finder.findRequiredView(source, R.id.btn_right_action, "field 'btnRightAction' and method 'onViewClicked'");
    target.btnRightAction = finder.castView(view, R.id.btn_right_action, "field 'btnRightAction'");
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap, such as on
    // publish, reaches onViewClicked once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.edNewsTitle = finder.castView(finder.findRequiredView(source, R.id.ed_news_title, "field 'edNewsTitle'"), R.id.ed_news_title, "field 'edNewsTitle'");
    target.edNewsSubtitle = finder.castView(finder.findRequiredView(source, R.id.ed_news_subtitle, "field 'edNewsSubtitle'"), R.id.ed_news_subtitle, "field 'edNewsSubtitle'");
    view = finder.findRequiredView(source, R.id.btn_image_or_text, "field 'btnImageOrText' and method 'onViewClicked'");
    target.btnImageOrText = finder.castView(view, R.id.btn_image_or_text, "field 'btnImageOrText'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_video, "field 'btnVideo' and method 'onViewClicked'");
    target.btnVideo = finder.castView(view, R.id.btn_video, "field 'btnVideo'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_image, "field 'addImage' and method 'onViewClicked'");
    target.addImage = finder.castView(view, R.id.add_image, "field 'addImage'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // castView checks the view against the field's type, here NoScrollGridView. A mismatch is
    // reported with the field name given.
    target.gridview = finder.castView(finder.findRequiredView(source, R.id.gridview, "field 'gridview'"), R.id.gridview, "field 'gridview'");
    target.tvVideo = finder.castView(finder.findRequiredView(source, R.id.tv_video, "field 'tvVideo'"), R.id.tv_video, "field 'tvVideo'");
    view = finder.findRequiredView(source, R.id.img_vedio, "field 'imgVedio' and method 'onViewClicked'");
    target.imgVedio = finder.castView(view, R.id.img_vedio, "field 'imgVedio'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_play, "field 'btnPlay' and method 'onViewClicked'");
    target.btnPlay = finder.castView(view, R.id.btn_play, "field 'btnPlay'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onViewClicked'");
    target.btnClear = finder.castView(view, R.id.btn_clear, "field 'btnClear'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flChooce = finder.castView(finder.findRequiredView(source, R.id.fl_chooce, "field 'flChooce'"), R.id.fl_chooce, "field 'flChooce'");
    target.rlAddVideo = finder.castView(finder.findRequiredView(source, R.id.rl_add_video, "field 'rlAddVideo'"), R.id.rl_add_video, "field 'rlAddVideo'");
    target.edNewsContent = finder.castView(finder.findRequiredView(source, R.id.ed_news_content, "field 'edNewsContent'"), R.id.ed_news_content, "field 'edNewsContent'");
  }

  @Override
  public void unbind(T target) {
    target.btnRightAction = null;
    target.title = null;
    target.toolbar = null;
    target.edNewsTitle = null;
    target.edNewsSubtitle = null;
    target.btnImageOrText = null;
    target.btnVideo = null;
    target.addImage = null;
    target.gridview = null;
    target.tvVideo = null;
    target.imgVedio = null;
    target.btnPlay = null;
    target.btnClear = null;
    target.flChooce = null;
    target.rlAddVideo = null;
    target.edNewsContent = null;
  }
}
