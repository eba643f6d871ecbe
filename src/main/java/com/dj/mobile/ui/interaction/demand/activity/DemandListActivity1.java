/*
 * Shows a paged list of demand entries with an ad banner, pull-to-refresh, load-more, keyword
 * search and a right-hand drawer holding a region filter. initView builds the row adapter and
 * wires the list and search callbacks. It then asks the presenter for regions, the first page and
 * banner ads, and the presenter answers through returnBaseRegion, returnListResult, returnAds and
 * the loading hooks. One shared pageBean carries the page number and keyword to every list
 * request, while mStartPage tracks the next page to fetch. The adapter's refresh flag, set before
 * each request, tells returnListResult and showErrorTip whether to replace the rows or append to
 * them.
 */
package com.dj.mobile.ui.interaction.demand.activity;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.dj.core.commonutils.TimeUtil;
import com.dj.core.commonwidget.LoadingTip;
import com.dj.core.widget.swipebacklayout.SwipeBackActivity;
import com.dj.mobile.R;
import com.dj.mobile.bean.AdsBean;
import com.dj.mobile.bean.DemandBean;
import com.dj.mobile.bean.PageBean;
import com.dj.mobile.bean.RegionBean;
import com.dj.mobile.bean.RequestAds;
import com.dj.mobile.bean.SchoolItemBean;
import com.dj.mobile.ui.base.BannerViewHolder;
import com.dj.mobile.ui.interaction.demand.contract.DemandContract;
import com.dj.mobile.ui.interaction.demand.model.DemandModel;
import com.dj.mobile.ui.interaction.demand.presenter.ListPresenter;
import com.dj.mobile.ui.webview.WebviewActivity;
import com.dj.mobile.widget.SearchLayout;
import com.dj.mobile.widget.filter.FilterItem;
import com.dj.mobile.widget.filter.jd1.Filterfragment.FitrerFragment;
import com.dj.mobile.widget.filter.jd1.model.FiterBean;
import com.githang.statusbar.StatusBarCompat;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * The generic arguments give the types of the inherited mPresenter and mModel used in
 * initPresenter.
 */
