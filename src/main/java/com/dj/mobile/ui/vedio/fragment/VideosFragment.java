/*
 * Shows a vertically scrolling list of videos in which each row has its own player, like, follow,
 * share and comment controls, plus an inline comment list. Rows come either from a list passed in
 * the fragment arguments or from paged requests made through the presenter. The presenter's
 * replies arrive in the return* callbacks. The adapter's page bean refresh flag, set by onRefresh
 * or onLoadMore, is state that returnVideosListData, showLoading and showErrorTip all read to
 * choose between replacing or appending rows and between full-screen and footer indicators.
 */
package com.dj.mobile.ui.vedio.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.jzvd.JZVideoPlayerStandard;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dj.core.base.BaseFragment;
import com.dj.core.commonutils.ACache;
import com.dj.core.commonutils.ImageLoaderUtils;
import com.dj.core.commonutils.LogUtils;
import com.dj.core.commonwidget.LoadingTip;
import com.dj.mobile.R;
import com.dj.mobile.app.AppApplication;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.CommentsBean;
import com.dj.mobile.bean.PersonalInfosBean;
import com.dj.mobile.bean.ShowVideoBean;
import com.dj.mobile.bean.VideosBean;
import com.dj.mobile.ui.account.activity.LoginActivity;
import com.dj.mobile.ui.vedio.activity.VideoDetailActivity;
import com.dj.mobile.ui.vedio.contract.VideosContract;
import com.dj.mobile.ui.vedio.model.VideosModel;
import com.dj.mobile.ui.vedio.presenter.VideoListPresenter;
import com.dj.mobile.ui.webview.WebviewActivity;
import com.dj.mobile.widget.horizontalpage.view.DividerItemDecoration;
import com.dj.mobile.widget.horizontalpage.view.HorizontalPageLayoutManager;
import com.dj.mobile.widget.horizontalpage.view.PagingScrollHelper;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.List;

public class VideosFragment extends BaseFragment<VideoListPresenter, VideosModel> implements VideosContract.ListView , OnRefreshListener, OnLoadMoreListener, PagingScrollHelper.onPageChangeListener{

    /**
     * Filled by the generated ViewBinder when the view is bound, and set back to null by its
     * unbind.
     */
    @Bind(R.id.irc)
    IRecyclerView irc;
    @Bind(R.id.loadedTip)
    LoadingTip loadedTip;
    /**
     * Created in initVideo1; its page bean carries the refresh flag that decides how replies and
     * loading states are shown.
     */
    private CommonRecycleViewAdapter<ShowVideoBean.DataBean> videoListAdapter;
    /**
     * Next page number to request. It is set to 1 for the first load and on refresh, and grows by
     * one on every non-null reply. So after page 1 arrives, a load-more asks for page 2.
     */
    private int mStartPage = 0;
    /**
     * Non-null only when the arguments carry a "video_list"; in that case no network request is
     * made on start.
     */
    private List<ShowVideoBean.DataBean> videolist;
    /**
     * Index of the row whose player starts when that row is bound. It is taken from the arguments
     * and moved to position+2 when a video finishes.
     */
    private int pos;
    private int playPos = 2;
    @Override
    public void initPresenter() {
        // Connects the presenter to this view and the model, so the presenter's replies reach the
        // return* methods below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.framents_vedio;
    }

