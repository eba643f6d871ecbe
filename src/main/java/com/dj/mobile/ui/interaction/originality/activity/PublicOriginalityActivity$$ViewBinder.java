/*
 * Connects the activity's annotated view fields to views found by id in the inflated layout, and
 * sends clicks on nine of those views to the activity's single onViewClicked handler. The
 * activity's fields can only be used between bind and unbind: bind fills them, and unbind sets
 * them back to null. If a required view is missing, binding stops with an error that uses the
 * description string passed next to the id.
 */
package com.dj.mobile.ui.interaction.originality.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dj.core.commonwidget.NoScrollGridView;
import com.dj.mobile.R;

/**
 * T can be PublicOriginalityActivity or a subclass. The binder writes the fields directly, so they
 * must stay non-private in the activity.
 */
public class PublicOriginalityActivity$$ViewBinder<T extends com.dj.mobile.ui.interaction.originality.activity.PublicOriginalityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the click method, so a missing btn_right_action
    // view reports both uses. findRequiredView throws instead of returning null when the id is not
    // found in source.
    view = finder.findRequiredView(source, R.id.btn_right_action, "field 'btnRightAction' and method 'onViewClicked'");
    // castView turns the found View into the field's declared type (TextView here). If the layout
    // uses a different widget type for this id, binding fails at this point.
    target.btnRightAction = finder.castView(view, R.id.btn_right_action, "field 'btnRightAction'");
    // ButterKnife's debouncing listener ignores a repeat click that arrives before the first one
    // has been handed back to the main thread. This keeps a quick double tap on submit from
    // running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are only looked up and cast, with no listener attached.
    target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.edOriginalName = finder.castView(finder.findRequiredView(source, R.id.ed_original_name, "field 'edOriginalName'"), R.id.ed_original_name, "field 'edOriginalName'");
    target.edOriginalPrices = finder.castView(finder.findRequiredView(source, R.id.ed_original_prices, "field 'edOriginalPrices'"), R.id.ed_original_prices, "field 'edOriginalPrices'");
    // This view shares onViewClicked with every other clickable view. The activity tells them
    // apart by view id.
    view = finder.findRequiredView(source, R.id.tv_industry_original, "field 'tvIndustryOriginal' and method 'onViewClicked'");
    target.tvIndustryOriginal = finder.castView(view, R.id.tv_industry_original, "field 'tvIndustryOriginal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // gridviewTable holds the selected tag chips and gridview holds the picture thumbnails. Both
    // must exist in the layout even when they start empty.
    target.gridviewTable = finder.castView(finder.findRequiredView(source, R.id.gridview_table, "field 'gridviewTable'"), R.id.gridview_table, "field 'gridviewTable'");
    target.gridview = finder.castView(finder.findRequiredView(source, R.id.gridview, "field 'gridview'"), R.id.gridview, "field 'gridview'");
    target.edOriginalDetail = finder.castView(finder.findRequiredView(source, R.id.ed_original_detail, "field 'edOriginalDetail'"), R.id.ed_original_detail, "field 'edOriginalDetail'");
    target.checkbox = finder.castView(finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'"), R.id.checkbox, "field 'checkbox'");
    target.llIndustryOriginal = finder.castView(finder.findRequiredView(source, R.id.ll_industry_original, "field 'llIndustryOriginal'"), R.id.ll_industry_original, "field 'llIndustryOriginal'");
    view = finder.findRequiredView(source, R.id.btn_chooces_table, "field 'btnChoocesTable' and method 'onViewClicked'");
    target.btnChoocesTable = finder.castView(view, R.id.btn_chooces_table, "field 'btnChoocesTable'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_add_table, "field 'btnAddTable' and method 'onViewClicked'");
    target.btnAddTable = finder.castView(view, R.id.btn_add_table, "field 'btnAddTable'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_vedio, "field 'imgVedio' and method 'onViewClicked'");
    target.imgVedio = finder.castView(view, R.id.img_vedio, "field 'imgVedio'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_play, "field 'btnPlay' and method 'onViewClicked'");
    target.btnPlay = finder.castView(view, R.id.btn_play, "field 'btnPlay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onViewClicked'");
    target.btnClear = finder.castView(view, R.id.btn_clear, "field 'btnClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_server, "field 'btnServer' and method 'onViewClicked'");
    target.btnServer = finder.castView(view, R.id.btn_server, "field 'btnServer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // flChooce is also wired to onViewClicked. The activity's switch has no case for fl_chooce, so
    // these clicks go to its default branch, which does nothing.
    view = finder.findRequiredView(source, R.id.fl_chooce, "field 'flChooce' and method 'onViewClicked'");
    target.flChooce = finder.castView(view, R.id.fl_chooce, "field 'flChooce'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared. The listeners set in bind stay on the views and still
    // hold target.
    target.btnRightAction = null;
    target.title = null;
    target.toolbar = null;
    target.edOriginalName = null;
    target.edOriginalPrices = null;
    target.tvIndustryOriginal = null;
    target.gridviewTable = null;
    target.gridview = null;
    target.edOriginalDetail = null;
    target.checkbox = null;
    target.llIndustryOriginal = null;
    target.btnChoocesTable = null;
    target.btnAddTable = null;
    target.imgVedio = null;
    target.btnPlay = null;
    target.btnClear = null;
    target.btnServer = null;
    target.flChooce = null;
  }
}
