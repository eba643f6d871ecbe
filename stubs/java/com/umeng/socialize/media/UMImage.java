/*
 * Stand-in for Umeng share's UMImage (com.umeng.socialize.media). Not the real library: only the members
 * the app calls, written from its callers (there is no share service to send the picture to).
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    public enum CompressStyle { SCALE, QUALITY }

    public CompressStyle compressStyle;
    public Bitmap.CompressFormat compressFormat;

    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, int resId) {
    }
}
