/*
 * Wires CompanyCertificationlActivity's layout views to its fields and click handlers. bind looks
 * up each required view in source, casts it into the target's field and attaches debounced click
 * listeners; unbind clears the fields afterwards. The submit button goes to the no-argument
 * onViewClicked. The checkbox and the terms button both go to onViewClicked(View), which tells
 * them apart by view id.
 */
package com.dj.mobile.ui.me.common.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dj.mobile.R;

public class CompanyCertificationlActivity$$ViewBinder<T extends CompanyCertificationlActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent from source, and the
    // description string is what appears in that error.
    view = finder.findRequiredView(source, R.id.btn_right_action, "field 'btnRightAction' and method 'onViewClicked'");
    target.btnRightAction = finder.castView(view, R.id.btn_right_action, "field 'btnRightAction'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has finished
    // dispatching, so a quick double tap cannot submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.edCompanyName = finder.castView(finder.findRequiredView(source, R.id.ed_company_name, "field 'edCompanyName'"), R.id.ed_company_name, "field 'edCompanyName'");
    target.edCompanyContact = finder.castView(finder.findRequiredView(source, R.id.ed_company_contact, "field 'edCompanyContact'"), R.id.ed_company_contact, "field 'edCompanyContact'");
    target.edCompanyPhone = finder.castView(finder.findRequiredView(source, R.id.ed_company_phone, "field 'edCompanyPhone'"), R.id.ed_company_phone, "field 'edCompanyPhone'");
    target.gridview = finder.castView(finder.findRequiredView(source, R.id.gridview, "field 'gridview'"), R.id.gridview, "field 'gridview'");
    // This view is both stored in a field and given a listener, so the same lookup result is
    // reused for both.
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'onViewClicked'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_server gets a listener but no field, so unbind has nothing to clear for it.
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
    // Only field references are cleared; the listeners set in bind stay attached to the views.
    target.btnRightAction = null;
    target.title = null;
    target.toolbar = null;
    target.edCompanyName = null;
    target.edCompanyContact = null;
    target.edCompanyPhone = null;
    target.gridview = null;
    target.checkbox = null;
  }
}
