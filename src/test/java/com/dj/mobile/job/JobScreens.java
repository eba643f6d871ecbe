package com.dj.mobile.job;

import static com.dj.mobile.AppTestBase.click;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** What the job tests read off and do on the screens. */
final class JobScreens {
    private JobScreens() {
    }

    /** The text of the view of that id in each row of the first list under root, top to bottom. */
    static List<String> rows(View root, int id) {
        List<String> out = new ArrayList<>();
        for (View view : views(root)) {
            if (!(view instanceof RecyclerView)) continue;
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView text = list.getChildAt(i).findViewById(id);
                if (text != null) out.add(text.getText().toString());
            }
            break;
        }
        return out;
    }

    /** The view of that id in the row (the nearest enclosing group) that shows the text. */
    static View inRow(View root, String text, int id) {
        View row = withText(root, text);
        while (row.findViewById(id) == null) row = (View) row.getParent();
        return row.findViewById(id);
    }

    private static View withText(View root, String text) {
        for (View view : views(root)) {
            if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        }
        throw new AssertionError("nothing shows " + text);
    }

    /** Root and all views under it, depth first. */
    private static List<View> views(View root) {
        List<View> out = new ArrayList<>();
        out.add(root);
        for (int i = 0; i < out.size(); i++) {
            if (!(out.get(i) instanceof ViewGroup)) continue;
            ViewGroup group = (ViewGroup) out.get(i);
            for (int j = 0; j < group.getChildCount(); j++) out.add(group.getChildAt(j));
        }
        return out;
    }

    /** Turns the wheels of the open picker to the given rows, as a user's scroll does, and confirms. */
    static void pick(int... rows) {
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = new ArrayList<>();
        for (View view : views(dialog)) if (view instanceof NumberPicker) wheels.add((NumberPicker) view);
        for (int i = 0; i < rows.length; i++) turn(wheels.get(i), rows[i]);
        click(withText(dialog, "确定"));
    }

    /** setValue tells no listener; a scroll does, and the picker refills the next wheel on it. */
    private static void turn(NumberPicker wheel, int row) {
        try {
            Method scroll = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
            scroll.setAccessible(true);
            scroll.invoke(wheel, row, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Lists show pictures from a remote host: in tests those load nothing, so no request leaves the machine. */
    static void noRemoteImages(Context context) {
        Glide.get(context).register(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
            @Override
            public ModelLoader<GlideUrl, InputStream> build(Context c, GenericLoaderFactory factories) {
                return (url, width, height) -> url.toStringUrl().startsWith("http://127.0.0.1:") ? new HttpUrlFetcher(url)
                        : new DataFetcher<InputStream>() {
                    @Override
                    public InputStream loadData(Priority priority) throws IOException {
                        throw new IOException("no remote pictures in tests: " + url);
                    }

                    @Override
                    public void cleanup() {
                    }

                    @Override
                    public String getId() {
                        return url.toString();
                    }

                    @Override
                    public void cancel() {
                    }
                };
            }

            @Override
            public void teardown() {
            }
        });
    }
}
