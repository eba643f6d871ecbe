/*
 * Holds subscribed videos. Each entry is a VideoBean, with its id, cover and playback links, plus
 * a title.
 */
package com.dj.mobile.bean;

import java.util.List;

/**
 * 订阅视频列表
 */
public class SubscribeBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean extends VideoBean {
        /**
         * Only a title is added here, with no times or counts.
         */
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
