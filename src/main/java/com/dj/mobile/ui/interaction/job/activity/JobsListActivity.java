/*
 * Shows a paged job list that can be narrowed by a region or industry drop-down and by a keyword
 * search. initView builds the row adapter, initView1 builds both drop-down lists and the
 * pull-to-refresh list inside the DropDownMenu, and only then are the job, industry and region
 * requests sent to the presenter. Every list request reuses the one pageBean; search, filters and
 * pull-to-refresh reset mStartPage to 1 and set the adapter's refresh flag, while load more clears
 * it. Results come back through returnListResult, which replaces or appends rows by that flag, and
 * through returnBaseRegion and returnBaseIndustryData, which fill the menus.
 */
package com.dj.mobile.ui.interaction.job.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.SpacesItemDecoration;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.dj.core.commonutils.ImageLoaderUtils;
import com.dj.core.commonutils.TimeUtil;
import com.dj.core.commonwidget.DropDownMenu;
import com.dj.core.commonwidget.LoadingTip;
import com.dj.core.widget.swipebacklayout.SwipeBackActivity;
import com.dj.mobile.R;
import com.dj.mobile.app.AppConstant;
import com.dj.mobile.bean.IndustryBean;
import com.dj.mobile.bean.JobBean;
import com.dj.mobile.bean.PageBean;
import com.dj.mobile.bean.RegionBean;
import com.dj.mobile.ui.coupon.adapter.ListDropDownAdapter;
import com.dj.mobile.ui.interaction.job.contract.JobsContract;
import com.dj.mobile.ui.interaction.job.model.JobsModel;
import com.dj.mobile.ui.interaction.job.presenter.ListPresenter;
import com.dj.mobile.ui.webview.WebviewActivity;
import com.dj.mobile.widget.IRecyclerLoadingTipViem;
import com.dj.mobile.widget.SearchLayout;
import com.githang.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JobsListActivity extends SwipeBackActivity<ListPresenter, JobsModel> implements JobsContract.ListView, OnRefreshListener, OnLoadMoreListener {
    private String titleName;
    /**
     * Query sent with every list request; its page, keyword, area_id and industry_catalog_id are
     * changed in place by the handlers below, so a filter or keyword persists into later pages
     * until another handler overwrites it.
     */
    private PageBean pageBean;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Next page to ask for. Reset to 1 by refresh, search and filter, and raised by one on each
     * successful list result, so after page 1 arrives it is 2 and onLoadMore asks for page 2.
     */
    private int mStartPage = 1;
    private IRecyclerView irc;//下拉刷新列表
    private LoadingTip loadedTip;//提示信息布局
    /**
     * The adapter's own PageBean, not the pageBean field, holds the refresh flag that decides
     * whether a result replaces or extends the rows.
     */
    private CommonRecycleViewAdapter<JobBean.ListBean.DataBean> adapter;
    private ListDropDownAdapter ageAdapter;//地区适配器
    private ListDropDownAdapter sexAdapter;//行业适配器
    @Bind(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;
    @Bind(R.id.search)
    SearchLayout search;//自定义搜索布局
    /**
     * Filled in initView1 with the region list first and the industry list second, matching the
     * order of headers.
     */
    private List<View> popupViews = new ArrayList<>();//下拉菜单集合
    private String headers[] = {"地区", "职业"};
    /**
     * Replaced by the region result; a clicked position in the region menu is looked up here, so
     * it has to hold the same items as ageAdapter.
     */
    private List<RegionBean.AreasBean> areasList = new ArrayList<>();//地区集合
    /**
     * Replaced by the industry result and indexed by the clicked position of the industry menu,
     * like areasList.
     */
    private List<IndustryBean.IndustrysBean> majorList = new ArrayList<>();//行业集合

    @Override
    public void initPresenter() {
        // Connects the presenter to this view and the model, so its results arrive through the
        // return and show methods below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        //更改状态栏颜色
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.main_color));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        //获取要显示的标题
        if (getIntent() != null) titleName = getIntent().getStringExtra("title_name");
        adapter = new CommonRecycleViewAdapter<JobBean.ListBean.DataBean>(getContext(), R.layout.item_jobs) {
            @Override
            public void convert(ViewHolderHelper holder, final JobBean.ListBean.DataBean jobsBean) {
                //初始化控件
                TextView tv_name = holder.getView(R.id.tv_name);
                TextView updated_at = holder.getView(R.id.updated_at);
                TextView tv_salary = holder.getView(R.id.tv_salary);
                TextView tv_number = holder.getView(R.id.tv_number);
                TextView tv_edu = holder.getView(R.id.tv_edu);
                ImageView img_photo = holder.getView(R.id.img_photo);
                TextView tv_work_time = holder.getView(R.id.tv_work_time);
                TextView tv_company = holder.getView(R.id.tv_company);
                //福利列表
                RecyclerView childIrc = holder.getView(R.id.irc);
                tv_name.setText(jobsBean.getName());
                // updated_at arrives as a string and is parsed to a long before being formatted as
                // month-day; a non-numeric value throws NumberFormatException.
                updated_at.setText(TimeUtil.formatData("MM-dd", Long.parseLong(jobsBean.getUpdated_at())));
                tv_salary.setText(String.format(getResources().getString(R.string.salary_number), jobsBean.getSalary()));
                tv_number.setText(String.format(getResources().getString(R.string.recruit_number), jobsBean.getNumber()));
                // edu is used directly as an index into AppConstant.edu, so a value outside that
                // array throws ArrayIndexOutOfBoundsException.
                tv_edu.setText(AppConstant.edu[jobsBean.getEdu()]);
                tv_work_time.setText(AppConstant.getWork_time(jobsBean.getWork_time()));
                // Without an enterprise, the photo and the company name are cleared.
                if (jobsBean.getEnterprise() != null) {
                    //网络加载的图片
                    ImageLoaderUtils.display(getContext(), img_photo, "https://files.example/file/" + jobsBean.getEnterprise().getHeadimg());
                    tv_company.setText(jobsBean.getEnterprise().getNameX());
                } else {
                    img_photo.setImageDrawable(null);
                    tv_company.setText("");
                }
                //创建适配器
                final CommonRecycleViewAdapter<JobBean.ListBean.DataBean.WelfaresBean> adapter = new CommonRecycleViewAdapter<JobBean.ListBean.DataBean.WelfaresBean>(getContext(), R.layout.item_enterprise_home) {
                    @Override
                    public void convert(ViewHolderHelper holder, JobBean.ListBean.DataBean.WelfaresBean welfaresBean) {
                        TextView tv_name = holder.getView(R.id.tv_name);
                        tv_name.setText(welfaresBean.getName());
                    }
                };
                childIrc.setAdapter(adapter);
                childIrc.setHasFixedSize(true);
                // Turned off so the horizontal welfare strip does not take part in nested
                // scrolling with the outer list.
                childIrc.setNestedScrollingEnabled(false);
                //设置管理器
                LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                childIrc.setLayoutManager(manager);
                if (jobsBean.getWelfares() != null) {
                    // At most four welfares are shown: a job with six gets subList(0, 4), the
                    // first four; with four or fewer, all are added.
                    if (jobsBean.getWelfares().size() > 4) {
                        adapter.addAll(jobsBean.getWelfares().subList(0, 4));
                    } else {
                        adapter.addAll(jobsBean.getWelfares());
                    }

                }
                holder.setOnClickListener(R.id.ll_content, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //查看职位详情页
                        Bundle bundle1 = new Bundle();
                        // The job's detail value is passed as the page to open, and its name goes
                        // under the key "titel_ext".
                        bundle1.putString(WebviewActivity.URL_EXT, jobsBean.getDetail());
                        bundle1.putString("titel_ext", jobsBean.getName());
                        startActivity(WebviewActivity.class, bundle1);
                    }
                });
            }

        };
        // The drop-down adapters and the list are built before any request goes out, since the
        // result methods add to ageAdapter, sexAdapter and adapter.
        initView1();
        pageBean = new PageBean();
        pageBean.page = mStartPage;
        mPresenter.requireListDatas(pageBean);
        // Industry and region data fill the two drop-down menus; they are requested only here.
        mPresenter.requireBaseIndustryData();
        mPresenter.requireBaseRegion();
        //初始化搜索控件
        search.setTextColor(getResources().getColor(R.color.white));
        search.setVisibility(View.GONE);
        search.setOnICallBack("搜索工作", new SearchLayout.ICallBack() {
            @Override
            public void onStartSearch(String s) {
                // A search starts again from page 1 with the typed keyword; area_id and
                // industry_catalog_id are left as they were, so the search stays inside the chosen
                // filter.
                mStartPage = 1;
                pageBean.page = 1;
                pageBean.keyword = s;
                // Setting the refresh flag makes returnListResult replace the current rows rather
                // than append to them.
                adapter.getPageBean().setRefresh(true);
                mPresenter.requireListDatas(pageBean);

            }

            @Override
            public void onStopSearch() {
                // Ending the search resets both the page counter and the keyword, so the
                // unfiltered list is loaded from page 1 in place of the found rows.
                mStartPage = 1;
                pageBean.page = mStartPage;
                pageBean.keyword = "";
                adapter.getPageBean().setRefresh(true);
                mPresenter.requireListDatas(pageBean);
            }

            @Override
            public void onError(String s) {
                showShortToast(s);
            }

            @Override
            public void onFilter() {

            }

            @Override
            public void onClear() {

            }
        });
    }

    /**
     * Builds one ListView per drop-down menu, wires their clicks to filtered list requests, and
     * places the pull-to-refresh list as the menu's content view.
     */
    private void initView1() {
        //init city menu
        final ListView cityView = new ListView(this);
        cityView.setDividerHeight(0);
        ageAdapter = new ListDropDownAdapter<RegionBean.AreasBean>(getContext()) {
            @Override
            public void convert(int position, RegionBean.AreasBean item, ViewHolder holder) {
                holder.mText.setText(item.getName());
                // checkItemPosition is -1 until an item has been checked; until then convert sets
                // no selection colours on any row.
                if (checkItemPosition != -1) {
                    if (checkItemPosition == position) {
                        holder.mText.setTextColor(getContext().getResources().getColor(R.color.drop_down_selected));
                        holder.mText.setBackgroundResource(R.color.check_bg);

                    } else {
                        holder.mText.setTextColor(getContext().getResources().getColor(R.color.drop_down_unselected));
                        holder.mText.setBackgroundResource(R.color.white);
                    }
                }

            }
        };
        cityView.setAdapter(ageAdapter);

        final ListView ageView = new ListView(this);
        ageView.setDividerHeight(0);
        sexAdapter = new ListDropDownAdapter<IndustryBean.IndustrysBean>(getContext()) {
            @Override
            public void convert(int position, IndustryBean.IndustrysBean item, ViewHolder holder) {
                holder.mText.setText(item.getName());
                if (checkItemPosition != -1) {
                    if (checkItemPosition == position) {
                        holder.mText.setTextColor(getContext().getResources().getColor(R.color.drop_down_selected));
                        holder.mText.setBackgroundResource(R.color.check_bg);

                    } else {
                        holder.mText.setTextColor(getContext().getResources().getColor(R.color.drop_down_unselected));
                        holder.mText.setBackgroundResource(R.color.white);
                    }
                }

            }
        };
        ageView.setAdapter(sexAdapter);

        popupViews.add(cityView);
        popupViews.add(ageView);
        // Choosing a region asks for page 1 of that area and sets industry_catalog_id to 0, while
        // the industry handler sets area_id to null, so each choice overwrites the other menu's
        // value; the keyword is kept.
        cityView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.getPageBean().setRefresh(true);
                ageAdapter.setCheckItem(position);
                // Positions in the menu match areasList because both are filled from the same
                // region result.
                mDropDownMenu.setTabText(areasList.get(position).getName());
                mDropDownMenu.closeMenu();
                mStartPage = 1;
                pageBean.page = 1;
                pageBean.industry_catalog_id = 0;
                pageBean.area_id = areasList.get(position).getArea_id();
                mPresenter.requireListDatas(pageBean);
            }
        });

        ageView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.getPageBean().setRefresh(true);
                sexAdapter.setCheckItem(position);
                mDropDownMenu.setTabText(majorList.get(position).getName());
                mDropDownMenu.closeMenu();
                mStartPage = 1;
                pageBean.page = 1;
                pageBean.area_id = null;
                pageBean.industry_catalog_id = majorList.get(position).getId();
                mPresenter.requireListDatas(pageBean);
            }
        });
        // Wraps the IRecyclerView together with a LoadingTip; this wrapper is what the
        // DropDownMenu shows as its content.
        IRecyclerLoadingTipViem iRecyclerViem = new IRecyclerLoadingTipViem(this);
        iRecyclerViem.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        irc = iRecyclerViem.getIRecyclerView();
        loadedTip = iRecyclerViem.getLoadingTip();
        irc.setOnLoadMoreListener(this);
        irc.setOnRefreshListener(this);
        irc.setAdapter(adapter);
        irc.setLayoutManager(linearLayoutManager);
        SpacesItemDecoration decoration = new SpacesItemDecoration(6);
        irc.addItemDecoration(decoration);
        // headers and popupViews both hold two entries in the same order, so tab 0 opens the
        // region list and tab 1 the industry list.
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, iRecyclerViem);

        mDropDownMenu.setOnItemMenuClickListener(new DropDownMenu.OnItemMenuClickListener() {
            @Override
            public void OnItemMenuClick(TextView view, int position) {
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_job_list;
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // Asks for the page in mStartPage, which already points past the last page received; with
        // the flag cleared, the result is appended.
        adapter.getPageBean().setRefresh(false);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        pageBean.page = mStartPage;
        mPresenter.requireListDatas(pageBean);

    }


    @Override
    public void onRefresh() {
        //刷新数据
        adapter.getPageBean().setRefresh(true);
        mStartPage = 1;
        irc.setRefreshing(true);
        pageBean.page = mStartPage;
        mPresenter.requireListDatas(pageBean);
    }


    @Override
    public void showLoading(String msg) {
        // The full-screen loading tip shows only for a replacing load into an empty list;
        // otherwise the refresh header or load-more footer already shows progress.
        if (adapter.getPageBean().isRefresh() && adapter.getSize() <= 0)
            loadedTip.setLoadingTip(LoadingTip.LoadStatus.loading);
    }

    @Override
    public void stopLoading() {
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.finish);

    }


    @Override
    public void showEmpty() {
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.empty);
        // Also stops the pull-to-refresh spinner, since an empty result can end a refresh.
        irc.setRefreshing(false);
    }

    @Override
    public void showErrorTip(String msg) {
        if (adapter.getPageBean().isRefresh()) {
            //显示错误信息,只有是第一页的时候才显示,否则会替换正常数据
            irc.setRefreshing(false);
            if (adapter.getSize() <= 0) {
                loadedTip.setLoadingTip(LoadingTip.LoadStatus.error);
                loadedTip.setTips(msg);
                //刷新的时候才会显示该界面
                irc.setRefreshing(false);
            }
        } else {
            // A failed load-more only marks the footer as failed and leaves the loaded rows in
            // place.
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.ERROR);
        }

    }

    @Override
    public void returnListResult(JobBean jobBean) {
        // A result with errcode other than 200 only shows its message; mStartPage is not raised,
        // so the next load-more asks for the same page again. A null result changes nothing.
        if (jobBean != null && jobBean.getErrcode() != 200) {
            showShortToast(jobBean.getMessage());
        } else {
            if (jobBean != null) {
                // Raised even when the page came back empty: after an empty page 3, mStartPage
                // becomes 4.
                mStartPage++;
                // The empty tip is shown when the new page is empty and the current list is
                // empty or is being replaced. An empty refresh still goes on to replace the rows.
                if (jobBean.getList().getData().size() == 0 && (adapter.getSize() == 0 || adapter.getPageBean().isRefresh()))
                    showEmpty();
                if (adapter.getPageBean().isRefresh()) {
                    irc.setRefreshing(false);
                    // On refresh the new page replaces every row, even when it is empty, which
                    // clears the list.
                    adapter.replaceAll(jobBean.getList().getData());
                } else {
                    if (jobBean.getList().getData().size() > 0) {
                        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                        adapter.addAll(jobBean.getList().getData());
                    } else {
                        // An empty page during load-more marks the end of the list without
                        // touching the rows.
                        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                    }

                }
            }
        }

    }

    @Override
    public void returnBaseRegion(RegionBean regionBean) {
        // An empty region list keeps the previous areasList and menu items.
        if (regionBean.getAreas().size() > 0) {
            areasList = regionBean.getAreas();
            ageAdapter.add(regionBean.getAreas());
        }

    }

    @Override
    public void returnBaseIndustryData(IndustryBean industryBean) {
        // Unlike the region result, the industry list is taken without a size check.
        majorList = industryBean.getIndustry();
        sexAdapter.add(industryBean.getIndustry());
    }
}
