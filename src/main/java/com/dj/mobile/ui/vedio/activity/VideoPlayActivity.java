/*
 * Hosts a full-screen pager with a tab strip holding one VideosFragment, which receives the video
 * list and start position from the intent. createListFragments maps a channel to a fragment type
 * by its display name, and the back button closes the screen.
 */
package com.dj.mobile.ui.vedio.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.OnClick;

import com.dj.core.base.BaseFragmentAdapter;
import com.dj.core.widget.swipebacklayout.SwipeBackActivity;
import com.dj.mobile.R;
import com.dj.mobile.bean.VideoChannelTable;
import com.dj.mobile.ui.vedio.fragment.CityFragment;
import com.dj.mobile.ui.vedio.fragment.SubscribeFragment;
import com.dj.mobile.ui.vedio.fragment.VideosFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频播放Activity
 */
public class VideoPlayActivity extends SwipeBackActivity {

    private BaseFragmentAdapter fragmentAdapter;

    @Bind(R.id.tabs)
    TabLayout tabs;
    @Bind(R.id.view_pager)
    ViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.app_video_play;
    }

    @Override
    public void initPresenter() {


    }

    @Override
    public void initView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        final List<Fragment> list = new ArrayList<>();
        final VideosFragment videosFragment = new VideosFragment();
        Bundle args = new Bundle();
        // Both intent values are forwarded unchanged under the same keys; a missing position
        // defaults to 0.
        if (getIntent() != null) {
            args.putSerializable("video_list", getIntent().getSerializableExtra("video_list"));
            args.putInt("position", getIntent().getIntExtra("position", 0));
        }
        videosFragment.setArguments(args);
        list.add(videosFragment);

        // The pager gets a single-page list, so the tab strip linked below shows at most one tab.
        fragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), list, null);
        viewPager.setAdapter(fragmentAdapter);
        tabs.setupWithViewPager(viewPager);
        // Registers a listener whose three callbacks are all empty, so page changes trigger no
        // extra work.
        setPageChangeListener();
    }

    private void setPageChangeListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    /**
     * Picks the fragment class by channel name: 同城 gives CityFragment, 关注 gives SubscribeFragment,
     * and any other name, including null, gives VideosFragment. Each fragment gets the channel id
     * under VIDEO_TYPE. For example, a channel named 关注 with id "5" yields a SubscribeFragment
     * whose arguments hold VIDEO_TYPE = "5".
     */
    public static Fragment createListFragments(VideoChannelTable item) {
        Fragment fragment;
        if ("同城".equals(item.getChannelName())) {
            fragment = new CityFragment();
            Bundle args = new Bundle();
            args.putString("VIDEO_TYPE", item.getChannelId());
            fragment.setArguments(args);
        } else if ("关注".equals(item.getChannelName())) {
            fragment = new SubscribeFragment();
            Bundle args = new Bundle();
            args.putString("VIDEO_TYPE", item.getChannelId());
            fragment.setArguments(args);
        } else {
            fragment = new VideosFragment();
            Bundle args = new Bundle();
            args.putString("VIDEO_TYPE", item.getChannelId());
            fragment.setArguments(args);
        }
        return fragment;
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

}