public class DemandListActivity1 extends SwipeBackActivity<ListPresenter, DemandModel> implements DemandContract.ListView,
        OnRefreshListener, OnLoadMoreListener {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.banner)
    MZBannerView banner;
    @Bind(R.id.irc)
    IRecyclerView irc;
    @Bind(R.id.loadedTip)
    LoadingTip loadedTip;
    @Bind(R.id.search)
    SearchLayout search;
    /**
     * Besides the rows, the adapter holds page state whose refresh flag selects between replacing
     * and appending results.
     */
    private CommonRecycleViewAdapter<DemandBean.ListBean.DataBean> adapter;
    /**
     * Next page to request: reset to 1 on refresh or search, and incremented after every non-null
     * list response, including an empty one.
     */
    private int mStartPage = 1;
    /**
     * One request object is reused for all list calls, so a search keyword stays in effect for
     * refresh and load-more until onStopSearch clears it.
     */
    private PageBean pageBean;
    private String titleName;
    @Bind(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @Bind(R.id.drawer_content)
    RelativeLayout drawerContent;
    /**
     * Parallel lists: arealists holds one item per top-level area, and arealistss at the same
     * index holds that area's children. Both are appended to on each returnBaseRegion call.
     */
    private List<SchoolItemBean> arealists = new ArrayList<>();
    private List<List<SchoolItemBean>> arealistss = new ArrayList<List<SchoolItemBean>>();


    @Override
    public int getLayoutId() {
        return R.layout.layout_filter_list;
    }

    @Override
    public void initPresenter() {
        // The presenter calls back into this activity through the DemandContract.ListView methods
        // implemented below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        StatusBarCompat.setTranslucent(getWindow(), true);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar returns it
        // here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        if (getIntent() != null) {
            titleName = getIntent().getStringExtra("title_name");
        }
        // convert fills one row. The click listener captures that row's bean, so tapping opens
        // that entry's detail URL in the web view with its title.
        adapter = new CommonRecycleViewAdapter<DemandBean.ListBean.DataBean>(getContext(), R.layout.item_demands) {
            @Override
            public void convert(ViewHolderHelper helper, final DemandBean.ListBean.DataBean demandsBean) {
                TextView title = (TextView) helper.getView(R.id.title);
                TextView updated_at = (TextView) helper.getView(R.id.updated_at);
                TextView tv_company = (TextView) helper.getView(R.id.tv_company);
                TextView price = (TextView) helper.getView(R.id.price);

                title.setText(demandsBean.getTitle());
                // The update time is shown as year-month-day only.
                updated_at.setText(TimeUtil.formatData("yyyy-MM-dd", demandsBean.getUpdated_at()));
                tv_company.setText(demandsBean.getUser().getNickname());
                price.setText(demandsBean.getPrice());
                helper.setOnClickListener(R.id.ll_content, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString(WebviewActivity.URL_EXT, demandsBean.getDetail());
                        bundle.putString("titel_ext", demandsBean.getTitle());
                        startActivity(WebviewActivity.class, bundle);
                    }
                });
            }
        };


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        irc.setAdapter(adapter);
        irc.setLayoutManager(linearLayoutManager);
        irc.setOnLoadMoreListener(this);
        irc.setOnRefreshListener(this);
        // The first requests go out for page 1. The banner slot key passed to RequestAds matches
        // the getter returnAds reads from the response.
        pageBean = new PageBean();
        pageBean.page = mStartPage;
        mPresenter.requireBaseRegion();
        mPresenter.requireListDatas(pageBean);
        mPresenter.requireAds(new RequestAds("demand_home_banner"));
        search.setOnICallBack("搜索需求", new SearchLayout.ICallBack() {


            @Override
            public void onClear() {

            }

            @Override
            public void onFilter() {
                showDrawerLayout();
            }

            @Override
            public void onStartSearch(String keyword) {
                // A new search restarts at page 1 with the keyword and marks a refresh, so the
                // result replaces the rows instead of being appended.
                mStartPage = 1;
                pageBean.page = mStartPage;
                pageBean.keyword = keyword;
                adapter.getPageBean().setRefresh(true);
                mPresenter.requireListDatas(pageBean);
            }

            @Override
            public void onStopSearch() {
                // Clearing the search reloads page 1 with an empty keyword, which returns to the
                // unfiltered list.
                mStartPage = 1;
                pageBean.page = mStartPage;
                pageBean.keyword = "";
                adapter.getPageBean().setRefresh(true);
                mPresenter.requireListDatas(pageBean);
            }

            @Override
            public void onError(String msg) {
                showShortToast(msg);
            }
        });
    }


    @Override
    public void showLoading(String title) {
        // The full-screen loading tip appears only for a refresh while the list is empty. Other
        // loads rely on the list's own spinner or footer.
        if (adapter.getPageBean().isRefresh() && adapter.getSize() <= 0) {
            loadedTip.setLoadingTip(LoadingTip.LoadStatus.loading);
        }
    }

    @Override
    public void stopLoading() {
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.finish);
    }

    @Override
    public void showEmpty() {
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.empty);
        // The refresh spinner is stopped as well, because returnListResult calls this before it
        // reaches its own refresh handling.
        irc.setRefreshing(false);
    }

    @Override
    public void showErrorTip(String msg) {
        // On a refresh error, the existing rows stay visible and the error tip shows only when
        // there are none. On a load-more error, only the footer changes.
        if (adapter.getPageBean().isRefresh()) {
            irc.setRefreshing(false);
            if (adapter.getSize() <= 0) {
                loadedTip.setLoadingTip(LoadingTip.LoadStatus.error);
                loadedTip.setTips(msg);
            }
        } else {
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.ERROR);
        }
    }

    @Override
    public void returnListResult(DemandBean demandBeans) {
        // A non-200 errcode shows the message, but the body is still processed below.
        if (demandBeans != null && demandBeans.getErrcode() != 200) {
            showShortToast(demandBeans.getMessage());
        }
        if (demandBeans != null) {

            // Example: a refresh loads page 1 and leaves this at 2, so the next onLoadMore
            // requests page 2 and leaves it at 3.
            mStartPage++;
            // The empty tip appears only when the response has no rows and nothing is already
            // shown.
            if (demandBeans.getList().getData().size() == 0 && adapter.getSize() == 0) {
                showEmpty();
            }
            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
                adapter.replaceAll(demandBeans.getList().getData());
            } else {
                if (demandBeans.getList().getData().size() > 0) {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addAll(demandBeans.getList().getData());
                } else {
                    // An empty page during load-more marks the end in the footer.
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        }
    }

    @Override
    public void onLoadMore(View footerView) {
        // Clearing the refresh flag makes returnListResult append the incoming page rather than
        // replace the list.
        adapter.getPageBean().setRefresh(false);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        pageBean.page = mStartPage;
        mPresenter.requireListDatas(pageBean);
    }

    @Override
    public void onRefresh() {
        // A refresh keeps the current keyword and reloads from page 1.
        adapter.getPageBean().setRefresh(true);
        mStartPage = 1;
        irc.setRefreshing(true);
        pageBean.page = mStartPage;
        mPresenter.requireListDatas(pageBean);

    }

    @Override
    public void returnAds(AdsBean adsBean) {
        // Each ad in the slot's content becomes one banner page, each with a fresh
        // BannerViewHolder.
        banner.setPages(adsBean.getDemand_home_banner().getAd_content(), new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
    }

    @Override
    public void returnBaseRegion(RegionBean regionBean) {

        List<FilterItem> datas = new ArrayList<>();

        // Builds a single filter entry of type 2 for the region choice.
        FilterItem filterItem = new FilterItem();
        filterItem.setType(2);
        filterItem.setContent("选择地区");
        filterItem.setTitle("地区");
        datas.add(filterItem);

        // Each area becomes a parent item with its name and id, and its children become the
        // matching sub-list, so index i in both lists refers to the same area.
        for (RegionBean.AreasBean area : regionBean.getAreas()) {
            List<SchoolItemBean> studioListss = new ArrayList<>();
            SchoolItemBean bi = new SchoolItemBean();
            bi.setText(area.getName());
            bi.setId(area.getArea_id());

            for (RegionBean.AreasBean.ChildrenBean children : area.getChildren()) {
                SchoolItemBean bii = new SchoolItemBean();
                bii.setText(children.getName());
                bii.setId(children.getArea_id());
                studioListss.add(bii);
            }
            arealists.add(bi);
            arealistss.add(studioListss);
        }

        // The drawer fragment receives one filter bean that wraps the whole RegionBean. replace
        // swaps out any earlier fragment in drawer_content instead of stacking another on top of
        // it.
        ArrayList<FiterBean> fiterBeens = new ArrayList<FiterBean>();
        FiterBean regionFiterBean = new FiterBean();
        regionFiterBean.setFiterName("地区");
        regionFiterBean.setData(regionBean);
        fiterBeens.add(regionFiterBean);
        // commitAllowingStateLoss does not throw if the activity state was already saved when the
        // response arrives late, but the change may then be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.drawer_content, FitrerFragment.getInstance(fiterBeens)).commitAllowingStateLoss();

    }

    //打开或关闭右侧筛选抽屉
    private void showDrawerLayout() {
        // Toggles the right-hand drawer and is triggered by the search bar's filter action.
        if (!drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.openDrawer(Gravity.RIGHT);
        } else {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        }
    }

}
