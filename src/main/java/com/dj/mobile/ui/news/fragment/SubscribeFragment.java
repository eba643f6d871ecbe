/*
 * Shows a signed-in user's news feed under a horizontal strip of avatars and names taken from the
 * response's star data, or a login prompt when no account is signed in. initView builds both
 * adapters, wires refresh and load-more, and asks the presenter for the first page. Results come
 * back through returnNewsListData, returnSubs, returnUnSubs and showErrorTip. mStartPage and the
 * single requireNews object are shared by refresh, load-more, login return and the response
 * handler. The adapter's page-bean refresh flag, set before each request, decides whether a
 * response replaces or appends rows.
 */
package com.dj.mobile.ui.news.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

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
 * 我的关注
 */
public class SubscribeFragment extends BaseFragment<NewsListPresenter, NewsModel> implements
        NewsContract.ListView,
        OnRefreshListener, OnLoadMoreListener, PagingScrollHelper.onPageChangeListener {

    /**
     * Feed list with pull-to-refresh and a load-more footer; hidden while no account is signed in.
     */
    @Bind(R.id.irc)
    IRecyclerView irc;
    /**
     * Horizontal strip filled from the star part of each response.
     */
    @Bind(R.id.irc_star)
    RecyclerView ircStar;
    /**
     * Prompt shown instead of the feed when the account type is NO_LOGIN; hidden again after a
     * login result arrives.
     */
    @Bind(R.id.ll_no_login)
    LinearLayout llNoLogin;
    /**
     * Status overlay switched between loading, error and finish by the presenter callbacks.
     */
    @Bind(R.id.loadedTip)
    LoadingTip loadedTip;
    /**
     * Shown when a refresh returns star data with an empty list, hidden when it has entries.
     */
    @Bind(R.id.tv_nodata)
    TextView tvNodata;

    /**
     * Read from the "VIDEO_TYPE" argument and sent as the request type; stays null without
     * arguments, and the value "focus" makes onRefresh require stored user info.
     */
    private String mVideoType;
    /**
     * Next page to request. It is reset to 1 on refresh and incremented on each non-null response,
     * so after page 1 arrives a load-more asks for page 2, then 3.
     */
    private int mStartPage = 1;
    private NewsAdapter newsAdapter;
    /**
     * One request object reused by every call; initView and the login result set type and user_id,
     * refresh and load-more only change page.
     */
    private RequireNews requireNews;
    /**
     * A single decoration instance shared by every grid row; because it is the same object,
     * removing it before adding keeps a recycled row from stacking the spacing twice.
     */
    private final SpacesItemDecoration gridItemDecoration = new SpacesItemDecoration(6);
    private CommonRecycleViewAdapter<NewsBean.StarBean.DataBeanX> weNewsAdapter;

    @Override
    public void initPresenter() {
        // Gives the presenter this fragment as its view and mModel as its model; answers arrive
        // through the NewsContract.ListView methods below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // Arguments may be absent, which leaves mVideoType null.
        if (getArguments() != null)
            mVideoType = getArguments().getString("VIDEO_TYPE");
        RecyclerView.LayoutManager pageLayoutManager = new HorizontalPageLayoutManager(3, 4);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), 0);

        // Each star item shows a rounded avatar loaded from the media file prefix plus the avatar
        // path, and the username; tapping the avatar opens the web view with the item's detail
        // address and the username as title.
        weNewsAdapter = new CommonRecycleViewAdapter<NewsBean.StarBean.DataBeanX>(getContext(), R.layout.item_star) {
            @Override
            public void convert(ViewHolderHelper helper, NewsBean.StarBean.DataBeanX dataBean) {
                ImageView imageView = (ImageView) helper.getView(R.id.img_photo);
                TextView textView = (TextView) helper.getView(R.id.tv_title);
                ImageLoaderUtils.displayRound(getContext(), imageView, "https://media.example/file/" + dataBean.getAvatar());
                textView.setText(dataBean.getUsername());
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString(WebviewActivity.URL_EXT, dataBean.getDetail());
                        bundle.putString("titel_ext", dataBean.getUsername());
                        startActivity(WebviewActivity.class, bundle);
                    }
                });

            }
        };

        ircStar.setAdapter(weNewsAdapter);
        // Declares that item changes do not resize the strip, and keeps it out of nested scrolling
        // with its parent.
        ircStar.setHasFixedSize(true);
        ircStar.setNestedScrollingEnabled(false);
        // Horizontal linear layout so star items scroll sideways with a spacing of 5 between them.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ircStar.setLayoutManager(layoutManager);
        SpacesItemDecoration decoration_LL = new SpacesItemDecoration(5);
        ircStar.addItemDecoration(decoration_LL);

        // The feed scrolls vertically; the divider built above is added once the adapter is set.
        irc.setLayoutManager(new LinearLayoutManager(getContext()));
        // convert picks a binding by the holder's class: image, grid, video or text. Each branch
        // reads the row at Position from dataBeans and sets the publisher, content, time and a
        // rounded head image.
        newsAdapter = new NewsAdapter(getContext()) {
            @Override
            public void convert(RecyclerView.ViewHolder viewHolder, List<NewsBean.ListBean.DataBean> dataBeans, int Position) {
                if (viewHolder instanceof ImageViewHolder.ViewHolder) {
                    final ImageViewHolder.ViewHolder itemHolder = (ImageViewHolder.ViewHolder) viewHolder;
                    itemHolder.tvName.setText(dataBeans.get(Position).getPublisher());
                    itemHolder.tvContent.setText(dataBeans.get(Position).getContent());
                    itemHolder.tvTime.setText(dataBeans.get(Position).getCreated_at());

                    // isfans equal to 1 shows "already followed" and disables the button; any
                    // other value shows "follow" and enables it.
                    if (dataBeans.get(Position).getIsfans() == 1) {
                        itemHolder.tvStatus.setText("已关注");
                        itemHolder.tvStatus.setEnabled(false);
                    } else {
                        itemHolder.tvStatus.setText("关注");
                        itemHolder.tvStatus.setEnabled(true);
                    }
                    // Without a signed-in account the tap launches login with request code 100
                    // instead, which onActivityResult matches. Otherwise it asks the presenter to
                    // unsubscribe or subscribe the row, passing the row and its user's phone; the
                    // outcome returns in returnUnSubs or returnSubs.
                    itemHolder.tvStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (AppConstant.getAccountType() == AppConstant.NO_LOGIN) {
                                startActivityForResult(LoginActivity.class, 100);
                                return;
                            }
                            if (dataBeans.get(Position).getIsfans() == 1) {
                                mPresenter.requireUnSubs(dataBeans.get(Position), dataBeans.get(Position).getUser().getPhone());
                            } else {
                                mPresenter.requireSubs(dataBeans.get(Position), dataBeans.get(Position).getUser().getPhone());
                            }
                        }
                    });

                    ImageLoaderUtils.displayRound(getContext(), itemHolder.imgPhoto, "https://media.example/file/" + dataBeans.get(Position).getHeadimg());
                    // The cover uses only the first image of the row's image list.
                    ImageLoaderUtils.display(getContext(), itemHolder.imgCover, "https://media.example/file/" + dataBeans.get(Position).getImage().get(0).getImage());
                    // Tapping anywhere on the row opens the web view with the row's detail address
                    // and its publisher as title.
                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString(WebviewActivity.URL_EXT, dataBeans.get(Position).getDetail());
                            bundle.putString("titel_ext", dataBeans.get(Position).getPublisher());
                            startActivity(WebviewActivity.class, bundle);
                        }
                    });
                    itemHolder.imgCover.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The pager receives a one-item list holding the same first image
                            // shown as cover.
                            List<String> list = new ArrayList<>();
                            list.add("https://media.example/file/" + dataBeans.get(Position).getImage().get(0).getImage());
                            BigImagePagerActivity.startImagePagerActivity(getActivity(), list);
                        }
                    });

                } else if (viewHolder instanceof GridViewHolder.ViewHolder) {
                    // Grid rows show every image of the row in a nested three-column grid bound to
                    // a fresh image adapter on each bind.
                    final GridViewHolder.ViewHolder itemHolder = (GridViewHolder.ViewHolder) viewHolder;
                    itemHolder.tvContent.setText(dataBeans.get(Position).getContent());
                    itemHolder.tvName.setText(dataBeans.get(Position).getPublisher());
                    itemHolder.tvTime.setText(dataBeans.get(Position).getCreated_at());
                    if (dataBeans.get(Position).getIsfans() == 1) {
                        itemHolder.tvStatus.setText("已关注");
                        itemHolder.tvStatus.setEnabled(false);
                    } else {
                        itemHolder.tvStatus.setText("关注");
                        itemHolder.tvStatus.setEnabled(true);
                    }
                    itemHolder.tvStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (AppConstant.getAccountType() == AppConstant.NO_LOGIN) {
                                startActivityForResult(LoginActivity.class, 100);
                                return;
                            }
                            if (dataBeans.get(Position).getIsfans() == 1) {
                                mPresenter.requireUnSubs(dataBeans.get(Position), dataBeans.get(Position).getUser().getPhone());
                            } else {
                                mPresenter.requireSubs(dataBeans.get(Position), dataBeans.get(Position).getUser().getPhone());
                            }
                        }
                    });
                    ImageLoaderUtils.displayRound(getContext(), itemHolder.imgPhoto, "https://media.example/file/" + dataBeans.get(Position).getHeadimg());

                    final CommonRecycleViewAdapter<NewsBean.ListBean.DataBean.ImageBean> adapter_Gird = new CommonRecycleViewAdapter<NewsBean.ListBean.DataBean.ImageBean>(getContext(), R.layout.item_news_gird_image) {
                        @Override
                        public void convert(ViewHolderHelper holder, NewsBean.ListBean.DataBean.ImageBean image) {
                            ImageView img_photo = (ImageView) holder.getView(R.id.img_photo);
                            // Each image cell loads the media file prefix plus that image's path.
                            ImageLoaderUtils.display(getContext(), img_photo, "https://media.example/file/" + image.getImage());

                        }
                    };
                    LinearLayoutManager layoutManager_gird = new LinearLayoutManager(getContext());
                    layoutManager_gird.setOrientation(LinearLayoutManager.VERTICAL);
                    // Three columns, so five images fill one full row and two cells of the next.
                    itemHolder.recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 3));
                    itemHolder.recyclerview.setAdapter(adapter_Gird);
                    // Removing first makes repeated binds of a recycled holder leave exactly one
                    // spacing decoration.
                    itemHolder.recyclerview.removeItemDecoration(gridItemDecoration);
                    itemHolder.recyclerview.addItemDecoration(gridItemDecoration);

                    // Images and the click listener are set only when the row has at least one
                    // image. Any cell tap opens the pager with the whole URL list; the tapped
                    // position is not passed.
                    if (dataBeans.get(Position).getImage() != null && dataBeans.get(Position).getImage().size() > 0) {
                        adapter_Gird.replaceAll(dataBeans.get(Position).getImage());
                        final List<String> imgUrls = new ArrayList<>();
                        for (NewsBean.ListBean.DataBean.ImageBean url : dataBeans.get(Position).getImage()) {
                            imgUrls.add("https://media.example/file/" + url.getImage());
                        }
                        adapter_Gird.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(ViewGroup parent, View view, Object item, int position) {
                                BigImagePagerActivity.startImagePagerActivity(getActivity(), imgUrls);
                            }

                            @Override
                            public boolean onItemLongClick(ViewGroup parent, View view, Object item, int position) {
                                // Returning false leaves long presses unconsumed.
                                return false;
                            }
                        });
                    }

                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString(WebviewActivity.URL_EXT, dataBeans.get(Position).getDetail());
                            bundle.putString("titel_ext", dataBeans.get(Position).getPublisher());
                            startActivity(WebviewActivity.class, bundle);
                        }
                    });

                } else if (viewHolder instanceof VideoViewHolder.ViewHolder) {
                    // Video rows set up the player from the low-definition mp4 address of the play
                    // list and load the video cover as the player's thumbnail.
                    final VideoViewHolder.ViewHolder itemHolder = (VideoViewHolder.ViewHolder) viewHolder;
                    itemHolder.tvName.setText(dataBeans.get(Position).getPublisher());
                    itemHolder.tvContent.setText(dataBeans.get(Position).getContent());
                    itemHolder.tvTime.setText(dataBeans.get(Position).getCreated_at());
                    ImageLoaderUtils.displayRound(getContext(), itemHolder.imgPhoto, "https://media.example/file/" + dataBeans.get(Position).getHeadimg());
                    // The player is set up only when a play list exists, else its address is
                    // cleared. The mp4 entry inside it is then assumed present.
                    if (dataBeans.get(Position).getVideo() != null && dataBeans.get(Position).getVideo().getPlay_list() != null) {
                        itemHolder.videoplayer.setUp(dataBeans.get(Position).getVideo().getPlay_list().getMp4().getLD(), 1);
                    } else {
                        itemHolder.videoplayer.setUp("", 1);
                    }
                    if (dataBeans.get(Position).getVideo() != null) {
                        // The cover is cached on disk, center-cropped, faded in, and replaced by
                        // the default drawable if loading fails.
                        Glide.with(getContext())
                                .load("https://media.example/file/" + dataBeans.get(Position).getVideo().getCover())
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .centerCrop()
                                .error(R.drawable.ic_image_default_ad)
                                .crossFade()
                                .into(itemHolder.videoplayer.thumbImageView);
                    } else {
                        // Cancelling any pending load keeps a recycled holder from showing the
                        // previous row's cover over the default image.
                        Glide.clear(itemHolder.videoplayer.thumbImageView);
                        itemHolder.videoplayer.thumbImageView.setImageResource(R.drawable.ic_image_default_ad);
                    }
                    if (dataBeans.get(Position).getIsfans() == 1) {
                        itemHolder.tvStatus.setText("已关注");
                        itemHolder.tvStatus.setEnabled(false);
                    } else {
                        itemHolder.tvStatus.setText("关注");
                        itemHolder.tvStatus.setEnabled(true);
                    }
                    itemHolder.tvStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (AppConstant.getAccountType() == AppConstant.NO_LOGIN) {
                                startActivityForResult(LoginActivity.class, 100);
                                return;
                            }
                            if (dataBeans.get(Position).getIsfans() == 1) {
                                mPresenter.requireUnSubs(dataBeans.get(Position), dataBeans.get(Position).getUser().getPhone());
                            } else {
                                mPresenter.requireSubs(dataBeans.get(Position), dataBeans.get(Position).getUser().getPhone());
                            }
                        }
                    });

                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString(WebviewActivity.URL_EXT, dataBeans.get(Position).getDetail());
                            bundle.putString("titel_ext", dataBeans.get(Position).getPublisher());
                            startActivity(WebviewActivity.class, bundle);
                        }
                    });

                } else if (viewHolder instanceof TextViewHolder.ViewHolder) {
                    // Text rows carry only the shared fields, the follow button, the head image
                    // and the row tap.
                    final TextViewHolder.ViewHolder itemHolder = (TextViewHolder.ViewHolder) viewHolder;
                    itemHolder.tvName.setText(dataBeans.get(Position).getPublisher());
                    itemHolder.tvContent.setText(dataBeans.get(Position).getContent());
                    itemHolder.tvTime.setText(dataBeans.get(Position).getCreated_at());
                    if (dataBeans.get(Position).getIsfans() == 1) {
                        itemHolder.tvStatus.setText("已关注");
                        itemHolder.tvStatus.setEnabled(false);
                    } else {
                        itemHolder.tvStatus.setText("关注");
                        itemHolder.tvStatus.setEnabled(true);
                    }
                    itemHolder.tvStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (AppConstant.getAccountType() == AppConstant.NO_LOGIN) {
                                startActivityForResult(LoginActivity.class, 100);
                                return;
                            }
                            if (dataBeans.get(Position).getIsfans() == 1) {
                                mPresenter.requireUnSubs(dataBeans.get(Position), dataBeans.get(Position).getUser().getPhone());
                            } else {
                                mPresenter.requireSubs(dataBeans.get(Position), dataBeans.get(Position).getUser().getPhone());
                            }
                        }
                    });
                    ImageLoaderUtils.displayRound(getContext(), itemHolder.imgPhoto, "https://media.example/file/" + dataBeans.get(Position).getHeadimg());

                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString(WebviewActivity.URL_EXT, dataBeans.get(Position).getDetail());
                            bundle.putString("titel_ext", dataBeans.get(Position).getPublisher());
                            startActivity(WebviewActivity.class, bundle);
                        }
                    });
                }
            }
        };

        irc.addItemDecoration(itemDecoration);
        // This fragment handles both the pull-to-refresh and the load-more callbacks of the feed.
        irc.setAdapter(newsAdapter);
        irc.setOnRefreshListener(this);
        irc.setOnLoadMoreListener(this);

        requireNews = new RequireNews();

        // With no signed-in account only the prompt is shown and no request is sent; the login
        // button or a follow tap leads to login.
        if (AppConstant.getAccountType() == AppConstant.NO_LOGIN) {
            llNoLogin.setVisibility(View.VISIBLE);
            irc.setVisibility(View.GONE);
        } else {
            // Page 1 is requested only while the adapter holds no rows.
            if (newsAdapter.getSize() <= 0) {
                mStartPage = 1;
                ircStar.setVisibility(View.VISIBLE);
                irc.setVisibility(View.VISIBLE);
                requireNews.type = mVideoType;
                requireNews.page = mStartPage;
                // user_id falls back to 0 when no user info is stored.
                requireNews.user_id = AppConstant.getUserInfo() != null ? AppConstant.getUserInfo().getId() : 0;
                mPresenter.getNewsListDataRequest(requireNews);
            }
        }
    }

    @Override
    public void onRefresh() {
        // For the "focus" type without stored user info, a "not logged in yet" toast is shown, the
        // spinner is stopped, and nothing is requested.
        if ("focus".equals(mVideoType) && AppConstant.getUserInfo() == null) {
            showShortToast("您还未登录");
            irc.setRefreshing(false);
            return;
        }
        // Marking the page bean as refresh makes the response replace the rows, and page 1
        // restarts paging.
        newsAdapter.getPageBean().setRefresh(true);
        mStartPage = 1;
        irc.setRefreshing(true);
        requireNews.page = mStartPage;
        mPresenter.getNewsListDataRequest(requireNews);
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // Marking it as not refresh makes the response append. The page sent is the one already
        // advanced by the last response, so no increment happens here.
        newsAdapter.getPageBean().setRefresh(false);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        requireNews.page = mStartPage;
        mPresenter.getNewsListDataRequest(requireNews);
    }

    @Override
    public void showLoading(String title) {
        // The full-screen loading tip appears only for a refresh of an empty list; load-more shows
        // progress in the footer.
        if (newsAdapter.getPageBean().isRefresh() && newsAdapter.getSize() <= 0) {
            loadedTip.setLoadingTip(LoadingTip.LoadStatus.loading);
        }
    }

    @Override
    public void showEmpty() {
        // Empty results use the tip's error status.
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.error);
    }

    @Override
    public void stopLoading() {
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.finish);
    }

    @Override
    public void showErrorTip(String msg) {
        // A failed refresh stops the spinner and shows the message in the tip only when no rows
        // are on screen, so rows already shown stay visible. A failed load-more sets the footer to
        // ERROR instead.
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
    public void onPageChange(int index) {

    }

    /**
     * 网络返回数据
     */
    @Override
    public void returnNewsListData(NewsBean newsBean) {
        // A null response changes nothing, not even the page counter.
        if (newsBean != null) {
            // The counter advances even for an empty page; a refresh returning 0 items still
            // leaves mStartPage at 2.
            mStartPage++;
            // The empty state shows only when this response is empty and the list shown is empty
            // or is being replaced. An empty load-more page on a filled list ends paging instead.
            if (newsBean.getList().getData().size() == 0 && (newsAdapter.getPageBean().isRefresh() || newsAdapter.getSize() == 0)) {
                showEmpty();
            }
            // On refresh the feed rows are replaced. Star entries are replaced only when the list
            // is non-empty; an empty list shows tvNodata and keeps the old entries, and null star
            // data leaves both untouched.
            if (newsAdapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
                newsAdapter.replaceAll(newsBean.getList().getData());
                if (newsBean.getStar() != null) {
                    if (newsBean.getStar().getData().size() == 0) {
                        tvNodata.setVisibility(View.VISIBLE);
                    } else {
                        weNewsAdapter.replaceAll(newsBean.getStar().getData());
                        tvNodata.setVisibility(View.GONE);
                    }

                }
            } else {
                // On load-more a non-empty page is appended to the feed, and its star data, when
                // present, to the strip, with the footer hidden. An empty page sets the footer to
                // THE_END.
                if (newsBean.getList().getData().size() > 0) {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    newsAdapter.addAll(newsBean.getList().getData());
                    if (newsBean.getStar() != null) {
                        weNewsAdapter.addAll(newsBean.getStar().getData());
                    }

                } else {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        }
    }

    /**
     * 关注
     */
    @Override
    public void returnSubs(NewsBean.ListBean.DataBean dataBean, BaseBean baseBean) {
        // On success the row object passed to the presenter gets isfans 1 and is replaced with
        // itself, so the adapter rebinds it with the followed label and a disabled button.
        if (baseBean.isSuccess()) {
            showShortToast("关注成功");
            new NewsBean.ListBean.DataBean();
            dataBean.setIsfans(1);
            newsAdapter.replace(dataBean, dataBean);
        }
    }

    /**
     * 取消
     */
    @Override
    public void returnUnSubs(NewsBean.ListBean.DataBean dataBean, BaseBean baseBean) {
        // On success the row is removed from the feed rather than rebound.
        if (baseBean.isSuccess()) {
            showShortToast("取消成功");
            newsAdapter.remove(dataBean);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request code 100 with result code 1001 reloads. It hides the prompt,
        // shows the feed and strip, refreshes type and user_id from the stored user, and asks for
        // page 1.
        if (requestCode == 100 && resultCode == 1001) {// 请求码对上了  登录成功
            llNoLogin.setVisibility(View.GONE);
            irc.setVisibility(View.VISIBLE);
            ircStar.setVisibility(View.VISIBLE);
            requireNews.type = mVideoType;
            requireNews.page = 1;
            requireNews.user_id = AppConstant.getUserInfo() != null ? AppConstant.getUserInfo().getId() : 0;
            mPresenter.getNewsListDataRequest(requireNews);  // 需要网络请求数据
        }
    }

    @Override
    protected int getLayoutResource() {
        // Layout that holds both lists, the prompt, the tip and the no-data text bound above.
        return R.layout.framents_news;
    }


    @OnClick(R.id.btn_login)
    public void onViewClicked() {
        // Opens login with request code 100 only when no account is signed in, so onActivityResult
        // can reload; a signed-in tap does nothing.
        if (AppConstant.getAccountType() == AppConstant.NO_LOGIN) {
            startActivityForResult(LoginActivity.class, 100);
            return;
        }
    }
}
