/*
 * Binds the views of CompanyInfoActivity's layout to its fields and wires click handling,
 * following the ButterKnife ViewBinder contract. bind looks up each view by id through the Finder
 * and casts it to the field's declared type. For the seven clickable views it attaches a
 * debouncing listener that forwards to the activity's single onViewClicked handler. unbind later
 * sets the seventeen view fields back to null.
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
import com.dj.mobile.widget.MyVideoView;

/**
 * The type parameter lets the same binder fill any subclass of CompanyInfoActivity, because it
 * only touches fields and the handler declared on that class.
 */
public class CompanyInfoActivity$$ViewBinder<T extends CompanyInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when the id is absent from the source, and the quoted text names the
    // member in that error. castView returns the view as the type of the field being assigned,
    // here a TextView.
    target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    // This is a scratch reference, reused for each view that needs a listener attached after it is
    // found.
    View view;
    // The description names both the field and the handler because this one lookup serves both, so
    // a missing view reports both uses.
    view = finder.findRequiredView(source, R.id.img_photo, "field 'imgPhoto' and method 'onViewClicked'");
    target.imgPhoto = finder.castView(view, R.id.img_photo, "field 'imgPhoto'");
    // A DebouncingOnClickListener ignores a click that arrives before the previous click's
    // re-enable has run on the main thread, so a quick double tap fires the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this method calls the same handler, which tells the buttons apart by
        // view id.
        target.onViewClicked(p0);
      }
    });
    target.tvCompanyName = finder.castView(finder.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'"), R.id.tv_company_name, "field 'tvCompanyName'");
    target.edContactPhone = finder.castView(finder.findRequiredView(source, R.id.ed_contact_phone, "field 'edContactPhone'"), R.id.ed_contact_phone, "field 'edContactPhone'");
    target.tvEmployee = finder.castView(finder.findRequiredView(source, R.id.tv_employee, "field 'tvEmployee'"), R.id.tv_employee, "field 'tvEmployee'");
    target.tvYear = finder.castView(finder.findRequiredView(source, R.id.tv_year, "field 'tvYear'"), R.id.tv_year, "field 'tvYear'");
    target.tvIndustryOriginal = finder.castView(finder.findRequiredView(source, R.id.tv_industry_original, "field 'tvIndustryOriginal'"), R.id.tv_industry_original, "field 'tvIndustryOriginal'");
    target.tvContacts = finder.castView(finder.findRequiredView(source, R.id.tv_contacts, "field 'tvContacts'"), R.id.tv_contacts, "field 'tvContacts'");
    target.tvFax = finder.castView(finder.findRequiredView(source, R.id.tv_fax, "field 'tvFax'"), R.id.tv_fax, "field 'tvFax'");
    target.tvSite = finder.castView(finder.findRequiredView(source, R.id.tv_site, "field 'tvSite'"), R.id.tv_site, "field 'tvSite'");
    target.tvAddress = finder.castView(finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
    target.tvContent = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
    target.gridview = finder.castView(finder.findRequiredView(source, R.id.gridview, "field 'gridview'"), R.id.gridview, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.btn_chooces_vedio, "field 'btnChoocesVedio' and method 'onViewClicked'");
    target.btnChoocesVedio = finder.castView(view, R.id.btn_chooces_vedio, "field 'btnChoocesVedio'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_delete_vedio, "field 'btnDeleteVedio' and method 'onViewClicked'");
    target.btnDeleteVedio = finder.castView(view, R.id.btn_delete_vedio, "field 'btnDeleteVedio'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.videoplayer = finder.castView(finder.findRequiredView(source, R.id.videoplayer, "field 'videoplayer'"), R.id.videoplayer, "field 'videoplayer'");
    // This view gets a listener but no field, so only the method appears in the lookup
    // description.
    view = finder.findRequiredView(source, R.id.btn_right_action, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_employee, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_year, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_industry, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared. The click listeners stay attached to the views they
   * were set on.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.toolbar = null;
    target.imgPhoto = null;
    target.tvCompanyName = null;
    target.edContactPhone = null;
    target.tvEmployee = null;
    target.tvYear = null;
    target.tvIndustryOriginal = null;
    target.tvContacts = null;
    target.tvFax = null;
    target.tvSite = null;
    target.tvAddress = null;
    target.tvContent = null;
    target.gridview = null;
    target.btnChoocesVedio = null;
    target.btnDeleteVedio = null;
    target.videoplayer = null;
  }
}
