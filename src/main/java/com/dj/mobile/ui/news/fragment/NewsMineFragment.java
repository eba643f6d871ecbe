/*
 * Shows the user's own posted news in a list with pull-to-refresh and load-more, and draws each
 * row by holder type: image, image grid, video or text. The presenter's page response arrives in
 * returnMineNewsListData, which replaces or appends rows according to the adapter's page bean
 * refresh flag. onRefresh, onLoadMore and the bus event set that flag before each request, and the
 * loading and error tips read it too. mStartPage is the next page to ask for, and all three
 * request paths share it. Delete asks for confirmation and calls the presenter, and returnDelNews
 * drops the row on success.
 */
package com.dj.mobile.ui.news.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.NewsMineBean;
import com.dj.mobile.ui.news.adapter.NewsMineAdapter;
import com.dj.mobile.ui.news.contract.NewsContract;
import com.dj.mobile.ui.news.model.NewsModel;
import com.dj.mobile.ui.news.presenter.NewsMineListPresenter;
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

import rx.functions.Action1;

public class NewsMineFragment extends BaseFragment<NewsMineListPresenter, NewsModel> implements NewsContract.MineView, OnRefreshListener, OnLoadMoreListener, PagingScrollHelper.onPageChangeListener {

    @Bind(R.id.irc)
    IRecyclerView irc;
    @Bind(R.id.loadedTip)
    LoadingTip loadedTip;
    /**
     * Holds the rows and the page bean whose refresh flag decides between replacing and appending.
     * It is created once in initView.
     */
    private NewsMineAdapter newsAdapter;
    /**
     * Next page to request. It is reset to 1 on refresh and goes up by one per non-null response,
     * so after the first page arrives a load-more asks for page 2.
     */
    private int mStartPage = 1;
    /**
     * Every grid row's inner list shares this one spacing decoration, so a recycled holder can
     * drop and re-add the same instance.
     */
    private final SpacesItemDecoration gridItemDecoration = new SpacesItemDecoration(6);
    /**
     * Taken from the VIDEO_TYPE argument when arguments exist, and null otherwise.
     */
    private String mVideoType;

