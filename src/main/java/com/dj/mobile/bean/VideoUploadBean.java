/*
 * Upload response data: an int video_id plus the strings UploadAuth, UploadAddress and vid. Each
 * is reached only through its plain getter and setter.
 */
package com.dj.mobile.bean;

public class VideoUploadBean extends BaseBean {

    private int video_id;
    /**
     * The getter and setter names follow these capitalised field names.
     */
    private String UploadAuth;
    private String UploadAddress;
    /**
     * A String kept apart from the int video_id; neither value is computed from the other.
     */
    private String vid;

    public String getUploadAuth() {
        return UploadAuth;
    }

    public void setUploadAuth(String UploadAuth) {
        this.UploadAuth = UploadAuth;
    }

    public String getUploadAddress() {
        return UploadAddress;
    }

    public void setUploadAddress(String UploadAddress) {
        this.UploadAddress = UploadAddress;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public int getVideo_id() {
        return video_id;
    }

    public void setVideo_id(int video_id) {
        this.video_id = video_id;
    }
}
