/*
 * Links the activity's view fields to views of its layout by resource id, and sends clicks on five
 * of those views to onViewClicked. bind has to run once the layout is set, since each view is
 * looked up in source. unbind then clears the eleven fields that bind filled, so the activity
 * keeps no view references afterwards.
 */
package com.dj.mobile.ui.me.common.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dj.core.commonwidget.NoScrollGridView;
import com.dj.mobile.R;

/**
 * Typed on the activity, so bind and unbind can write its package-visible fields directly.
 */
public class BusinessesCertificationlActivity$$ViewBinder<T extends BusinessesCertificationlActivity> implements ButterKnife.ViewBinder<T> {
	/**
	 * Each view comes from findRequiredView, which fails when the id is missing from the layout.
	 * The description string only names the field or method for that error. The single local view
	 * is reused for every lookup, so each listener attaches to the view found just before it.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// This view is bound both as a field and as a click source. target is final so the
		// anonymous listeners can still reach it later.
		view = finder.findRequiredView(source, R.id.btn_right_action, "field 'btnRightAction' and method 'onViewClicked'");
		target.btnRightAction = finder.castView(view, R.id.btn_right_action, "field 'btnRightAction'");
		// DebouncingOnClickListener drops a click that arrives right after another one, so a fast
		// double tap reaches onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.title, "field 'title'");
		target.title = finder.castView(view, R.id.title, "field 'title'");
		view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
		target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
		view = finder.findRequiredView(source, R.id.img_photo, "field 'imgPhoto' and method 'onViewClicked'");
		target.imgPhoto = finder.castView(view, R.id.img_photo, "field 'imgPhoto'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.ed_company_name, "field 'edCompanyName'");
		target.edCompanyName = finder.castView(view, R.id.ed_company_name, "field 'edCompanyName'");
		view = finder.findRequiredView(source, R.id.ed_company_contact, "field 'edCompanyContact'");
		target.edCompanyContact = finder.castView(view, R.id.ed_company_contact, "field 'edCompanyContact'");
		view = finder.findRequiredView(source, R.id.ed_company_phone, "field 'edCompanyPhone'");
		target.edCompanyPhone = finder.castView(view, R.id.ed_company_phone, "field 'edCompanyPhone'");
		view = finder.findRequiredView(source, R.id.ed_businesses_address, "field 'edBusinessesAddress'");
		target.edBusinessesAddress = finder.castView(view, R.id.ed_businesses_address, "field 'edBusinessesAddress'");
		// The grid is only bound here. Its adapter and pictures are set up by the activity.
		view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
		target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
		view = finder.findRequiredView(source, R.id.tv_industry_original, "field 'tvIndustryOriginal' and method 'onViewClicked'");
		target.tvIndustryOriginal = finder.castView(view, R.id.tv_industry_original, "field 'tvIndustryOriginal'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'onViewClicked'");
		target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// btn_server has no field, so it is looked up only to attach its listener, and unbind has
		// nothing to clear for it.
		view = finder.findRequiredView(source, R.id.btn_server, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	/**
	 * Nulls every field that bind set. The click listeners set in bind stay on their views and are
	 * not removed here.
	 */
	@Override public void unbind(T target) {
		target.btnRightAction = null;
		target.title = null;
		target.toolbar = null;
		target.imgPhoto = null;
		target.edCompanyName = null;
		target.edCompanyContact = null;
		target.edCompanyPhone = null;
		target.edBusinessesAddress = null;
		target.gridview = null;
		target.tvIndustryOriginal = null;
		target.checkbox = null;
	}
}
