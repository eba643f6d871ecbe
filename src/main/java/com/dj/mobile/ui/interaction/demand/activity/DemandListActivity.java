/*
 * Shows a paged list of demands with a banner, keyword search and an area filter in a right-side
 * drawer; tapping a row opens its detail in WebviewActivity. initView builds both adapters and
 * then asks the presenter for regions, the first list page and banner ads, whose answers come back
 * through returnBaseRegion, returnListResult and returnAds. Every list request goes through the
 * shared pageBean, whose page comes from mStartPage. The list adapter's refresh flag, set before
 * each request, tells returnListResult and showErrorTip whether to replace the rows or append to
 * them. Search, refresh, area selection and the clear button all restart at page 1, and load-more
 * continues from mStartPage.
 */
package com.dj.mobile.ui.interaction.demand.activity;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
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
import com.dj.mobile.ui.interaction.job.activity.DialogHelper;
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
 * 列表界面
 */

public class DemandListActivity extends SwipeBackActivity<ListPresenter, DemandModel> implements DemandContract.ListView, OnRefreshListener, OnLoadMoreListener {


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
    @Bind(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.btn_clear)
    TextView btnClear;

    /**
     * Row adapter for the demand list. The refresh flag on its PageBean is set before each request
     * and decides whether returnListResult replaces or appends rows.
     */
    private CommonRecycleViewAdapter<DemandBean.ListBean.DataBean> adapter;
    /**
     * Next page to request. It is reset to 1 whenever the list restarts and is raised only by
     * non-empty results, so an empty page leaves it unchanged for the next load-more.
     */
    private int mStartPage = 1;
    /**
     * Request parameters shared by every list call. keyword and area_id stay set across refresh
     * and load-more until they are overwritten or onViewClicked replaces the object.
     */
    private PageBean pageBean;
    private FilterAdapter filterAdapter;
    private String titleName;
    /**
     * Parent areas for the area picker. arealistss holds the children of arealists.get(i) at the
     * same index i, and returnBaseRegion fills both.
     */
    private List<SchoolItemBean> arealists = new ArrayList<>();
    private List<List<SchoolItemBean>> arealistss = new ArrayList<>();

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        StatusBarCompat.setTranslucent(getWindow(), true);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        if (getIntent() != null) {
            titleName = getIntent().getStringExtra("title_name");
        }
        // Each row shows title, date, nickname and price, and a tap on ll_content opens the
        // demand's detail page.
        adapter = new CommonRecycleViewAdapter<DemandBean.ListBean.DataBean>(getContext(), R.layout.item_demands) {
            @Override
            public void convert(ViewHolderHelper helper, final DemandBean.ListBean.DataBean demandsBean) {
                TextView tv_title = helper.getView(R.id.title);
                TextView tv_update = helper.getView(R.id.updated_at);
                TextView tv_company = helper.getView(R.id.tv_company);
                TextView tv_price = helper.getView(R.id.price);
                tv_title.setText(demandsBean.getTitle());
                // updated_at is formatted as a year-month-day date through TimeUtil.
                tv_update.setText(TimeUtil.formatData("yyyy-MM-dd", demandsBean.getUpdated_at()));
                tv_company.setText(demandsBean.getUser().getNickname());
                tv_price.setText(demandsBean.getPrice());
                helper.setOnClickListener(R.id.ll_content, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        // The detail value is sent as the web page URL, with the title under the
                        // titel_ext key.
                        bundle.putString(WebviewActivity.URL_EXT, demandsBean.getDetail());
                        bundle.putString("titel_ext", demandsBean.getTitle());
                        startActivity(WebviewActivity.class, bundle);
                    }
                });
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL); //设置为垂直布局，这也是默认的
        irc.setAdapter(adapter);
        irc.setLayoutManager(manager);
        irc.setOnLoadMoreListener(this);
        irc.setOnRefreshListener(this);
        pageBean = new PageBean();
        pageBean.page = mStartPage;
        // Area data, the first page and the banner ads are requested together, and each answer
        // arrives separately through its own return method.
        mPresenter.requireBaseRegion();
        mPresenter.requireListDatas(pageBean);
        mPresenter.requireAds(new RequestAds("demand_home_banner"));
        search.setOnICallBack("搜索需求", new SearchLayout.ICallBack() {
            @Override
            public void onStartSearch(String search_content) {
                // A new search restarts at page 1 in refresh mode so its results replace the rows.
                // Any chosen area_id stays in pageBean and still filters.
                mStartPage = 1;
                pageBean.page = mStartPage;
                pageBean.keyword = search_content;
                adapter.getPageBean().setRefresh(true);
                mPresenter.requireListDatas(pageBean);

            }

            @Override
            public void onClear() {

            }

            @Override
            public void onError(String msg) {
                showShortToast(msg);
            }

            @Override
            public void onStopSearch() {
                // Stopping a search clears only the keyword and reloads page 1, and the area
                // filter is kept.
                mStartPage = 1;
                pageBean.page = mStartPage;
                pageBean.keyword = "";
                adapter.getPageBean().setRefresh(true);
                mPresenter.requireListDatas(pageBean);
            }

            @Override
            public void onFilter() {
                showDrawerLayout();
            }
        });
        filterAdapter = new FilterAdapter(getContext()) {
            @Override
            public void convert(RecyclerView.ViewHolder holder, final List<FilterItem> lists, final int position) {
                if (holder instanceof SingelViewHolder) {
                    final SingelViewHolder singelViewHolder = (SingelViewHolder) holder;
                    singelViewHolder.tvName.setText(lists.get(position).getTitle());
                    singelViewHolder.tvContent.setText(lists.get(position).getContent());
                    singelViewHolder.tvContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogHelper.showAreaOption(getContext(), arealists, arealistss, new OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                    // options1 picks the parent index and options2 the child
                                    // within it, so area_id always comes from a child. For
                                    // example, options1 = 0 and options2 = 2 sends the id of
                                    // arealistss.get(0).get(2), and the list then reloads from
                                    // page 1.
                                    adapter.getPageBean().setRefresh(true);
                                    mStartPage = 1;
                                    pageBean.page = 1;
                                    pageBean.area_id = arealistss.get(options1).get(options2).getId();
                                    mPresenter.requireListDatas(pageBean);
                                    drawerLayout.closeDrawers();
                                }
                            });
                        }
                    });
                } else if (holder instanceof GridViewHolder) {
                    GridViewHolder gridViewHolder = (GridViewHolder) holder;
                    gridViewHolder.tvName.setText(lists.get(position).getTitle());
                    // Inside this block, this local adapter shadows the demand list adapter field.
                    CommonRecycleViewAdapter<FilterItem.DataBean> adapter = new CommonRecycleViewAdapter<FilterItem.DataBean>(getContext(), R.layout.item_gird) {
                        @Override
                        public void convert(ViewHolderHelper helper, FilterItem.DataBean dataBean) {
                            TextView totalView = helper.getView(R.id.tv_name);
                            totalView.setText(dataBean.getName());
                        }
                    };
                    LinearLayoutManager mgr = new LinearLayoutManager(getContext());
                    mgr.setOrientation(LinearLayoutManager.VERTICAL); //设置为垂直布局，这也是默认的
                    gridViewHolder.recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 2));
                    gridViewHolder.recyclerview.setAdapter(adapter);
                    adapter.replaceAll(lists.get(position).getDatas());
                }
            }
        };
        recyclerview.setAdapter(filterAdapter);
        // Overriding the default params makes each filter row fill the drawer's width while
        // keeping its own height.
        LinearLayoutManager filterLinearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        recyclerview.setLayoutManager(filterLinearLayoutManager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_filter_list;
    }

    @Override
    public void showLoading(String msg) {
        // The full-screen loading tip appears only for a refresh with no rows shown; load-more
        // relies on the footer instead.
        if (adapter.getPageBean().isRefresh()) {
            if (adapter.getSize() <= 0)
                loadedTip.setLoadingTip(LoadingTip.LoadStatus.loading);
        }
    }

    @Override
    public void stopLoading() {
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.finish);
    }

    @Override
    public void showEmpty() {
        // Also stops the pull-to-refresh indicator, since an empty result ends a refresh.
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.empty);
        irc.setRefreshing(false);
    }

    @Override
    public void showErrorTip(String msg) {
        // A failed refresh shows the error tip only when no rows are displayed, so existing rows
        // stay visible. A failed load-more sets the footer to ERROR and leaves the rows in place.
        if (adapter.getPageBean().isRefresh()) {
            if (adapter.getSize() <= 0) {
                loadedTip.setLoadingTip(LoadingTip.LoadStatus.error);
                loadedTip.setTips(msg);
            }
            irc.setRefreshing(false);
        } else {
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.ERROR);
        }

    }

    @Override
    public void returnListResult(DemandBean result) {
        // A non-200 code shows a toast and is handled as a failed request.
        if (result == null) {
            return;
        }
        if (result.getErrcode() != 200) {
            showShortToast(result.getMessage());
            showErrorTip(result.getMessage());
            return;
        }
        if (result != null) {
            // Counted per non-empty page, so after page 1 arrives mStartPage is 2 and the next
            // load-more asks for page 2.
            if (result.getList().getData().size() > 0) {
                mStartPage++;
            }
            // The empty tip needs an empty page and either a refresh or an empty adapter.
            if (result.getList().getData().size() == 0 && (adapter.getSize() == 0 || adapter.getPageBean().isRefresh())) {
                showEmpty();
            }
            // In refresh mode the page replaces all rows. Otherwise a non-empty page is appended
            // and an empty one sets the footer to THE_END; for example, page 3 coming back empty
            // leaves mStartPage at 3.
            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
                adapter.replaceAll(result.getList().getData());
            } else {
                if (result.getList().getData().size() > 0) {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addAll(result.getList().getData());
                } else {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        }

    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // The refresh flag is cleared before the request so the answer is appended. The page sent
        // is the mStartPage value left by the last non-empty result.
        adapter.getPageBean().setRefresh(false);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        pageBean.page = mStartPage;
        mPresenter.requireListDatas(pageBean);
    }

    @Override
    public void onRefresh() {
        // Restarts from page 1 with the current keyword and area, in refresh mode so the answer
        // replaces the rows.
        adapter.getPageBean().setRefresh(true);
        mStartPage = 1;
        irc.setRefreshing(true);
        pageBean.page = mStartPage;
        mPresenter.requireListDatas(pageBean);
    }

    @Override
    public void returnAds(AdsBean result) {
        // Reads the demand_home_banner slot, the same key requested in initView, and builds a
        // BannerViewHolder for each page.
        banner.setPages(result.getDemand_home_banner().getAd_content(), new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
    }

    @Override
    public void returnBaseRegion(RegionBean result) {
        // Adds a single area row to the drawer, then turns each area and its children into the
        // parallel picker lists. Nothing is cleared first, so a second call adds another row and
        // repeats the areas.
        final List<FilterItem> mFilterdatas = new ArrayList<>();
        FilterItem areaFilterItem = new FilterItem();
        areaFilterItem.setType(2);
        areaFilterItem.setContent("选择地区");
        areaFilterItem.setTitle("地区");
        mFilterdatas.add(areaFilterItem);
        filterAdapter.addAll(mFilterdatas);
        for (RegionBean.AreasBean item : result.getAreas()) {
            // This local list shadows the field and collects one parent's children; the fields are
            // reached through this.
            List<SchoolItemBean> arealists = new ArrayList<>();
            SchoolItemBean parent = new SchoolItemBean();
            parent.setText(item.getName());
            parent.setId(item.getArea_id());
            for (RegionBean.AreasBean.ChildrenBean itemss : item.getChildren()) {
                SchoolItemBean child = new SchoolItemBean();
                child.setText(itemss.getName());
                child.setId(itemss.getArea_id());
                arealists.add(child);
            }
            this.arealists.add(parent);
            this.arealistss.add(arealists);
        }
    }


    private void showDrawerLayout() {
        // Toggles the right-hand filter drawer, opening it when closed and closing it when open.
        if (!drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.openDrawer(Gravity.RIGHT);
        } else {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        }
    }

    @OnClick(R.id.btn_clear)
    public void onViewClicked() {
        // A fresh PageBean sends page 1 with no keyword or area. It replaces the shared pageBean,
        // so a later refresh or load-more no longer carries the earlier filters.
        adapter.getPageBean().setRefresh(true);
        mStartPage = 1;
        PageBean bean = new PageBean();
        bean.page = mStartPage;
        pageBean = bean;
        mPresenter.requireListDatas(bean);
        // Closes the drawer after the reset request is sent, since the button sits in the
        // right-hand drawer's filter area.
        drawerLayout.closeDrawer(Gravity.RIGHT);
    }
}
