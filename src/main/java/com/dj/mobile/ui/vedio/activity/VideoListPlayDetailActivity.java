/*
 * Plays one video passed in the intent as a serialized VideosBean.DataBean under VIDEO_BEAN, full
 * screen, with a back-enabled toolbar showing its title. When the bean has a play list, the player
 * is set up from it, Glide draws the cover into the player's thumbnail, and playback starts at
 * once. onPause releases all players.
 */
package com.dj.mobile.ui.vedio.activity;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;

import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dj.core.widget.swipebacklayout.SwipeBackActivity;
import com.dj.mobile.R;
import com.dj.mobile.bean.VideosBean;

/**
 * 详情-视频播放
 */
public class VideoListPlayDetailActivity extends SwipeBackActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.videoplayer)
    JZVideoPlayerStandard videoplayer;

    @Bind(R.id.btn_right_action)
    TextView btnRightAction;
    /**
     * Intent key shared with VideoListActivity's preview action, which puts the row's bean under
     * it.
     */
    public static final String VIDEO_BEAN = "video_bean";
    private VideosBean.DataBean videoBean;

    @Override
    public int getLayoutId() {
        return R.layout.app_video_play_single;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        if (getIntent() != null) {
            videoBean = (VideosBean.DataBean) getIntent().getSerializableExtra(VIDEO_BEAN);
        }
        title.setText(videoBean.getTitle());

        // Without a play list, only the title is shown and the player is never set up or started.
        if (videoBean.getPlay_list() != null) {
            videoplayer.setUp(videoBean.getPlay_list().getMp4().getFD()
                    , 1);
            // DiskCacheStrategy.ALL keeps the cover cached on disk; a failed load shows
            // ic_empty_picture instead.
            Glide.with((Context) mContext)
                    .load("https://www.video-host.example/file/" + videoBean.getCover())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .error(R.drawable.ic_empty_picture)
                    .crossFade()
                    .into(videoplayer.thumbImageView);
            videoplayer.startVideo();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops and releases every player when the screen leaves the foreground, so playback does
        // not continue behind other screens.
        JZVideoPlayerStandard.releaseAllVideos();
    }
}
