/*
 * Builds channel lists for three sections, videos, news and coupons, from pairs of string-array
 * resources, one holding display names and one holding ids. Each loader reads both arrays through
 * AppApplication.context, so that context must already be set before any call. It then pairs
 * element i of each array into a new VideoChannelTable. The result keeps the resource order and is
 * a new list on every call.
 */
package com.dj.mobile.db;

import com.dj.mobile.R;
import com.dj.mobile.app.AppApplication;
import com.dj.mobile.bean.VideoChannelTable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 频道管理
 */
public class VideosChannelTableManager {
    //我的频道
    public static List<VideoChannelTable> loadVideosChannelsMine() {
        List<String> channel_names = Arrays.asList(AppApplication.context.getResources().getStringArray(R.array.video_channel_name));
        List<String> channel_ids = Arrays.asList(AppApplication.context.getResources().getStringArray(R.array.video_channel_id));

        List<VideoChannelTable> channels = new ArrayList<VideoChannelTable>();
        // The loop runs once per name, so the id array must be at least as long or get(i) throws
        // IndexOutOfBoundsException. With 5 names and 4 ids it fails at i = 4; any extra ids are
        // ignored.
        for (int i = 0; i < channel_names.size(); i++) {
            channels.add(new VideoChannelTable(channel_ids.get(i), channel_names.get(i)));

        }
        return channels;
    }
    /**
     * Same pairing as the video loader, reading the news name and id arrays.
     */
    public static List<VideoChannelTable> loadNewsChannelsMine() {
        List<String> channel_names = Arrays.asList(AppApplication.context.getResources().getStringArray(R.array.new_channel_name));
        List<String> channel_ids = Arrays.asList(AppApplication.context.getResources().getStringArray(R.array.new_channel_id));
        List<VideoChannelTable> channels = new ArrayList<VideoChannelTable>();
        for (int i = 0; i < channel_names.size(); i++) {
            channels.add(new VideoChannelTable(channel_ids.get(i), channel_names.get(i)));
        }
        return channels;
    }
    /**
     * Same pairing again with the coupon arrays, under the same length rule.
     */
    public static List<VideoChannelTable> loadCouponChannelsMine() {
        List<String> channel_names = Arrays.asList(AppApplication.context.getResources().getStringArray(R.array.coupon_channel_name));
        List<String> channel_ids = Arrays.asList(AppApplication.context.getResources().getStringArray(R.array.coupon_channel_id));
        List<VideoChannelTable> channels = new ArrayList<VideoChannelTable>();
        for (int i = 0; i < channel_names.size(); i++) {
            channels.add(new VideoChannelTable(channel_ids.get(i), channel_names.get(i)));
        }
        return channels;
    }


}
