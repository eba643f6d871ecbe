/*
 * Generated ButterKnife binder for NewsFragment. bind finds each of the four required views in the
 * source by id, casts it to the field's type and assigns it to the target. unbind sets the same
 * four fields back to null.
 */
package com.dj.mobile.ui.news.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.dj.core.commonwidget.LoadingTip;
import com.dj.mobile.R;

public class NewsFragment$$ViewBinder<T extends NewsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.irc = (IRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.irc, "field 'irc'"), R.id.irc, "field 'irc'");
        target.ircStar = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.irc_star, "field 'ircStar'"), R.id.irc_star, "field 'ircStar'");
        target.loadedTip = (LoadingTip) finder.castView((View) finder.findRequiredView(source, R.id.loadedTip, "field 'loadedTip'"), R.id.loadedTip, "field 'loadedTip'");
        target.tvNodata = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_nodata, "field 'tvNodata'"), R.id.tv_nodata, "field 'tvNodata'");
    }

    /**
     * Run this when the fragment's views go away, so the fragment stops holding them; afterwards
     * the fields stay null until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.irc = null;
        target.ircStar = null;
        target.loadedTip = null;
        target.tvNodata = null;
    }
}
