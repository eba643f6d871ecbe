package com.dj.mobile.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

/**
 * Downloads a file (the new version's package) through the system's DownloadManager.
 */
public class DownloadManagerUtil {
    private final Context context;

    public DownloadManagerUtil(Context context) {
        this.context = context;
    }

    /** Queues the download into the public downloads folder and returns its id. */
    public long download(String url, String title, String description) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(title);
        request.setDescription(description);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, Uri.parse(url).getLastPathSegment());
        return manager().enqueue(request);
    }

    /** Removes a queued or finished download. */
    public void clearCurrentTask(long downloadId) {
        manager().remove(downloadId);
    }

    private DownloadManager manager() {
        return (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }
}
