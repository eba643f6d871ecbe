/*
 * Binds the two view fields of VideosFragment from the inflated layout: bind looks up the list and
 * the loading tip by id and casts each to its field type, and unbind sets both fields back to
 * null.
 */
package com.dj.mobile.ui.vedio.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.dj.core.commonwidget.LoadingTip;
import com.dj.mobile.R;

public class VideosFragment$$ViewBinder<T extends VideosFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails the bind when the id is absent, so the layout must contain both
        // views.
        view = finder.findRequiredView(source, R.id.irc, "field 'irc'");
        target.irc = finder.castView(view, R.id.irc, "field 'irc'");
        view = finder.findRequiredView(source, R.id.loadedTip, "field 'loadedTip'");
        target.loadedTip = finder.castView(view, R.id.loadedTip, "field 'loadedTip'");
    }

    @Override
    public void unbind(T target) {
        target.irc = null;
        target.loadedTip = null;
    }
}
