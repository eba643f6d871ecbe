/*
 * Shows an instant-messaging tab whose title bar, list and loading tip are bound from a layout. It
 * releases all JZVideo players whenever the fragment pauses or resumes.
 */
package com.dj.mobile.ui.main.fragment;

import butterknife.Bind;

import cn.jzvd.JZVideoPlayerStandard;

import com.aspsine.irecyclerview.IRecyclerView;
import com.dj.core.base.BaseFragment;
import com.dj.core.commonutils.LogUtils;
import com.dj.core.commonwidget.LoadingTip;
import com.dj.core.commonwidget.NormalTitleBar;
import com.dj.mobile.R;

public class IMMainFragment extends BaseFragment {
    @Bind(R.id.ntb)
    NormalTitleBar ntb;
    @Bind(R.id.irc)
    IRecyclerView irc;
    @Bind(R.id.loadedTip)
    LoadingTip loadedTip;

    @Override
    public void onPause() {
        super.onPause();
        // Releasing on pause keeps playback from going on after the fragment leaves the screen.
        JZVideoPlayerStandard.releaseAllVideos();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        ntb.setTvLeftVisiable(false);
        ntb.setTitleText(getString(R.string.im_title));
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.loge("test");
        // Also released on resume, so any player left active is reset when the tab shows again.
        JZVideoPlayerStandard.releaseAllVideos();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.act_photos_list;
    }
}
