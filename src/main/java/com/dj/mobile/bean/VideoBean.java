/*
 * The base type for the video entries of ShowVideoBean, SubscribeBean and VideosBean: an id, a
 * cover and a play_list holding URLs in two formats. Those subclasses inherit these fields, so a
 * change here changes all three replies.
 */
package com.dj.mobile.bean;

import java.io.Serializable;

/**
 * 视频: {id, cover, play_list:{mp4:{FD, LD}, m3u8:{FD}}}, the video object of every response that carries one.
 */
public class VideoBean implements Serializable {
    private int id;
    private String cover;
    /**
     * May be null when the reply has no play_list. Check it, then the format object, before
     * reading any URL.
     */
    private PlayListBean play_list;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

        /**
         * mp4 carries two URLs, FD and LD, while m3u8 carries only FD. Any of them can be null. If
         * Gson parses this class, the uppercase names are read as the keys FD and LD exactly.
         */
        public static class Mp4Bean implements Serializable {
            private String FD;
            private String LD;

            public String getFD() {
                return FD;
            }

            public void setFD(String FD) {
                this.FD = FD;
            }

            public String getLD() {
                return LD;
            }

            public void setLD(String LD) {
                this.LD = LD;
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
