package com.dj.mobile.ui.vedio.bean;

import java.io.Serializable;

/**
 * A video file on the device: its name, its path and the path of its thumbnail (null when it has none).
 */
public class VideoInfoEntity implements Serializable {
    private String name;
    private String path;
    private String uri_thumb;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUri_thumb() {
        return uri_thumb;
    }

    public void setUri_thumb(String uri_thumb) {
        this.uri_thumb = uri_thumb;
    }
}
