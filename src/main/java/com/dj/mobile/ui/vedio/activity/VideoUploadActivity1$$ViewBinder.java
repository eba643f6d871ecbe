/*
 * Connects VideoUploadActivity1's view fields and click handlers to an inflated layout, and clears
 * those fields again at unbind. bind looks up each view by resource id in the source and casts it
 * to the type of the matching field. Five buttons get a debounced listener, and each one forwards
 * to the activity's single onViewClicked, which tells them apart by view id. unbind nulls only the
 * fields that bind assigned.
 */
package com.dj.mobile.ui.vedio.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dj.mobile.R;
import com.dj.mobile.widget.MyVideoView;

public class VideoUploadActivity1$$ViewBinder<T extends VideoUploadActivity1> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails instead of returning null when the id is absent, and the quoted
        // description names the field in that error.
        target.title = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.imgVedio = finder.castView((View) finder.findRequiredView(source, R.id.img_vedio, "field 'imgVedio'"), R.id.img_vedio, "field 'imgVedio'");
        target.edVedioTitle = finder.castView((View) finder.findRequiredView(source, R.id.ed_vedio_title, "field 'edVedioTitle'"), R.id.ed_vedio_title, "field 'edVedioTitle'");
        View view;
        // This view both fills a field and gets a click listener, so the lookup description names
        // the field and the method.
        view = (View) finder.findRequiredView(source, R.id.btn_add_vedio_pic, "field 'btn_add_vedio_pic' and method 'onViewClicked'");
        target.btn_add_vedio_pic = finder.castView(view, R.id.btn_add_vedio_pic, "field 'btn_add_vedio_pic'");
        // The debouncing listener drops rapid repeat clicks, so one tap does not start two pickers
        // or two saves.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.btn_add_vedio, "field 'btn_add_vedio' and method 'onViewClicked'");
        target.btn_add_vedio = finder.castView(view, R.id.btn_add_vedio, "field 'btn_add_vedio'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.videoplayer=finder.castView((View) finder.findRequiredView(source, R.id.videoplayer, "field 'videoplayer'"), R.id.videoplayer, "field 'videoplayer'");
        // btn_right_action, btn_save and btn_cancle only get a listener and have no field, so
        // unbind has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.btn_right_action, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_cancle, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The views are released here so the activity no longer holds them; the listeners stay on
        // the views themselves.
        target.title = null;
        target.toolbar = null;
        target.imgVedio = null;
        target.edVedioTitle = null;
        target.btn_add_vedio_pic = null;
        target.btn_add_vedio=null;
        target.videoplayer=null;
    }
}
