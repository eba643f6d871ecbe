/*
 * Pairs a channel id with the name shown for it. The constructor sets both values, and the setters
 * allow later changes.
 */
package com.dj.mobile.bean;

import java.io.Serializable;

/**
 * 视频/资讯频道: an id and the name shown on its tab.
 */
public class VideoChannelTable implements Serializable {
    /**
     * The id is kept as text, so compare channels with equals, not ==.
     */
    private String channelId;
    private String channelName;

    public VideoChannelTable(String channelId, String channelName) {
        this.channelId = channelId;
        this.channelName = channelName;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
}
