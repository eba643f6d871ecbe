/*
 * Shows a video list that is passed in through the fragment arguments rather than requested.
 * initView reads VIDEO_TYPE and the serialized video_list, then initVideo1 sets a vertical layout
 * and an adapter whose rows each hold a player and a cover image, and fills it from that list.
 * Among the presenter callbacks, only the vote and subscribe results act, with a toast on success.
 * Refresh, load-more and page changes do nothing, and stopLoading only switches the loading tip to
 * finished.
 */
package com.dj.mobile.ui.vedio.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import cn.jzvd.JZVideoPlayerStandard;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dj.core.base.BaseFragment;
import com.dj.core.commonutils.ImageLoaderUtils;
import com.dj.core.commonutils.LogUtils;
import com.dj.core.commonwidget.LoadingTip;
import com.dj.mobile.R;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.CommentsBean;
import com.dj.mobile.bean.ShowVideoBean;
import com.dj.mobile.bean.VideosBean;
import com.dj.mobile.ui.vedio.contract.VideosContract;
import com.dj.mobile.ui.vedio.model.VideosModel;
import com.dj.mobile.ui.vedio.presenter.VideoListPresenter;
import com.dj.mobile.widget.horizontalpage.view.DividerItemDecoration;
import com.dj.mobile.widget.horizontalpage.view.HorizontalPageLayoutManager;
import com.dj.mobile.widget.horizontalpage.view.PagingScrollHelper;

import java.util.List;

@Deprecated
public class VideosHomeFragment extends BaseFragment<VideoListPresenter, VideosModel> implements VideosContract.ListView, OnRefreshListener, OnLoadMoreListener, PagingScrollHelper.onPageChangeListener {


    @Bind(R.id.loadedTip)
    LoadingTip loadedTip;
    @Bind(R.id.irc)
    IRecyclerView irc;
    private int mStartPage = 0;
    private CommonRecycleViewAdapter<ShowVideoBean.DataBean> videoListAdapter;
    private String mVideoType;

    /**
     * Filled from the video_list argument; initVideo1 adds it to the adapter as the list's only
     * data.
     */
    private List<ShowVideoBean.DataBean> videolist;


    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            mVideoType = getArguments().getString("VIDEO_TYPE");
            // Unchecked cast: the argument must hold a serialized list of ShowVideoBean.DataBean.
            videolist = (List<ShowVideoBean.DataBean>) getArguments().getSerializable("video_list");
        }
        initVideo1();
    }

    private void initVideo1() {
        HorizontalPageLayoutManager layoutManager = new HorizontalPageLayoutManager(3, 4);
        DividerItemDecoration itemDecoration =
                new DividerItemDecoration(getContext(), 0);
        PagingScrollHelper scrollHelper = new PagingScrollHelper();
        scrollHelper.setOnPageChangeListener(this); //设置回掉监听，监听滑页

        irc.setLayoutManager(new LinearLayoutManager(getContext()));

        videoListAdapter = new CommonRecycleViewAdapter<ShowVideoBean.DataBean>(getContext(), R.layout.item_video_home_list) {


            // Runs on each bind: it sets the title, prepares the row's player with the item's mp4
            // FD address, loads the cover as the player thumbnail and as a rounded image, then
            // starts playback.
            @Override
            public void convert(ViewHolderHelper holder, ShowVideoBean.DataBean item) {
                holder.setText(R.id.tv_title, item.getTitle());
                ImageView img_photo = holder.getView(R.id.img_photo);
                JZVideoPlayerStandard videoplayer = holder.getView(R.id.videoplayer);
                videoplayer.setUp(item.getPlay_list().getMp4().getFD()
                        , 1);
                // Glide caches the cover on disk, centre-crops it, and falls back to
                // ic_empty_picture if loading fails.
                Glide.with(mContext)
                        .load("https://www.files-host.example/file/" + item.getCover())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .error(R.drawable.ic_empty_picture)
                        .crossFade()
                        .into(videoplayer.thumbImageView);

                // Playback starts as soon as a row is bound, so each row that scrolls in starts
                // its own video.
                videoplayer.startVideo();
                ImageLoaderUtils.displayRound(getContext(), img_photo, "https://www.files-host.example/file/" + item.getCover());
                // The fl_add listener is attached but does nothing.
                holder.setOnClickListener(R.id.fl_add, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }


        };

        irc.setAdapter(videoListAdapter);
        irc.setOnRefreshListener(this);
        irc.setOnLoadMoreListener(this);

        // Only logs when a row is attached to or detached from the window.
        irc.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                LogUtils.loge("xxxxxxxxxxxxxx");
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                LogUtils.loge("-------------------");
            }
        });

        scrollHelper.setUpRecycleView(irc);// 设置RecyclerView

        // Fills the adapter in one step; this fragment does no paging.
        videoListAdapter.addAll(videolist);
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void returnAddVotes(BaseBean BaseBean) {

    }

    @Override
    public void returnAddVotes(ShowVideoBean.DataBean baseBean, BaseBean BaseBean) {
        // A successful vote shows a short toast; a failure shows nothing.
        if (BaseBean.isSuccess()) {
            showShortToast("点赞");
        }
    }

    @Override
    public void returnPublicComment(BaseBean BaseBean) {

    }

    @Override
    public void returnAddSubscribe(ShowVideoBean.DataBean baseBean, BaseBean BaseBean) {
        // A successful subscribe shows a short toast; a failure shows nothing.
        if (BaseBean.isSuccess()) {
            showShortToast("关注成功");
        }

    }

    @Override
    public void returnVedioDetail(ShowVideoBean.DataBean vedioDetailBean) {
    }


    @Override
    public void returnAddSubscribe(BaseBean BaseBean) {

    }

    @Override
    public void returnMineVideosListData(VideosBean data) {

    }

    @Override
    public void returnVideosListData(ShowVideoBean data) {

    }

    @Override
    public void returnPublicComment(CommonRecycleViewAdapter<CommentsBean.DataBean> vr, ShowVideoBean.DataBean pubCommentBean, BaseBean baseBean) {
        baseBean.isSuccess();
    }

    @Override
    public void returnGetComments(CommentsBean data) {
    }


    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore(View loadMoreView) {
    }

    @Override
    public void onPageChange(int index) {
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.finish);
    }


    @Override
    public void showErrorTip(String msg) {

    }


    @Override
    protected int getLayoutResource() {
        return R.layout.framents_news;
    }
}
