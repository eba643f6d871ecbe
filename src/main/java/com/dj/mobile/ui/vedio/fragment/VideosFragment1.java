/*
 * Shows a paged, pull-to-refresh list of playable videos loaded through the presenter. initView
 * asks for page 1 when the list is empty, and onRefresh and onLoadMore ask for further pages. Each
 * answer arrives in returnVideosListData, which turns entries into video items, replaces or
 * extends the list, and rebuilds the visibility calculator over mList. Scroll events pass the
 * visible range to that calculator, and one SingleVideoPlayerManager shared by the adapter and all
 * items is reset in onStop. The page number and the adapter's refresh flag are the state that ties
 * requests to responses.
 */
package com.dj.mobile.ui.vedio.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.dj.core.base.BaseFragment;
import com.dj.core.commonwidget.LoadingTip;
import com.dj.mobile.R;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.ShowCityBean;
import com.dj.mobile.bean.ShowVideoBean;
import com.dj.mobile.bean.VideosBean;
import com.dj.mobile.ui.vedio.adapter.VideoRecyclerViewAdapter;
import com.dj.mobile.ui.vedio.contract.VideosContract;
import com.dj.mobile.ui.vedio.items.BaseVideoItem;
import com.dj.mobile.ui.vedio.items.ItemFactory;
import com.dj.mobile.ui.vedio.model.VideosModel;
import com.dj.mobile.ui.vedio.presenter.VideoChoocesListPresenter;
import com.dj.mobile.widget.horizontalpage.view.PagingScrollHelper;
import com.volokh.danylo.video_player_manager.manager.PlayerItemChangeListener;
import com.volokh.danylo.video_player_manager.manager.SingleVideoPlayerManager;
import com.volokh.danylo.video_player_manager.manager.VideoPlayerManager;
import com.volokh.danylo.video_player_manager.meta.MetaData;
import com.volokh.danylo.visibility_utils.calculator.DefaultSingleItemCalculatorCallback;
import com.volokh.danylo.visibility_utils.calculator.ListItemsVisibilityCalculator;
import com.volokh.danylo.visibility_utils.calculator.SingleListViewItemActiveCalculator;
import com.volokh.danylo.visibility_utils.scroll_utils.ItemsPositionGetter;
import com.volokh.danylo.visibility_utils.scroll_utils.RecyclerViewItemPositionGetter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频选集
 */
@Deprecated
public class VideosFragment1 extends BaseFragment<VideoChoocesListPresenter, VideosModel> implements VideosContract.ChoocesListView, OnRefreshListener, OnLoadMoreListener, PagingScrollHelper.onPageChangeListener {


    @Bind(R.id.loadedTip)
    LoadingTip loadedTip;
    @Bind(R.id.irc)
    IRecyclerView irc;

    /**
     * Next page to request; it is set to 1 before a first or refresh load and advanced by each
     * non-null response.
     */
    private int mStartPage = 0;
    private String mVideoType;
    private VideoRecyclerViewAdapter videoRecyclerViewAdapter;
    private List<ShowVideoBean.DataBean> videolist;


    /**
     * Lets the calculator find the child view at each adapter position, using the same layout
     * manager and list.
     */
    private ItemsPositionGetter mItemsPositionGetter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Null until the first list response arrives, then rebuilt over mList on every response.
     */
    private ListItemsVisibilityCalculator mVideoVisibilityCalculator;
    /**
     * Backing list given to the adapter and to the visibility calculator; the refresh path clears
     * it before the new page is added.
     */
    private final ArrayList<BaseVideoItem> mList = new ArrayList<>();
    /**
     * One player manager for the whole list, passed to the adapter and to each created item; its
     * item-change callback does nothing.
     */
    private final VideoPlayerManager<MetaData> mVideoPlayerManager = new SingleVideoPlayerManager(new PlayerItemChangeListener() {
        @Override
        public void onPlayerItemChanged(MetaData metaData) {
        }
    });
    /**
     * Last state reported by onScrollStateChanged, forwarded with each onScroll call.
     */
    private int mScrollState;


    @Override
    public void initPresenter() {
        // Connects the presenter to this view and model so it can call back the return methods
        // below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // VIDEO_TYPE is optional; without it, no initial request is made.
        if (getArguments() != null) {
            mVideoType = getArguments().getString("VIDEO_TYPE");
        }
        // Must run before the size check below, which reads the adapter that initVideo creates.
        initVideo();

        // Loads only when the adapter is empty; page 1 is requested, and its response moves
        // mStartPage to 2.
        if (videoRecyclerViewAdapter.getSize() <= 0) {
            if (mVideoType != null && videolist == null) {
                mStartPage = 1;
                mPresenter.getVideosListDataRequest(mStartPage);
            }
        }

    }

