/*
 * Connects PersonalActivity to its layout. bind looks up each view by id in source through the
 * Finder, casts it into the matching target field and attaches click listeners. Every listener
 * forwards to target.onViewClicked, which then switches on the view id. unbind clears the same
 * fields afterwards. The ids bound and clicked here must stay in step with the @Bind fields and
 * the @OnClick id list in PersonalActivity.
 */
package com.dj.mobile.ui.me.student.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dj.mobile.R;
import com.dj.mobile.widget.MyVideoView;

/**
 * T is PersonalActivity or a subclass, so the fields and onViewClicked are reached on it directly.
 * They are package-private, which works because this class sits in the same package.
 */
public class PersonalActivity$$ViewBinder<T extends PersonalActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws with the given description when an id is absent from source. castView
   * reports the named field when the view has the wrong type. A layout change therefore fails here
   * at bind time rather than as a later null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup, so each listener is attached before the next lookup
    // overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.img_photo, "field 'imgPhoto' and method 'onViewClicked'");
    target.imgPhoto = finder.castView(view, R.id.img_photo, "field 'imgPhoto'");
    // The debouncing listener filters rapid repeat clicks before forwarding to onViewClicked. The
    // same listener pattern repeats for every clickable view below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ed_name, "field 'edName'");
    target.edName = finder.castView(view, R.id.ed_name, "field 'edName'");
    view = finder.findRequiredView(source, R.id.ed_age, "field 'edAge'");
    target.edAge = finder.castView(view, R.id.ed_age, "field 'edAge'");
    view = finder.findRequiredView(source, R.id.ed_email, "field 'edEmail'");
    target.edEmail = finder.castView(view, R.id.ed_email, "field 'edEmail'");
    view = finder.findRequiredView(source, R.id.ed_phone, "field 'edPhone'");
    target.edPhone = finder.castView(view, R.id.ed_phone, "field 'edPhone'");
    // The description mentions both the field and the method because this view is both stored and
    // clickable.
    view = finder.findRequiredView(source, R.id.tv_industry, "field 'tvIndustry' and method 'onViewClicked'");
    target.tvIndustry = finder.castView(view, R.id.tv_industry, "field 'tvIndustry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_gender, "field 'tvGender' and method 'onViewClicked'");
    target.tvGender = finder.castView(view, R.id.tv_gender, "field 'tvGender'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ed_address, "field 'edAddress'");
    target.edAddress = finder.castView(view, R.id.ed_address, "field 'edAddress'");
    view = finder.findRequiredView(source, R.id.ed_nick_name, "field 'edNickName'");
    target.edNickName = finder.castView(view, R.id.ed_nick_name, "field 'edNickName'");
    view = finder.findRequiredView(source, R.id.btn_chooces_vedio, "field 'btnChoocesVedio' and method 'onViewClicked'");
    target.btnChoocesVedio = finder.castView(view, R.id.btn_chooces_vedio, "field 'btnChoocesVedio'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_delete_vedio, "field 'btnDeleteVedio' and method 'onViewClicked'");
    target.btnDeleteVedio = finder.castView(view, R.id.btn_delete_vedio, "field 'btnDeleteVedio'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.videoplayer, "field 'videoplayer'");
    target.videoplayer = finder.castView(view, R.id.videoplayer, "field 'videoplayer'");
    // btn_right_action is bound for its click only. PersonalActivity has no field for it, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_right_action, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls each of the 13 fields assigned in bind. The click listeners set in bind are not touched
   * here.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.imgPhoto = null;
    target.edName = null;
    target.edAge = null;
    target.edEmail = null;
    target.edPhone = null;
    target.tvIndustry = null;
    target.tvGender = null;
    target.edAddress = null;
    target.edNickName = null;
    target.btnChoocesVedio = null;
    target.btnDeleteVedio = null;
    target.videoplayer = null;
  }
}
