/*
 * Links SplashActivity's annotated fields and its click handler to the inflated layout. bind looks
 * up each id with findRequiredView and casts it into the matching target field. It also wires
 * btnHome so that a click runs onViewClicked through a debouncing listener. unbind clears the same
 * five fields so the target stops referencing the views.
 */
package com.dj.mobile.ui.splash.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dj.core.widget.CountDownProgressView;
import com.dj.core.widget.viewpagerindicator.CirclePageIndicator;
import com.dj.mobile.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.guideImage, "field 'guideImage'");
    target.guideImage = finder.castView(view, R.id.guideImage, "field 'guideImage'");
    view = finder.findRequiredView(source, R.id.countdownProgressView, "field 'countdownProgressView'");
    target.countdownProgressView = finder.castView(view, R.id.countdownProgressView, "field 'countdownProgressView'");
    view = finder.findRequiredView(source, R.id.btnHome, "field 'btnHome' and method 'onViewClicked'");
    target.btnHome = finder.castView(view, R.id.btnHome, "field 'btnHome'");
    // DebouncingOnClickListener routes clicks through doClick, which is where onViewClicked is
    // invoked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.pager = null;
    target.indicator = null;
    target.guideImage = null;
    target.countdownProgressView = null;
    target.btnHome = null;
  }
}
