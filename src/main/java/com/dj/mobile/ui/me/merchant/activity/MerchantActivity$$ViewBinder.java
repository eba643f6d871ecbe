/*
 * Connects MerchantActivity to its layout. bind looks up each required view by id in source and
 * casts it into the matching field of target. It also wires click listeners that all forward to
 * target.onViewClicked. unbind clears the same fields, so bind must run after the layout is set
 * and before the fields are read.
 */
package com.dj.mobile.ui.me.merchant.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dj.mobile.R;

public class MerchantActivity$$ViewBinder<T extends MerchantActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error instead of returning null when the id is absent. The
    // description string names the field and method in that error message.
    view = finder.findRequiredView(source, R.id.btn_right_action, "field 'btnRightAction' and method 'onViewClicked'");
    target.btnRightAction = finder.castView(view, R.id.btn_right_action, "field 'btnRightAction'");
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, then calls
    // doClick. doClick passes the clicked view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.img_photo, "field 'imgPhoto' and method 'onViewClicked'");
    target.imgPhoto = finder.castView(view, R.id.img_photo, "field 'imgPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edCompanyName = finder.castView(finder.findRequiredView(source, R.id.ed_company_name, "field 'edCompanyName'"), R.id.ed_company_name, "field 'edCompanyName'");
    target.edCompanyContact = finder.castView(finder.findRequiredView(source, R.id.ed_company_contact, "field 'edCompanyContact'"), R.id.ed_company_contact, "field 'edCompanyContact'");
    target.edCompanyPhone = finder.castView(finder.findRequiredView(source, R.id.ed_company_phone, "field 'edCompanyPhone'"), R.id.ed_company_phone, "field 'edCompanyPhone'");
    target.edBusinessesAddress = finder.castView(finder.findRequiredView(source, R.id.ed_businesses_address, "field 'edBusinessesAddress'"), R.id.ed_businesses_address, "field 'edBusinessesAddress'");
    target.gridview = finder.castView(finder.findRequiredView(source, R.id.gridview, "field 'gridview'"), R.id.gridview, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.tv_industry_original, "field 'tvIndustryOriginal' and method 'onViewClicked'");
    target.tvIndustryOriginal = finder.castView(view, R.id.tv_industry_original, "field 'tvIndustryOriginal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox and btn_server are looked up only to attach a listener. No field holds them, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.checkbox, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_server, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the ten fields that bind assigned. The click listeners stay attached to the
    // views themselves.
    target.btnRightAction = null;
    target.title = null;
    target.toolbar = null;
    target.imgPhoto = null;
    target.edCompanyName = null;
    target.edCompanyContact = null;
    target.edCompanyPhone = null;
    target.edBusinessesAddress = null;
    target.gridview = null;
    target.tvIndustryOriginal = null;
  }
}
