package com.dj.mobile.ui.me;

import static com.dj.mobile.AppTestBase.click;
import static com.dj.mobile.AppTestBase.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.yuyh.library.imgsel.ImgSelActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** What a user does on the forms: type, pick pictures in the image selector, confirm a picker. */
public final class Forms {
    /** A 2x2 PNG. */
    private static final byte[] PNG = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEElEQVR42mPQ7fkARAwQCgArfgalt5PpuAAAAABJRU5ErkJggg==",
            Base64.DEFAULT);
    private static int pictures;

    private Forms() {
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps the add cell of a picture grid. */
    public static void tapAdd(Activity screen, int gridId) {
        GridView grid = screen.findViewById(gridId);
        click(grid.getAdapter().getView(grid.getAdapter().getCount() - 1, null, grid));
    }

    /**
     * Puts count new pictures in the pictures folder, picks them in the image selector the screen
     * has just opened, and hands the selector's result back to the screen.
     */
    public static void pickPictures(Activity screen, int count) {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        for (int i = 0; i < count; i++) {
            File file = new File(folder, "picture" + (++pictures) + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(PNG);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            file.setLastModified(System.currentTimeMillis() + pictures * 1000L);
        }
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ImgSelActivity.class.getName(), started.intent.getComponent().getClassName());
        ImgSelActivity selector = Robolectric.buildActivity(ImgSelActivity.class, started.intent).setup().get();
        List<View> views = views(selector.getWindow().getDecorView());
        GridView grid = null;
        TextView confirm = null;
        for (View v : views) {
            if (v instanceof GridView) grid = (GridView) v;
            if (v instanceof TextView && ((TextView) v).getText().toString().startsWith("确定(")) confirm = (TextView) v;
        }
        for (int i = 0; i < count; i++) {
            grid.performItemClick(null, i, i);
        }
        if (!selector.isFinishing()) click(confirm);
        shadowOf(screen).receiveResult(started.intent, shadowOf(selector).getResultCode(),
                shadowOf(selector).getResultIntent());
    }

    /** Taps the field until its picker opens (its options come from the server). */
    public static void openPicker(View field) {
        idleUntil(() -> {
            click(field);
            return ShadowDialog.getLatestDialog() != null;
        });
    }

    /** Confirms the open option picker, after choosing index `last` in its last column. */
    public static void confirmPicker(int last) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker lastColumn = null;
        TextView confirm = null;
        for (View v : views(dialog.getWindow().getDecorView())) {
            if (v instanceof NumberPicker && v.getVisibility() == View.VISIBLE) lastColumn = (NumberPicker) v;
            if (v instanceof TextView && "确定".equals(((TextView) v).getText().toString())) confirm = (TextView) v;
        }
        lastColumn.setValue(last);
        click(confirm);
    }

    /**
     * Taps submit until the uploads the form waits for have come back (the screen refuses with
     * `waiting` until then).
     */
    public static void submitOnceUploaded(Activity screen, int submitId, String waiting) {
        idleUntil(() -> {
            ShadowToast.reset();
            click(screen.findViewById(submitId));
            return !waiting.equals(ShadowToast.getTextOfLatestToast());
        });
    }

    private static List<View> views(View root) {
        List<View> all = new ArrayList<>();
        all.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) all.addAll(views(((ViewGroup) root).getChildAt(i)));
        }
        return all;
    }
}
