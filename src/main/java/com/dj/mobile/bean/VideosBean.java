package com.dj.mobile.bean;

import java.io.Serializable;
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

    public static class DataBean implements Serializable {
        private int id;
        private String title;
        private String cover;
        private String created_at;
        private String updated_at;
        private PlayListBean play_list;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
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

        public PlayListBean getPlay_list() {
            return play_list;
        }

        public void setPlay_list(PlayListBean play_list) {
            this.play_list = play_list;
        }

        public static class PlayListBean implements Serializable {
            private Mp4Bean mp4;
            private M3u8Bean m3u8;

            public Mp4Bean getMp4() {
                return mp4;
            }

            public void setMp4(Mp4Bean mp4) {
                this.mp4 = mp4;
            }

            public M3u8Bean getM3u8() {
                return m3u8;
            }

            public void setM3u8(M3u8Bean m3u8) {
                this.m3u8 = m3u8;
            }

            public static class Mp4Bean implements Serializable {
                private String FD;

                public String getFD() {
                    return FD;
                }

                public void setFD(String FD) {
                    this.FD = FD;
                }
            }

            public static class M3u8Bean implements Serializable {
                private String FD;

                public String getFD() {
                    return FD;
                }

                public void setFD(String FD) {
                    this.FD = FD;
                }
            }
        }
    }
}
