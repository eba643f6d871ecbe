/*
 * Video comment list response: the BaseBean fields plus data, a list of comments in the order of
 * the JSON array, null when the key is absent.
 */
package com.dj.mobile.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 视频评论列表响应体
 */
public class CommentsBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One comment: its time, publisher, avatar and text, all kept as strings; created_at is not
     * parsed into a date here.
     */
    public static class DataBean implements Serializable {
        private String created_at;
        private String publisher;
        private String avatar;
        private String content;

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getPublisher() {
            return publisher;
        }

        public void setPublisher(String publisher) {
            this.publisher = publisher;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
