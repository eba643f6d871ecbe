/*
 * Holds the fields shared by every news list item (publisher, content, creation time, head image,
 * detail and an optional video), each with a plain getter and setter. NewsMineBean.DataBean
 * extends it with an id, a type and its own image list.
 */
package com.dj.mobile.bean;

import java.io.Serializable;

/**
 * 资讯: the fields every news list item carries (the image list of each list stays with the list).
 */
public class NewsItemBean implements Serializable {
    private String publisher;
    private String content;
    /**
     * Kept as the text it arrives in; nothing here parses it into a date.
     */
    private String created_at;
    private String headimg;
    private String detail;
    /**
     * Java serialization of this object fails unless VideoBean is Serializable too or this field
     * is null.
     */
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

    public VideoBean getVideo() {
        return video;
    }

    public void setVideo(VideoBean video) {
        this.video = video;
    }
}
