package com.dj.mobile.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 资讯列表响应体: a page of news and the star users.
 */
public class NewsBean extends BaseBean {
    private ListBean list;
    private StarBean star;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public StarBean getStar() {
        return star;
    }

    public void setStar(StarBean star) {
        this.star = star;
    }

    public static class ListBean implements Serializable {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean implements Serializable {
            private String publisher;
            private String content;
            private String created_at;
            private int isfans;
            private String headimg;
            private String detail;
            private UserBean user;
            private List<ImageBean> image;
            private VideoBean video;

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

            public int getIsfans() {
                return isfans;
            }

            public void setIsfans(int isfans) {
                this.isfans = isfans;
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

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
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

            public static class UserBean implements Serializable {
                private String phone;

                public String getPhone() {
                    return phone;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }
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

    public static class StarBean implements Serializable {
        private List<DataBeanX> data;

        public List<DataBeanX> getData() {
            return data;
        }

        public void setData(List<DataBeanX> data) {
            this.data = data;
        }

        public static class DataBeanX implements Serializable {
            private String avatar;
            private String username;
            private String detail;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getDetail() {
                return detail;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }
        }
    }
}
