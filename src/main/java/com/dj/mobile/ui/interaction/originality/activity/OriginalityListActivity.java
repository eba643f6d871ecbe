/*
 * Shows a paged list of items under an ad banner, with a search box and a right-side filter
 * drawer; the activity sends requests and the presenter answers through the view callbacks. One
 * shared PageBean carries page, keyword and school_id into every list request, and mStartPage
 * holds the next page to fetch. Search, stop-search, school filter, refresh and clear all reset
 * paging to page 1 and set the adapter's refresh flag, so returnListResult replaces the list
 * instead of appending. School options arrive in returnBaseSchool, which also adds the drawer's
 * school row, and the school picker reads the lists it stores.
 */
package com.dj.mobile.ui.interaction.originality.activity;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.dj.core.commonutils.ImageLoaderUtils;
import com.dj.core.commonwidget.LoadingTip;
import com.dj.core.widget.swipebacklayout.SwipeBackActivity;
import com.dj.mobile.R;
import com.dj.mobile.bean.AdsBean;
import com.dj.mobile.bean.OriginBean;
import com.dj.mobile.bean.PageBean;
import com.dj.mobile.bean.RequestAds;
import com.dj.mobile.bean.SchoolBean;
import com.dj.mobile.bean.SchoolItemBean;
import com.dj.mobile.ui.base.BannerViewHolder;
import com.dj.mobile.ui.base.BaseDialogHelper;
import com.dj.mobile.ui.interaction.originality.contract.OriginalityContract;
import com.dj.mobile.ui.interaction.originality.model.OriginalityModel;
import com.dj.mobile.ui.interaction.originality.presenter.OriginalityPresenter;
import com.dj.mobile.ui.webview.WebviewActivity;
import com.dj.mobile.widget.SearchLayout;
import com.dj.mobile.widget.filter.FilterAdapter;
import com.dj.mobile.widget.filter.FilterItem;
import com.dj.mobile.widget.filter.GridViewHolder;
import com.dj.mobile.widget.filter.SingelViewHolder;
import com.githang.statusbar.StatusBarCompat;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing both IRecyclerView listeners routes pull-to-refresh to onRefresh and the footer to
 * onLoadMore.
 */
