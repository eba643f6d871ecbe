/*
 * Represents one network video in a list. It shows a title and cover image in a VideoViewHolder
 * and, when asked to play, hands its stored URL to the VideoPlayerManager passed in. All four
 * fields are set once in the constructor, and the constructor's player manager goes to the base
 * class. The playback methods instead use the manager passed to each call.
 */
package com.dj.mobile.ui.vedio.items;

import android.content.Context;
import android.view.View;

import com.dj.core.commonutils.ImageLoaderUtils;
import com.dj.mobile.ui.vedio.holders.VideoViewHolder;
import com.volokh.danylo.video_player_manager.manager.VideoPlayerManager;
import com.volokh.danylo.video_player_manager.meta.MetaData;
import com.volokh.danylo.video_player_manager.ui.VideoPlayerView;

public class DirectLinkVideoItem extends BaseVideoItem {

    private final String mDirectUrl;
    private final String mTitle;
    private final Context context;
    private final String mImageResource;

    public DirectLinkVideoItem(String title, String url, VideoPlayerManager currentPlayer, Context context, String imageResource) {
        super(currentPlayer);
        this.mDirectUrl = url;
        this.mTitle = title;
        this.context = context;
        this.mImageResource = imageResource;
    }

    @Override
    public void update(int position, VideoViewHolder viewHolder, VideoPlayerManager videoPlayerManager) {
        // Update the view holder ...
        viewHolder.mTitle.setText(mTitle);
        // Set visible on every bind, so a reused holder still shows this item's cover.
        viewHolder.mCover.setVisibility(View.VISIBLE);
        ImageLoaderUtils.display(context, viewHolder.mCover, mImageResource);
    }

    @Override
    public void playNewVideo(MetaData currentItemMetaData, VideoPlayerView player, VideoPlayerManager<MetaData> videoPlayerManager) {
        // Only mDirectUrl is handed over as the source; the metadata and view come from the
        // caller.
        videoPlayerManager.playNewVideo(currentItemMetaData, player, mDirectUrl);
    }

    @Override
    public void stopPlayback(VideoPlayerManager videoPlayerManager) {
        // Stops whatever the manager is playing, not only this item's video.
        videoPlayerManager.stopAnyPlayback();
    }
}
