/*
 * Wires PublicDemandActivity's views and click handling for ButterKnife. bind looks up each view
 * by resource id in source, casts it to the field's declared type and stores it on the target, and
 * attaches click listeners that all forward to onViewClicked. unbind later nulls the stored
 * fields. Every lookup is required, so bind must run after the layout is set, and a layout missing
 * any of these ids fails during bind rather than later.
 */
package com.dj.mobile.ui.interaction.demand.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dj.core.commonwidget.NoScrollGridView;
import com.dj.mobile.R;
import com.dj.mobile.widget.MyVideoView;

/**
 * T is bounded by PublicDemandActivity so the binder can assign the activity's package-private
 * fields directly.
 */
public class PublicDemandActivity$$ViewBinder<T extends PublicDemandActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error raised when the id is absent or the view
    // has the wrong type, and it names the field and, where present, the bound method.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.btn_right_action, "field 'btnRightAction' and method 'onViewClicked'");
    target.btnRightAction = finder.castView(view, R.id.btn_right_action, "field 'btnRightAction'");
    // Each listener passes the clicked view to the one shared onViewClicked, which tells the views
    // apart by id. DebouncingOnClickListener ignores a further click on any bound view until the
    // main thread has posted back after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ed_demand_name, "field 'edDemandName'");
    target.edDemandName = finder.castView(view, R.id.ed_demand_name, "field 'edDemandName'");
    view = finder.findRequiredView(source, R.id.ed_contacts, "field 'edContacts'");
    target.edContacts = finder.castView(view, R.id.ed_contacts, "field 'edContacts'");
    view = finder.findRequiredView(source, R.id.ed_demand_price, "field 'edDemandPrice'");
    target.edDemandPrice = finder.castView(view, R.id.ed_demand_price, "field 'edDemandPrice'");
    view = finder.findRequiredView(source, R.id.ed_demand_time, "field 'edDemandTime'");
    target.edDemandTime = finder.castView(view, R.id.ed_demand_time, "field 'edDemandTime'");
    view = finder.findRequiredView(source, R.id.tv_industry_catalog, "field 'tvIndustryCatalog' and method 'onViewClicked'");
    target.tvIndustryCatalog = finder.castView(view, R.id.tv_industry_catalog, "field 'tvIndustryCatalog'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_area_tree, "field 'tvAreaTree' and method 'onViewClicked'");
    target.tvAreaTree = finder.castView(view, R.id.tv_area_tree, "field 'tvAreaTree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    view = finder.findRequiredView(source, R.id.ed_demand_detail, "field 'edDemandDetail'");
    target.edDemandDetail = finder.castView(view, R.id.ed_demand_detail, "field 'edDemandDetail'");
    view = finder.findRequiredView(source, R.id.videoplayer, "field 'videoplayer'");
    target.videoplayer = finder.castView(view, R.id.videoplayer, "field 'videoplayer'");
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
    // The checkbox gets a listener and still toggles itself as a CheckBox. onViewClicked has no
    // case for its id, so the click only changes its checked state.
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
    // Nulls exactly the fields bind assigned, in the same order, so the activity holds no view
    // references afterwards; the click listeners stay on the views.
    target.toolbar = null;
    target.btnRightAction = null;
    target.title = null;
    target.edDemandName = null;
    target.edContacts = null;
    target.edDemandPrice = null;
    target.edDemandTime = null;
    target.tvIndustryCatalog = null;
    target.tvAreaTree = null;
    target.btnChoocesVedio = null;
    target.btnDeleteVedio = null;
    target.edDemandDetail = null;
    target.videoplayer = null;
    target.gridview = null;
    target.checkbox = null;
  }
}
