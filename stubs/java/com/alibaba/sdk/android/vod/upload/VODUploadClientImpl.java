/*
 * Stand-in for the Aliyun VOD upload SDK (com.alibaba.sdk.android.vod.upload), which no registry serves here.
 * Not the real library: only what the app's callers need, written from them. It reads each added local
 * file part by part and reports start, progress and success (or failure) through the callback on the
 * main thread; nothing leaves the device, and its token never expires.
 */
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.vod.upload.common.UploadStateType;
import com.alibaba.sdk.android.vod.upload.common.VodUploadStateType;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.alibaba.sdk.android.vod.upload.model.VodUploadResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class VODUploadClientImpl {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<UploadFileInfo> files = new ArrayList<>();
    private ResumableVODUploadCallback callback;
    private long partSize = 1024 * 1024;
    private VodUploadStateType status = VodUploadStateType.INIT;

    public VODUploadClientImpl(Context context) {
    }

    /**
     * In this stub the part size only sets the read buffer, and so how often progress is reported;
     * in the Aliyun SDK it is the size of each part the file is sent in.
     */
    public void setPartSize(long partSize) {
        this.partSize = partSize;
    }

    public void init(ResumableVODUploadCallback callback) {
        this.callback = callback;
    }

    public synchronized void addFile(String filePath, VodInfo vodInfo) {
        files.add(new UploadFileInfo(filePath, vodInfo));
    }

    public synchronized void clearFiles() {
        files.clear();
    }

    public synchronized VodUploadStateType getStatus() {
        return status;
    }

    /**
     * This stub only stores the auth and address, and later takes the video id from the address;
     * the Aliyun SDK sends the file to that address using that auth.
     */
    public void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
        info.setUploadAuthAndAddress(uploadAuth, uploadAddress);
    }

    public synchronized void start() {
        status = VodUploadStateType.STARTED;
        final List<UploadFileInfo> todo = new ArrayList<>(files);
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (UploadFileInfo info : todo) {
                    if (!upload(info)) return;
                }
                synchronized (VODUploadClientImpl.this) {
                    if (status == VodUploadStateType.STARTED) status = VodUploadStateType.FINISHED;
                }
            }
        }, "vod-upload").start();
    }

    public synchronized void stop() {
        status = VodUploadStateType.STOPED;
        notifyAll();
    }

    public synchronized void pause() {
        if (status == VodUploadStateType.STARTED) status = VodUploadStateType.PAUSED;
    }

    public synchronized void resume() {
        if (status == VodUploadStateType.PAUSED) {
            status = VodUploadStateType.STARTED;
            notifyAll();
        }
    }

    /**
     * This stub ignores the keys, token and expiry time and only resumes; the Aliyun SDK resumes
     * the upload with these new temporary credentials after onUploadTokenExpired.
     */
    public void resumeWithToken(String accessKeyId, String accessKeySecret, String securityToken, String expireTime) {
        resume();
    }

    /** Sends one file; false once the client was stopped. */
    private boolean upload(final UploadFileInfo info) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onUploadStarted(info);
            }
        });
        File file = new File(info.getFilePath());
        final long total = file.length();
        long sent = 0;
        info.setStatus(UploadStateType.UPLOADING);
        try (InputStream in = new FileInputStream(file)) {
            byte[] part = new byte[(int) partSize];
            int n;
            while ((n = in.read(part)) > 0) {
                if (!waitWhilePaused()) return false;
                sent += n;
                final long uploaded = sent;
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onUploadProgress(info, uploaded, total);
                    }
                });
            }
        } catch (final IOException e) {
            info.setStatus(UploadStateType.FAIlURE);
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onUploadFailed(info, "FileNotExist", e.getMessage());
                }
            });
            return true;
        }
        info.setStatus(UploadStateType.SUCCESS);
        post(new Runnable() {
            @Override
            public void run() {
                callback.onUploadSucceed(info);
                callback.onUploadFinished(info, new VodUploadResult(videoIdOf(info)));
            }
        });
        return true;
    }

    private synchronized boolean waitWhilePaused() {
        while (status == VodUploadStateType.PAUSED) {
            try {
                wait();
            } catch (InterruptedException e) {
                return false;
            }
        }
        return status != VodUploadStateType.STOPED;
    }

    /** The video id is the last segment of the upload address that the app's server handed out. */
    private static String videoIdOf(UploadFileInfo info) {
        String address = info.getUploadAddress();
        return address == null ? null : address.substring(address.lastIndexOf('/') + 1);
    }

    /** Reports on the main thread, unless the client has been stopped meanwhile. */
    private void post(final Runnable report) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (getStatus() != VodUploadStateType.STOPED && callback != null) report.run();
            }
        });
    }
}
