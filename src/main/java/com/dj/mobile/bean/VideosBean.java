/*
 * Holds the user's own videos. Each entry adds a title, two timestamps and a show flag to the
 * VideoBean fields.
 */
package com.dj.mobile.bean;

import java.util.List;

/**
 * 我的视频列表响应体
 */
public class VideosBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean extends VideoBean {
        private String title;
        /**
         * Both timestamps stay as the text sent; nothing here parses or orders them.
         */
        private String created_at;
        private String updated_at;
        /**
         * An int flag with only a getter. Its values pass through unchanged, and it is 0 when
         * missing.
         */
        private int ishow;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public int getIshow() {
            return ishow;
        }
    }
}