    private void initVideo() {
        // Page changes are reported to onPageChange, which does nothing here.
        PagingScrollHelper scrollHelper = new PagingScrollHelper();
        scrollHelper.setOnPageChangeListener(this); //设置回掉监听，监听滑页
        scrollHelper.setUpRecycleView(irc);// 设置RecyclerView
        irc.setHasFixedSize(true);

        mLayoutManager = new LinearLayoutManager(getActivity());
        irc.setLayoutManager(mLayoutManager);
        videoRecyclerViewAdapter = new VideoRecyclerViewAdapter(mVideoPlayerManager, getActivity(), mList);

        irc.setAdapter(videoRecyclerViewAdapter);
        irc.setOnRefreshListener(this);
        irc.setOnLoadMoreListener(this);

        // set on scroll listener
        irc.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int scrollState) {
                mScrollState = scrollState;
                // When scrolling stops, the calculator re-examines the first-to-last visible
                // range; an empty list is skipped.
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE && !mList.isEmpty()) {

                    mVideoVisibilityCalculator.onScrollStateIdle(
                            mItemsPositionGetter,
                            mLayoutManager.findFirstVisibleItemPosition(),
                            mLayoutManager.findLastVisibleItemPosition());

                }
            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // The count is last minus first plus one, so with positions 2 to 4 on screen it is
                // 3.
                if (!mList.isEmpty()) {
                    mVideoVisibilityCalculator.onScroll(
                            mItemsPositionGetter,
                            mLayoutManager.findFirstVisibleItemPosition(),
                            mLayoutManager.findLastVisibleItemPosition() - mLayoutManager.findFirstVisibleItemPosition() + 1,
                            mScrollState);
                }
            }
        });

        mItemsPositionGetter = new RecyclerViewItemPositionGetter(mLayoutManager, irc);

    }

    @Override
    public void onResume() {
        super.onResume();

        // With no items there is nothing to activate, so no calculator call is posted.
        if (!mList.isEmpty()) {

            // need to call this method from list view handler in order to have filled list
            irc.post(new Runnable() {
                @Override
                public void run() {

                    mVideoVisibilityCalculator.onScrollStateIdle(
                            mItemsPositionGetter,
                            mLayoutManager.findFirstVisibleItemPosition(),
                            mLayoutManager.findLastVisibleItemPosition());
                }
            });


        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Resets the shared player when the fragment stops, so playback does not go on after it
        // leaves the screen.
        mVideoPlayerManager.resetMediaPlayer();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void returnCityListData(ShowCityBean data) {
    }

    @Override
    public void returnMineVideosListData(VideosBean data) {

    }

    @Override
    public void returnVideosListData(ShowVideoBean data) {
        if (data != null) {
            // A null response leaves the page number unchanged. Any other response advances it, so
            // the first load of page 1 makes the next load-more request page 2.
            mStartPage++;
            List<BaseVideoItem> items = new ArrayList<>();
            for (ShowVideoBean.DataBean dataBean : data.getData()) {

                // An entry whose item cannot be created is logged and skipped; the rest of the
                // page still loads.
                try {
                    items.add(
                            ItemFactory.createItemFromDirect(dataBean.getTitle(), dataBean.getPlay_list().getMp4().getFD(), "https://www.files-host.example/file/" + dataBean.getCover(), this.getContext(), mVideoPlayerManager));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }


            // Rebuilt on each response over mList, using the default single-item callback.
            mVideoVisibilityCalculator = new SingleListViewItemActiveCalculator(new DefaultSingleItemCalculatorCallback(), mList);

            // The flag set by onRefresh or onLoadMore decides whether this page replaces the list
            // or is appended to it.
            if (videoRecyclerViewAdapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
                // Old items are dropped first, so after a refresh only the new page 1 is shown.
                mList.clear();
                videoRecyclerViewAdapter.addAll(items);
            } else {
                // An empty load-more page means there is no more data, so the footer shows
                // THE_END; otherwise the footer is hidden and the items are appended.
                if (data.getData().size() > 0) {
                    irc.setLoadMoreStatus((LoadMoreFooterView.Status.GONE));
                    videoRecyclerViewAdapter.addAll(items);
                } else {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        }
    }


    @Override
    public void returnDeleteVideos(VideosBean.DataBean baseBean, BaseBean mBaseBean) {
    }


    @Override
    public void onRefresh() {
        // Marks the next response as a replacement and restarts paging at page 1.
        videoRecyclerViewAdapter.getPageBean().setRefresh(true);
        mStartPage = 1;

        irc.setRefreshing(true);
        mPresenter.getVideosListDataRequest(mStartPage);
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // Requests mStartPage as the last response left it, for example page 2 after page 1 has
        // loaded.
        videoRecyclerViewAdapter.getPageBean().setRefresh(false);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        mPresenter.getVideosListDataRequest(mStartPage);
    }

    @Override
    public void onPageChange(int index) {
    }

    @Override
    public void showLoading(String message) {
        // The full-screen loading tip appears only for a refresh of an empty list, so it never
        // covers existing items.
        if (videoRecyclerViewAdapter.getPageBean().isRefresh()) {
            if (videoRecyclerViewAdapter.getSize() <= 0) {
                loadedTip.setLoadingTip(LoadingTip.LoadStatus.loading);
            }
        }
    }

    @Override
    public void stopLoading() {
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.finish);
    }


    @Override
    public void showErrorTip(String msg) {
        // On refresh, the error tip appears only over an empty list and the spinner stops; on
        // load-more, the footer shows the error instead.
        if (videoRecyclerViewAdapter.getPageBean().isRefresh()) {
            if (videoRecyclerViewAdapter.getSize() <= 0) {
                loadedTip.setLoadingTip(LoadingTip.LoadStatus.error);
                loadedTip.setTips(msg);
            }
            irc.setRefreshing(false);
        } else {
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.ERROR);
        }
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.framents_news;
    }
}
