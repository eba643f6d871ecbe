/*
 * Static helpers that build BaseVideoItem instances for the video list, either from a bundled
 * asset or from a network URL.
 */
package com.dj.mobile.ui.vedio.items;

import android.app.Activity;
import android.content.Context;

import com.volokh.danylo.video_player_manager.manager.VideoPlayerManager;
import com.volokh.danylo.video_player_manager.meta.MetaData;

import java.io.IOException;

public class ItemFactory {

    public static BaseVideoItem createItemFromAsset(String videoName, int position, Activity activity, VideoPlayerManager<MetaData> videoPlayerManager) throws IOException {

        // openFd throws IOException when the named asset cannot be opened as a descriptor, for
        // example when it is missing or stored compressed.
        return new AssetVideoItem(videoName, activity.getAssets().openFd(videoName), videoPlayerManager, activity, position);
    }
    /**
     * 创建 带有标题 和网络连接的 视频播放项
     * @param title     标题
     * @param directUrl 网络地址
     */
    public static BaseVideoItem createItemFromDirect(String title, String directUrl,String imageResource, Context context , VideoPlayerManager<MetaData> videoPlayerManager) throws IOException {

        // The arguments are reordered for the constructor: the manager moves to third place and
        // imageResource goes last.
        return new DirectLinkVideoItem(title,directUrl, videoPlayerManager, context, imageResource);
    }
}
