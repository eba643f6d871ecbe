/*
 * Connects the coupon screen's layout to CouponActivity through ButterKnife. bind looks up three
 * required views by id, casts them into the activity's fields, and sends clicks on the my_coupon
 * view to onViewClicked. unbind clears those three fields again.
 */
package com.dj.mobile.ui.coupon.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dj.core.commonwidget.DropDownMenu;
import com.dj.mobile.R;

public class CouponActivity$$ViewBinder<T extends CouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.ed_search, "field 'ed_search'");
    target.ed_search = finder.castView(view, R.id.ed_search, "field 'ed_search'");
    view = finder.findRequiredView(source, R.id.dropDownMenu, "field 'mDropDownMenu'");
    target.mDropDownMenu = finder.castView(view, R.id.dropDownMenu, "field 'mDropDownMenu'");
    view = finder.findRequiredView(source, R.id.my_coupon, "method 'onViewClicked'");
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
    // starts MyCouponActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.ed_search = null;
    target.mDropDownMenu = null;
  }
}
