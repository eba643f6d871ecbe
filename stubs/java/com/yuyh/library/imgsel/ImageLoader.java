// Stand-in for ImageSelector's (yuyh) ImageLoader; not the real library, which no registry serves.
package com.yuyh.library.imgsel;

import android.content.Context;
import android.widget.ImageView;

/** The app draws each picture of the picker through this. */
public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
