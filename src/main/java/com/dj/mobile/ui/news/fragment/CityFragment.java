/*
 * Shows a paged news feed for one news type and a horizontal strip of featured users above it.
 * initView builds both lists and, if the feed is empty, sends the first page request through the
 * presenter. The presenter answers through the view callbacks: returnNewsListData, the loading and
 * error hooks, and returnSubs and returnUnSubs for follow actions. The refresh flag on the
 * adapter's page bean and the shared mStartPage counter decide whether a response replaces the
 * feed or is appended to it. Follow buttons in every row type send requests whose results update
 * the matching row.
 */
package com.dj.mobile.ui.news.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.SpacesItemDecoration;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dj.core.base.BaseFragment;
import com.dj.core.commonutils.ACache;
import com.dj.core.commonutils.ImageLoaderUtils;
import com.dj.core.commonwidget.LoadingTip;
import com.dj.core.imagePager.BigImagePagerActivity;
import com.dj.mobile.R;
import com.dj.mobile.app.AppConstant;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.NewsBean;
import com.dj.mobile.bean.RequireNews;
import com.dj.mobile.ui.account.activity.LoginActivity;
import com.dj.mobile.ui.news.adapter.NewsAdapter;
import com.dj.mobile.ui.news.contract.NewsContract;
import com.dj.mobile.ui.news.model.NewsModel;
import com.dj.mobile.ui.news.presenter.NewsListPresenter;
import com.dj.mobile.ui.news.viewhodler.GridViewHolder;
import com.dj.mobile.ui.news.viewhodler.ImageViewHolder;
import com.dj.mobile.ui.news.viewhodler.TextViewHolder;
import com.dj.mobile.ui.news.viewhodler.VideoViewHolder;
import com.dj.mobile.ui.webview.WebviewActivity;
import com.dj.mobile.widget.horizontalpage.view.DividerItemDecoration;
import com.dj.mobile.widget.horizontalpage.view.HorizontalPageLayoutManager;
import com.dj.mobile.widget.horizontalpage.view.PagingScrollHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's list view and also as the refresh and load-more listener for the feed.
 */
public class CityFragment extends BaseFragment<NewsListPresenter, NewsModel> implements NewsContract.ListView, OnRefreshListener, OnLoadMoreListener, PagingScrollHelper.onPageChangeListener {

    @Bind(R.id.irc)
    IRecyclerView irc;
    @Bind(R.id.irc_star)
    RecyclerView ircStar;