public class OriginalityListActivity extends SwipeBackActivity<OriginalityPresenter, OriginalityModel>
        implements OriginalityContract.ListView, OnRefreshListener, OnLoadMoreListener {

    /**
     * These fields are set by the generated binder, so they are null before binding and after
     * unbind.
     */
    @Bind(R.id.irc)
    IRecyclerView irc;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.loadedTip)
    LoadingTip loadedTip;
    @Bind(R.id.banner)
    MZBannerView banner;
    @Bind(R.id.search)
    SearchLayout search;
    @Bind(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;

    private String titleName;
    private static final int REQUEST_CODE = 120;
    /**
     * Next page to request. It starts at 1 and rises by one on each accepted list reply, so after
     * page n arrives it holds n+1.
     */
    private int mStartPage = 1;
    /**
     * Top-level school options, with each one's children at the same index in childrenList. Both
     * stay empty until returnBaseSchool replaces them.
     */
    private List<SchoolItemBean> schoolList = new ArrayList<>();
    private List<List<SchoolItemBean>> childrenList = new ArrayList<>();
    /**
     * Request state shared by every list call. Page, keyword and school_id persist between calls
     * until a search, filter or clear overwrites them.
     */
    private PageBean pageBean;
    private CommonRecycleViewAdapter<OriginBean.ListBean.DataBean> adapter;
    private FilterAdapter filterAdapter;

    @Override
    public void initPresenter() {
        // Gives the presenter this activity as its view, plus the model it requests from.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_filter_list;
    }

    @Override
    public void initView() {
        StatusBarCompat.setTranslucent(getWindow(), true);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because the toolbar was just installed as the
        // action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        if (getIntent() != null) {
            titleName = getIntent().getStringExtra("title_name");
        }
        banner = (MZBannerView) findViewById(R.id.banner);
        // Each row shows image, title, score, deal count, name, area and price. Tapping a row
        // opens its detail URL and title in WebviewActivity.
        adapter = new CommonRecycleViewAdapter<OriginBean.ListBean.DataBean>(mContext, R.layout.item_originality) {
            @Override
            public void convert(ViewHolderHelper helper, final OriginBean.ListBean.DataBean itemData) {
                ImageView imageView = helper.getView(R.id.img_photo);
                TextView tvTitle = helper.getView(R.id.tv_title);
                TextView Tcomplete = helper.getView(R.id.tv_complete);
                TextView tvScore = helper.getView(R.id.tv_score);
                TextView tvName = helper.getView(R.id.tv_name);
                TextView tvLocation = helper.getView(R.id.tv_location);
                TextView tvMoney = helper.getView(R.id.tv_money);
                ImageLoaderUtils.displayRound(OriginalityListActivity.this.getContext(), imageView,
                        "https://www.app.example/file/" + itemData.getPic());
                tvTitle.setText(itemData.getTitle());
                tvScore.setText("服务评分：" + itemData.getScore());
                Tcomplete.setText("成交：" + itemData.getBuy());
                // Name and location are filled only when the item has a student. Otherwise both
                // are blanked, so a recycled row does not keep the previous item's text.
                if (itemData.getStudent() != null) {
                    tvName.setText(itemData.getUser().getNickname());
                    tvLocation.setText(itemData.getStudent().getSchool().getAreas().getName());
                } else {
                    tvName.setText("");
                    tvLocation.setText("");
                }
                // Concatenating with an empty string turns the price into text whatever its
                // numeric type.
                tvMoney.setText("" + itemData.getPrice());
                helper.setOnClickListener(R.id.ll_content, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString(WebviewActivity.URL_EXT, itemData.getDetail());
                        bundle.putString("titel_ext", itemData.getTitle());
                        OriginalityListActivity.this.startActivity(WebviewActivity.class, bundle);
                    }
                });

            }
        };

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        irc.setAdapter(adapter);
        irc.setLayoutManager(manager);
        irc.setOnLoadMoreListener(this);
        irc.setOnRefreshListener(this);

        //request origin list
        pageBean = new PageBean();
        // The first list request asks for page 1. Its reply raises mStartPage to 2 for the first
        // load-more.
        pageBean.page = mStartPage;
        mPresenter.requireListDatas(pageBean);
        //request schools and banner ads
        mPresenter.requireBaseSchool();
        // The request names its ad slot, and returnAds reads the matching field of the reply.
        mPresenter.requireAds(new RequestAds("origin_home_banner"));

        // Starting and stopping a search both restart paging and replace the list; they differ
        // only in the keyword sent. The filter button toggles the drawer.
        search.setOnICallBack("搜索创意", new SearchLayout.ICallBack() {
            @Override
            public void onStartSearch(String s) {
                // A new search goes back to page 1 and replaces the list. mStartPage is reset too,
                // so later load-more continues from page 2.
                mStartPage = 1;
                pageBean.page = 1;
                pageBean.keyword = s;
                adapter.getPageBean().setRefresh(true);
                mPresenter.requireListDatas(pageBean);
            }

            @Override
            public void onFilter() {
                showDrawerLayout();
            }

            @Override
            public void onStopSearch() {
                // Stopping clears the keyword but keeps any school_id, so the list falls back to
                // the school filter alone.
                mStartPage = 1;
                pageBean.page = mStartPage;
                pageBean.keyword = "";
                adapter.getPageBean().setRefresh(true);
                mPresenter.requireListDatas(pageBean);
            }

            @Override
            public void onClear() {

            }

            @Override
            public void onError(String error) {
                showShortToast(error);
            }
        });

        //init drawerLayout
        filterAdapter = new FilterAdapter(getContext()) {
            @Override
            public void convert(RecyclerView.ViewHolder holder, final List<FilterItem> list, final int position) {
                if (holder instanceof SingelViewHolder) {
                    SingelViewHolder viewHolder = (SingelViewHolder) holder;
                    viewHolder.tvName.setText(list.get(position).getTitle());
                    viewHolder.tvContent.setText(list.get(position).getContent());
                    viewHolder.tvContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            BaseDialogHelper.showSchoolOption(OriginalityListActivity.this.getContext(), schoolList, childrenList, new OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int option1, int option2, int option3, View v) {
                                    // If the chosen top-level entry has children, option2 picks
                                    // one of them and its id is used; with no children the
                                    // top-level id is used. Example: option1 = 0 with children [A,
                                    // B] and option2 = 1 gives B's id. Integer.parseInt throws
                                    // NumberFormatException if an id is not numeric.
                                    if (childrenList.get(option1).size() > 0) {
                                        pageBean.school_id = Integer.parseInt((childrenList.get(option1).get(option2).getId()));
                                    } else {
                                        pageBean.school_id = Integer.parseInt(schoolList.get(option1).getId());
                                    }
                                    // Paging restarts with the new school filter, any keyword is
                                    // kept, and the drawer closes.
                                    adapter.getPageBean().setRefresh(true);
                                    mStartPage = 1;
                                    pageBean.page = 1;
                                    mPresenter.requireListDatas(pageBean);
                                    drawerLayout.closeDrawers();
                                }
                            });
                        }
                    });
                } else if (holder instanceof GridViewHolder) {
                    GridViewHolder viewHolder = (GridViewHolder) holder;
                    viewHolder.tvName.setText(list.get(position).getTitle());

                    // This local adapter shadows the activity's list adapter inside this branch.
                    // It only renders the option names of the grid.
                    final CommonRecycleViewAdapter <FilterItem.DataBean> adapter = new CommonRecycleViewAdapter<FilterItem.DataBean>(OriginalityListActivity.this.getContext(), R.layout.item_gird) {
                        @Override
                        public void convert(ViewHolderHelper helperItem, final FilterItem.DataBean itemData) {
                            TextView tvTitle = helperItem.getView(R.id.tv_name);
                            tvTitle.setText(itemData.getName());
                        }
                    };

                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(OriginalityListActivity.this.getContext());
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    viewHolder.recyclerview.setLayoutManager(new GridLayoutManager(OriginalityListActivity.this.getContext(), 2));
                    viewHolder.recyclerview.setAdapter(adapter);

                    // A new grid adapter is built every time the row binds, then filled with that
                    // filter item's options.
                    adapter.replaceAll(list.get(position).getDatas());

                }
            }
        };
        recyclerview.setAdapter(filterAdapter);
        //列表项宽度填满，高度自适应
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        recyclerview.setLayoutManager(layoutManager);
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // Load-more appends, so the refresh flag is cleared. pageBean.page takes mStartPage, which
        // already holds the next page.
        adapter.getPageBean().setRefresh(false);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        pageBean.page = mStartPage;
        mPresenter.requireListDatas(pageBean);
    }

    @Override
    public void onRefresh() {
        adapter.getPageBean().setRefresh(true);
        // Refresh requests page 1. Its result then raises mStartPage to 2.
        mStartPage = 1;
        // The spinner is turned off in returnListResult when the reply is a refresh, or in
        // showErrorTip.
        irc.setRefreshing(true);
        pageBean.page = mStartPage;
        mPresenter.requireListDatas(pageBean);
    }

    @Override
    public void returnAds(AdsBean adsBean) {
        // origin banner
        banner.setPages(adsBean.getOrigin_home_banner().getAd_content(), new MZHolderCreator<BannerViewHolder>() {
            // Each banner page is drawn by a fresh BannerViewHolder.
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
    }

    @Override
    public void returnBaseSchool(List<SchoolBean> schoolBeanList) {
        // Each call appends one school row to the drawer list.
        List<FilterItem> filterItems = new ArrayList<>();
        FilterItem item = new FilterItem();
        item.setType(2);
        item.setContent("选择学校");
        item.setTitle("学校");
        filterItems.add(item);
        filterAdapter.addAll(filterItems);

        // Both levels come from the same input order, so dataUniverList.get(i) holds the children
        // of provinceList.get(i). The picker's option1 relies on that alignment. Ids are stored as
        // strings made from the numeric values.
        List<List<SchoolItemBean>> dataUniverList = new ArrayList<>();
        for (int i = 0; i < schoolBeanList.size(); i++) {
            List<SchoolItemBean> list = new ArrayList<>();
            for (SchoolBean.ChildrenBean bean : schoolBeanList.get(i).getChildren()) {
                SchoolItemBean schoolItemBean = new SchoolItemBean();
                schoolItemBean.setText(bean.getText());
                schoolItemBean.setId("" + bean.getValue());
                list.add(schoolItemBean);
            }
            dataUniverList.add(list);
        }
        List<SchoolItemBean> provinceList = new ArrayList<>();
        for (SchoolBean bean : schoolBeanList) {
            SchoolItemBean schoolItemBean = new SchoolItemBean();
            schoolItemBean.setText(bean.getText());
            schoolItemBean.setId(bean.getValue() + "");
            provinceList.add(schoolItemBean);
        }
        // The lists are assigned only after both are complete, and they replace the empty defaults
        // the picker would otherwise show.
        schoolList = provinceList;
        childrenList = dataUniverList;
    }
    @Override
    public void showEmpty() {
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.empty);
    }

    @Override
    public void showLoading(String msg) {
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.loading);
    }

    @Override
    public void stopLoading() {
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.finish);
    }

    @Override
    public void showErrorTip(String msg) {
        // The presenter sends non-200 replies and failures here, so the spinner and footer stop.
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.error);
        // The loading tip shows the presenter's message text along with the error status.
        loadedTip.setTips(msg);
        irc.setRefreshing(false);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
    }

    @Override
    public void returnListResult(OriginBean response) {
        // A reply whose code is not 200 only shows its message. Paging and the list stay
        // unchanged, so the next request asks for the same page.
        if (response.getErrcode() != 200) {
            showShortToast(response.getMessage());
            return;
        }
        if (response != null) {
            // The counter rises for every accepted reply, empty or not. Example: a refresh of page
            // 1 makes it 2, and a load-more of page 2 then makes it 3.
            mStartPage++;
            // The empty state shows when this page is empty and nothing is listed or the list is
            // about to be replaced.
            if (response.getList().getData().size() == 0 && (adapter.getSize() == 0 || adapter.getPageBean().isRefresh())) {
                showEmpty();
            }
            // A refresh reply replaces the list and stops the spinner. A load-more reply appends
            // when the page has items; an empty page shows the end footer instead.
            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
                adapter.replaceAll(response.getList().getData());
            } else {
                if (response.getList().getData().size() > 0) {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addAll(response.getList().getData());
                } else {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        }
    }

    /**
     * Toggling lets the same filter button both open and close the right-hand drawer.
     */
    private void showDrawerLayout() {
        if (!drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.openDrawer(Gravity.RIGHT);
        } else {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        }
    }

    /**
     * The generated binder attaches this handler to the clear button through a debouncing
     * listener.
     */
    @OnClick(R.id.btn_clear)
    public void onViewClicked() {
        // A fresh PageBean, so this request carries no keyword or school. It replaces the shared
        // pageBean, so later refresh, search or load-more use no old filter.
        PageBean request = new PageBean();
        request.page = 1;
        pageBean = request;
        mStartPage = 1;
        adapter.getPageBean().setRefresh(true);
        mPresenter.requireListDatas(request);
        // The drawer closes after the reset request is sent, whether or not it was open.
        drawerLayout.closeDrawer(Gravity.RIGHT);
    }
}
