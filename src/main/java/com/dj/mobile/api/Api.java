package com.dj.mobile.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.SparseArray;

import com.dj.mobile.app.AppApplication;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's server API, one Retrofit service a host type. The server's address comes from the
 * setting "dj.api.url" (a system property), which points at this machine.
 */
public class Api {
    public static final String BASE_URL_SETTING = "dj.api.url";
    private static final long CACHE_SIZE = 10 * 1024 * 1024;
    private static final SparseArray<ApiService> services = new SparseArray<>();
    private static Cache cache;

    public static synchronized ApiService getDefault(int hostType) {
        ApiService service = services.get(hostType);
        if (service == null) {
            Context context = AppApplication.getAppContext();
            if (cache == null) {
                cache = new Cache(new File(context.getCacheDir(), "HttpCache"), CACHE_SIZE);
            }
            OkHttpClient client = new OkHttpClient.Builder()
                    .cache(cache)
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();
            service = new Retrofit.Builder()
                    .baseUrl(getHost(hostType))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            services.put(hostType, service);
        }
        return service;
    }

    /**
     * The host of a host type; every type is served by the one server.
     */
    public static String getHost(int hostType) {
        String url = System.getProperty(BASE_URL_SETTING, "http://127.0.0.1:8080/");
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * The URL of a file of the app's server (a path with /file/<key> under any host) on the server set here.
     */
    public static String fileUrl(String url) {
        int file = url.indexOf("/file/");
        return file < 0 ? url : getHost(4) + url.substring(file + 1);
    }

    /**
     * Online, ask the server again; offline, take what the cache holds.
     */
    public static String getCacheControl() {
        ConnectivityManager manager = (ConnectivityManager) AppApplication.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected() ? "max-age=0" : "only-if-cached, max-stale=86400";
    }
}