    @Bind(R.id.loadedTip)
    LoadingTip loadedTip;
    private NewsAdapter newsAdapter;
    /**
     * Adapter for the horizontal featured-user strip. It only gains items when a load-more
     * response carries star data.
     */
    private CommonRecycleViewAdapter<NewsBean.StarBean.DataBeanX> weNewsAdapter;
    /**
     * The next page number to request. It is reset to 1 on refresh and incremented after each
     * non-null response.
     */
    private int mStartPage = 1;
    private String mVideoType;
    /**
     * One request object is built in initView and reused by onRefresh and onLoadMore, which only
     * change its page field. Both therefore expect initView to have created it.
     */
    private RequireNews requireNews;
    /**
     * A single shared decoration instance, so the grid rows can remove it and add it again without
     * spacing building up.
     */
    private final SpacesItemDecoration gridItemDecoration = new SpacesItemDecoration(6);
    @Bind(R.id.tv_nodata)
    TextView tvNodata;
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.framents_news;
    }

    @Override
    protected void initView() {
        // The news type comes from the fragment arguments under "VIDEO_TYPE". If there are no
        // arguments it stays null and is sent as null in the request.
        if (getArguments() != null) {
            mVideoType = getArguments().getString("VIDEO_TYPE");
        }

        HorizontalPageLayoutManager horizontalPageLayoutManager =
                new HorizontalPageLayoutManager(3, 4);
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(getContext(), 0);
        // Each featured-user cell shows a round avatar loaded from the file base address plus the
        // avatar path, with the username below it.
        weNewsAdapter = new CommonRecycleViewAdapter<NewsBean.StarBean.DataBeanX>(getContext(), R.layout.item_star) {
            @Override
            public void convert(ViewHolderHelper holderHelper, final NewsBean.StarBean.DataBeanX dataBean) {
                ImageView imgPhoto = holderHelper.getView(R.id.img_photo);
                TextView tvTitle =holderHelper.getView(R.id.tv_title);

                ImageLoaderUtils.displayRound(getContext(), imgPhoto,"https://www.news-files.example/file/"+ dataBean.getAvatar());
                tvTitle.setText(dataBean.getUsername());
                // Tapping the avatar opens the user's detail URL in the web view, with the
                // username as the title.
                imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle=new Bundle();
                        bundle.putString(WebviewActivity.URL_EXT, dataBean.getDetail());
                        bundle.putString("titel_ext",dataBean.getUsername());
                        startActivity(WebviewActivity.class, bundle);
                    }
                });

            }
        };
        ircStar.setAdapter(weNewsAdapter);
        ircStar.setHasFixedSize(true);
        // Nested scrolling is turned off so this inner horizontal list does not take vertical
        // scroll gestures from the outer feed.
        ircStar.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ircStar.setLayoutManager(linearLayoutManager);
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(5);
        ircStar.addItemDecoration(itemDecoration);
        irc.setLayoutManager(new LinearLayoutManager(getContext()));
        // convert picks a layout branch from the concrete holder class. There are four: single
        // image, image grid, video and text-only. Each branch binds publisher, content and time,
        // the follow button and a row click.
        newsAdapter = new NewsAdapter(getContext()) {
            @Override
            public void convert(final RecyclerView.ViewHolder holder, final List<NewsBean.ListBean.DataBean> items, final int position) {
                if (holder instanceof ImageViewHolder.ViewHolder) {
                    ImageViewHolder.ViewHolder viewHolder = (ImageViewHolder.ViewHolder) holder;
                    viewHolder.tvName.setText(items.get(position).getPublisher());
                    viewHolder.tvContent.setText(items.get(position).getContent());
                    viewHolder.tvTime.setText(items.get(position).getCreated_at());
                    //是否已关注
                    //tvStatus 0:未关注 1：已关注
                    if(items.get(position).getIsfans()==1){
                        // A followed row shows the followed label and a disabled button. Any other
                        // value shows the follow label and an enabled button. Both cases are set
                        // on every bind, so a recycled holder never keeps the previous row's
                        // state.
                        viewHolder.tvStatus.setText("已关注");
                        viewHolder.tvStatus.setEnabled(false);
                    }else {
                        viewHolder.tvStatus.setText("关注");
                        viewHolder.tvStatus.setEnabled(true);
                    }
                    viewHolder.tvStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A signed-out user is sent to the login screen with request code 100,
                            // and no follow request is made.
                            if(AppConstant.getAccountType()==AppConstant.NO_LOGIN){
                                startActivityForResult(LoginActivity.class,100);
                                return;
                            }
                            //是否已关注
                            //tvStatus 0:未关注 1：已关注
                            if(items.get(position).getIsfans()==1){
                                //取消关注
                                mPresenter.requireUnSubs(items.get(position),items.get(position).getUser().getPhone());
                            }else {
                                //关注
                                mPresenter.requireSubs(items.get(position),items.get(position).getUser().getPhone());
                            }
                        }
                    });
                    ImageLoaderUtils.displayRound(getContext(), viewHolder.imgPhoto, "https://www.news-files.example/file/"+ items.get(position).getHeadimg());
                    // The cover uses only the first entry of the image list, so this branch
                    // expects at least one image.
                    ImageLoaderUtils.display(getContext(), viewHolder.imgCover, "https://www.news-files.example/file/"+items.get(position).getImage().get(0).getImage());
                    // Clicking the row opens the item's detail URL in the web view, titled with
                    // the publisher. The other three branches do the same.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString(WebviewActivity.URL_EXT, items.get(position).getDetail());
                            bundle.putString("titel_ext", items.get(position).getPublisher());
                            startActivity(WebviewActivity.class, bundle);
                        }
                    });
                    // Tapping the cover opens the full-screen pager with that single image.
                    viewHolder.imgCover.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            List<String> imgUrls = new ArrayList<>();
                            imgUrls.add("https://www.news-files.example/file/"+items.get(position).getImage().get(0).getImage());
                            BigImagePagerActivity.startImagePagerActivity(getActivity(), imgUrls);
                        }
                    });
                } else if (holder instanceof GridViewHolder.ViewHolder) {
                    final GridViewHolder.ViewHolder viewHolder = (GridViewHolder.ViewHolder) holder;
                    viewHolder.tvContent.setText(items.get(position).getContent());
                    viewHolder.tvName.setText(items.get(position).getPublisher());
                    viewHolder.tvTime.setText(items.get(position).getCreated_at());
                    //是否已关注
                    //tvStatus 0:未关注 1：已关注
                    if(items.get(position).getIsfans()==1){
                        viewHolder.tvStatus.setText("已关注");
                        viewHolder.tvStatus.setEnabled(false);
                    }else {
                        viewHolder.tvStatus.setText("关注");
                        viewHolder.tvStatus.setEnabled(true);
                    }
                    viewHolder.tvStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(AppConstant.getAccountType()==AppConstant.NO_LOGIN){
                                startActivityForResult(LoginActivity.class,100);
                                return;
                            }
                            //是否已关注
                            //tvStatus 0:未关注 1：已关注
                            if(items.get(position).getIsfans()==1){
                                //取消关注
                                mPresenter.requireUnSubs(items.get(position),items.get(position).getUser().getPhone());
                            }else {
                                //关注
                                mPresenter.requireSubs(items.get(position),items.get(position).getUser().getPhone());
                            }
                        }
                    });
                    ImageLoaderUtils.displayRound(getContext(), viewHolder.imgPhoto,"https://www.news-files.example/file/"+items.get(position).getHeadimg());
                    // A new adapter is created on every bind. It loads each thumbnail from the
                    // file base address plus its image path.
                    CommonRecycleViewAdapter<NewsBean.ListBean.DataBean.ImageBean> adapter = new CommonRecycleViewAdapter<NewsBean.ListBean.DataBean.ImageBean>(getContext(), R.layout.item_news_gird_image) {
                        @Override
                        public void convert(ViewHolderHelper holderHelper, final NewsBean.ListBean.DataBean.ImageBean imageBean) {
                            ImageLoaderUtils.display(getContext(), ((ImageView) holderHelper.getView(R.id.img_photo)), "https://www.news-files.example/file/"+imageBean.getImage());
                        }
                    };
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    // The thumbnails use a three-column grid. For example, five images fill one
                    // row of three and a second row of two.
                    viewHolder.recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 3));
                    viewHolder.recyclerview.setAdapter(adapter);
                    // Recycled holders already carry the shared decoration. Removing it before
                    // adding it keeps exactly one spacing decoration per grid.
                    viewHolder.recyclerview.removeItemDecoration(gridItemDecoration);
                    viewHolder.recyclerview.addItemDecoration(gridItemDecoration);
                    // The grid is only filled, and the click handler only set, when the item has a
                    // non-empty image list. Otherwise the new adapter stays empty.
                    if(items.get(position).getImage()!=null&&items.get(position).getImage().size()>0){
                        adapter.replaceAll(items.get(position).getImage());
                        final List<String> imgUrls = new ArrayList<>();
                        for (NewsBean.ListBean.DataBean.ImageBean bean : items.get(position).getImage()) {
                            imgUrls.add("https://www.news-files.example/file/" + bean.getImage());
                        }
                        // Any thumbnail opens the pager with the full URL list. The clicked
                        // position parameter hides the outer position and is not used.
                        adapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                                BigImagePagerActivity.startImagePagerActivity(getActivity(), imgUrls);
                            }

                            @Override
                            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                                return false;
                            }
                        });

                    }
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString(WebviewActivity.URL_EXT, items.get(position).getDetail());
                            bundle.putString("titel_ext", items.get(position).getPublisher());
                            startActivity(WebviewActivity.class, bundle);
                        }
                    });
                } else if (holder instanceof VideoViewHolder.ViewHolder) {
                    // Binds the header, then the player source and cover, then the follow button.
                    VideoViewHolder.ViewHolder viewHolder = (VideoViewHolder.ViewHolder) holder;
                    viewHolder.tvName.setText(items.get(position).getPublisher());
                    viewHolder.tvContent.setText(items.get(position).getContent());
                    viewHolder.tvTime.setText(items.get(position).getCreated_at());
                    ImageLoaderUtils.displayRound(getContext(), viewHolder.imgPhoto,"https://www.news-files.example/file/"+items.get(position).getHeadimg());
                    // The player gets the LD mp4 stream only when both video and play_list are
                    // present, else an empty address. The cover below needs only video.
                    if(items.get(position).getVideo()!=null&& items.get(position).getVideo().getPlay_list()!=null){
                        viewHolder.videoplayer.setUp(items.get(position).getVideo().getPlay_list().getMp4().getLD(), 1);
                    }else {
                        // An empty address resets a recycled player, so it cannot keep the
                        // previous row's stream.
                        viewHolder.videoplayer.setUp("", 1);
                    }
                    if(items.get(position).getVideo()!=null){
                        Glide.with(getContext())
                                .load("https://www.news-files.example/file/"+ items.get(position).getVideo().getCover()).diskCacheStrategy(DiskCacheStrategy.ALL)
                                .centerCrop()
                                .error(R.drawable.ic_image_default_ad)
                                .crossFade()
                                .into(viewHolder.videoplayer.thumbImageView);
                    }else {
                        // Clearing the thumbnail cancels any Glide load still pending from an
                        // earlier row before the default image is set.
                        Glide.clear(viewHolder.videoplayer.thumbImageView);
                        viewHolder.videoplayer.thumbImageView.setImageResource(R.drawable.ic_image_default_ad);
                    }

                    //是否已关注
                    //tvStatus 0:未关注 1：已关注
                    if(items.get(position).getIsfans()==1){
                        viewHolder.tvStatus.setText("已关注");
                        viewHolder.tvStatus.setEnabled(false);
                    }else {
                        viewHolder.tvStatus.setText("关注");
                        viewHolder.tvStatus.setEnabled(true);
                    }
                    viewHolder.tvStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(AppConstant.getAccountType()==AppConstant.NO_LOGIN){
                                startActivityForResult(LoginActivity.class,100);
                                return;
                            }
                            //是否已关注
                            //tvStatus 0:未关注 1：已关注
                            if(items.get(position).getIsfans()==1){
                                //取消关注
                                mPresenter.requireUnSubs(items.get(position),items.get(position).getUser().getPhone());
                            }else {
                                //关注
                                mPresenter.requireSubs(items.get(position),items.get(position).getUser().getPhone());
                            }
                        }
                    });
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString(WebviewActivity.URL_EXT, items.get(position).getDetail());
                            bundle.putString("titel_ext", items.get(position).getPublisher());
                            startActivity(WebviewActivity.class, bundle);
                        }
                    });
                } else if (holder instanceof TextViewHolder.ViewHolder) {
                    // The text-only layout binds the same fields as the others but has no media.
                    TextViewHolder.ViewHolder viewHolder = (TextViewHolder.ViewHolder) holder;
                    viewHolder.tvName.setText(items.get(position).getPublisher());
                    viewHolder.tvContent.setText(items.get(position).getContent());
                    viewHolder.tvTime.setText(items.get(position).getCreated_at());
                    //是否已关注
                    //tvStatus 0:未关注 1：已关注
                    if(items.get(position).getIsfans()==1){
                        viewHolder.tvStatus.setText("已关注");
                        viewHolder.tvStatus.setEnabled(false);
                    }else {
                        viewHolder.tvStatus.setText("关注");
                        viewHolder.tvStatus.setEnabled(true);
                    }
                    viewHolder.tvStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(AppConstant.getAccountType()==AppConstant.NO_LOGIN){
                                startActivityForResult(LoginActivity.class,100);
                                return;
                            }
                            //是否已关注
                            //tvStatus 0:未关注 1：已关注
                            if(items.get(position).getIsfans()==1){
                                //取消关注
                                mPresenter.requireUnSubs(items.get(position),items.get(position).getUser().getPhone());
                            }else {
                                //关注
                                mPresenter.requireSubs(items.get(position),items.get(position).getUser().getPhone());
                            }
                        }
                    });
                    ImageLoaderUtils.displayRound(getContext(), viewHolder.imgPhoto,"https://www.news-files.example/file/"+items.get(position).getHeadimg());
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString(WebviewActivity.URL_EXT, items.get(position).getDetail());
                            bundle.putString("titel_ext", items.get(position).getPublisher());
                            startActivity(WebviewActivity.class, bundle);
                        }
                    });
                }
            }

        };
        // The refresh and load-more callbacks are wired to this fragment, which tracks the page
        // itself.
        irc.addItemDecoration(dividerDecoration);
        irc.setAdapter(newsAdapter);
        irc.setOnRefreshListener(this);
        irc.setOnLoadMoreListener(this);
        // The first page is requested only while the feed adapter is empty, starting again from
        // page 1.
        if (newsAdapter.getSize() <= 0) {
            mStartPage = 1;
            requireNews=new RequireNews();
            requireNews.type= mVideoType;
            requireNews.page=mStartPage;
            // The city code is read from the local ACache under "city_code".
            requireNews.city_code= ACache.get(getContext()).getAsString("city_code");
            // With no stored user info the request sends user id 0.
            requireNews.user_id=AppConstant.getUserInfo()!=null?AppConstant.getUserInfo().getId():0;
            mPresenter.getNewsListDataRequest(requireNews);
        }
    }

    @Override
    public void onRefresh() {
        // Setting the refresh flag before the request tells returnNewsListData to replace the list
        // and tells showErrorTip to stop the pull spinner.
        newsAdapter.getPageBean().setRefresh(true);
        mStartPage = 1;
        irc.setRefreshing(true);
        requireNews.page=mStartPage;
        mPresenter.getNewsListDataRequest(requireNews);
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // Load-more clears the refresh flag and requests mStartPage, which the last response
        // already advanced. For example, after page 1 arrives mStartPage is 2, so this asks for
        // page 2.
        newsAdapter.getPageBean().setRefresh(false);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        requireNews.page=mStartPage;
        mPresenter.getNewsListDataRequest(requireNews);
    }

    @Override
    public void showLoading(String title) {
        // The full-screen loading tip appears only for a refresh on an empty feed. Load-more shows
        // progress in the footer instead.
        if (newsAdapter.getPageBean().isRefresh() && newsAdapter.getSize() <= 0) {
            loadedTip.setLoadingTip(LoadingTip.LoadStatus.loading);
        }
    }

    @Override
    public void showEmpty() {
        // The empty state reuses the error status of the loading tip.
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.error);

    }


    @Override
    public void stopLoading() {
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.finish);
    }

    @Override
    public void showErrorTip(String msg) {
        // A failed refresh stops the spinner and shows the message in the tip, but only if the
        // feed is empty, so existing rows stay visible. A failed load-more marks the footer as an
        // error.
        if (newsAdapter.getPageBean().isRefresh()) {
            irc.setRefreshing(false);
            if (newsAdapter.getSize() <= 0) {
                loadedTip.setLoadingTip(LoadingTip.LoadStatus.error);
                loadedTip.setTips(msg);
            }
        } else {
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.ERROR);
        }
    }

    @Override
    public void returnNewsListData(NewsBean bean) {
        if (bean != null) {
            // The counter advances before the empty check, so it also moves forward when the page
            // has no data.
            ++mStartPage;
            // The empty state shows only when this page is empty and the list is empty or is being
            // replaced.
            if(bean.getList().getData().size() == 0 && (newsAdapter.getPageBean().isRefresh() || newsAdapter.getSize()==0)){
                showEmpty();
            }
            // Refresh responses replace the whole feed. Load-more responses append non-empty pages
            // and, if present, append the star users to the strip.
            if (newsAdapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
                newsAdapter.replaceAll(bean.getList().getData());
            } else {
                if (bean.getList().getData().size() > 0) {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    newsAdapter.addAll(bean.getList().getData());
                    if(bean.getStar()!=null){
                        weNewsAdapter.addAll(bean.getStar().getData());
                    }
                } else {
                    // An empty load-more page marks the footer as the end of the list.
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);

                }
            }
        }
    }

    @Override
    public void returnSubs(NewsBean.ListBean.DataBean dataBean, BaseBean baseBean) {
        // Only a successful result changes the row. A failed one leaves it unchanged and shows no
        // message.
        if(baseBean.isSuccess())
        {

            showShortToast("关注成功");
            new NewsBean.ListBean.DataBean();
            dataBean.setIsfans(1);
            // The updated item is replaced with itself so the adapter rebinds that row, showing
            // the followed label and a disabled button.
            newsAdapter.replace(dataBean,dataBean);
        }
    }

    @Override
    public void returnUnSubs(NewsBean.ListBean.DataBean dataBean, BaseBean baseBean) {
        if(baseBean.isSuccess())
        {

            showShortToast("取消成功");
            // A successful unfollow removes the item from the feed instead of resetting its follow
            // state.
            newsAdapter.remove(dataBean);
        }
    }

    @Override
    public void onPageChange(int index) {
    }
}
