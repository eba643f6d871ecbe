/*
 * Connects the views of the creative editing screen to the fields of an EditOriginalityActivity
 * and sends taps to its one click handler. bind looks up each view by id in the given source and
 * casts it into the matching field. For eight ids it attaches a debouncing listener that passes
 * the tapped view to onViewClicked, which tells the buttons apart by id. unbind later clears the
 * twelve view fields that bind filled.
 */
package com.dj.mobile.ui.interaction.originality.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dj.mobile.R;

/**
 * T may be EditOriginalityActivity or a subclass, so a subclass reuses these bindings without a
 * binder of its own.
 */
public class EditOriginalityActivity$$ViewBinder<T extends EditOriginalityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each cast reads it right after the lookup that set
    // it, so the order of each pair matters.
    View view;
    // findRequiredView fails when the id is missing from the layout, and the quoted text names the
    // field or method that needed it.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.btn_right_action, "field 'btnRightAction' and method 'onViewClicked'");
    target.btnRightAction = finder.castView(view, R.id.btn_right_action, "field 'btnRightAction'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ed_original_name, "field 'edOriginalName'");
    target.edOriginalName = finder.castView(view, R.id.ed_original_name, "field 'edOriginalName'");
    view = finder.findRequiredView(source, R.id.ed_original_prices, "field 'edOriginalPrices'");
    target.edOriginalPrices = finder.castView(view, R.id.ed_original_prices, "field 'edOriginalPrices'");
    view = finder.findRequiredView(source, R.id.tv_industry_original, "field 'tvIndustryOriginal' and method 'onViewClicked'");
    target.tvIndustryOriginal = finder.castView(view, R.id.tv_industry_original, "field 'tvIndustryOriginal'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gridview_table, "field 'gridviewTable'");
    target.gridviewTable = finder.castView(view, R.id.gridview_table, "field 'gridviewTable'");
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.ed_original_detail, "field 'edOriginalDetail'");
    target.edOriginalDetail = finder.castView(view, R.id.ed_original_detail, "field 'edOriginalDetail'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    view = finder.findRequiredView(source, R.id.fl_chooce, "field 'flChooce'");
    target.flChooce = finder.castView(view, R.id.fl_chooce, "field 'flChooce'");
    view = finder.findRequiredView(source, R.id.img_vedio, "field 'imgVedio' and method 'onViewClicked'");
    target.imgVedio = finder.castView(view, R.id.img_vedio, "field 'imgVedio'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_play, btn_clear, btn_chooces_table, btn_add_table and btn_server get no field. They are
    // bound only for their click, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.btn_play, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_clear, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_chooces_table, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_add_table, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_server, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled, in the same set bind filled. The click listeners stay on the
    // views and still hold the target.
    target.toolbar = null;
    target.btnRightAction = null;
    target.title = null;
    target.edOriginalName = null;
    target.edOriginalPrices = null;
    target.tvIndustryOriginal = null;
    target.gridviewTable = null;
    target.gridview = null;
    target.edOriginalDetail = null;
    target.checkbox = null;
    target.flChooce = null;
    target.imgVedio = null;
  }
}
