/*
 * Shows a paged list of city videos and hands the whole list to the player when a cover is tapped.
 * initView builds the adapter, wires pull-to-refresh and load-more to this fragment, and asks the
 * presenter for page 1. The presenter answers through returnCityListData, showLoading, stopLoading
 * and showErrorTip. The page bean's refresh flag tells each answer whether to replace the list or
 * append to it, and mStartPage holds the next page to ask for; both must be set before each
 * request.
 */
package com.dj.mobile.ui.vedio.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.dj.core.base.BaseFragment;
import com.dj.core.commonutils.ImageLoaderUtils;
import com.dj.core.commonwidget.LoadingTip;
import com.dj.mobile.R;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.ShowCityBean;
import com.dj.mobile.bean.ShowVideoBean;
import com.dj.mobile.bean.VideosBean;
import com.dj.mobile.ui.vedio.activity.VideoPlayActivity;
import com.dj.mobile.ui.vedio.contract.VideosContract;
import com.dj.mobile.ui.vedio.model.VideosModel;
import com.dj.mobile.ui.vedio.presenter.VideoChoocesListPresenter;

import java.util.ArrayList;

/**
 * 同城视频: the videos of the cached city code, a page at a time; a row plays the list from it.
 */
public class CityFragment extends BaseFragment<VideoChoocesListPresenter, VideosModel> implements VideosContract.ChoocesListView, OnRefreshListener, OnLoadMoreListener {

    private IRecyclerView irc;
    private LoadingTip loadedTip;
    private CommonRecycleViewAdapter<ShowVideoBean.DataBean> videoListAdapter;
    /**
     * Next page to request; it starts at 1 and advances after every answer that arrives, whether
     * or not the page was empty.
     */
    private int mStartPage = 1;

    @Override
    protected int getLayoutResource() {
        return R.layout.framents_vedio;
    }

    @Override
    public void initPresenter() {
        // Connects the presenter to this view and to the model it sends its requests through.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        irc = (IRecyclerView) rootView.findViewById(R.id.irc);
        loadedTip = (LoadingTip) rootView.findViewById(R.id.loadedTip);
        irc.setLayoutManager(new LinearLayoutManager(getContext()));
        videoListAdapter = new CommonRecycleViewAdapter<ShowVideoBean.DataBean>(getContext(), R.layout.item_city_video) {
            // Rows are filled in the overload below, which also receives the row's position.
            @Override
            public void convert(ViewHolderHelper helper, ShowVideoBean.DataBean item) {
            }

            @Override
            public void convert(ViewHolderHelper helper, ShowVideoBean.DataBean item, final int position) {
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_name, item.getPublisher());
                // Each cover is fetched by appending its cover name to the file server's base
                // address.
                ImageLoaderUtils.display(getContext(), (ImageView) helper.getView(R.id.img_cover), "https://www.video-app.example/file/" + item.getCover());
                helper.setOnClickListener(R.id.img_cover, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // A copy of the current rows is passed, so the player gets the list as it
                        // stood at the tap, with position marking where to start; tapping the
                        // third row sends position 2.
                        bundle.putSerializable("video_list", new ArrayList<>(videoListAdapter.getData()));
                        bundle.putInt("position", position);
                        startActivity(VideoPlayActivity.class, bundle);
                    }
                });
            }
        };
        irc.setAdapter(videoListAdapter);
        irc.setOnRefreshListener(this);
        irc.setOnLoadMoreListener(this);
        // Marks the first load as a refresh, so its answer replaces the rows and an empty answer
        // shows the empty tip.
        videoListAdapter.getPageBean().setRefresh(true);
        mPresenter.getCityListDataRequest(mStartPage);
    }

    @Override
    public void onRefresh() {
        videoListAdapter.getPageBean().setRefresh(true);
        // Resets to page 1 before the request, so the answer's increment leaves 2 for the next
        // load-more.
        mStartPage = 1;
        irc.setRefreshing(true);
        mPresenter.getCityListDataRequest(mStartPage);
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // Clears the refresh flag so the answer is appended; mStartPage already holds the next
        // page.
        videoListAdapter.getPageBean().setRefresh(false);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        mPresenter.getCityListDataRequest(mStartPage);
    }

    @Override
    public void returnCityListData(ShowCityBean bean) {
        // The page advances for every answer: after a refresh of page 1 it becomes 2, after a
        // load-more of page 2 it becomes 3, and an empty page also advances it.
        mStartPage++;
        // The flag set at request time decides what happens: a refresh replaces everything, while
        // a load-more appends its rows or, on an empty page, shows the end footer.
        if (videoListAdapter.getPageBean().isRefresh()) {
            irc.setRefreshing(false);
            videoListAdapter.replaceAll(bean.getData());
            if (bean.getData().size() == 0) {
                showEmpty();
            }
        } else if (bean.getData().size() > 0) {
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            videoListAdapter.addAll(bean.getData());
        } else {
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void returnMineVideosListData(VideosBean videosBean) {
    }

    @Override
    public void returnVideosListData(ShowVideoBean showVideoBean) {
    }

    @Override
    public void returnDeleteVideos(VideosBean.DataBean dataBean, BaseBean baseBean) {
    }

    @Override
    public void showLoading(String title) {
        // The full-screen loading tip appears only on a refresh of an empty list, so refreshing
        // over existing rows or loading more keeps the rows visible.
        if (videoListAdapter.getPageBean().isRefresh() && videoListAdapter.getSize() <= 0) {
            loadedTip.setLoadingTip(LoadingTip.LoadStatus.loading);
        }
    }

    @Override
    public void stopLoading() {
        // The tip is cleared only when there are rows, so an empty result keeps the empty tip set
        // in returnCityListData.
        if (videoListAdapter.getSize() > 0) {
            loadedTip.setLoadingTip(LoadingTip.LoadStatus.finish);
        }
    }

    @Override
    public void showEmpty() {
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.empty);
    }

    @Override
    public void showErrorTip(String msg) {
        // A failed refresh shows the error tip with the message, while a failed load-more shows
        // only the error footer and keeps the loaded rows. mStartPage is not advanced on failure,
        // so a retry asks for the same page.
        if (videoListAdapter.getPageBean().isRefresh()) {
            irc.setRefreshing(false);
            loadedTip.setLoadingTip(LoadingTip.LoadStatus.error);
            loadedTip.setTips(msg);
        } else {
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.ERROR);
        }
    }
}
