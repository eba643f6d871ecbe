/*
 * Shows the user's coupons as swipeable tabs, one tab per channel loaded from the local channel
 * table. Each tab is a CouponFragment that gets its channel id through its arguments. initView
 * sets up the toolbar and builds the title list and fragment list in the same order. It hands both
 * lists to one adapter on the ViewPager and links the TabLayout to that pager. The right-hand
 * action button opens CouponActivity.
 */
package com.dj.mobile.ui.coupon.activity;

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
import com.dj.mobile.bean.VideoChannelTable;
import com.dj.mobile.db.VideosChannelTableManager;
import com.dj.mobile.ui.coupon.fragment.CouponFragment;
import com.dj.mobile.utils.MyUtils;
import com.githang.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

public class CouponMineListActivity extends SwipeBackActivity {


    @Bind(R.id.btnOpen)
    TextView btnOpen;
    @Bind(R.id.tabs)
    TabLayout tabs;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.btn_right_action)
    TextView btnRightAction;
    /**
     * Holds the tab titles and fragments together; initView is the only place that creates and
     * uses it.
     */
    private BaseFragmentAdapter fragmentAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.act_news_list;
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.main_color));

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText("优惠券");
        btnRightAction.setText("领券");


        List<String> tabList = new ArrayList<String>();
        // The loop fills tabList and fragmentList from the same index, so the i-th title always
        // labels the i-th fragment. An empty channel list leaves both lists empty and the pager
        // with no pages.
        List<VideoChannelTable> videoChannelList = VideosChannelTableManager.loadCouponChannelsMine();
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < videoChannelList.size(); i++) {
            tabList.add(videoChannelList.get(i).getChannelName());
            fragmentList.add(createListFragments(videoChannelList.get(i)));
        }

        fragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragmentList, tabList);
        viewPager.setAdapter(fragmentAdapter);
        // Must come after setAdapter, because setupWithViewPager builds its tabs from the adapter
        // that is already set.
        tabs.setupWithViewPager(viewPager);
        MyUtils.dynamicSetTabLayoutMode(tabs);
        setPageChangeListener();
    }

    private void setPageChangeListener() {
        // All three callbacks are empty, so changing pages triggers nothing in this activity.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }


    @Override
    public void initPresenter() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    private Fragment createListFragments(VideoChannelTable videoChannelTable) {
        //创建列表Fragment
        Fragment fragment = new CouponFragment();
        Bundle bundle = new Bundle();
        // The channel id is stored under the key "VIDEO_TYPE", and the fragment has to read its
        // arguments with this same key.
        bundle.putString("VIDEO_TYPE", videoChannelTable.getChannelId());
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.btn_right_action)
    public void onViewClicked() {
        startActivity(CouponActivity.class);
    }
}
