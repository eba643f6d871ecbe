/*
 * Holds a page of video-show entries. Each DataBean extends VideoBean, so it inherits the id,
 * cover and playback links and adds the publisher, the text and the engagement figures.
 * ShowCityBean uses the same entry type, so any field added here appears in both replies.
 */
package com.dj.mobile.bean;

import java.util.List;

/**
 * 视频秀列表响应体
 */
public class ShowVideoBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean extends VideoBean {
        /**
         * The publisher's numeric user id, separate from the video id inherited from VideoBean.
         */
        private int user_id;
        private String title;
        private String publisher;
        private String phone;
        private String user_avatar;
        private String detail;
        /**
         * The only camelCase field here. If Gson parses it, it reads the key shareUrl exactly, not
         * share_url.
         */
        private String shareUrl;
        private String created_at;
        /**
         * The vote count as sent. votes_status is a separate flag that is false when absent, and
         * nothing here keeps the two in step.
         */
        private int votes;
        private boolean votes_status;
        /**
         * Kept as an int, exactly as received. This class gives its values no meaning and offers
         * only a getter.
         */
        private int isfans;
        /**
         * The share, play and comment counts default to 0 when missing. They are not recomputed
         * here, so local changes have to go through the setters.
         */
        private int share_num;
        private int play_num;
        private int comment_count;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPublisher() {
            return publisher;
        }

        public void setPublisher(String publisher) {
            this.publisher = publisher;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public void setUser_avatar(String user_avatar) {
            this.user_avatar = user_avatar;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public int getVotes() {
            return votes;
        }

        public void setVotes(int votes) {
            this.votes = votes;
        }

        public boolean isVotes_status() {
            return votes_status;
        }

        public void setVotes_status(boolean votes_status) {
            this.votes_status = votes_status;
        }

        public int getIsfans() {
            return isfans;
        }

        public int getShare_num() {
            return share_num;
        }

        public void setShare_num(int share_num) {
            this.share_num = share_num;
        }

        public int getPlay_num() {
            return play_num;
        }

        public void setPlay_num(int play_num) {
            this.play_num = play_num;
        }

        public int getComment_count() {
            return comment_count;
        }

        public void setComment_count(int comment_count) {
            this.comment_count = comment_count;
        }
    }
}