    /**
     * Hands the presenter this fragment as its view, along with the model, so its responses reach
     * the callbacks below.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            mVideoType = getArguments().getString("VIDEO_TYPE");
        }
        HorizontalPageLayoutManager horizontalPageLayoutManager = new HorizontalPageLayoutManager(3, 4);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), LinearLayoutManager.HORIZONTAL);
        irc.setLayoutManager(new LinearLayoutManager(getContext()));
        // Rows are bound here by holder type. Each branch fills publisher, content and time, the
        // avatar, a delete button, and a row tap that opens the detail page in a web view. The
        // handlers read t.get(position) when tapped, using the position captured at bind time.
        newsAdapter = new NewsMineAdapter(getContext()) {
            @Override
            public void convert(RecyclerView.ViewHolder viewHolder, final List<NewsMineBean.DataBean> t, final int position) {
                if (viewHolder instanceof ImageViewHolder.ViewHolder) {
                    ImageViewHolder.ViewHolder imageViewHolder = (ImageViewHolder.ViewHolder) viewHolder;
                    imageViewHolder.tvName.setText(t.get(position).getPublisher());
                    imageViewHolder.tvContent.setText(t.get(position).getContent());
                    imageViewHolder.tvTime.setText(t.get(position).getCreated_at());
                    imageViewHolder.tvStatus.setText("删除");
                    imageViewHolder.tvStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The negative button carries the confirm label and sends the delete
                            // with the row object and its id, so returnDelNews can remove that
                            // same object. The positive button only closes the dialog.
                            new AlertDialog.Builder(getContext()).setMessage("确定删除？").setTitle("系统提示").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mPresenter.delNews(t.get(position), t.get(position).getId());
                                    dialog.dismiss();
                                }
                            }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();

                        }
                    });
                    // Avatar and image paths are relative names appended to the fixed file base
                    // URL.
                    ImageLoaderUtils.displayRound(getContext(), imageViewHolder.imgPhoto, "https://www.newsfiles.example/file/" + t.get(position).getHeadimg());
                    // Only the first image is used as the cover, so an image row needs at least
                    // one entry in its image list for get(0) to succeed.
                    ImageLoaderUtils.display(getContext(), imageViewHolder.imgCover, "https://www.newsfiles.example/file/" + t.get(position).getImage().get(0));
                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            // The web view receives the detail URL, with the publisher as its
                            // title. Every branch builds the same bundle.
                            bundle.putString(WebviewActivity.URL_EXT, t.get(position).getDetail());
                            bundle.putString("titel_ext", t.get(position).getPublisher());
                            startActivity(WebviewActivity.class, bundle);
                        }
                    });
                } else if (viewHolder instanceof GridViewHolder.ViewHolder) {
                    GridViewHolder.ViewHolder gridViewHolder = (GridViewHolder.ViewHolder) viewHolder;
                    gridViewHolder.tvContent.setText(t.get(position).getContent());
                    gridViewHolder.tvName.setText(t.get(position).getPublisher());
                    gridViewHolder.tvTime.setText(t.get(position).getCreated_at());
                    ImageLoaderUtils.displayRound(getContext(), gridViewHolder.imgPhoto, "https://www.newsfiles.example/file/" + t.get(position).getHeadimg());
                    gridViewHolder.tvStatus.setText("删除");
                    gridViewHolder.tvStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new AlertDialog.Builder(getContext()).setMessage("确定删除？").setTitle("系统提示").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mPresenter.delNews(t.get(position), t.get(position).getId());
                                    dialog.dismiss();
                                }
                            }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();

                        }
                    });
                    // Each bind of a grid row creates a new inner adapter for its images, and the
                    // list shows them three per line.
                    CommonRecycleViewAdapter<NewsMineBean.DataBean.ImageBean> commonAdapter = new CommonRecycleViewAdapter<NewsMineBean.DataBean.ImageBean>(getContext(), R.layout.item_news_gird_image) {
                        @Override
                        public void convert(ViewHolderHelper viewHolder, NewsMineBean.DataBean.ImageBean imageBean) {
                            ImageView imageView = viewHolder.getView(R.id.img_photo);
                            ImageLoaderUtils.display(getContext(),imageView,"https://www.newsfiles.example/file/"+imageBean.getImage());
                        }
                    };
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    gridViewHolder.recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 3));
                    gridViewHolder.recyclerview.setAdapter(commonAdapter);
                    // Removing the decoration before adding it stops a recycled holder from
                    // stacking the shared spacing once per bind, which would widen the gaps each
                    // time the row is reused.
                    gridViewHolder.recyclerview.removeItemDecoration(gridItemDecoration);
                    gridViewHolder.recyclerview.addItemDecoration(gridItemDecoration);
                    commonAdapter.replaceAll(t.get(position).getImage());
                    // Full URLs for every image in this row, captured by the click listener below.
                    final List<String> imgUrls = new ArrayList<>();
                    for (NewsMineBean.DataBean.ImageBean imageBean : t.get(position).getImage()) {
                        imgUrls.add("https://www.newsfiles.example/file/" + imageBean.getImage());
                    }
                    commonAdapter.setOnItemClickListener(new OnItemClickListener() {
                        // This position parameter shadows the outer row position. Tapping any
                        // image opens the pager with this row's whole URL list.
                        @Override
                        public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                            BigImagePagerActivity.startImagePagerActivity(getActivity(), imgUrls);
                        }

                        @Override
                        public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                            return false;
                        }
                    });
                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString(WebviewActivity.URL_EXT, t.get(position).getDetail());
                            bundle.putString("titel_ext", t.get(position).getPublisher());
                            startActivity(WebviewActivity.class, bundle);
                        }
                    });
                } else if (viewHolder instanceof VideoViewHolder.ViewHolder) {
                    VideoViewHolder.ViewHolder videoViewHolder = (VideoViewHolder.ViewHolder) viewHolder;
                    videoViewHolder.tvName.setText(t.get(position).getPublisher());
                    videoViewHolder.tvContent.setText(t.get(position).getContent());
                    videoViewHolder.tvTime.setText(t.get(position).getCreated_at());
                    videoViewHolder.tvStatus.setText("删除");
                    videoViewHolder.tvStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new AlertDialog.Builder(getContext()).setMessage("确定删除？").setTitle("系统提示").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mPresenter.delNews(t.get(position), t.get(position).getId());
                                    dialog.dismiss();
                                }
                            }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                        }
                    });
                    ImageLoaderUtils.displayRound(getContext(), videoViewHolder.imgPhoto, "https://www.newsfiles.example/file/" + t.get(position).getHeadimg());
                    // The player and its thumbnail are set up only when both the video and its
                    // play list are present. Otherwise the player and its thumbnail are cleared.
                    if (t.get(position).getVideo() != null && t.get(position).getVideo().getPlay_list() != null) {
                        videoViewHolder.videoplayer.setUp(t.get(position).getVideo().getPlay_list().getMp4().getLD(), 1);
                        // The cover loads through Glide with full disk caching, is cropped to
                        // fill, and falls back to the default ad drawable on error.
                        if (t.get(position).getVideo() != null)
                            Glide.with(getContext()).load("https://www.newsfiles.example/file/" + t.get(position).getVideo().getCover()).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().error(R.drawable.ic_image_default_ad).crossFade().into(videoViewHolder.videoplayer.thumbImageView);
                    } else {
                        // A recycled holder may still hold an earlier row's video and thumbnail
                        // request. Setting an empty source, clearing Glide's pending load and
                        // setting the default image stop an old cover or a late load from showing
                        // on this row.
                        videoViewHolder.videoplayer.setUp("", 1);
                        Glide.clear(videoViewHolder.videoplayer.thumbImageView);
                        videoViewHolder.videoplayer.thumbImageView.setImageResource(R.drawable.ic_image_default_ad);
                    }
                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString(WebviewActivity.URL_EXT, t.get(position).getDetail());
                            bundle.putString("titel_ext", t.get(position).getPublisher());
                            startActivity(WebviewActivity.class, bundle);
                        }
                    });
                } else if (viewHolder instanceof TextViewHolder.ViewHolder) {
                    // Text rows carry no media beyond the avatar.
                    TextViewHolder.ViewHolder textViewHolder = (TextViewHolder.ViewHolder) viewHolder;
                    textViewHolder.tvName.setText(t.get(position).getPublisher());
                    textViewHolder.tvContent.setText(t.get(position).getContent());
                    textViewHolder.tvTime.setText(t.get(position).getCreated_at());
                    textViewHolder.tvStatus.setText("删除");
                    textViewHolder.tvStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new AlertDialog.Builder(getContext()).setMessage("确定删除？").setTitle("系统提示").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mPresenter.delNews(t.get(position), t.get(position).getId());
                                    dialog.dismiss();
                                }
                            }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                        }
                    });
                    ImageLoaderUtils.displayRound(getContext(), textViewHolder.imgPhoto, "https://www.newsfiles.example/file/" + t.get(position).getHeadimg());
                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString(WebviewActivity.URL_EXT, t.get(position).getDetail());
                            bundle.putString("titel_ext", t.get(position).getPublisher());
                            startActivity(WebviewActivity.class, bundle);
                        }
                    });
                }
            }
        };
        irc.addItemDecoration(dividerItemDecoration);
        irc.setAdapter(newsAdapter);
        // This fragment handles both pull-to-refresh and load-more, so both request paths share
        // mStartPage.
        irc.setOnRefreshListener(this);
        irc.setOnLoadMoreListener(this);
        // The first page is fetched only when the adapter holds no rows, and the fetch starts
        // again from page 1.
        if (newsAdapter.getSize() <= 0) {
            mStartPage = 1;
            mPresenter.getMineNewsListDataRequest(mStartPage);
        }
        // A "refresh_public_news" bus event restarts from page 1, and its response replaces the rows.
        mRxManager.on("refresh_public_news", new Action1<Object>() {
            @Override
            public void call(Object o) {
                newsAdapter.getPageBean().setRefresh(true);
                mStartPage = 1;
                mPresenter.getMineNewsListDataRequest(mStartPage);
            }
        });
    }

    /**
     * Marks the next response as a replacement, resets to page 1 and shows the spinner.
     * returnMineNewsListData or showErrorTip turns the spinner off.
     */
    @Override
    public void onRefresh() {
        newsAdapter.getPageBean().setRefresh(true);
        mStartPage = 1;
        irc.setRefreshing(true);
        mPresenter.getMineNewsListDataRequest(mStartPage);
    }

