/*
 * Connects an UpdateCompanyInfoActivity to its inflated layout. bind finds each required view by
 * resource id through the Finder, casts it to the field's declared type and stores it on the
 * target. It also wires six views to the target's single onViewClicked handler through debouncing
 * listeners. unbind clears every field that bind assigned, so the activity stops holding its
 * views; the listeners stay attached to the views themselves. The ids and types here must match
 * the @Bind and @OnClick declarations in the activity.
 */
package com.dj.mobile.ui.me.company.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dj.core.commonwidget.NoScrollGridView;
import com.dj.mobile.R;
import com.dj.mobile.widget.VedioUploadLayout;

/**
 * The bound on T lets this binder serve any subclass of the activity, because it only touches
 * fields and methods that the activity declares.
 */
public class UpdateCompanyInfoActivity$$ViewBinder<T extends UpdateCompanyInfoActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with its description string if the id is absent from source,
   * so binding stops at the first missing view instead of leaving a null field. The local view is
   * reused for every lookup, and each listener captures target, not view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    // btn_right_action is both stored and clickable, so it gets a field and a listener;
    // onViewClicked tells its clicks apart from the others by view id.
    view = finder.findRequiredView(source, R.id.btn_right_action, "field 'btn_right_action' and method 'onViewClicked'");
    target.btn_right_action = (TextView) finder.castView(view, R.id.btn_right_action, "field 'btn_right_action'");
    // DebouncingOnClickListener drops taps that arrive while an earlier one is still being
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.img_photo, "field 'imgPhoto' and method 'onViewClicked'");
    target.imgPhoto = (ImageView) finder.castView(view, R.id.img_photo, "field 'imgPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'");
    target.tvCompanyName = (TextView) finder.castView(view, R.id.tv_company_name, "field 'tvCompanyName'");
    view = finder.findRequiredView(source, R.id.ed_contact_phone, "field 'edContactPhone'");
    target.edContactPhone = (EditText) finder.castView(view, R.id.ed_contact_phone, "field 'edContactPhone'");
    view = finder.findRequiredView(source, R.id.tv_employee, "field 'tvEmployee'");
    target.tvEmployee = (TextView) finder.castView(view, R.id.tv_employee, "field 'tvEmployee'");
    view = finder.findRequiredView(source, R.id.tv_year, "field 'tvYear'");
    target.tvYear = (TextView) finder.castView(view, R.id.tv_year, "field 'tvYear'");
    view = finder.findRequiredView(source, R.id.tv_industry_original, "field 'tvIndustryOriginal'");
    target.tvIndustryOriginal = (TextView) finder.castView(view, R.id.tv_industry_original, "field 'tvIndustryOriginal'");
    view = finder.findRequiredView(source, R.id.tv_contacts, "field 'tvContacts'");
    // tvContacts and the text fields after it are cast to EditText even though their names start
    // with tv. The cast must match the activity's field type, and a layout view of another class
    // fails here.
    target.tvContacts = (EditText) finder.castView(view, R.id.tv_contacts, "field 'tvContacts'");
    view = finder.findRequiredView(source, R.id.tv_fax, "field 'tvFax'");
    target.tvFax = (EditText) finder.castView(view, R.id.tv_fax, "field 'tvFax'");
    view = finder.findRequiredView(source, R.id.tv_email, "field 'tvEmail'");
    target.tvEmail = (EditText) finder.castView(view, R.id.tv_email, "field 'tvEmail'");
    view = finder.findRequiredView(source, R.id.tv_site, "field 'tvSite'");
    target.tvSite = (EditText) finder.castView(view, R.id.tv_site, "field 'tvSite'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = (EditText) finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = (EditText) finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = (NoScrollGridView) finder.castView(view, R.id.gridview, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.gridview_banner, "field 'gridviewBanner'");
    target.gridviewBanner = (NoScrollGridView) finder.castView(view, R.id.gridview_banner, "field 'gridviewBanner'");
    view = finder.findRequiredView(source, R.id.videoplayer, "field 'videoplayer'");
    target.videoplayer = (VedioUploadLayout) finder.castView(view, R.id.videoplayer, "field 'videoplayer'");
    // The four views from here on are only click sources: they are looked up and given listeners
    // but never stored, which is why unbind has no entry for them.
    view = finder.findRequiredView(source, R.id.btn_clear, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_employee, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_year, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_industry, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls exactly the eighteen fields that bind assigned; the click-only views need nothing here.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.btn_right_action = null;
    target.toolbar = null;
    target.imgPhoto = null;
    target.tvCompanyName = null;
    target.edContactPhone = null;
    target.tvEmployee = null;
    target.tvYear = null;
    target.tvIndustryOriginal = null;
    target.tvContacts = null;
    target.tvFax = null;
    target.tvEmail = null;
    target.tvSite = null;
    target.tvAddress = null;
    target.tvContent = null;
    target.gridview = null;
    target.gridviewBanner = null;
    target.videoplayer = null;
  }
}
