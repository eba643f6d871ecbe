package com.dj.core.base;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.dj.core.commonutils.ImageLoaderUtils;
import com.dj.core.widget.swipebacklayout.SwipeBackActivity;
import com.dj.mobile.R;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

/**
 * Base of the screens that attach pictures: opens the image picker (gallery or camera), which
 * returns the chosen paths to onActivityResult under the extra "result".
 */
public abstract class ChoocePicActivity<T extends BasePresenter, E extends BaseModel> extends SwipeBackActivity<T, E> {

    private static final ImageLoader LOADER = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            ImageLoaderUtils.display(context, imageView, path);
        }
    };

    /** Lets the user pick as many pictures as are still free of maxNum. */
    public void chooseMultiPhoto(int requestCode, int maxNum, int selectedNum) {
        choosePhoto(requestCode, true, maxNum - selectedNum);
    }

    public void chooseSimplePhoto(int requestCode) {
        choosePhoto(requestCode, false, 1);
    }

    private void choosePhoto(int requestCode, boolean multiSelect, int maxNum) {
        int color = ContextCompat.getColor(this, R.color.main_color);
        ImgSelConfig config = new ImgSelConfig.Builder(LOADER)
                .multiSelect(multiSelect)
                .titleBgColor(color)
                .statusBarColor(color)
                .title("图片")
                .needCamera(true)
                .maxNum(maxNum)
                .build();
        ImgSelActivity.startActivity(this, config, requestCode);
    }
}
