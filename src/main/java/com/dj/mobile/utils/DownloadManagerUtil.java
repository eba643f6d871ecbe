package com.dj.mobile.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

/**
 * Downloads a file (the new version's package) through the system download manager.
 */
public class DownloadManagerUtil {
    private final DownloadManager manager;

    public DownloadManagerUtil(Context context) {
        manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /** Enqueues the download and returns its id. */
    public long download(String url, String title, String description) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(title);
        request.setDescription(description);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        return manager.enqueue(request);
    }

    /** Removes an earlier download of the same file. */
    public void clearCurrentTask(long downloadId) {
        manager.remove(downloadId);
    }
}
