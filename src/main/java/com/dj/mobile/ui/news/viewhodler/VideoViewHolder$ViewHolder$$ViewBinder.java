/*
 * Fills and clears the view fields of VideoViewHolder.ViewHolder. bind looks up each id in the
 * inflated row, casts the view to its field type and assigns it to target. unbind nulls those same
 * eleven fields. This variant binds a JZVideoPlayerStandard at R.id.videoplayer in place of the
 * grid's RecyclerView or the cover image of the other rows.
 */
package com.dj.mobile.ui.news.viewhodler;

import android.view.View;

import butterknife.ButterKnife;

import com.dj.mobile.R;

public class VideoViewHolder$ViewHolder$$ViewBinder<T extends VideoViewHolder.ViewHolder> implements ButterKnife.ViewBinder<T> {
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
    // videoplayer is bound sixth even though the holder declares it last. Field order here does
    // not need to follow declaration order, because each assignment is independent.
    view = finder.findRequiredView(source, R.id.videoplayer, "field 'videoplayer'");
    target.videoplayer = finder.castView(view, R.id.videoplayer, "field 'videoplayer'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    // divide is a plain View, so the lookup result is stored uncast.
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
    target.videoplayer = null;
    target.tvCount = null;
    target.divide = null;
    target.tvShare = null;
    target.tvEvaluation = null;
    target.tvLike = null;
  }
}