    /**
     * Clears the refresh flag so the response is appended, shows the footer as loading, and
     * requests mStartPage, which already points past the last page received.
     */
    @Override
    public void onLoadMore(View loadMoreView) {
        newsAdapter.getPageBean().setRefresh(false);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        mPresenter.getMineNewsListDataRequest(mStartPage);
    }

    /**
     * The full-screen loading tip appears only when an empty list is refreshed; otherwise the
     * refresh spinner or the footer shows progress. For example, pulling down with 20 rows shown
     * leaves the tip hidden.
     */
    @Override
    public void showLoading(String title) {
        if (newsAdapter.getPageBean().isRefresh() && newsAdapter.getSize() <= 0) {
            loadedTip.setLoadingTip(LoadingTip.LoadStatus.loading);
        }
    }

    /**
     * Full-screen empty tip telling the user they have not posted anything yet.
     */
    @Override
    public void showEmpty() {
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.empty, "您还没发布过微讯，点击右上角发布");
    }

    /**
     * Hides the full-screen tip once loading ends.
     */
    @Override
    public void stopLoading() {
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.finish);
    }

    /**
     * On a refresh, the error tip with the message covers the screen only when no rows are shown,
     * and the spinner always stops. On a load-more, only the footer switches to its error state,
     * and the rows already shown stay.
     */
    @Override
    public void showErrorTip(String msg) {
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

    /**
     * A null response changes nothing, not even the page counter. Otherwise the counter goes up
     * before any branch runs. For example, a load-more of page 3 that returns 10 rows sets
     * mStartPage to 4, hides the footer and appends the 10. If it returns 0 rows, the end footer
     * shows instead, with no empty tip because rows remain.
     */
    @Override
    public void returnMineNewsListData(NewsMineBean newsMineBean) {
        if (newsMineBean != null) {
            mStartPage++;
            // The empty tip shows only when the new page is empty and the list is empty or is being
            // replaced. getData() is expected to be non-null.
            if (newsMineBean.getData().size() == 0 && (newsAdapter.getPageBean().isRefresh() || newsAdapter.getSize() == 0)) {
                showEmpty();
            }
            // A refresh replaces all rows even when the new page is empty, which clears the list
            // under the empty tip.
            if (newsAdapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
                newsAdapter.replaceAll(newsMineBean.getData());
            } else {
                if (newsMineBean.getData().size() > 0) {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    newsAdapter.addAll(newsMineBean.getData());
                } else {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        }
    }

    /**
     * Removes the exact row object that was passed to delNews, and only when the server reports
     * success. A failed delete leaves the list unchanged and shows no message.
     */
    @Override
    public void returnDelNews(NewsMineBean.DataBean dataBean, BaseBean baseBean) {
        if (baseBean.isSuccess()) {
            showShortToast("删除成功");
            newsAdapter.remove(dataBean);
        }
    }

    /**
     * The layout must contain the irc and loadedTip views, because the view binder requires both.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.framents_news;
    }

    /**
     * Page changes trigger no action here.
     */
    @Override
    public void onPageChange(int index) {

    }

    /**
     * Part of the view contract. It is left empty, so the result is ignored.
     */
    @Override
    public void returnEditAndSaveNews(BaseBean baseBean) {

    }
}
