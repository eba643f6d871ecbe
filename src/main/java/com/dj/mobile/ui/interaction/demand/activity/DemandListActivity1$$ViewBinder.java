/*
 * Fills the activity's view fields from its layout and clears them again. bind looks up each view
 * by resource id, casts it to the field's type and assigns it. The quoted string names the field
 * in any failure message. unbind nulls the same seven fields so the activity no longer holds the
 * views.
 */
package com.dj.mobile.ui.interaction.demand.activity;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.dj.core.commonwidget.LoadingTip;
import com.dj.mobile.R;
import com.dj.mobile.widget.SearchLayout;
import com.zhouwei.mzbanner.MZBannerView;

public class DemandListActivity1$$ViewBinder<T extends DemandListActivity1> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails rather than returning null when the id is absent from the layout,
        // so every field here is non-null after bind succeeds.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
        target.banner = (MZBannerView) finder.castView(view, R.id.banner, "field 'banner'");
        view = finder.findRequiredView(source, R.id.irc, "field 'irc'");
        target.irc = (IRecyclerView) finder.castView(view, R.id.irc, "field 'irc'");
        view = finder.findRequiredView(source, R.id.loadedTip, "field 'loadedTip'");
        target.loadedTip = (LoadingTip) finder.castView(view, R.id.loadedTip, "field 'loadedTip'");
        view = finder.findRequiredView(source, R.id.search, "field 'search'");
        target.search = (SearchLayout) finder.castView(view, R.id.search, "field 'search'");
        view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
        target.drawerLayout = (DrawerLayout) finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
        view = finder.findRequiredView(source, R.id.drawer_content, "field 'drawerContent'");
        target.drawerContent = (RelativeLayout) finder.castView(view, R.id.drawer_content, "field 'drawerContent'");
    }

    @Override
    public void unbind(T target) {
        // The fields cleared here must match those set in bind; a field added there but not here
        // would keep its view referenced after unbind.
        target.toolbar = null;
        target.banner = null;
        target.irc = null;
        target.loadedTip = null;
        target.search = null;
        target.drawerLayout = null;
        target.drawerContent = null;
    }
}
