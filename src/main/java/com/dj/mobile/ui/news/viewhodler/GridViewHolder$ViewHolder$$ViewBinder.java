/*
 * Fills the public view fields of GridViewHolder.ViewHolder from an inflated row and clears them
 * again. bind looks up each id in source through the finder, casts the view to the field's
 * declared type and stores it on target. unbind sets the same eleven fields back to null. The grid
 * variant differs from the image and text variants in one field: it binds a RecyclerView at
 * R.id.recyclerview where they bind a cover image.
 */
package com.dj.mobile.ui.news.viewhodler;

import android.view.View;

import butterknife.ButterKnife;

import com.dj.mobile.R;

public class GridViewHolder$ViewHolder$$ViewBinder<T extends GridViewHolder.ViewHolder> implements ButterKnife.ViewBinder<T> {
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
    // The nested RecyclerView is taken from the row like any other child, so the grid layout must
    // contain R.id.recyclerview.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    // divide is declared as a plain View, so the found view is stored directly and needs no
    // castView step.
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
    target.recyclerview = null;
    target.tvCount = null;
    target.divide = null;
    target.tvShare = null;
    target.tvEvaluation = null;
    target.tvLike = null;
  }
}
