/*
 * Binds the two views of VideosFragment1 by id: bind looks up R.id.irc and R.id.loadedTip in the
 * source, requires each to be present, and casts them into the target's irc and loadedTip fields.
 * unbind sets both fields back to null.
 */
package com.dj.mobile.ui.vedio.fragment;

import android.view.View;

import com.dj.mobile.R;

public class VideosFragment1$$ViewBinder<T extends com.dj.mobile.ui.vedio.fragment.VideosFragment1> implements butterknife.ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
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
