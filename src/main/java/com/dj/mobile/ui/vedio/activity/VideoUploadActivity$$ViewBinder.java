/*
 * Binds VideoUploadActivity's view fields to the views of its layout and sends clicks back to the
 * activity. bind looks up each required view by id in the source, casts it to the field's declared
 * type and stores it on the target. The publish button and the head image also get a debouncing
 * click listener that calls the target's onViewClicked. unbind clears the same seven fields so the
 * activity no longer holds the views; it does not remove the listeners.
 */
package com.dj.mobile.ui.vedio.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dj.mobile.R;
import com.dj.mobile.widget.VedioUploadLayout;

public class VideoUploadActivity$$ViewBinder<T extends VideoUploadActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the method, so the error raised for an id
        // missing from the layout says which binding needed it.
        view = finder.findRequiredView(source, R.id.btn_right_action, "field 'btnRightAction' and method 'onViewClicked'");
        target.btnRightAction = finder.castView(view, R.id.btn_right_action, "field 'btnRightAction'");
        // A DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a quick double tap on publish reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.ed_vedio_title, "field 'edVedioTitle'");
        target.edVedioTitle = finder.castView(view, R.id.ed_vedio_title, "field 'edVedioTitle'");
        view = finder.findRequiredView(source, R.id.switch_show, "field 'switchShow'");
        target.switchShow = finder.castView(view, R.id.switch_show, "field 'switchShow'");
        view = finder.findRequiredView(source, R.id.btn_chooces_vedio, "field 'btnChoocesVedio'");
        target.btnChoocesVedio = finder.castView(view, R.id.btn_chooces_vedio, "field 'btnChoocesVedio'");
        view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onViewClicked'");
        target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
        // Uses the same path as the publish button; onViewClicked tells the two apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing every bound field lets the views be released with the layout; any use of these
        // fields after unbind sees null.
        target.btnRightAction = null;
        target.title = null;
        target.toolbar = null;
        target.edVedioTitle = null;
        target.switchShow = null;
        target.btnChoocesVedio = null;
        target.imgHead = null;
    }
}
