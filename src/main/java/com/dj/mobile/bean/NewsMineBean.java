package com.dj.mobile.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我发布的资讯列表响应体
 */
public class NewsMineBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private int id;
        private String publisher;
        private String content;
        private String created_at;
        private String headimg;
        private String detail;
        private List<ImageBean> image;
        private VideoBean video;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPublisher() {
            return publisher;
        }

        public void setPublisher(String publisher) {
            this.publisher = publisher;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public List<ImageBean> getImage() {
            return image;
        }

        public void setImage(List<ImageBean> image) {
            this.image = image;
        }

        public VideoBean getVideo() {
            return video;
        }

        public void setVideo(VideoBean video) {
            this.video = video;
        }

        public static class ImageBean implements Serializable {
            private String image;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }

        public static class VideoBean implements Serializable {
            private String cover;
            private PlayListBean play_list;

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
                    private String LD;

                    public String getLD() {
                        return LD;
                    }

                    public void setLD(String LD) {
                        this.LD = LD;
                    }
                }
            }
        }
    }
}
