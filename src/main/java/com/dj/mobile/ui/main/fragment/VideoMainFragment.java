/*
 * Video tab. For each of the user's channels it adds a tab title and a list fragment from
 * VideoPlayActivity.createListFragments. It then puts them in a ViewPager and links the TabLayout
 * to it.
 */
package com.dj.mobile.ui.main.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.dj.core.base.BaseFragment;
import com.dj.core.base.BaseFragmentAdapter;
import com.dj.mobile.R;
import com.dj.mobile.bean.VideoChannelTable;
import com.dj.mobile.db.VideosChannelTableManager;
import com.dj.mobile.ui.vedio.activity.VideoPlayActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 小视频: the video channels as tabs, each over its list.
 */
public class VideoMainFragment extends BaseFragment {

    @Override
    protected int getLayoutResource() {
        return R.layout.fra_video_main;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView() {
        TabLayout tabs = (TabLayout) rootView.findViewById(R.id.tabs);
        ViewPager viewPager = (ViewPager) rootView.findViewById(R.id.view_pager);
        // Both lists are filled in one loop, so index i in each belongs to the same channel when
        // BaseFragmentAdapter pairs them.
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        for (VideoChannelTable channel : VideosChannelTableManager.loadVideosChannelsMine()) {
            titles.add(channel.getChannelName());
            fragments.add(VideoPlayActivity.createListFragments(channel));
        }
        // Uses getChildFragmentManager because the pages live inside this fragment.
        viewPager.setAdapter(new BaseFragmentAdapter(getChildFragmentManager(), fragments, titles));
        // The tabs take their labels from the adapter's titles, so the adapter is set first.
        tabs.setupWithViewPager(viewPager);
    }
}
