package com.dj.mobile.news;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.dj.mobile.AppTestBase;
import com.dj.mobile.R;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The news screens show pictures from the app's fixed file host; in tests Glide loads only from
 * this machine, so no test reaches past loopback.
 */
public abstract class NewsTestBase extends AppTestBase {

    @Before
    public void loopbackImagesOnly() {
        Glide.get(RuntimeEnvironment.getApplication()).register(GlideUrl.class, InputStream.class,
                new ModelLoaderFactory<GlideUrl, InputStream>() {
                    @Override
                    public ModelLoader<GlideUrl, InputStream> build(Context context, GenericLoaderFactory factories) {
                        return (url, width, height) -> url.toStringUrl().startsWith("http://127.0.0.1")
                                ? new HttpUrlFetcher(url) : new Refused(url);
                    }

                    @Override
                    public void teardown() {
                    }
                });
    }

    private static final class Refused implements DataFetcher<InputStream> {
        private final GlideUrl url;

        Refused(GlideUrl url) {
            this.url = url;
        }

        @Override
        public InputStream loadData(Priority priority) throws IOException {
            throw new IOException("not loaded in tests: " + url);
        }

        @Override
        public void cleanup() {
        }

        @Override
        public String getId() {
            return url.getCacheKey();
        }

        @Override
        public void cancel() {
        }
    }

    /** The activity's page fragment of that class. */
    @SuppressWarnings("unchecked")
    static <F extends Fragment> F page(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (F) f;
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** The news rows the list shows now, in order. */
    static List<View> rows(Fragment page) {
        View list = page.getView().findViewById(R.id.irc);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < ((android.view.ViewGroup) list).getChildCount(); i++) {
            View child = ((android.view.ViewGroup) list).getChildAt(i);
            if (child.findViewById(R.id.tv_content) != null) {
                rows.add(child);
            }
        }
        return rows;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static View rowWith(Fragment page, String content) {
        for (View row : rows(page)) {
            if (text(row, R.id.tv_content).equals(content)) {
                return row;
            }
        }
        throw new AssertionError("no row " + content);
    }
}
