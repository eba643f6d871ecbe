/*
 * Connects the certification layout's views to the activity for ButterKnife. bind looks up each
 * required id in source, casts it into the matching activity field, and for clickable views
 * attaches a listener that passes the clicked view to onViewClicked. The checkbox and btn_server
 * views get a listener but no field. bind must run before the activity touches any bound field,
 * and after unbind those fields are null again.
 */
package com.dj.mobile.ui.me.common.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dj.mobile.R;
import com.dj.mobile.widget.ImageUploadLayout1;

public class CertificationlActivity$$ViewBinder<T extends CertificationlActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is only used in the error ButterKnife raises when the id is not found
    // in source, so it names both the field and the handler this view serves.
    view = finder.findRequiredView(source, R.id.img_facade_id_card, "field 'imgFacadeIdCard' and method 'onViewClicked'");
    target.imgFacadeIdCard = finder.castView(view, R.id.img_facade_id_card, "field 'imgFacadeIdCard'");
    // DebouncingOnClickListener filters rapid repeat clicks, so one quick double tap does not open
    // the picker or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_back_id_card, "field 'imgBackIdCard' and method 'onViewClicked'");
    target.imgBackIdCard = finder.castView(view, R.id.img_back_id_card, "field 'imgBackIdCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_facade_student_card, "field 'imgFacadeStudentCard' and method 'onViewClicked'");
    target.imgFacadeStudentCard = finder.castView(view, R.id.img_facade_student_card, "field 'imgFacadeStudentCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_right_action, "field 'btnRightAction' and method 'onViewClicked'");
    target.btnRightAction = finder.castView(view, R.id.btn_right_action, "field 'btnRightAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // title and toolbar are display-only, so they get a field but no listener.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.btn_chooces_school, "field 'btn_chooces_school' and method 'onViewClicked'");
    target.btn_chooces_school = finder.castView(view, R.id.btn_chooces_school, "field 'btn_chooces_school'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ed_name, "field 'edName'");
    target.edName = finder.castView(view, R.id.ed_name, "field 'edName'");
    // The checkbox is looked up only to attach the click handler; with no field assigned, unbind
    // has nothing to clear for it.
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

  /**
   * Clears the eight fields that bind assigned so the activity no longer points at the views; the
   * click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.imgFacadeIdCard = null;
    target.imgBackIdCard = null;
    target.imgFacadeStudentCard = null;
    target.btnRightAction = null;
    target.title = null;
    target.toolbar = null;
    target.btn_chooces_school = null;
    target.edName = null;
  }
}
