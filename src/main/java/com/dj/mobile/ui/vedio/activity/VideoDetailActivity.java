/*
 * Shows one video with its player, publisher details and counts, plus a paged comment list, and
 * lets the user follow, like, share and post comments. initView reads the video id from the
 * intent, builds the comment adapter and asks the presenter for the video detail.
 * returnVedioDetail stores the video, fills the views, starts playback and requests the first
 * comment page. returnGetComments replaces or appends comments depending on the refresh flag that
 * onRefresh or onLoadMore sets, then advances mStartPage. The click, like, follow, share and
 * comment paths all read videoBean, so they depend on the detail having arrived.
 */
package com.dj.mobile.ui.vedio.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dj.core.commonutils.ImageLoaderUtils;
import com.dj.core.commonutils.TimeUtil;
import com.dj.core.widget.swipebacklayout.SwipeBackActivity;
import com.dj.mobile.R;
import com.dj.mobile.app.AppConstant;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.CommentsBean;
import com.dj.mobile.bean.ShowVideoBean;
import com.dj.mobile.bean.VedioDetailRequest;
import com.dj.mobile.bean.VideosBean;
import com.dj.mobile.ui.vedio.contract.VideosContract;
import com.dj.mobile.ui.vedio.model.VideosModel;
import com.dj.mobile.ui.vedio.presenter.VideoListPresenter;
import com.dj.mobile.ui.webview.WebviewActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class VideoDetailActivity extends SwipeBackActivity<VideoListPresenter, VideosModel> implements VideosContract.ListView, OnRefreshListener, OnLoadMoreListener {
    public static final String VIDEO_BEAN = "video_bean";
    /**
     * Intent key for the video id, read as an int in initView.
     */
    public static final String VIDEO_ID = "video_id";
    @Bind(R.id.toolbar_layout)
    CollapsingToolbarLayout tlTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.videoplayer)
    JZVideoPlayerStandard videoplayer;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.comment_cnt)
    TextView commentCnt;
    @Bind(R.id.play_cnt)
    TextView playCnt;
    @Bind(R.id.img_photo)
    ImageView imgPhoto;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.btn_share)
    TextView btnShare;
    @Bind(R.id.btn_favor)
    TextView btnFavor;
    @Bind(R.id.irc)
    IRecyclerView irc;
    @Bind(R.id.circleTt)
    EditText circleTt;
    @Bind(R.id.sendIv)
    ImageView sendIv;
    @Bind(R.id.btn_care)
    TextView btnCare;
    /**
     * Null until returnVedioDetail runs, and read by every action handler afterwards.
     */
    private ShowVideoBean.DataBean videoBean;
    private CommonRecycleViewAdapter<CommentsBean.DataBean> adapter;
    /**
     * Next comment page to request: reset to 1 on refresh and incremented after each successful
     * comment response.
     */
    private int mStartPage = 1;
    private int videoId;

    @Override
    public int getLayoutId() {

        return R.layout.act_video_detail_1;
    }

    @Override
    public void initPresenter() {
            mPresenter.setVM(this, mModel);
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }



    @Override
    public void initView() {
        // Hides the status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The built-in title is turned off because the collapsing layout shows its own centered
        // title.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tlTitle.setCollapsedTitleGravity(Gravity.CENTER);
        tlTitle.setExpandedTitleGravity(Gravity.CENTER);
        tlTitle.setTitle("全部评论");
        if (getIntent() != null) {
            try {
                // getIntExtra gives 0 when the extra is missing, and that 0 is sent as the id.
                videoId = getIntent().getIntExtra(VIDEO_ID, 0);
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }
        // Binds each comment row; the avatar URL is the file host prefix plus the comment's avatar
        // path.
        adapter = new CommonRecycleViewAdapter<CommentsBean.DataBean>(getContext(), R.layout.item_video_comment) {

            @Override
            public void convert(ViewHolderHelper helper, CommentsBean.DataBean item) {
                ImageView imageView = (ImageView) helper.getView(R.id.img_photo);
                TextView name = (TextView) helper.getView(R.id.tv_name);
                TextView time = (TextView) helper.getView(R.id.tv_time);
                TextView content = (TextView) helper.getView(R.id.tv_content);
                time.setText(item.getCreated_at());
                name.setText(item.getPublisher());
                ImageLoaderUtils.display(VideoDetailActivity.this.getContext(), imageView, "https://www.appfiles.example/file/" + item.getAvatar());
                content.setText(item.getContent());
            }
        };
        LinearLayoutManager mManager = new LinearLayoutManager(getContext());
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        irc.setAdapter(adapter);
        irc.setLayoutManager(mManager);
        irc.setOnLoadMoreListener(this);
        // Only load-more is wired to the list; onRefresh runs only from code, after a comment is
        // posted.
        irc.setRefreshEnabled(false);
        VedioDetailRequest vedioDetailRequest = new VedioDetailRequest();
        if (AppConstant.getUserInfo() != null) {
            // user_id is set only for a logged-in user: an id of 5 becomes "5" and an id of 0
            // becomes "".
            vedioDetailRequest.user_id = String.valueOf(AppConstant.getUserInfo().getId() != 0 ? AppConstant.getUserInfo().getId() : "");
        }
        vedioDetailRequest.id = videoId;
        // The rest of the screen waits for this detail to come back through returnVedioDetail.
        mPresenter.requireVedioDetail(vedioDetailRequest);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Releases the players when the activity pauses, so playback does not go on in the
        // background.
        JZVideoPlayerStandard.releaseAllVideos();
    }

    @Override
    public void returnVideosListData(ShowVideoBean showVideoBean) {

    }

    @Override
    public void returnMineVideosListData(VideosBean showVideoBean) {

    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // A false refresh flag makes returnGetComments append the result instead of replacing the
        // list.
        adapter.getPageBean().setRefresh(false);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        mPresenter.requireGetComments(videoBean.getId(), mStartPage);
    }

    @Override
    public void onRefresh() {
        // A true flag plus page 1 makes the next response replace the whole list.
        adapter.getPageBean().setRefresh(true);
        mStartPage = 1;
        irc.setRefreshing(true);
        mPresenter.requireGetComments(videoBean.getId(), mStartPage);
    }

    @Override
    public void returnGetComments(CommentsBean result) {
        // On a non-200 code the message is toasted, and neither the list nor mStartPage changes.
        if (result.getErrcode() != 200) {
            showShortToast(result.getMessage());
            return;
        }
        if (result != null) {
            // After page 1 succeeds the counter is 2, so the next load-more asks for page 2 and
            // then moves it to 3.
            mStartPage ++;
            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
                adapter.replaceAll(result.getData());
            } else {
                // An empty page during load-more shows the end footer and adds nothing.
                if (result.getData().size() > 0) {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addAll(result.getData());
                } else {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
            // Shows the number of loaded rows, not a server total: two pages of 10 show 20.
            commentCnt.setText(String.format(getString(R.string.comment_cnt), adapter.getItemCount()));
        }
    }

    @Override
    public void returnPublicComment(CommonRecycleViewAdapter<CommentsBean.DataBean> adapter, ShowVideoBean.DataBean videoBean, BaseBean baseBean) {
        if (baseBean.isSuccess()) {
            showShortToast("发表成功");
            circleTt.setText("");
            hideSoftKeyboard();
            onRefresh();
        }
    }

    @Override
    public void returnPublicComment(BaseBean baseBean) {
        if (baseBean.isSuccess()) {
            showShortToast("发表成功");
            circleTt.setText("");
            hideSoftKeyboard();
            // Same reload as onRefresh but without turning on the refresh spinner.
            adapter.getPageBean().setRefresh(true);
            mStartPage = 1;
            mPresenter.requireGetComments(videoBean.getId(), mStartPage);
        }
    }

    @Override
    public void returnAddVotes(BaseBean baseBean) {
        if (baseBean.isSuccess()) {
            showShortToast("点赞");
            Drawable top = getContext().getResources().getDrawable(R.drawable.show_friends_like_pre);
            // setCompoundDrawables uses the drawable's bounds, so they are set to its natural size
            // first.
            top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
            btnFavor.setCompoundDrawables(top, null, null, null);
            // The count is the stored vote total plus one, so 10 shows "11"; videoBean itself is
            // not updated.
            btnFavor.setText((videoBean.getVotes() + 1) + "");
        } else if (baseBean.getErrcode() == 13) {
            showShortToast("已点赞");
        }
    }

    @Override
    public void returnAddSubscribe(BaseBean baseBean) {
        if (baseBean.isSuccess()) {
            showShortToast("关注成功");
            btnCare.setText("已关注");
        } else if (baseBean.getErrcode() == 13) {
            showShortToast("已关注");
        }
    }

    @Override
    public void returnAddVotes(ShowVideoBean.DataBean videoBean, BaseBean baseBean) {

    }

    @Override
    public void returnAddSubscribe(ShowVideoBean.DataBean videoBean, BaseBean baseBean) {

    }

    @Override
    public void returnVedioDetail(ShowVideoBean.DataBean bean) {
        this.videoBean = bean;
        // On the first detail mStartPage is still 1, so this fetches the first comment page.
        mPresenter.requireGetComments(bean.getId(), mStartPage);
        // Points the player at the video's mp4 URL.
        videoplayer.setUp(bean.getPlay_list().getMp4().getFD(), 1);
        // Loads the cover into the player's thumbnail, cached on disk and center-cropped, with a
        // placeholder image on error.
        Glide.with(mContext)
                .load("https://www.appfiles.example/file/" + bean.getCover())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .error(R.drawable.ic_empty_picture)
                .crossFade()
                .into(videoplayer.thumbImageView);
        videoplayer.startVideo();
        // Play count is reported only when this player became the current one after startVideo.
        if (videoplayer.isCurrentPlay()) {
            mPresenter.requirePalyNum(bean.getId());
        }
        tvName.setText(bean.getPublisher());
        // created_at must be a numeric timestamp string; Long.parseLong throws
        // NumberFormatException otherwise.
        tvTime.setText(TimeUtil.formatData("yyyy-MM-dd", Long.parseLong(bean.getCreated_at())));
        tvTitle.setText(bean.getTitle());
        btnFavor.setText(bean.getVotes() + "");
        btnShare.setText(bean.getShare_num() + "");
        playCnt.setText(String.format(getString(R.string.play_cnt), bean.getPlay_num()));
        ImageLoaderUtils.displayRound(getContext(), imgPhoto, "https://www.appfiles.example/file/" + bean.getUser_avatar());
        // Picks the pressed or plain like icon depending on whether this user has already liked
        // the video.
        if (bean.isVotes_status()) {
            Drawable top = getContext().getResources().getDrawable(R.drawable.show_friends_like_pre);
            top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
            btnFavor.setCompoundDrawables(top, null, null, null);
        } else {
            Drawable top = getContext().getResources().getDrawable(R.drawable.show_friends_like);
            top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
            btnFavor.setCompoundDrawables(top, null, null, null);
        }
        // An isfans value of 1 shows the followed label, and any other value shows the follow
        // label.
        if (bean.getIsfans() == 1) {
            btnCare.setText("已关注");
        } else {
            btnCare.setText("关注");
        }
    }

    /**
     * Receives the share outcome; only success reports the share count, and only once videoBean is
     * set.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            showShortToast("分享成功");
            if (videoBean!=null) {
                mPresenter.requireShareNum((videoBean.getId()));
            }
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            showShortToast("分享失败");
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            showShortToast("分享取消");
        }
    };

    /**
     * One handler for five views, told apart by view id.
     */
    @OnClick({R.id.img_photo, R.id.btn_share, R.id.btn_favor, R.id.sendIv, R.id.btn_care})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_care:
                // Follows the publisher, using the video's phone field as the key.
                mPresenter.requireAddSubscribe(videoBean.getPhone());
                break;
            case R.id.img_photo://查看用户详情
                Bundle bundle = new Bundle();
                // Opens the web view on the video's detail URL, with the publisher name under the
                // key "titel_ext".
                bundle.putString(WebviewActivity.URL_EXT, videoBean.getDetail());
                bundle.putString("titel_ext", videoBean.getPublisher());
                startActivity(WebviewActivity.class, bundle);
                break;
            case R.id.btn_share://分享
                UMImage image = new UMImage(getContext(), R.drawable.dj_logo);

                // Falls back to a fixed site URL when the video has no share URL.
                UMWeb web = new UMWeb(videoBean.getShareUrl() == null ? "http://front.appfiles.example" : videoBean.getShareUrl());

                web.setTitle(videoBean.getTitle());//标题
                web.setThumb(image);  //缩略图
                web.setDescription("发布者：" + videoBean.getPublisher());//描述

                // Opens the share panel limited to four targets and reports the outcome to
                // shareListener.
                new ShareAction(this).withMedia(web)
                        .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(shareListener)
                        .open();
                break;
            case R.id.btn_favor://点赞
                mPresenter.requireAddVotes(videoBean.getId());

                break;
            case R.id.sendIv://发送评论
                // Empty text only shows a toast; on success returnPublicComment clears the field.
                if (!TextUtils.isEmpty(circleTt.getText().toString())) {
                    mPresenter.requirePublicComment(videoBean.getId(), circleTt.getText().toString());
                    hideSoftKeyboard();
                } else {
                    showLongToast("评论内容不能为空！");
                }
                break;
            default:
                break;

        }
    }

}
