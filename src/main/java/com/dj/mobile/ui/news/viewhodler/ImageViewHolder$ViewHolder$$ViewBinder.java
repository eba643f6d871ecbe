/*
 * Assigns and releases the view fields of ImageViewHolder.ViewHolder. bind finds each id inside
 * the inflated row, casts the result to the field's type and writes it into target, in the order
 * the holder declares its fields. unbind nulls the same eleven fields. Where the grid variant
 * binds a RecyclerView, this one binds an ImageView at R.id.img_cover.
 */
package com.dj.mobile.ui.news.viewhodler;

import android.view.View;

import butterknife.ButterKnife;

import com.dj.mobile.R;

public class ImageViewHolder$ViewHolder$$ViewBinder<T extends ImageViewHolder.ViewHolder> implements ButterKnife.ViewBinder<T> {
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
    // imgCover needs an ImageView at R.id.img_cover in the image row layout.
    view = finder.findRequiredView(source, R.id.img_cover, "field 'imgCover'");
    target.imgCover = finder.castView(view, R.id.img_cover, "field 'imgCover'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    // divide is typed as View, so the lookup result is assigned with no cast.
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
