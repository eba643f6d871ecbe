/*
 * Shows the user's own news list in a ViewPager with a single page. initView styles the toolbar
 * and builds one NewsMineFragment from the first channel returned by loadVideosChannelsMine,
 * passing that channel's id as its "VIDEO_TYPE" argument. The publish button opens a MoreWindow
 * anchored on btnOpen without the login check the general news list performs.
 */
package com.dj.mobile.ui.news.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dj.core.base.BaseFragmentAdapter;
import com.dj.core.widget.swipebacklayout.SwipeBackActivity;
import com.dj.mobile.R;
import com.dj.mobile.bean.VideoChannelTable;
import com.dj.mobile.db.VideosChannelTableManager;
import com.dj.mobile.ui.news.fragment.NewsMineFragment;
import com.dj.mobile.widget.MoreWindow;
import com.githang.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的微讯
 */

public class NewsMineListActivity extends SwipeBackActivity{


    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.btn_right_action)
    TextView btnRightAction;
    @Bind(R.id.btnOpen)
    TextView btnOpen;
    /**
     * Holds the single fragment and its title.
     */
    private BaseFragmentAdapter fragmentAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.act_news_mine_list;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.main_color));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        title.setText("我的微讯");
        btnRightAction.setText("发布");



        List<String> titles = new ArrayList<>();
        List<VideoChannelTable> channelsMines = VideosChannelTableManager.loadVideosChannelsMine();
        List<Fragment> fragmentList = new ArrayList<>();
        // Only index 0 is used, so the channel list must hold at least one entry or get(0) throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < 1; i++) {
            titles.add(channelsMines.get(i).getChannelName());
            fragmentList.add(createListFragments(channelsMines.get(i)));
        }
        fragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragmentList, titles);
        // No TabLayout is linked and no start page is set, so the single page shows directly.
        viewPager.setAdapter(fragmentAdapter);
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
     * All three branches build a NewsMineFragment with the same "VIDEO_TYPE" argument, so the
     * channel name does not change the result.
     */
    private Fragment createListFragments(VideoChannelTable videoChannelTable) {
        Fragment fragment;
        if("同城".equals(videoChannelTable.getChannelName())){
            fragment = new NewsMineFragment();
            Bundle bundle = new Bundle();
            bundle.putString("VIDEO_TYPE", videoChannelTable.getChannelId());
            fragment.setArguments(bundle);
        }else if("关注".equals(videoChannelTable.getChannelName())){
            fragment = new NewsMineFragment();
            Bundle bundle = new Bundle();
            bundle.putString("VIDEO_TYPE", videoChannelTable.getChannelId());
            fragment.setArguments(bundle);
        }else{
            fragment = new NewsMineFragment();
            Bundle bundle = new Bundle();
            bundle.putString("VIDEO_TYPE", videoChannelTable.getChannelId());
            fragment.setArguments(bundle);
        }
        return fragment;

    }

    @OnClick(R.id.btn_right_action)
    public void onViewClicked() {
        // Each click builds and initialises a fresh MoreWindow before showing it at btnOpen.
        MoreWindow moreWindow = new MoreWindow(NewsMineListActivity.this);
        moreWindow.init();
        moreWindow.showMoreWindow(btnOpen);
    }
}
