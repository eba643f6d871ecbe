// Stand-in for ImageSelector's (yuyh) ImgSelConfig; not the real library, which no registry serves.
package com.yuyh.library.imgsel;

/** How ImgSelActivity looks and how many pictures it lets the user pick. */
public class ImgSelConfig {
    public final ImageLoader loader;
    public final boolean multiSelect;
    public final int btnBgColor;
    public final int titleBgColor;
    public final int statusBarColor;
    public final int backResId;
    public final String title;
    /**
     * Stored but never read by this stub's ImgSelActivity, which has no camera cell, unlike the
     * library's picker, which adds a camera entry to the grid when this is true.
     */
    public final boolean needCamera;
    public final int maxNum;

    private ImgSelConfig(Builder b) {
        loader = b.loader;
        multiSelect = b.multiSelect;
        btnBgColor = b.btnBgColor;
        titleBgColor = b.titleBgColor;
        statusBarColor = b.statusBarColor;
        backResId = b.backResId;
        title = b.title;
        needCamera = b.needCamera;
        maxNum = b.maxNum;
    }

    public static class Builder {
        private final ImageLoader loader;
        private boolean multiSelect = true;
        private int btnBgColor = 0xFF2D8CF0;
        private int titleBgColor = 0xFF333333;
        private int statusBarColor = 0xFF333333;
        private int backResId;
        private String title = "图片";
        private boolean needCamera = true;
        private int maxNum = 9;

        public Builder(ImageLoader loader) {
            this.loader = loader;
        }

        public Builder multiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        public Builder btnBgColor(int btnBgColor) {
            this.btnBgColor = btnBgColor;
            return this;
        }

        public Builder titleBgColor(int titleBgColor) {
            this.titleBgColor = titleBgColor;
            return this;
        }

        public Builder statusBarColor(int statusBarColor) {
            this.statusBarColor = statusBarColor;
            return this;
        }

        public Builder backResId(int backResId) {
            this.backResId = backResId;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder needCamera(boolean needCamera) {
            this.needCamera = needCamera;
            return this;
        }

        public Builder maxNum(int maxNum) {
            this.maxNum = maxNum;
            return this;
        }

        public ImgSelConfig build() {
            return new ImgSelConfig(this);
        }
    }
}
