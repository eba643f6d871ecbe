/*
 * Stand-in for the Aliyun VOD upload SDK (com.alibaba.sdk.android.vod.upload), which no registry serves here.
 * Not the real library: only what the app's callers need, written from them.
 */
package com.alibaba.sdk.android.vod.upload.common;

/** State of one file of the upload. */
public enum UploadStateType {
    INIT, UPLOADING, SUCCESS, FAIlURE
}
