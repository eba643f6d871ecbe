/*
 * Connects the edit-demand screen's fields to the views of its inflated layout and routes clicks
 * on five of those views to the screen's one click handler. bind looks up each view by resource id
 * through the Butter Knife finder, casts it to the field's type and stores it on the target, and
 * unbind clears the same fifteen fields. The description strings are used only in the errors the
 * finder raises when a view is missing or has the wrong type.
 */
package com.dj.mobile.ui.interaction.demand.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dj.core.commonwidget.NoScrollGridView;
import com.dj.mobile.R;
import com.dj.mobile.widget.MyVideoView;

/**
 * T is bounded by the activity so that bind and unbind can write its package-private fields
 * directly from this same package.
 */
public class EditDemandActivity$$ViewBinder<T extends com.dj.mobile.ui.interaction.demand.activity
        .EditDemandActivity> implements
        ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for each view that needs both a field and a click listener, so that view is
        // looked up only once.
        View view;
        target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id
                .toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        // Found once, then both cast into the field and given a listener; the description names
        // both uses for the error text.
        view = finder.findRequiredView(source, R.id.btn_right_action, "field 'btnRightAction' and method 'onViewClicked'");
        target.btnRightAction = finder.castView(view, R.id.btn_right_action, "field 'btnRightAction'");
        // The debouncing listener ignores further clicks until the first one has been handled, so
        // a quick double tap on submit does not send the update twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                // All five listeners forward to the same handler, which tells the views apart by
                // their id.
                target.onViewClicked(v);
            }
        });
        target.title = finder.castView((View) finder.findRequiredView(source, R.id
                .title, "field 'title'"), R.id.title, "field 'title'");
        target.edDemandName = finder.castView((View) finder.findRequiredView(source, R.id
                .ed_demand_name, "field 'edDemandName'"), R.id.ed_demand_name, "field 'edDemandName'");
        target.edContacts = finder.castView((View) finder.findRequiredView(source, R.id
                .ed_contacts, "field 'edContacts'"), R.id.ed_contacts, "field 'edContacts'");
        target.edDemandPrice = finder.castView((View) finder.findRequiredView(source, R.id
                .ed_demand_price, "field 'edDemandPrice'"), R.id.ed_demand_price, "field 'edDemandPrice'");
        target.edDemandTime = finder.castView((View) finder.findRequiredView(source, R.id
                .ed_demand_time, "field 'edDemandTime'"), R.id.ed_demand_time, "field 'edDemandTime'");
        view = finder.findRequiredView(source, R.id.tv_industry_catalog, "field 'tvIndustryCatalog'" +
                " and method 'onViewClicked'");
        target.tvIndustryCatalog = finder.castView(view, R.id.tv_industry_catalog, "field " +
                "'tvIndustryCatalog'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_area_tree, "field 'tvAreaTree' and method " +
                "'onViewClicked'");
        target.tvAreaTree = finder.castView(view, R.id.tv_area_tree, "field 'tvAreaTree'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_chooces_vedio, "field 'btnChoocesVedio'" +
                " and method 'onViewClicked'");
        target.btnChoocesVedio = finder.castView(view, R.id.btn_chooces_vedio, "field " +
                "'btnChoocesVedio'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_delete_vedio, "field 'btnDeleteVedio'" +
                " and method 'onViewClicked'");
        target.btnDeleteVedio = finder.castView(view, R.id.btn_delete_vedio, "field " +
                "'btnDeleteVedio'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onViewClicked(v);
            }
        });
        target.edDemandDetail = finder.castView((View) finder.findRequiredView(source, R.id
                .ed_demand_detail, "field 'edDemandDetail'"), R.id.ed_demand_detail, "field " +
                "'edDemandDetail'");
        target.videoplayer = finder.castView((View) finder.findRequiredView(source, R.id
                .videoplayer, "field 'videoplayer'"), R.id.videoplayer, "field 'videoplayer'");
        target.gridview = finder.castView((View) finder.findRequiredView(source, R.id
                .gridview, "field 'gridview'"), R.id.gridview, "field 'gridview'");
        target.llService = finder.castView((View) finder.findRequiredView(source, R.id
                .ll_service, "field 'llService'"), R.id.ll_service, "field 'llService'");
    }

    @Override
    public void unbind(T target) {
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
        target.llService = null;
    }
}
