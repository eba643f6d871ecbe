/*
 * Shows a paged list of videos from followed publishers, with pull-to-refresh, load-more, liking,
 * sharing and a login prompt for signed-out users. initView builds the row adapter and then either
 * shows the prompt or asks the presenter for page 1. The presenter answers through
 * returnSubscribeFile and the loading, empty and error callbacks. The refresh flag on the
 * adapter's page bean is set by onRefresh or onLoadMore, and it decides whether a result replaces
 * or extends the list and where an error is shown. mStartPage is the page request counter shared
 * by every loading path.
 */
package com.dj.mobile.ui.vedio.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayerStandard;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.dj.core.base.BaseFragment;
import com.dj.core.commonutils.ImageLoaderUtils;
import com.dj.core.commonutils.TimeUtil;
import com.dj.core.commonwidget.LoadingTip;
import com.dj.mobile.R;
import com.dj.mobile.app.AppConstant;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.ShowVideoBean;
import com.dj.mobile.ui.account.activity.LoginActivity;
import com.dj.mobile.ui.vedio.activity.VideoDetailActivity;
import com.dj.mobile.ui.vedio.contract.VideosContract;
import com.dj.mobile.ui.vedio.model.VideosModel;
import com.dj.mobile.ui.vedio.presenter.VideoSubscribeListPresenter;
import com.dj.mobile.ui.webview.WebviewActivity;
import com.dj.mobile.widget.horizontalpage.view.DividerItemDecoration;
import com.dj.mobile.widget.horizontalpage.view.HorizontalPageLayoutManager;
import com.dj.mobile.widget.horizontalpage.view.PagingScrollHelper;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 关注列表界面
 */

public class SubscribeFragment extends BaseFragment<VideoSubscribeListPresenter, VideosModel> implements VideosContract.SubscribeView, OnRefreshListener, OnLoadMoreListener, PagingScrollHelper.onPageChangeListener {

    @Bind(R.id.irc)
    IRecyclerView irc;
    @Bind(R.id.loadedTip)
    LoadingTip loadedTip;
    private CommonRecycleViewAdapter<ShowVideoBean.DataBean> videoListAdapter;
    /**
     * Next page to request. It is reset to 1 before a first or refreshed load and raised by one
     * after each non-null response, so after page 1 arrives it holds 2 for the next load-more.
     */
    private int mStartPage = 1;
    /**
     * Read from the VIDEO_TYPE argument in initView; stays null when the fragment is created
     * without arguments.
     */
    private String mVideoType;
    @Bind(R.id.btn_login)
    TextView btnLogin;
    @Bind(R.id.ll_no_login)
    LinearLayout llNoLogin;
    /**
     * Item whose share panel was opened last. shareListener receives only the platform, so it
     * reads this field to know which item to report after a successful share.
     */
    private ShowVideoBean.DataBean shareBean;

    @Override
    public void initPresenter() {
        // Connects the presenter to this fragment and the model; results come back through the
        // SubscribeView callbacks below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.framents_care;
    }


