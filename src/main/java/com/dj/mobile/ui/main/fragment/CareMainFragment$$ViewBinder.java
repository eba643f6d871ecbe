/*
 * Attaches CareMainFragment's view fields and its single click method to the inflated layout
 * through ButterKnife. bind finds each view id in source, casts it to the field's declared type
 * and stores it on the target. For the sixteen clickable ids it also installs a debouncing
 * listener that forwards to target.onViewClicked, which then sorts every tap by view id. unbind
 * clears the nineteen stored fields again. bind can only succeed once the layout holding all these
 * ids exists, and the fragment may touch its view fields only between bind and unbind.
 */
package com.dj.mobile.ui.main.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dj.mobile.R;

public class CareMainFragment$$ViewBinder<T extends CareMainFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Works through the ids in a fixed sequence and reuses one local view variable. If any required
   * id is missing the error stops binding at that point, so fields assigned earlier stay set and
   * later ones stay null. The finder hides whether source is a view, an activity or a dialog.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error rather than returning null when the id is absent, and the
    // quoted text names the member so the error points at it. castView then checks the found view
    // against the field's declared type, here ImageView.
    view = finder.findRequiredView(source, R.id.img_logo, "field 'imgLogo'");
    target.imgLogo = finder.castView(view, R.id.img_logo, "field 'imgLogo'");
    view = finder.findRequiredView(source, R.id.tv_certification, "field 'tvCertification'");
    target.tvCertification = finder.castView(view, R.id.tv_certification, "field 'tvCertification'");
    view = finder.findRequiredView(source, R.id.tv_no_login, "field 'tvNoLogin'");
    target.tvNoLogin = finder.castView(view, R.id.tv_no_login, "field 'tvNoLogin'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_certification_status, "field 'tvCertificationStatus'");
    target.tvCertificationStatus = finder.castView(view, R.id.tv_certification_status, "field 'tvCertificationStatus'");
    view = finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollow'");
    target.tvFollow = finder.castView(view, R.id.tv_follow, "field 'tvFollow'");
    view = finder.findRequiredView(source, R.id.tv_fans, "field 'tvFans'");
    target.tvFans = finder.castView(view, R.id.tv_fans, "field 'tvFans'");
    // This id is both a stored field and a click target, so the view found once is cast into
    // tvMonney and then also receives a listener.
    view = finder.findRequiredView(source, R.id.btn_tv_monney, "field 'tvMonney' and method 'onViewClicked'");
    target.tvMonney = finder.castView(view, R.id.btn_tv_monney, "field 'tvMonney'");
    // DebouncingOnClickListener drops a tap that arrives before the previous one has been handled,
    // so a fast double tap cannot open two screens. target is captured as final and is called with
    // the clicked view, whose id onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_join_day, "field 'tvJoinDay'");
    target.tvJoinDay = finder.castView(view, R.id.tv_join_day, "field 'tvJoinDay'");
    view = finder.findRequiredView(source, R.id.ll_info, "field 'llInfo'");
    target.llInfo = finder.castView(view, R.id.ll_info, "field 'llInfo'");
    view = finder.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onViewClicked'");
    target.btnEdit = finder.castView(view, R.id.btn_edit, "field 'btnEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_header, "field 'llHeader' and method 'onViewClicked'");
    target.llHeader = finder.castView(view, R.id.ll_header, "field 'llHeader'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wave_view, "field 'waveView'");
    target.waveView = finder.castView(view, R.id.wave_view, "field 'waveView'");
    view = finder.findRequiredView(source, R.id.layout_view, "field 'layoutView' and method 'onViewClicked'");
    target.layoutView = finder.castView(view, R.id.layout_view, "field 'layoutView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ml_ ids are stored in fields named ll..., and each cast targets the custom Me*Layout
    // type declared on the fragment.
    view = finder.findRequiredView(source, R.id.ml_common, "field 'llCommon'");
    target.llCommon = finder.castView(view, R.id.ml_common, "field 'llCommon'");
    view = finder.findRequiredView(source, R.id.ml_student, "field 'llStudent'");
    target.llStudent = finder.castView(view, R.id.ml_student, "field 'llStudent'");
    view = finder.findRequiredView(source, R.id.ml_company, "field 'llCompany'");
    target.llCompany = finder.castView(view, R.id.ml_company, "field 'llCompany'");
    view = finder.findRequiredView(source, R.id.ml_merchant, "field 'llMerchant'");
    target.llMerchant = finder.castView(view, R.id.ml_merchant, "field 'llMerchant'");
    view = finder.findRequiredView(source, R.id.btn_quit, "field 'btnQuit' and method 'onViewClicked'");
    target.btnQuit = finder.castView(view, R.id.btn_quit, "field 'btnQuit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the ids carry only a click handler and nothing is stored on the target, so
    // unbind has nothing to clear for them. They are still required, and a missing one makes bind
    // fail.
    view = finder.findRequiredView(source, R.id.btn_public_job, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_new_resume, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_my_vedio, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_news_get, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_coupon, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_wallet, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_fans, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_follow, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_favorite, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_feedback, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_authentication, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls only the stored fields, so the fragment drops its references to the views. The listeners
   * set in bind are not removed here. Any use of these fields after this call sees null.
   */
  @Override public void unbind(T target) {
    target.imgLogo = null;
    target.tvCertification = null;
    target.tvNoLogin = null;
    target.tvName = null;
    target.tvCertificationStatus = null;
    target.tvFollow = null;
    target.tvFans = null;
    target.tvMonney = null;
    target.tvJoinDay = null;
    target.llInfo = null;
    target.btnEdit = null;
    target.llHeader = null;
    target.waveView = null;
    target.layoutView = null;
    target.llCommon = null;
    target.llStudent = null;
    target.llCompany = null;
    target.llMerchant = null;
    target.btnQuit = null;
  }
}
