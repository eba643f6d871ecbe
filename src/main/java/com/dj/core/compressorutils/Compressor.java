/*
 * Shrinks a picture file in two steps: a power-of-two subsample while decoding, then an exact
 * scale to fit inside 720x1280. The result is written as PNG or JPEG into a compressor folder in
 * the app cache under the input's file name. One shared instance, made on first use, holds that
 * folder.
 */
package com.dj.core.compressorutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks pictures before upload: scales them down to at most 720x1280 and writes them, under the
 * same name, to the app's cache directory.
 */
public class Compressor {
    private static final int MAX_WIDTH = 720;
    private static final int MAX_HEIGHT = 1280;
    private static Compressor instance;

    private final File cacheDir;

    private Compressor(Context context) {
        cacheDir = new File(context.getCacheDir(), "compressor");
    }

    public static synchronized Compressor getDefault(Context context) {
        if (instance == null) {
            instance = new Compressor(context.getApplicationContext());
        }
        return instance;
    }

    public File compressToFile(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sampleSize = 1;
        // Doubles the sample size while the next halving would still leave the picture at least
        // 720 wide or 1280 high, so the decoded picture is never smaller than needed. A 4000x3000
        // photo stops at 4 and decodes to 1000x750.
        while (options.outWidth / (sampleSize * 2) >= MAX_WIDTH || options.outHeight / (sampleSize * 2) >= MAX_HEIGHT) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        // For 1000x750 the scale is min(0.72, 1.71) = 0.72, giving 720x540. A picture already
        // inside the bounds gets a scale of 1 or more and is kept as decoded.
        float scale = Math.min((float) MAX_WIDTH / bitmap.getWidth(), (float) MAX_HEIGHT / bitmap.getHeight());
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            // createScaledBitmap can hand back the same bitmap, and in that case it must not be
            // recycled.
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }
        boolean png = file.getName().toLowerCase().endsWith(".png");
        cacheDir.mkdirs();
        // A later input with the same file name replaces an earlier result.
        File result = new File(cacheDir, file.getName());
        try (FileOutputStream out = new FileOutputStream(result)) {
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        bitmap.recycle();
        return result;
    }
}