    @Override
    protected void initView() {
            if(getArguments()!=null){
                videolist = (List<ShowVideoBean.DataBean>) getArguments().getSerializable("video_list");
                pos = getArguments().getInt("position");
            }
        // Must run before the adapter is used below, because it is what creates videoListAdapter.
        initVideo1();
        if(videolist!=null){
            // A passed-in list is shown as is and scrolled to the requested row; refresh and
            // load-more can still fetch pages later.
            videoListAdapter.addAll(videolist);
            irc.scrollToPosition(pos);
        }else{
            // The first page is requested only when nothing is shown yet, so an adapter that
            // already holds rows is not refetched.
            if(videoListAdapter.getSize()<=0){
                mStartPage = 1;
                mPresenter.getVideosListDataRequest(mStartPage);
            }
        }

    }
    private void initVideo1(){
        HorizontalPageLayoutManager layoutManager = new HorizontalPageLayoutManager(3,4);
        DividerItemDecoration divider = new DividerItemDecoration(getContext(),0);
        // Page changes from this helper go to onPageChange; it is attached to irc at the end of
        // this method.
        PagingScrollHelper scrollHelper = new PagingScrollHelper();
        scrollHelper.setOnPageChangeListener(this);
        // The video list itself scrolls vertically, one row after another.
        irc.setLayoutManager(new LinearLayoutManager(getContext()));
        videoListAdapter = new CommonRecycleViewAdapter<ShowVideoBean.DataBean>(getContext(), R.layout.item_video_list) {
            @Override
            public void convert(ViewHolderHelper helper, ShowVideoBean.DataBean bean) {

            }
            @Override
            public void convert(ViewHolderHelper viewHelper, final ShowVideoBean.DataBean yiqixiuBean, final int position) {
                super.convert(viewHelper, yiqixiuBean, position);
                viewHelper.setText(R.id.tv_title,yiqixiuBean.getTitle());
                viewHelper.setText(R.id.tv_name,yiqixiuBean.getPublisher());
                LinearLayout digCommentBody = viewHelper.getView(R.id.digCommentBody);
                final EditText circleTt = viewHelper.getView(R.id.circleTt);
                TextView commentBtn = viewHelper.getView(R.id.commentBtn);
                final TextView shareBtn = viewHelper.getView(R.id.shareBtn);
                TextView favortBtn = viewHelper.getView(R.id.favortBtn);
                ImageView imgPhoto = viewHelper.getView(R.id.img_photo);
                ImageView addBtn = viewHelper.getView(R.id.add);
                // Concatenating with an empty string turns the numeric counts into text for the
                // TextViews.
                commentBtn.setText(""+yiqixiuBean.getComment_count());
                favortBtn.setText(""+yiqixiuBean.getVotes());
                // This local irc is the row's own comment list and hides the field of the same
                // name; uses below in convert refer to it, except the scroll on completion.
                final IRecyclerView irc = viewHelper.getView(R.id.irc);
                shareBtn.setText(""+yiqixiuBean.getShare_num());
                // An isfans value of 1 hides the follow button; any other value shows it.
                if(yiqixiuBean.getIsfans()==1){
                    addBtn.setVisibility(View.GONE);
                }else{
                    addBtn.setVisibility(View.VISIBLE);
                }
                if(yiqixiuBean.isVotes_status()){
                    // setCompoundDrawables draws using the drawable's bounds, so the bounds are
                    // set to its own minimum size first.
                    Drawable drawable = getContext().getResources().getDrawable(R.drawable.show_love_pre);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    favortBtn.setCompoundDrawables(null, drawable,null,null);
                }else{
                    Drawable drawable = getContext().getResources().getDrawable(R.drawable.show_love);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    favortBtn.setCompoundDrawables(null, drawable,null,null);
                }
                JZVideoPlayerStandard videoplayer = viewHelper.getView(R.id.videoplayer);
                // The player, its cover image and autoplay are set up only for rows that have a
                // play list.
                if(yiqixiuBean.getPlay_list()!=null){
                    // The completion callback jumps pos two rows ahead and scrolls the outer list
                    // there. For example, when row 3 finishes, pos becomes 5 and row 5 starts once
                    // it is bound.
                    videoplayer.setUp(yiqixiuBean.getPlay_list().getMp4().getFD(), 1, new JZVideoPlayerStandard.onCallBack() {
                        @Override
                        public void onCompelte() {
                            showShortToast("播放结束");
                            pos = position+2;
                            VideosFragment.this.irc.scrollToPosition(pos);
                        }
                    });
                    // Glide loads the cover into the player's thumbnail, caches it on disk, crops
                    // it to fill, and shows a placeholder picture when the load fails.
                    Glide.with(mContext).load("https://www.video-app.example/file/"+yiqixiuBean.getCover()).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().error(R.drawable.ic_empty_picture).crossFade().into(videoplayer.thumbImageView);
                    // Playback starts when the row to play (pos) is bound; the play count is
                    // reported only when the player reports itself as current.
                    if (position == pos) {
                        videoplayer.startVideo();
                    }
                    if(videoplayer.isCurrentPlay()){
                        mPresenter.requirePalyNum(yiqixiuBean.getId());
                    }
                }
                ImageLoaderUtils.displayRound(getContext(),imgPhoto,"https://www.video-app.example/file/"+yiqixiuBean.getUser_avatar());
                viewHelper.setOnClickListener(R.id.favortBtn, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The result comes back in returnAddVotes(dataBean, baseBean), which
                        // updates this same bean.
                        mPresenter.requireAddVotes(yiqixiuBean,yiqixiuBean.getId());
                    }
                });
                viewHelper.setOnClickListener(R.id.add, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Follow needs a cached user. Without one, the login screen opens; a user
                        // following their own video gets no request; otherwise the subscribe
                        // request goes out with the publisher's phone, and its result arrives in
                        // returnAddSubscribe(bean, baseBean).
                        PersonalInfosBean personalInfosBean = (PersonalInfosBean) ACache.get(AppApplication.context).getAsObject("user_info");
                        if(personalInfosBean!=null){
                            if(yiqixiuBean.getUser_id() == personalInfosBean.getId()){
                                return;
                            }else{
                                mPresenter.requireAddSubscribe(yiqixiuBean,yiqixiuBean.getPhone());
                            }
                        }else {
                            startActivity(LoginActivity.class);
                        }

                    }

                });
                viewHelper.setOnClickListener(R.id.img_photo, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The avatar opens the publisher's detail page in the web view, titled
                        // with the publisher name.
                        bundle.putString(WebviewActivity.URL_EXT,yiqixiuBean.getDetail());
                        bundle.putString("titel_ext",yiqixiuBean.getPublisher());
                        startActivity(WebviewActivity.class,bundle);
                    }
                });
                viewHelper.setOnClickListener(R.id.commentBtn, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        // Comments are viewed on the detail screen, which receives only the video
                        // id.
                        bundle.putInt("video_id",yiqixiuBean.getId());
                        startActivity(VideoDetailActivity.class,bundle);
                    }
                });
                viewHelper.setOnClickListener(R.id.shareBtn, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Kept so that shareListener.onResult knows which video to report a share
                        // for; it always holds the most recently shared row.
                        shareBean = yiqixiuBean;
                        UMImage image = new UMImage(getContext(), "https://www.video-app.example/file/"+yiqixiuBean.getCover());

                        image.compressStyle = UMImage.CompressStyle.SCALE;
                        // This second assignment replaces the first, so the compress style used is
                        // QUALITY.
                        image.compressStyle = UMImage.CompressStyle.QUALITY;
                        image.compressFormat = Bitmap.CompressFormat.PNG;//设置压缩格式
                        // When the bean has no share URL, a fixed fallback address is shared
                        // instead.
                        UMWeb web = new UMWeb(yiqixiuBean.getShareUrl()==null?"http://front.video-app.example":yiqixiuBean.getShareUrl());
                        web.setTitle(yiqixiuBean.getTitle());
                        web.setThumb(image);
                        web.setDescription("发布者："+yiqixiuBean.getPublisher());
                        // Opens the share panel for four targets; the outcome is reported to
                        // shareListener.
                        new ShareAction(getActivity())
                                .withMedia(web)
                                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE,SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE)
                                .setCallback(shareListener)
                                .open();
                    }
                });
                // A new comment adapter is made on every bind of the row. It shows each comment's
                // publisher and text, and it is handed to requirePublicComment together with the
                // bean.
                final CommonRecycleViewAdapter<CommentsBean.DataBean> adapter = new CommonRecycleViewAdapter<CommentsBean.DataBean>(getContext(),R.layout.item_comment) {
                    @Override
                    public void convert(ViewHolderHelper helper, CommentsBean.DataBean data) {
                            TextView tvName = helper.getView(R.id.tv_name);
                            TextView tvComment = helper.getView(R.id.tv_comment);
                            tvName.setText(data.getPublisher());
                            tvComment.setText(data.getContent());
                    }
                };
                LinearLayoutManager newUpvotesLinearLayoutManager = new LinearLayoutManager(getContext());
                newUpvotesLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                irc.setAdapter(adapter);
                irc.setLayoutManager(newUpvotesLinearLayoutManager);
                viewHelper.setOnClickListener(R.id.sendIv, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // TextUtils.isEmpty checks only for null or zero length, so text made only
                        // of spaces is still sent.
                        if(!TextUtils.isEmpty(circleTt.getText().toString()))
                        mPresenter.requirePublicComment(adapter,yiqixiuBean,yiqixiuBean.getId(),circleTt.getText().toString());
                    }
                });
            }
        };
        // Pull-to-refresh and load-more on the outer list call back into onRefresh and onLoadMore
        // below.
        irc.setAdapter(videoListAdapter);
        irc.setOnRefreshListener(this);
        irc.setOnLoadMoreListener(this);
        // Attach and detach events are only logged.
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
        scrollHelper.setUpRecycleView(irc);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases every video player when the fragment pauses, so nothing keeps playing in the
        // background.
        JZVideoPlayerStandard.releaseAllVideos();
    }

    private ShowVideoBean.DataBean shareBean;
    /**
     * Each share event shows a toast. Only a successful share with a stored shareBean triggers the
     * share-count request.
     */
    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {
            showShortToast("开始分享");

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            showShortToast("分享成功");
            if(shareBean!=null){
                mPresenter.requireShareNum(shareBean.getId());
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            showShortToast("分享失败"+t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            showShortToast("分享取消");
        }
    };
    @Override
    public void returnVideosListData(ShowVideoBean bean) {
        if(bean!=null){
                // Incremented even when the reply is empty. For example, a refresh sets page 1,
                // its reply moves mStartPage to 2, and the next load-more asks for page 2.
                mStartPage ++;
                // The empty state is shown only when the reply holds no rows and the adapter holds
                // none or is being replaced. getData() is read without a null check.
                if(bean.getData().size()==0&&(videoListAdapter.getPageBean().isRefresh()||videoListAdapter.getSize()==0)){
                    showEmpty();
                }
                // A refresh replaces all rows and stops the spinner. A load-more appends the rows
                // and hides the footer, or shows the end footer when the page is empty.
                if(videoListAdapter.getPageBean().isRefresh()){
                    irc.setRefreshing(false);
                    videoListAdapter.replaceAll(bean.getData());
                }else {
                    if (bean.getData().size() > 0) {
                        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                        videoListAdapter.addAll(bean.getData());
                    } else {
                        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                    }
                }
        }
    }
    @Override
    public void returnVedioDetail(ShowVideoBean.DataBean dataBean) {

    }
    @Override
    public void returnAddVotes(BaseBean baseBean) {

    }

    @Override
    public void returnMineVideosListData(VideosBean bean) {

    }
    @Override
    public void returnAddVotes(ShowVideoBean.DataBean dataBean, BaseBean baseBean) {
        // On success the bean's count rises by one and its vote status is set, and replace rebinds
        // the row so convert shows the new count and the filled icon. On failure only error code
        // 13 shows a message.
        if(baseBean.isSuccess()){
            showShortToast("点赞");
            new ShowVideoBean.DataBean();
            dataBean.setVotes(dataBean.getVotes()+1);
            dataBean.setVotes_status(true);
            videoListAdapter.replace(dataBean,dataBean);
        }else{
            if(baseBean.getErrcode()== 13){
                showShortToast("已点赞");
            }
        }
    }

    @Override
    public void returnPublicComment(BaseBean baseBean) {

    }
    @Override
    public void returnPublicComment(CommonRecycleViewAdapter<CommentsBean.DataBean> adapter, ShowVideoBean.DataBean yiqixiuBean, BaseBean baseBean) {
        baseBean.isSuccess();
    }

    @Override
    public void returnGetComments(CommentsBean bean) {

    }
    @Override
    public void returnAddSubscribe(BaseBean baseBean) {

    }

    @Override
    public void returnAddSubscribe(ShowVideoBean.DataBean yiqixiuBean, BaseBean baseBean) {
        // Only shows a toast: error code 13 gets its own message, and any other failure shows
        // nothing. The follow button is not changed here.
        if(baseBean.isSuccess()){
            showShortToast("关注成功");
        }else{
            if(baseBean.getErrcode()==13){
                showShortToast("已关注");
            }
        }
    }

    @Override
    public void onRefresh() {
        // The refresh flag is set before the request because the reply, the loading and the error
        // handlers all read it.
        videoListAdapter.getPageBean().setRefresh(true);
        mStartPage = 1;
        irc.setRefreshing(true);
        mPresenter.getVideosListDataRequest(mStartPage);
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // mStartPage already names the next page, because every earlier reply advanced it.
        videoListAdapter.getPageBean().setRefresh(false);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        mPresenter.getVideosListDataRequest(mStartPage);
    }



    @Override
    public void showLoading(String title) {
        // The full-screen loading tip appears only for a refresh of an empty list. Other loads
        // rely on the list's own spinner and footer.
        if(videoListAdapter.getPageBean().isRefresh()){
            if(videoListAdapter.getSize()<=0){
                loadedTip.setLoadingTip(LoadingTip.LoadStatus.loading);
            }
        }
    }

    @Override
    public void stopLoading() {
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.finish);
    }

    @Override
    public void showEmpty() {
        // Also stops the refresh spinner, since an empty reply ends the refresh.
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.empty);
        irc.setRefreshing(false);
    }

    @Override
    public void showErrorTip(String msg) {
        // On a refresh, an empty list shows the full-screen error with the message, and the
        // spinner stops either way. A failed load-more shows the error footer instead.
        if(videoListAdapter.getPageBean().isRefresh()){
            if(videoListAdapter.getSize()<=0){
                loadedTip.setLoadingTip(LoadingTip.LoadStatus.error);
                loadedTip.setTips(msg);
            }
            irc.setRefreshing(false);
        }else{
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.ERROR);
        }
    }

    @Override
    public void onPageChange(int index) {

    }
}
