/*
 * Copies the fragment's toolbar, container, loading tip, banner and location views out of the
 * inflated layout into its fields. It also routes clicks on the location, search and message views
 * to the fragment's single onViewClicked handler. bind must run before any of those fields are
 * used, and unbind clears them once the view is gone. Each findRequiredView call fails with its
 * quoted description if the id is absent from the layout.
 */
package com.dj.mobile.ui.main.fragment;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dj.core.commonwidget.LoadingTip;
import com.dj.mobile.R;
import com.zhouwei.mzbanner.MZBannerView;

public class WorkHomeMainFragment1$$ViewBinder<T extends WorkHomeMainFragment1> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local reference is reused for every lookup; it is reassigned before each cast or
        // listener registration, so each listener lands on the view just found.
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.container, "field 'container'");
        target.container = finder.castView(view, R.id.container, "field 'container'");
        view = finder.findRequiredView(source, R.id.loadedTip, "field 'loadedTip'");
        target.loadedTip = finder.castView(view, R.id.loadedTip, "field 'loadedTip'");
        view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
        target.banner = finder.castView(view, R.id.banner, "field 'banner'");
        view = finder.findRequiredView(source, R.id.location, "field 'location' and method 'onViewClicked'");
        target.location = finder.castView(view, R.id.location, "field 'location'");
        // DebouncingOnClickListener suppresses repeated clicks in quick succession before
        // forwarding them to onViewClicked, which then tells the three views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // ll_search and message are only wired for clicks and no field holds them, which is why
        // unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.message, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the fragment's references to the old view hierarchy; the click
        // listeners remain attached to the views themselves.
        target.toolbar = null;
        target.container = null;
        target.loadedTip = null;
        target.banner = null;
        target.location = null;
    }
}
