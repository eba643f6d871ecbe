package com.dj.mobile.ui.me;

import static com.dj.mobile.AppTestBase.click;
import static com.dj.mobile.AppTestBase.find;
import static com.dj.mobile.AppTestBase.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import com.dj.core.baserx.RxManager;
import com.dj.mobile.R;
import com.dj.mobile.ui.vedio.activity.VideoChooseListActivity;
import com.yuyh.library.imgsel.ImgSelActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import rx.plugins.RxJavaHooks;

/** What a user does on the forms: type, pick pictures in the image selector, confirm a picker. */
public final class Forms {
    /** A 2x2 PNG. */
    private static final byte[] PNG = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEElEQVR42mPQ7fkARAwQCgArfgalt5PpuAAAAABJRU5ErkJggg==",
            Base64.DEFAULT);
    private static int pictures;
    /** The app's requests scheduled and not yet run to their end (they run as scheduled actions). */
    private static final AtomicInteger requests = new AtomicInteger();

    static {
        RxJavaHooks.setOnScheduleAction(action -> {
            requests.incrementAndGet();
            return () -> {
                try {
                    action.call();
                } finally {
                    requests.decrementAndGet();
                }
            };
        });
    }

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

    /** Taps the delete mark of the grid's picture at that position. */
    public static void tapDelete(Activity screen, int gridId, int position) {
        GridView grid = screen.findViewById(gridId);
        click(grid.getAdapter().getView(position, null, grid).findViewById(R.id.iv_delete));
    }

    /**
     * Starts the upload of two more pictures in the form's grid, which shows one, and deletes the
     * last before its upload has answered: the grid keeps two pictures and its add cell.
     */
    public static void deleteAPictureStillUploading(Activity screen) {
        tapAdd(screen, R.id.gridview);
        startUpload(screen, 2);
        tapDelete(screen, R.id.gridview, 2);
        settle();
        assertEquals(3, ((GridView) screen.findViewById(R.id.gridview)).getAdapter().getCount());
    }

    /**
     * Puts count new pictures in the pictures folder, picks them in the image selector the screen
     * has just opened, hands the selector's result back to the screen and waits for the upload.
     */
    public static void pickPictures(Activity screen, int count) {
        startUpload(screen, count);
        settle();
    }

    /** As pickPictures, but returns while the upload is still unanswered (settle waits for it). */
    public static void startUpload(Activity screen, int count) {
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
        List<View> views = find(selector.getWindow().getDecorView(), View.class);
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

    /**
     * Picks the first of the user's videos in the video list the screen has just opened, and hands
     * its result back to the screen.
     */
    public static void chooseVideo(Activity screen) {
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(VideoChooseListActivity.class.getName(), started.intent.getComponent().getClassName());
        VideoChooseListActivity list = Robolectric.buildActivity(VideoChooseListActivity.class, started.intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.irc);
        idleUntil(() -> {
            rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 720, 4000);
            View row = rows.findViewById(R.id.ll_content);
            if (row != null) click(row);
            return list.isFinishing();
        });
        shadowOf(screen).receiveResult(started.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    /** Taps the field until its picker opens (its options come from the server). */
    public static void openPicker(View field) {
        Dialog before = ShadowDialog.getLatestDialog();
        idleUntil(() -> {
            click(field);
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != before && find(latest.getWindow().getDecorView(), NumberPicker.class).stream()
                    .anyMatch(column -> column.getVisibility() == View.VISIBLE);
        });
    }

    /** Confirms the open option picker, after choosing index `last` in its last column. */
    public static void confirmPicker(int last) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker lastColumn = null;
        TextView confirm = null;
        for (View v : find(dialog.getWindow().getDecorView(), View.class)) {
            if (v instanceof NumberPicker && v.getVisibility() == View.VISIBLE) lastColumn = (NumberPicker) v;
            if (v instanceof TextView && ((TextView) v).getText().toString().matches("确定|确认")) confirm = (TextView) v;
        }
        lastColumn.setValue(last);
        click(confirm);
    }

    /** Taps the form's save button and waits for the "refresh_personal_info" event it posts on success. */
    public static void saveAndAwaitRefresh(Activity screen) {
        List<Object> refreshes = new ArrayList<>();
        RxManager listener = new RxManager();
        listener.on("refresh_personal_info", refreshes::add);
        click(screen.findViewById(R.id.btn_right_action));
        idleUntil(() -> !refreshes.isEmpty());
        listener.clear();
    }

    /** The keys of the form's uploaded pictures, which it sends on submit (the screen shows no sign of an upload's end). */
    @SuppressWarnings("unchecked")
    public static List<String> uploadedKeys(Activity form) {
        try {
            java.lang.reflect.Field business = form.getClass().getDeclaredField("business");
            business.setAccessible(true);
            return (List<String>) business.get(form);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the requests the screen has made are answered and their answers shown. */
    public static void settle() {
        idleUntil(() -> requests.get() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

}
