package com.dj.mobile.app;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpUrlGlideUrlLoader;
import com.dj.core.baseapp.BaseApplication;
import com.dj.mobile.api.Api;

import java.io.InputStream;

/**
 * The application: keeps its context for the helpers that read the cache and the settings.
 */
public class AppApplication extends BaseApplication {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // Pictures are files of the app's server (.../file/<key>): Glide fetches them from the server Api uses.
        Glide.get(this).register(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
            @Override
            public ModelLoader<GlideUrl, InputStream> build(Context c, GenericLoaderFactory factories) {
                final HttpUrlGlideUrlLoader http = new HttpUrlGlideUrlLoader();
                return (url, width, height) -> http.getResourceFetcher(new GlideUrl(Api.fileUrl(url.toStringUrl())),
                        width, height);
            }

            @Override
            public void teardown() {
            }
        });
    }

    public static Context getAppContext() {
        return context;
    }
}
