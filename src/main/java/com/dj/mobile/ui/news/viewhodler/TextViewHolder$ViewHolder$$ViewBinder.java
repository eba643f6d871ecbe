/*
 * Wires and unwires the view fields of TextViewHolder.ViewHolder. bind walks the eleven ids in
 * declaration order, finds each view in source, casts it to its field type and stores it on
 * target. unbind returns each of those fields to null. The ids are the same as in the image
 * variant, including R.id.img_cover, so the text layout must provide a cover ImageView as well.
 */
package com.dj.mobile.ui.news.viewhodler;

import android.view.View;

import butterknife.ButterKnife;

import com.dj.mobile.R;

public class TextViewHolder$ViewHolder$$ViewBinder<T extends TextViewHolder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_photo, "field 'imgPhoto'");
    target.imgPhoto = finder.castView(view, R.id.img_photo, "field 'imgPhoto'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    // The text row also binds imgCover, so item_news_text must contain an ImageView with
    // R.id.img_cover.
    view = finder.findRequiredView(source, R.id.img_cover, "field 'imgCover'");
    target.imgCover = finder.castView(view, R.id.img_cover, "field 'imgCover'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    // No castView is needed for divide because its field type is View itself.
    view = finder.findRequiredView(source, R.id.divide, "field 'divide'");
    target.divide = view;
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tvShare'");
    target.tvShare = finder.castView(view, R.id.tv_share, "field 'tvShare'");
    view = finder.findRequiredView(source, R.id.tv_evaluation, "field 'tvEvaluation'");
    target.tvEvaluation = finder.castView(view, R.id.tv_evaluation, "field 'tvEvaluation'");
    view = finder.findRequiredView(source, R.id.tv_like, "field 'tvLike'");
    target.tvLike = finder.castView(view, R.id.tv_like, "field 'tvLike'");
  }

  @Override
  public void unbind(T target) {
    target.imgPhoto = null;
    target.tvName = null;
    target.tvStatus = null;
    target.tvTime = null;
    target.tvContent = null;
    target.imgCover = null;
    target.tvCount = null;
    target.divide = null;
    target.tvShare = null;
    target.tvEvaluation = null;
    target.tvLike = null;
  }
}
