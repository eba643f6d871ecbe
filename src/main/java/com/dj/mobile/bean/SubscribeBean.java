package com.dj.mobile.bean;

import java.io.Serializable;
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

    public static class DataBean implements Serializable {
        private String title;
        private String cover;
        private PlayListBean play_list;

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

        public PlayListBean getPlay_list() {
            return play_list;
        }

        public void setPlay_list(PlayListBean play_list) {
            this.play_list = play_list;
        }

        public static class PlayListBean implements Serializable {
            private Mp4Bean mp4;

            public Mp4Bean getMp4() {
                return mp4;
            }

            public void setMp4(Mp4Bean mp4) {
                this.mp4 = mp4;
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
        }
    }
}
