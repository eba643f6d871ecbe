/*
 * Fills the fragment's list and loading-tip fields from its inflated view during bind, and sets
 * both back to null in unbind so the fragment keeps no view references after teardown.
 */
package com.dj.mobile.ui.news.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.dj.core.commonwidget.LoadingTip;
import com.dj.mobile.R;

public class NewsMineFragment$$ViewBinder<T extends NewsMineFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // If the view is missing, this fails with the quoted field name in its message instead of
        // leaving the field null.
        view = finder.findRequiredView(source, R.id.irc, "field 'irc'");
        target.irc = (IRecyclerView) finder.castView(view, R.id.irc, "field 'irc'");
        view = finder.findRequiredView(source, R.id.loadedTip, "field 'loadedTip'");
        target.loadedTip = (LoadingTip) finder.castView(view, R.id.loadedTip, "field 'loadedTip'");
    }

    @Override
    public void unbind(T target) {
        target.irc = null;
        target.loadedTip = null;
    }
}
