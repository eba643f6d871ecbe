/*
 * Plays a single video full screen from one of two intent inputs: a serialized
 * SubscribeBean.DataBean under VIDEO_BEAN, or a plain string under VIDEO_PLAY_RUL shown with the
 * title 视频预览. Whichever input is present sets the title, sets up the player and starts it. onPause
 * releases all players.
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
import com.dj.mobile.bean.SubscribeBean;

public class VideoSigPlayActivity extends SwipeBackActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.videoplayer)
    JZVideoPlayerStandard videoplayer;
    @Bind(R.id.btn_right_action)
    TextView btnRightAction;

    public static final String VIDEO_BEAN = "video_bean";
    public static final String VIDEO_PLAY_RUL = "video_play_rul";
    private SubscribeBean.DataBean videoBean;
    private String videoUrl;

    @Override
    public int getLayoutId() {
        return R.layout.app_video_play_single;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        if (getIntent() != null) {
            videoBean = (SubscribeBean.DataBean) getIntent().getSerializableExtra(VIDEO_BEAN);
            videoUrl = getIntent().getStringExtra(VIDEO_PLAY_RUL);
        }

        // The bean path also uses Glide to draw the cover into the player thumbnail, showing
        // ic_image_default_ad if the load fails.
        if (videoBean != null) {
            title.setText(videoBean.getTitle());
            videoplayer.setUp(videoBean.getPlay_list().getMp4().getFD(), 1);
            Glide.with((Context) mContext)
                    .load("https://www.video-host.example/file/" + videoBean.getCover())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .error(R.drawable.ic_image_default_ad)
                    .crossFade()
                    .into(videoplayer.thumbImageView);
            videoplayer.startVideo();
        }

        // This check runs after the bean branch. If an intent carries both extras, the title
        // becomes 视频预览, and the player is set up again from the string and restarted. With neither
        // extra, nothing is set up or started.
        if (videoUrl != null) {
            title.setText("视频预览");
            videoplayer.setUp(videoUrl, 1);
            videoplayer.startVideo();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        JZVideoPlayerStandard.releaseAllVideos();
    }
}
