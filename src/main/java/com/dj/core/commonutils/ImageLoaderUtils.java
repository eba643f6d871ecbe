/*
 * Glide helpers that load a URL or path into an ImageView with full disk caching. display fades
 * the image in unchanged, while displayRound and displayRoundedCorners pass it through
 * RoundTransform. RoundTransform draws the bitmap through a shader into a rounded rectangle; the
 * circle mode sets the radius to half the square's side.
 */
package com.dj.core.commonutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Loads images (URLs or local paths) into ImageViews with Glide: as they are, cropped to a circle,
 * or with rounded corners.
 */
public class ImageLoaderUtils {

    public static void display(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().into(imageView);
    }

    public static void displayRound(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new RoundTransform(context, true)).into(imageView);
    }

    public static void displayRoundedCorners(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new RoundTransform(context, false)).into(imageView);
    }

    /** Crops to a centred circle, or rounds the corners (4dp) of the whole picture. */
    private static class RoundTransform extends BitmapTransformation {
        private final boolean circle;
        private final float radius;

        RoundTransform(Context context, boolean circle) {
            super(context);
            this.circle = circle;
            // Corner radius in pixels: 4dp times density, e.g. 8px at density 2.
            this.radius = 4 * context.getResources().getDisplayMetrics().density;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            // In circle mode the output is the largest centred square, so a 200x100 source gives
            // 100x100; in corners mode the size is kept.
            int size = Math.min(source.getWidth(), source.getHeight());
            int width = circle ? size : source.getWidth();
            int height = circle ? size : source.getHeight();
            // A pooled bitmap of the right size is reused when one is available.
            Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();
            // Shifts the source so its centre lands on the output's centre: for 200x100 into
            // 100x100 the shift is -50,0, and in corners mode both shifts are 0.
            matrix.setTranslate(-(source.getWidth() - width) / 2f, -(source.getHeight() - height) / 2f);
            shader.setLocalMatrix(matrix);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(shader);
            // A 100x100 circle uses radius 50, which turns the rounded rectangle into a circle.
            float r = circle ? size / 2f : radius;
            new Canvas(result).drawRoundRect(new RectF(0, 0, width, height), r, r, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide uses this id in its cache key, so circle and corner results, and different
            // radii, are cached separately.
            return circle ? "ImageLoaderUtils.circle" : "ImageLoaderUtils.corners" + radius;
        }
    }
}