    @Override
    protected void initView() {
        // Arguments are optional, so the type is read only when a bundle was supplied.
        if (getArguments() != null) {
            mVideoType = getArguments().getString("VIDEO_TYPE");
        }
        HorizontalPageLayoutManager manager = new HorizontalPageLayoutManager(3, 4);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), LinearLayoutManager.HORIZONTAL);
        irc.setLayoutManager(new LinearLayoutManager(getContext()));
        videoListAdapter = new CommonRecycleViewAdapter<ShowVideoBean.DataBean>(getContext(), R.layout.item_care_list) {
            @Override
            public void convert(ViewHolderHelper holder, final ShowVideoBean.DataBean data) {
                final ImageView img_photo = holder.getView(R.id.img_photo);
                final ImageView img_cover = holder.getView(R.id.img_cover);
                final ImageView img_vote = holder.getView(R.id.img_vote);
                TextView tv_name = holder.getView(R.id.tv_name);
                TextView tv_time = holder.getView(R.id.tv_time);
                TextView tv_content = holder.getView(R.id.tv_content);
                TextView tv_count = holder.getView(R.id.tv_count);
                TextView tv_share = holder.getView(R.id.tv_share);
                TextView tv_evaluation = holder.getView(R.id.tv_evaluation);
                TextView tv_like = holder.getView(R.id.tv_like);
                LinearLayout ll_share = holder.getView(R.id.ll_share);
                LinearLayout ll_comment = holder.getView(R.id.ll_comment);
                LinearLayout ll_vote = holder.getView(R.id.ll_vote);
                //视频发布时间
                tv_time.setText(TimeUtil.formatData("yyyy-MM-dd HH:mm:ss", Long.parseLong(data.getCreated_at())));
                tv_name.setText(data.getPublisher());
                // Cover and avatar fields hold file names that are appended to the server's file
                // path to form the image URLs.
                ImageLoaderUtils.display(SubscribeFragment.this.getContext(), img_cover, "https://www.videoapp.example/file/" + data.getCover());
                ImageLoaderUtils.displayRoundedCorners(SubscribeFragment.this.getContext(), img_photo, "https://www.videoapp.example/file/" + data.getUser_avatar());
                //视频描述
                tv_content.setText(data.getTitle());
                // The look_count string resource is used as a format pattern, with the comment
                // count filled in.
                tv_count.setText(String.format(SubscribeFragment.this.getString(R.string.look_count), data.getComment_count()));
                tv_share.setText(data.getShare_num() + "");
                //评论数
                tv_evaluation.setText(data.getComment_count() + "");
                //点赞数
                tv_like.setText(data.getVotes() + "");
                //点赞状态
                if (data.isVotes_status()) {
                    Drawable drawable = SubscribeFragment.this.getContext().getResources().getDrawable(R.drawable.show_friends_like_pre);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    img_vote.setImageDrawable(drawable);
                } else {
                    Drawable drawable = SubscribeFragment.this.getContext().getResources().getDrawable(R.drawable.show_friends_like);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    img_vote.setImageDrawable(drawable);
                }
                //跳转详情
                holder.setOnClickListener(R.id.img_cover, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("video_id", data.getId());
                        SubscribeFragment.this.startActivity(VideoDetailActivity.class, bundle);
                    }
                });
                // 个人主页点击事件
                holder.setOnClickListener(R.id.img_photo, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        // Publisher taps open the item's detail link in the web view, with the
                        // publisher name as the title extra.
                        bundle.putString(WebviewActivity.URL_EXT, data.getDetail());
                        bundle.putString("titel_ext", data.getPublisher());
                        SubscribeFragment.this.startActivity(WebviewActivity.class, bundle);
                    }
                });
                //点击点赞
                holder.setOnClickListener(R.id.ll_vote, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the row's bean as well as its id, so returnAddVotes can update
                        // that same object.
                        mPresenter.requireAddVotes(data, data.getId());
                    }
                });
                //点击评论
                holder.setOnClickListener(R.id.ll_comment, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("video_id", data.getId());
                        SubscribeFragment.this.startActivity(VideoDetailActivity.class, bundle);
                    }
                });
                //点击分享
                holder.setOnClickListener(R.id.ll_share, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Stored before the panel opens because the share result arrives later in
                        // shareListener, which has no access to the row.
                        SubscribeFragment.this.shareBean = data;
                        UMImage image = new UMImage(SubscribeFragment.this.getContext(), "https://www.videoapp.example/file/" + data.getCover());//网络图片
                        //压缩格式设置
                        image.compressStyle = UMImage.CompressStyle.SCALE;
                        image.compressStyle = UMImage.CompressStyle.QUALITY;
                        image.compressFormat = Bitmap.CompressFormat.PNG;
                        // Falls back to the site's front page when the item has no share URL.
                        UMWeb umWeb = new UMWeb(data.getShareUrl() == null?"http://front.videoapp.example":data.getShareUrl());
                        umWeb.setTitle(data.getTitle());
                        umWeb.setThumb(image);
                        umWeb.setDescription("发布者：" + data.getPublisher());
                        //分享面板
                        new ShareAction(SubscribeFragment.this.getActivity()).withMedia(umWeb).setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                                .setCallback(shareListener).open();

                    }
                });
            }
        };

        irc.addItemDecoration(dividerItemDecoration);
        irc.setAdapter(videoListAdapter);
        irc.setOnRefreshListener(this);
        irc.setOnLoadMoreListener(this);
        // Logged-out users see the login prompt in place of the list and no request is sent;
        // otherwise page 1 is requested.
        if (videoListAdapter.getSize() <= 0) {
            if (AppConstant.getAccountType() == AppConstant.NO_LOGIN) {
                llNoLogin.setVisibility(View.VISIBLE);
                irc.setVisibility(View.GONE);
            } else {
                mStartPage = 1;
                mPresenter.getSubscribeVideosListData(mStartPage);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Marks the coming result as a refresh, so returnSubscribeFile replaces the list and
        // showErrorTip resets the refresh spinner.
        videoListAdapter.getPageBean().setRefresh(true);
        mStartPage = 1;
        // Showing the spinner here also covers refreshes started from code rather than by a pull
        // gesture.
        irc.setRefreshing(true);
        mPresenter.getSubscribeVideosListData(mStartPage);
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // Clearing the flag makes the next result append to the list, and a failure only sets the
        // footer to ERROR.
        videoListAdapter.getPageBean().setRefresh(false);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // mStartPage is not reset, so this asks for the page after the last one received.
        mPresenter.getSubscribeVideosListData(mStartPage);
    }

    @Override
    public void onPageChange(int index) {

    }

    @Override
    public void showLoading(String text) {
        //只有首次进入界面且列表为空时显示
        if (videoListAdapter.getPageBean().isRefresh() && videoListAdapter.getSize() <= 0) {
            loadedTip.setLoadingTip(LoadingTip.LoadStatus.loading);
        }
    }

    @Override
    public void stopLoading() {
        // Hides the loading tip whether the list ended up filled or empty.
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.finish);
    }

    //视频列表为空
    @Override
    public void showEmpty() {
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.empty);
        // Also ends the refresh spinner, because returnSubscribeFile may call this before its own
        // refresh branch runs.
        irc.setRefreshing(false);
    }

    @Override
    public void showErrorTip(String msg) {
        // A failed refresh shows the error tip only when the list is empty, so existing items stay
        // visible; a failed load-more touches only the footer.
        if (videoListAdapter.getPageBean().isRefresh()) {
            if (videoListAdapter.getSize() <= 0) {
                loadedTip.setLoadingTip(LoadingTip.LoadStatus.error);
                loadedTip.setTips(msg);
            }
            irc.setRefreshing(false);
        } else {
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.ERROR);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops every video that is playing when the fragment leaves the foreground.
        JZVideoPlayerStandard.releaseAllVideos();
    }

    /**
     * 获取自己关注的列表回调
     *
     * @param vedioList
     */
    @Override
    public void returnSubscribeFile(ShowVideoBean vedioList) {
        // A null response changes nothing, not even mStartPage.
        if (vedioList != null) {
            // The empty state is shown only when the response and the current list are both empty.
            if (vedioList.getData().size() == 0 && videoListAdapter.getSize() == 0) {
                showEmpty();
            }
            // Raised even for an empty page. For example, a refresh requests page 1, and
            // mStartPage then becomes 2 for the next load-more.
            mStartPage++;
            if (videoListAdapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
                videoListAdapter.replaceAll(vedioList.getData());
            } else {
                // An empty load-more page means no further data, so the footer switches to THE_END
                // and nothing is appended.
                if (vedioList.getData().size() > 0) {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    videoListAdapter.addAll(vedioList.getData());
                } else {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        }
    }

    @Override
    public void returnAddSubscribe(BaseBean baseBean) {

    }

    @Override
    public void returnAddVotes(BaseBean baseBean) {

    }

    @Override
    public void returnAddSubscribe(ShowVideoBean.DataBean data, BaseBean baseBean) {

    }

    @Override
    public void returnAddVotes(ShowVideoBean.DataBean data, BaseBean baseBean) {
        // On success the bound bean is changed in place, for example 5 votes become 6 with status
        // set to liked. The same object is then passed as both old and new item to the adapter's
        // replace, so that row is redrawn.
        if (baseBean.isSuccess()) {
            showShortToast("点赞");
            ShowVideoBean.DataBean bean = new ShowVideoBean.DataBean();
            data.setVotes(data.getVotes() + 1);
            data.setVotes_status(true);
            videoListAdapter.replace(data, data);
        } else if (baseBean.getErrcode() == 13) {
            showShortToast("已点赞");
        }
    }

    //登录请求码与登录成功返回码
    protected final int NO_LOGIN_TAG_CODE = 100;
    /**
     * onActivityResult reloads only when the request code is NO_LOGIN_TAG_CODE and the result code
     * equals this value.
     */
    protected final int NO_LOGIN_RETURN_CODE = 1001;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == NO_LOGIN_TAG_CODE && resultCode == NO_LOGIN_RETURN_CODE) {
            // Reloads from page 1 only while the list is still empty, and swaps the login prompt
            // for the list.
            if (videoListAdapter.getSize() <= 0) {
                mStartPage = 1;
                mPresenter.getSubscribeVideosListData(mStartPage);
                llNoLogin.setVisibility(View.GONE);
                irc.setVisibility(View.VISIBLE);
            }

        }
    }

    @OnClick(R.id.btn_login)
    public void onViewClicked() {
        // Login opens only while the account type is NO_LOGIN. It is started for a result with
        // NO_LOGIN_TAG_CODE, so its answer reaches onActivityResult above.
        if (AppConstant.getAccountType() == AppConstant.NO_LOGIN) {
            startActivityForResult(LoginActivity.class, NO_LOGIN_TAG_CODE);
        }
    }

    /**
     * A single listener serves every share panel opened from any row; only a successful share
     * notifies the presenter.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            showShortToast("分享成功");
            // shareBean is null when no panel has been opened from a row yet, and then only the
            // toast is shown.
            if(shareBean != null){
                mPresenter.requireShareNum(shareBean.getId());
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            showShortToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            showShortToast("分享取消");
        }
    };
}
