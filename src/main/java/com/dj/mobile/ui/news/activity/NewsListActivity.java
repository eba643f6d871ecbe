/*
 * Shows a tabbed news list. initView styles the toolbar, builds one fragment per channel returned
 * by loadNewsChannelsMine, and links the ViewPager with the TabLayout. The fragment class depends
 * on the channel name, and each fragment gets the channel id as its "VIDEO_TYPE" argument. The
 * publish button opens a MoreWindow anchored on btnOpen; a user who is not logged in is first sent
 * to LoginActivity with request code 100, and onActivityResult opens the window when result code
 * 1001 comes back.
 */
package com.dj.mobile.ui.news.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dj.core.base.BaseFragmentAdapter;
import com.dj.core.widget.swipebacklayout.SwipeBackActivity;
import com.dj.mobile.R;
import com.dj.mobile.app.AppConstant;
import com.dj.mobile.bean.VideoChannelTable;
import com.dj.mobile.db.VideosChannelTableManager;
import com.dj.mobile.ui.account.activity.LoginActivity;
import com.dj.mobile.ui.news.fragment.CityFragment;
import com.dj.mobile.ui.news.fragment.NewsFragment;
import com.dj.mobile.ui.news.fragment.SubscribeFragment;
import com.dj.mobile.utils.MyUtils;
import com.dj.mobile.widget.MoreWindow;
import com.githang.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻列表
 */

public class NewsListActivity extends SwipeBackActivity{


    /**
     * These fields are assigned by NewsListActivity$$ViewBinder when the activity binds, so they
     * stay null until then.
     */
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.btn_right_action)
    TextView btnRightAction;
    @Bind(R.id.tabs)
    TabLayout tabs;
    @Bind(R.id.btnOpen)
    TextView btnOpen;

    /**
     * Holds the channel fragments and their titles in the same order, so tab i shows fragment i.
     */
    private BaseFragmentAdapter fragmentAdapter;

    @Override
    public void initView() {

        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.main_color));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Hides the action bar's own title because the title TextView set below shows the heading.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        title.setText("享享微讯");
        btnRightAction.setText("发布");


        List<String> titles = new ArrayList<>();
        List<VideoChannelTable> channelsMines = VideosChannelTableManager.loadNewsChannelsMine();
        List<Fragment> fragmentList = new ArrayList<>();
        // titles and fragmentList are filled in step, so each tab label matches its page; with no
        // channels, both lists stay empty.
        for (int i = 0; i < channelsMines.size(); i++) {
            titles.add(channelsMines.get(i).getChannelName());
            fragmentList.add(createListFragments(channelsMines.get(i)));
        }
        fragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragmentList, titles);
        viewPager.setAdapter(fragmentAdapter);
        // Opens on the second channel rather than the first.
        viewPager.setCurrentItem(1);
        tabs.setupWithViewPager(viewPager);
        MyUtils.dynamicSetTabLayoutMode(tabs);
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
     * Chooses the fragment class by channel name: "同城" yields CityFragment, "关注" yields
     * SubscribeFragment, and any other name yields NewsFragment. equals is called on the literal,
     * so a null name falls through to NewsFragment without throwing.
     */
    private Fragment createListFragments(VideoChannelTable videoChannelTable) {
        Fragment fragment;
        if("同城".equals(videoChannelTable.getChannelName())){
            fragment = new CityFragment();
            Bundle bundle = new Bundle();
            bundle.putString("VIDEO_TYPE", videoChannelTable.getChannelId());
            fragment.setArguments(bundle);
        }else if("关注".equals(videoChannelTable.getChannelName())){
            fragment = new SubscribeFragment();
            Bundle bundle = new Bundle();
            bundle.putString("VIDEO_TYPE", videoChannelTable.getChannelId());
            fragment.setArguments(bundle);
        }else{
            fragment = new NewsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("VIDEO_TYPE", videoChannelTable.getChannelId());
            fragment.setArguments(bundle);
        }
        return fragment;

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_news_list;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 matches the login launch in onViewClicked. Only result code 1001 opens
        // the window, so any other result, such as a cancelled login, shows nothing.
        if(requestCode == 100&&resultCode == 1001){
            MoreWindow moreWindow = new MoreWindow(NewsListActivity.this);
            moreWindow.init();
            moreWindow.showMoreWindow(btnOpen);
        }
    }

    @OnClick(R.id.btn_right_action)
    public void onViewClicked() {
        // Users who are not logged in go to login first; the window then opens from
        // onActivityResult.
        if(AppConstant.getAccountType() == AppConstant.NO_LOGIN){
            startActivityForResult(LoginActivity.class, 100);               //如果没有登录 强制登录
        }else{
            MoreWindow moreWindow = new MoreWindow(NewsListActivity.this);
            moreWindow.init();
            moreWindow.showMoreWindow(btnOpen);
        }
    }
}
