/*
 * Stand-in for the Aliyun VOD upload SDK (com.alibaba.sdk.android.vod.upload), which no registry serves here.
 * Not the real library: only what the app's callers need, written from them.
 */
package com.alibaba.sdk.android.vod.upload.model;

/** What the uploaded video is to be called and how it is to be processed. */
public class VodInfo {
    private String title;
    private String fileName;
    private String coverUrl;
    private Integer cateId;
    private Integer priority;
    private Boolean isProcess;
    private Boolean isShowWaterMark;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setCateId(Integer cateId) {
        this.cateId = cateId;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public void setIsProcess(Boolean isProcess) {
        this.isProcess = isProcess;
    }

    public void setIsShowWaterMark(Boolean isShowWaterMark) {
        this.isShowWaterMark = isShowWaterMark;
    }
}
