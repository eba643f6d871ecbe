/*
 * Connects EditJobActivity to its layout by finding each view by id, casting it to the field's
 * type and storing it on the activity. Every clickable view gets a debouncing listener that
 * forwards the click to the activity's single onViewClicked method, which then tells the views
 * apart by id. bind must run after the layout is inflated, because the lookups go through
 * `source`. unbind later sets the stored view fields back to null.
 */
package com.dj.mobile.ui.interaction.job.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dj.mobile.R;

/**
 * Binder typed on T so that subclasses of EditJobActivity can reuse it, since each field is
 * reached through `target`.
 */
public class EditJobActivity$$ViewBinder<T extends EditJobActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs through the views one at a time: a required lookup, then a cast into the field, then for
   * clickable views a listener. The quoted strings only describe the field or method being bound,
   * so that a lookup failure can say which one it was.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at once when the id is not in the inflated layout, so a layout that
    // drops any of these ids breaks bind rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The description names both the field and the method because this view is stored on the
    // activity and also gets a click listener.
    view = finder.findRequiredView(source, R.id.btn_right_action, "field 'btnRightAction' and method 'onViewClicked'");
    target.btnRightAction = finder.castView(view, R.id.btn_right_action, "field 'btnRightAction'");
    // DebouncingOnClickListener drops further clicks that arrive before the previous click has
    // been handled, so a quick double tap on update sends a single request. `target` is final so
    // the anonymous listener can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ed_job_name, "field 'edJobName'");
    target.edJobName = finder.castView(view, R.id.ed_job_name, "field 'edJobName'");
    // The picker rows (industry, gender, experience, education, nature, area) all share
    // onViewClicked, just like the buttons do.
    view = finder.findRequiredView(source, R.id.tv_industry_catalog, "field 'tvIndustryCatalog' and method 'onViewClicked'");
    target.tvIndustryCatalog = finder.castView(view, R.id.tv_industry_catalog, "field 'tvIndustryCatalog'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_gender, "field 'tvGender' and method 'onViewClicked'");
    target.tvGender = finder.castView(view, R.id.tv_gender, "field 'tvGender'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_experience, "field 'tvExperience' and method 'onViewClicked'");
    target.tvExperience = finder.castView(view, R.id.tv_experience, "field 'tvExperience'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_education, "field 'tvEducation' and method 'onViewClicked'");
    target.tvEducation = finder.castView(view, R.id.tv_education, "field 'tvEducation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nature, "field 'tvNature' and method 'onViewClicked'");
    target.tvNature = finder.castView(view, R.id.tv_nature, "field 'tvNature'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_area_tree, "field 'tvAreaTree' and method 'onViewClicked'");
    target.tvAreaTree = finder.castView(view, R.id.tv_area_tree, "field 'tvAreaTree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ed_contacts, "field 'edContacts'");
    target.edContacts = finder.castView(view, R.id.ed_contacts, "field 'edContacts'");
    view = finder.findRequiredView(source, R.id.ed_contact_phone, "field 'edContactPhone'");
    target.edContactPhone = finder.castView(view, R.id.ed_contact_phone, "field 'edContactPhone'");
    view = finder.findRequiredView(source, R.id.ed_work_number, "field 'edWorkNumber'");
    target.edWorkNumber = finder.castView(view, R.id.ed_work_number, "field 'edWorkNumber'");
    view = finder.findRequiredView(source, R.id.ed_salary, "field 'edSalary'");
    target.edSalary = finder.castView(view, R.id.ed_salary, "field 'edSalary'");
    view = finder.findRequiredView(source, R.id.ed_work_duties, "field 'edWorkDuties'");
    target.edWorkDuties = finder.castView(view, R.id.ed_work_duties, "field 'edWorkDuties'");
    view = finder.findRequiredView(source, R.id.ed_tenure_requirements, "field 'edTenureRequirements'");
    target.edTenureRequirements = finder.castView(view, R.id.ed_tenure_requirements, "field 'edTenureRequirements'");
    // The same view is then reassigned to the next lookup, so each setOnClickListener call has to
    // come right after the lookup it belongs to.
    view = finder.findRequiredView(source, R.id.btn_chooces_vedio, "field 'btnChoocesVedio' and method 'onViewClicked'");
    target.btnChoocesVedio = finder.castView(view, R.id.btn_chooces_vedio, "field 'btnChoocesVedio'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_delete_vedio, "field 'btnDeleteVedio' and method 'onViewClicked'");
    target.btnDeleteVedio = finder.castView(view, R.id.btn_delete_vedio, "field 'btnDeleteVedio'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'onViewClicked'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The id gridview is bound to the field recyclerView, so the field name and the layout id
    // differ.
    view = finder.findRequiredView(source, R.id.gridview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.gridview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.videoplayer, "field 'videoplayer'");
    target.videoplayer = finder.castView(view, R.id.videoplayer, "field 'videoplayer'");
    view = finder.findRequiredView(source, R.id.ll_check, "field 'llCheck'");
    target.llCheck = finder.castView(view, R.id.ll_check, "field 'llCheck'");
    // img_add and btn_server have a click listener but no field, which is why unbind has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.img_add, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The last lookup in bind; a click on it opens the clause page through onViewClicked.
    view = finder.findRequiredView(source, R.id.btn_server, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Sets each of the 22 bound view fields to null so the activity no longer holds its views after
   * unbind. img_add and btn_server appear in bind but have no field to reset here.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.btnRightAction = null;
    target.title = null;
    target.edJobName = null;
    target.tvIndustryCatalog = null;
    target.tvGender = null;
    target.tvExperience = null;
    target.tvEducation = null;
    target.tvNature = null;
    target.tvAreaTree = null;
    target.edContacts = null;
    target.edContactPhone = null;
    target.edWorkNumber = null;
    target.edSalary = null;
    target.edWorkDuties = null;
    target.edTenureRequirements = null;
    target.btnChoocesVedio = null;
    target.btnDeleteVedio = null;
    target.checkbox = null;
    target.recyclerView = null;
    target.videoplayer = null;
    target.llCheck = null;
  }
}
