/*
 * A paged news feed in a pull-to-refresh IRecyclerView, with a horizontal strip of star entries
 * above it. initView builds both adapters and sends the first request for page 1. onRefresh and
 * onLoadMore send the same RequireNews again with a new page number. The presenter answers through
 * returnNewsListData and the loading and error callbacks. Those callbacks read the adapter's
 * refresh flag to decide whether to replace the list, append to it or change only the footer.
 * Follow buttons in each row call the presenter's subscribe or unsubscribe. returnSubs and
 * returnUnSubs then update the row or remove it.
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

public class NewsFragment extends BaseFragment<NewsListPresenter, NewsModel> implements NewsContract.ListView, OnRefreshListener, OnLoadMoreListener, PagingScrollHelper.onPageChangeListener {
    @Bind(R.id.irc)
    IRecyclerView irc;
    @Bind(R.id.irc_star)
    RecyclerView ircStar;
    @Bind(R.id.loadedTip)
    LoadingTip loadedTip;
    @Bind(R.id.tv_nodata)
    TextView tvNodata;

    /**
     * Next page to request. It starts at 1, goes back to 1 on refresh and goes up by one after
     * each non-null response.
     */
    private int mStartPage = 1;
    private NewsAdapter newsAdapter;
    /**
     * Feed type read from the "VIDEO_TYPE" argument. It stays null when the fragment has no
     * arguments, and it is sent as the request's type.
     */
    private String mVideoType;
    /**
     * Adapter for the horizontal star strip. It only gains entries through addAll in
     * returnNewsListData.
     */
    private CommonRecycleViewAdapter<NewsBean.StarBean.DataBeanX> weNewsAdapter;
    /**
     * Request reused for every page. It is created only in initView, so onRefresh and onLoadMore
     * rely on that request having been built first.
     */
    private RequireNews requireNews;

    @Override
    public void initPresenter() {
        // Connects the presenter to this view and the model, so presenter calls such as
        // getNewsListDataRequest can report back through the NewsContract.ListView methods.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.framents_news;
    }

    @Override
    protected void initView() {
        // Without arguments, mVideoType stays null and the request goes out with a null type.
        if (getArguments() != null) {
            mVideoType = getArguments().getString("VIDEO_TYPE");
        }
        int span_count = 3;
        int colomCount = 4;
        new HorizontalPageLayoutManager(span_count, colomCount);

        DividerItemDecoration divider_horizontal = new DividerItemDecoration(getContext(), LinearLayoutManager.HORIZONTAL);
        // Each star cell shows a round avatar and the username. Tapping the avatar opens the
        // entry's detail page in WebviewActivity, titled with the username.
        weNewsAdapter = new CommonRecycleViewAdapter<NewsBean.StarBean.DataBeanX>(getContext(), R.layout.item_star) {
            @Override
            public void convert(ViewHolderHelper helper, NewsBean.StarBean.DataBeanX dataBean) {
                ImageView It = helper.getView(R.id.img_photo);
                TextView tv_title = helper.getView(R.id.tv_title);
                // The avatar field is a relative path that is appended to a fixed file base URL.
                // The same base is used for every image in this fragment.
                ImageLoaderUtils.displayRound(NewsFragment.this.getContext(), It, "https://files.example/file/" + dataBean.getAvatar());
                tv_title.setText(dataBean.getUsername());

                It.setOnClickListener(new View.OnClickListener() {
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
        ircStar.setHasFixedSize(true);
        // With nested scrolling off, the strip does not pass its scroll on to an enclosing
        // scrolling parent, so scrolling it sideways leaves the page in place.
        ircStar.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ircStar.setLayoutManager(manager);
        // Adds a gap of 5 between star cells. The unit is whatever SpacesItemDecoration uses.
        SpacesItemDecoration space_horizontal = new SpacesItemDecoration(5);
        ircStar.addItemDecoration(space_horizontal);


        irc.setLayoutManager(new LinearLayoutManager(getContext()));
        // NewsAdapter decides the view holder type for each row. convert fills the row according
        // to which of the four holder classes it received, and any other holder is left untouched.
        newsAdapter = new NewsAdapter(getContext()) {
            // One decoration instance shared by every grid row. Because it is a single instance,
            // the same object can be removed and then added again on each bind.
            private final SpacesItemDecoration space_vertical = new SpacesItemDecoration(6);

            @Override
            public void convert(RecyclerView.ViewHolder holder,final List<NewsBean.ListBean.DataBean> item, final int position) {
                // Image rows show one cover image: the first entry of the item's image list. This
                // branch needs that list to be non-null and non-empty.
                if (holder instanceof ImageViewHolder.ViewHolder) {
                    ImageViewHolder.ViewHolder holder1 = (ImageViewHolder.ViewHolder) holder;
                    holder1.tvName.setText(item.get(position).getPublisher());
                    holder1.tvContent.setText(item.get(position).getContent());
                    holder1.tvTime.setText(item.get(position).getCreated_at());
                    // getIsfans()==1 shows the followed label and disables the button. Any other
                    // value shows the follow label and enables it. A recycled holder is always
                    // reset one way or the other.
                    if (item.get(position).getIsfans() == 1) {
                        holder1.tvStatus.setText("已关注");
                        holder1.tvStatus.setEnabled(false);
                    } else {
                        holder1.tvStatus.setText("关注");
                        holder1.tvStatus.setEnabled(true);
                    }
                    // The listener keeps this bind's list and position and reads
                    // item.get(position) when the click happens, so the follow state it checks is
                    // the value at click time.
                    holder1.tvStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Without a login, the click opens LoginActivity with request code 100
                            // and sends no request. Otherwise the current follow state chooses
                            // between unsubscribe and subscribe, passing the row and its user's
                            // phone.
                            if (AppConstant.getAccountType() == AppConstant.NO_LOGIN) {
                                startActivityForResult(LoginActivity.class, 100);
                            } else {
                                if(item.get(position).getIsfans()==1){
                                    mPresenter.requireUnSubs(item.get(position),item.get(position).getUser().getPhone());
                                }else {
                                    mPresenter.requireSubs(item.get(position),item.get(position).getUser().getPhone());
                                }
                            }
                        }
                    });
                    ImageLoaderUtils.displayRound(NewsFragment.this.getContext(), holder1.imgPhoto, "https://files.example/file/" + item.get(position).getHeadimg());
                    ImageLoaderUtils.display(NewsFragment.this.getContext(), holder1.imgCover, "https://files.example/file/" + item.get(position).getImage().get(0).getImage());
                    // Tapping anywhere on the row opens the item's detail URL in WebviewActivity,
                    // with the publisher as title. The grid, video and text branches do the same.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString(WebviewActivity.URL_EXT, item.get(position).getDetail());
                            bundle.putString("titel_ext", item.get(position).getPublisher());
                            startActivity(WebviewActivity.class, bundle);
                        }
                    });
                    // Tapping the cover opens the image pager with only that one full URL.
                    holder1.imgCover.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            List<String> imgs = new ArrayList<String>();
                            imgs.add("https://files.example/file/" + item.get(position).getImage().get(0).getImage());
                            BigImagePagerActivity.startImagePagerActivity(getActivity(), imgs);
                        }
                    });

                } else if (holder instanceof GridViewHolder.ViewHolder) {
                    // Grid rows create a new inner adapter and layout manager on every bind. The
                    // nested RecyclerView therefore never keeps images from the item this holder
                    // showed before.
                    GridViewHolder.ViewHolder holder2 = (GridViewHolder.ViewHolder) holder;
                    holder2.tvContent.setText(item.get(position).getContent());
                    holder2.tvName.setText(item.get(position).getPublisher());
                    holder2.tvTime.setText(item.get(position).getCreated_at());
                    if (item.get(position).getIsfans() == 1) {
                        holder2.tvStatus.setText("已关注");
                        holder2.tvStatus.setEnabled(false);
                    } else {
                        holder2.tvStatus.setText("关注");
                        holder2.tvStatus.setEnabled(true);
                    }
                    holder2.tvStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (AppConstant.getAccountType() == AppConstant.NO_LOGIN) {
                                startActivityForResult(LoginActivity.class, 100);
                            } else {
                                if(item.get(position).getIsfans()==1){
                                    mPresenter.requireUnSubs(item.get(position),item.get(position).getUser().getPhone());
                                }else {
                                    mPresenter.requireSubs(item.get(position),item.get(position).getUser().getPhone());

                                }

                            }
                        }
                    });
                    ImageLoaderUtils.displayRound(NewsFragment.this.getContext(), holder2.imgPhoto, "https://files.example/file/" + item.get(position).getHeadimg());

                    final CommonRecycleViewAdapter<NewsBean.ListBean.DataBean.ImageBean> adapter = new CommonRecycleViewAdapter<NewsBean.ListBean.DataBean.ImageBean>(NewsFragment.this.getContext(), R.layout.item_news_gird_image) {
                        @Override
                        public void convert(ViewHolderHelper helper, NewsBean.ListBean.DataBean.ImageBean imageBean) {
                            ImageView It = helper.getView(R.id.img_photo);
                            ImageLoaderUtils.display(NewsFragment.this.getContext(), It, "https://files.example/file/" + imageBean.getImage());
                        }
                    };
                    LinearLayoutManager lm = new LinearLayoutManager(NewsFragment.this.getContext());
                    lm.setOrientation(LinearLayoutManager.VERTICAL);

                    // Three columns: for example, five images fill one full row and two cells of a
                    // second row.
                    holder2.recyclerview.setLayoutManager(new GridLayoutManager(NewsFragment.this.getContext(), 3));
                    holder2.recyclerview.setAdapter(adapter);

                    // addItemDecoration would add the same decoration again each time a recycled
                    // holder is rebound, widening the gaps. Removing it first keeps exactly one
                    // copy.
                    holder2.recyclerview.removeItemDecoration(space_vertical);
                    holder2.recyclerview.addItemDecoration(space_vertical);
                    // When the image list is null or empty, the new adapter stays empty and gets
                    // no click listener, so the grid shows nothing.
                    if (item.get(position).getImage() != null && item.get(position).getImage().size() > 0) {
                        adapter.replaceAll(item.get(position).getImage());
                        final List<String> imgs = new ArrayList<String>();
                        for (NewsBean.ListBean.DataBean.ImageBean imageBean : item.get(position).getImage()) {
                            imgs.add("https://files.example/file/" + imageBean.getImage());
                        }
                        // The URL list is built once per bind. A tap on any image opens the pager
                        // over the whole list.
                        adapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(ViewGroup viewGroup, View view, Object o, int position) {
                                BigImagePagerActivity.startImagePagerActivity(getActivity(), imgs);

                            }

                            @Override
                            public boolean onItemLongClick(ViewGroup viewGroup, View view, Object o, int position) {
                                return false;
                            }
                        });
                    }
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString(WebviewActivity.URL_EXT, item.get(position).getDetail());
                            bundle.putString("titel_ext", item.get(position).getPublisher());
                            startActivity(WebviewActivity.class, bundle);
                        }
                    });
                } else if (holder instanceof VideoViewHolder.ViewHolder) {
                    // Video rows have no cover image list. Their thumbnail comes from the video
                    // object's own cover field.
                    VideoViewHolder.ViewHolder holder3 = (VideoViewHolder.ViewHolder) holder;
                    holder3.tvName.setText(item.get(position).getPublisher());
                    holder3.tvContent.setText(item.get(position).getContent());
                    holder3.tvTime.setText(item.get(position).getCreated_at());
                    ImageLoaderUtils.displayRound(NewsFragment.this.getContext(), holder3.imgPhoto, "https://files.example/file/" + item.get(position).getHeadimg());
                    // The player gets the LD MP4 address when a play list exists, else an empty
                    // address.
                    if (item.get(position).getVideo() != null && item.get(position).getVideo().getPlay_list() != null)
                        holder3.videoplayer.setUp(item.get(position).getVideo().getPlay_list().getMp4().getLD(), 1);
                    else
                        holder3.videoplayer.setUp("", 1);
                    // The cover is loaded with full disk caching, center-cropped, and falls back
                    // to the default image if the load fails.
                    if (item.get(position).getVideo() != null) {
                        Glide.with(NewsFragment.this.getContext()).load("https://files.example/file/" + item.get(position).getVideo().getCover())
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .centerCrop()
                                .error(R.drawable.ic_image_default_ad)
                                .crossFade()
                                .into(holder3.videoplayer.thumbImageView);
                    } else {
                        // Clearing cancels any Glide load still running for this recycled
                        // thumbnail, so a late result from an earlier item cannot overwrite the
                        // default image.
                        Glide.clear(holder3.videoplayer.thumbImageView);
                        holder3.videoplayer.thumbImageView.setImageResource(R.drawable.ic_image_default_ad);
                    }
                    if (item.get(position).getIsfans() == 1) {
                        holder3.tvStatus.setText("已关注");
                        holder3.tvStatus.setEnabled(false);
                    } else {
                        holder3.tvStatus.setText("关注");
                        holder3.tvStatus.setEnabled(true);
                    }
                    holder3.tvStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (AppConstant.getAccountType() == AppConstant.NO_LOGIN) {
                                startActivityForResult(LoginActivity.class, 100);
                            } else {
                                if(item.get(position).getIsfans()==1){
                                    mPresenter.requireUnSubs(item.get(position),item.get(position).getUser().getPhone());
                                }else {
                                    mPresenter.requireSubs(item.get(position),item.get(position).getUser().getPhone());
                                }
                            }
                        }
                    });
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString(WebviewActivity.URL_EXT, item.get(position).getDetail());
                            bundle.putString("titel_ext", item.get(position).getPublisher());
                            startActivity(WebviewActivity.class, bundle);
                        }
                    });
                } else if (holder instanceof TextViewHolder.ViewHolder) {
                    // Text rows set only the shared fields: name, content, time, follow button,
                    // avatar and the row click.
                    TextViewHolder.ViewHolder holder4 = (TextViewHolder.ViewHolder) holder;
                    holder4.tvName.setText(item.get(position).getPublisher());
                    holder4.tvContent.setText(item.get(position).getContent());
                    holder4.tvTime.setText(item.get(position).getCreated_at());
                    if (item.get(position).getIsfans() == 1) {
                        holder4.tvStatus.setText("已关注");
                        holder4.tvStatus.setEnabled(false);
                    } else {
                        holder4.tvStatus.setText("关注");
                        holder4.tvStatus.setEnabled(true);
                    }
                    holder4.tvStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (AppConstant.getAccountType() == AppConstant.NO_LOGIN) {
                                startActivityForResult(LoginActivity.class, 100);
                            } else {
                                if(item.get(position).getIsfans()==1){
                                    mPresenter.requireUnSubs(item.get(position),item.get(position).getUser().getPhone());
                                }else {
                                    mPresenter.requireSubs(item.get(position),item.get(position).getUser().getPhone());
                                }
                            }
                        }
                    });
                    ImageLoaderUtils.displayRound(NewsFragment.this.getContext(), holder4.imgPhoto, "https://files.example/file/" + item.get(position).getHeadimg());
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString(WebviewActivity.URL_EXT, item.get(position).getDetail());
                            bundle.putString("titel_ext", item.get(position).getPublisher());
                            startActivity(WebviewActivity.class, bundle);
                        }
                    });
                }
            }

        };
        // The horizontal divider created earlier applies to the main list. The star strip uses the
        // spacing decoration only.
        irc.addItemDecoration(divider_horizontal);
        irc.setAdapter(newsAdapter);
        // This fragment handles both callbacks itself: pull-to-refresh calls onRefresh, and
        // reaching the footer calls onLoadMore.
        irc.setOnRefreshListener(this);
        irc.setOnLoadMoreListener(this);

        // Only the first load goes through here. The page-bean refresh flag is not set before this
        // request, so returnNewsListData uses whatever value the page bean already holds.
        if (newsAdapter.getSize() <= 0) {
            mStartPage = 1;
            requireNews=new RequireNews();
            requireNews.type = mVideoType;
            requireNews.page = mStartPage;
            // With no stored user info, the request is sent with user id 0.
            requireNews.user_id = (AppConstant.getUserInfo()!=null)?AppConstant.getUserInfo().getId():0;
            mPresenter.getNewsListDataRequest(requireNews);
        }
    }

    @Override
    public void onPageChange(int index) {

    }

    @Override
    public void onRefresh() {
        // The refresh flag must be set before the request is sent, because the callbacks read it
        // to choose between replacing the list and appending to it.
        newsAdapter.getPageBean().setRefresh(true);
        mStartPage = 1;
        irc.setRefreshing(true);
        // After refresh the request asks for page 1 again. For example, if three pages were
        // loaded, mStartPage was 4 and now becomes 1, and the response will bring it to 2.
        requireNews.page = mStartPage;
        mPresenter.getNewsListDataRequest(requireNews);
    }

    @Override
    public void onLoadMore(View view) {
        // Load-more sends the current mStartPage unchanged. For example, after the first response
        // it is 2, so page 2 is requested.
        newsAdapter.getPageBean().setRefresh(false);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        requireNews.page = mStartPage;
        mPresenter.getNewsListDataRequest(requireNews);
    }

    @Override
    public void showLoading(String msg) {
        // The full-screen loading tip appears only for a refresh over an empty list. A refresh
        // over existing rows relies on the pull indicator instead.
        if (newsAdapter.getPageBean().isRefresh() && newsAdapter.getSize() <= 0) {
            loadedTip.setLoadingTip(LoadingTip.LoadStatus.loading);
        }
    }

    @Override
    public void showEmpty() {
        // The empty case reuses the tip's error status.
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.error);
    }

    @Override
    public void stopLoading() {
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.finish);
    }

    @Override
    public void showErrorTip(String msg) {
        // A refresh that fails over existing rows keeps those rows and only stops the spinner. If
        // the list is empty, the error tip shows the message. A failed load-more only sets the
        // footer to ERROR.
        if (newsAdapter.getPageBean().isRefresh()) {
            if (newsAdapter.getSize() <= 0) {
                loadedTip.setLoadingTip(LoadingTip.LoadStatus.error);
                loadedTip.setTips(msg);
            }
            irc.setRefreshing(false);
        } else {
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.ERROR);
        }
    }

    @Override
    public void returnNewsListData(NewsBean bean) {
        if (bean != null) {
            // Every non-null response moves the page counter on, even an empty one.
            mStartPage++;
            // An empty response over an empty or replaced list shows the empty state, and
            // processing continues below.
            if (bean.getList().getData().size() == 0 && (newsAdapter.getPageBean().isRefresh() || newsAdapter.getSize() == 0)) {
                showEmpty();

            }

            // On refresh the list is replaced even when the new data is empty, so the list is
            // cleared.
            if (newsAdapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
                newsAdapter.replaceAll(bean.getList().getData());
            } else {
                // On load-more, an empty page sets the footer to THE_END and adds nothing. A
                // non-empty page is appended and the footer is hidden.
                if (bean.getList().getData().size() > 0) {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    newsAdapter.addAll(bean.getList().getData());
                    // Star entries are added only here, on a non-refresh response that has list
                    // data and a non-null star block.
                    if(bean.getStar()!=null)
                    weNewsAdapter.addAll(bean.getStar().getData());

                } else {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        }
    }

    @Override
    public void returnSubs(NewsBean.ListBean.DataBean bean, BaseBean baseBean) {
        // Nothing changes when the server reports failure.
        if (baseBean.isSuccess()) {
            showShortToast("关注成功");
            new NewsBean.ListBean.DataBean();
            // The same row object gets its follow state set to 1 and is replaced with itself, so
            // the adapter rebinds it and shows the disabled followed label.
            bean.setIsfans(1);
            newsAdapter.replace(bean,bean);

        }
    }

    @Override
    public void returnUnSubs(NewsBean.ListBean.DataBean bean, BaseBean baseBean) {
        if (baseBean.isSuccess()) {
            showShortToast("取消成功");
            // A successful unfollow removes that row from the list instead of rebinding it.
            newsAdapter.remove(bean);
        }
    }
}
