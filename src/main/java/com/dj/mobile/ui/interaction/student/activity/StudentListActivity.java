/*
 * Shows a paged list of student profiles with an ad banner above it and a right-side drawer that
 * filters the list by school and major. initView builds the list and filter adapters and sends
 * three presenter requests: the first list page, the banner ads and the filter options. The
 * presenter answers through returnListResult, returnAds and returnBaseStudent. Every list request
 * sends the shared pageBean, which holds the page number, school id, major and search text. The
 * adapter's refresh flag decides whether a result replaces the list or is appended to it, so each
 * filter, search or refresh path sets it to true and resets the page to 1 before it asks again.
 */
package com.dj.mobile.ui.interaction.student.activity;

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
import com.dj.mobile.bean.PageBean;
import com.dj.mobile.bean.RequestAds;
import com.dj.mobile.bean.SchoolBean;
import com.dj.mobile.bean.SchoolItemBean;
import com.dj.mobile.bean.StudentFilterBean;
import com.dj.mobile.bean.StudentFliterBean;
import com.dj.mobile.bean.StudentsBean;
import com.dj.mobile.ui.base.BannerViewHolder;
import com.dj.mobile.ui.base.BaseDialogHelper;
import com.dj.mobile.ui.interaction.student.contract.StudentContract;
import com.dj.mobile.ui.interaction.student.model.StudentModel;
import com.dj.mobile.ui.interaction.student.presenter.ListPresenter;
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

public class StudentListActivity extends SwipeBackActivity<ListPresenter, StudentModel> implements StudentContract.ListView, OnRefreshListener, OnLoadMoreListener {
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
    /**
     * Each of its rows opens the student's detail page; its PageBean's refresh flag is read by
     * showLoading, showErrorTip and returnListResult.
     */
    private CommonRecycleViewAdapter<StudentsBean.DataBean> adapter;
    /**
     * Its rows are the school row at position 0 and the major row after it; the click handler
     * picks a picker by that position.
     */
    private FilterAdapter filterAdapter;
    /**
     * The one query object for all list requests; filter choices and search text stay in it until
     * the clear button replaces it.
     */
    private PageBean pageBean;
    /**
     * Next page to ask for. It starts at 1 and goes up by one after each successful list result.
     * Load-more sends it as it stands, and refresh resets it to 1. For example, the first request
     * is page 1, the result moves it to 2, and the next load-more asks for page 2.
     */
    private int mStartPage = 1;
    private String titleName;
    /**
     * Top-level school options for the picker; childrenList holds their sub-options, with index i
     * of one list matching index i of the other.
     */
    private List<SchoolItemBean> schoolList = new ArrayList<>();
    private List<List<SchoolItemBean>> childrenList = new ArrayList<>();
    /**
     * Top-level major options and, in stulistss, their sub-options, kept index-aligned the same
     * way as the school lists.
     */
    private List<SchoolItemBean> stulists = new ArrayList<>();
    private List<List<SchoolItemBean>> stulistss = new ArrayList<>();
    /**
     * The id of the last major picked in the drawer; it is copied into pageBean.major.
     */
    private int tvIndustryid;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Makes the status bar translucent and uses the toolbar as the action bar, with the up
        // arrow shown and its title hidden.
        StatusBarCompat.setTranslucent(getWindow(), true);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        if (getIntent() != null) {
            titleName = getIntent().getStringExtra("title_name");
        }

        adapter = new CommonRecycleViewAdapter<StudentsBean.DataBean>(getContext(), R.layout.item_student) {
            @Override
            public void convert(ViewHolderHelper helper, final StudentsBean.DataBean studentBean) {
                ImageView img_head = helper.getView(R.id.img_head);
                TextView tvName = helper.getView(R.id.tvName);
                TextView work = helper.getView(R.id.work);
                TextView salary = helper.getView(R.id.salary);
                TextView school_name = helper.getView(R.id.school_name);
                TextView edu = helper.getView(R.id.edu);
                TextView work_time = helper.getView(R.id.work_time);
                // Recycled row views keep their old text, so a missing user or school writes an
                // empty string instead of leaving it untouched.
                if (studentBean.getUser() != null) {
                    tvName.setText(studentBean.getUser().getNickname());
                } else {
                    tvName.setText("");
                }
                if (studentBean.getSchool() != null) {
                    school_name.setText(studentBean.getSchool().getName());
                } else {
                    school_name.setText("");
                }
                edu.setText(studentBean.getEducation_item());
                work_time.setText(studentBean.getWork_time());
                work.setText(String.format(getString(R.string.work), studentBean.getCareers_name()));
                salary.setText(String.format(getString(R.string.salary_work), studentBean.getSalary()));
                // The avatar URL is a fixed file prefix with the student's head image name
                // appended.
                ImageLoaderUtils.displayRound(mContext, img_head, "https://www.app-host.example/file/" + studentBean.getHeadimg());
                // A tap opens the detail URL in WebviewActivity; the page title extra is set only
                // when a user is present, built from the nickname and a fixed suffix.
                helper.setOnClickListener(R.id.ll_content, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString(WebviewActivity.URL_EXT, studentBean.getDetail());
                        if (studentBean.getUser() != null) {
                            bundle.putString("titel_ext", studentBean.getUser().getNickname() + "的主页");
                        }
                        startActivity(WebviewActivity.class, bundle);
                    }
                });
            }
        };
        LinearLayoutManager recyclerLayoutManager = new LinearLayoutManager(getContext());
        recyclerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        irc.setAdapter(adapter);
        irc.setLayoutManager(recyclerLayoutManager);
        // This activity serves both load-more and pull-to-refresh for the list.
        irc.setOnLoadMoreListener(this);
        irc.setOnRefreshListener(this);
        filterAdapter = new FilterAdapter(getContext()) {
            @Override
            public void convert(RecyclerView.ViewHolder viewHolder, final List<FilterItem> list, final int position) {
                if (viewHolder instanceof SingelViewHolder) {
                    SingelViewHolder itemViewHolder = (SingelViewHolder) viewHolder;
                    itemViewHolder.tvName.setText(list.get(position).getTitle());
                    itemViewHolder.tvContent.setText(list.get(position).getContent());
                    itemViewHolder.tvContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Position 0 is the school row, so it opens the school picker; any
                            // other row opens the major picker.
                            if (position == 0) {
                                BaseDialogHelper.showSchoolOption(getContext(), schoolList, childrenList, new OnOptionsSelectListener() {
                                    @Override
                                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                        //返回的分别是二个级别的选中位置
                                        if (childrenList.get(options1).size() > 0) {
                                            // If the chosen school has sub-options, the
                                            // sub-option's id is used, otherwise the school's own
                                            // id; for example, options1 = 2 with three children
                                            // and option2 = 1 takes childrenList[2][1].
                                            pageBean.school_id = Integer.parseInt(childrenList.get(options1).get(option2).getId());
                                        } else {
                                            pageBean.school_id = Integer.parseInt(schoolList.get(options1).getId());
                                        }
                                        // Other pageBean fields stay as they are, so the school
                                        // filter combines with the current search text and major,
                                        // and page 1 replaces the list.
                                        adapter.getPageBean().setRefresh(true);
                                        mStartPage = 1;
                                        pageBean.page = 1;
                                        mPresenter.requireListDatas(pageBean);
                                        drawerLayout.closeDrawers();
                                    }
                                });
                            } else {
                                // No third level is passed, so only the first two picked positions
                                // are used below.
                                com.dj.mobile.ui.interaction.demand.activity.DialogHelper.showMajorOption(getContext(), stulists, stulistss, null, new OnOptionsSelectListener() {
                                    @Override
                                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                        //返回的分别是三个级别的选中位置
                                        if (stulistss.get(options1).size() > 0) {
                                            // Works like the school choice: a major with
                                            // sub-options gives the sub-option id, otherwise the
                                            // major's own id.
                                            tvIndustryid = Integer.parseInt(stulistss.get(options1).get(option2).getId());
                                        } else {
                                            tvIndustryid = Integer.parseInt(stulists.get(options1).getId());
                                        }
                                        pageBean.major = tvIndustryid;
                                        adapter.getPageBean().setRefresh(true);
                                        mStartPage = 1;
                                        pageBean.page = 1;
                                        mPresenter.requireListDatas(pageBean);
                                        drawerLayout.closeDrawers();
                                    }
                                });
                            }
                        }
                    });
                } else if (viewHolder instanceof GridViewHolder) {
                    GridViewHolder itemViewHolder = (GridViewHolder) viewHolder;
                    itemViewHolder.tvName.setText(list.get(position).getTitle());
                    // Each bind of a grid row builds a fresh inner adapter and fills it with that
                    // row's data items.
                    CommonRecycleViewAdapter<FilterItem.DataBean> adapter = new CommonRecycleViewAdapter<FilterItem.DataBean>(getContext(), R.layout.item_gird) {
                        @Override
                        public void convert(ViewHolderHelper helper, FilterItem.DataBean dataBean) {
                            TextView tv_name = helper.getView(R.id.tv_name);
                            tv_name.setText(dataBean.getName());
                        }
                    };
                    LinearLayoutManager recyclerLayoutManager = new LinearLayoutManager(getContext());
                    recyclerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    // The inner list lays its items out in two columns.
                    itemViewHolder.recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 2));
                    itemViewHolder.recyclerview.setAdapter(adapter);
                    adapter.replaceAll(list.get(position).getDatas());
                }
            }
        };
        recyclerview.setAdapter(filterAdapter);
        // Overrides the default layout params so each filter row fills the drawer's width and
        // wraps its height.
        LinearLayoutManager filterLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };

        recyclerview.setLayoutManager(filterLayoutManager);
        // The first request goes out with page 1 and no filters; the ads and filter options are
        // requested alongside it.
        pageBean = new PageBean();
        pageBean.page = mStartPage;
        mPresenter.requireListDatas(pageBean);//通知presenter请求数据
        mPresenter.requireAds(new RequestAds("job_home_banner"));
        mPresenter.requireBaseStudent();
        search.setOnICallBack("搜索人才", new SearchLayout.ICallBack() {
            @Override
            public void onFilter() {
                showDrawerLayout();
            }

            // A new search resets to page 1 in refresh mode and keeps any school or major already
            // chosen.
            @Override
            public void onStartSearch(String query) {
                mStartPage = 1;
                pageBean.page = 1;
                pageBean.text = query;
                adapter.getPageBean().setRefresh(true);
                mPresenter.requireListDatas(pageBean);
            }

            // Ending a search clears only the text and reloads page 1, so drawer filters stay
            // applied.
            @Override
            public void onStopSearch() {
                adapter.getPageBean().setRefresh(true);
                mStartPage = 1;
                pageBean.page = mStartPage;
                pageBean.text = "";
                mPresenter.requireListDatas(pageBean);
            }

            @Override
            public void onClear() {

            }

            @Override
            public void onError(String errorMsg) {
                showShortToast(errorMsg);
            }
        });
    }

    @OnClick(R.id.btn_clear)
    public void onViewClicked() {
        // This requests page 1 with a new PageBean that replaces the field pageBean, so the
        // school, major and search text are cleared.
        pageBean = new PageBean();
        adapter.getPageBean().setRefresh(true);
        mStartPage = 1;
        pageBean.page = 1;
        mPresenter.requireListDatas(pageBean);
        // Closes the drawer after the cleared query has been sent.
        drawerLayout.closeDrawer(Gravity.RIGHT);
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // Refresh false makes the result append, and mStartPage already points at the page after
        // the last one received.
        adapter.getPageBean().setRefresh(false);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        pageBean.page = mStartPage;
        mPresenter.requireListDatas(pageBean);
    }


    @Override
    public void onRefresh() {
        adapter.getPageBean().setRefresh(true);
        // A refresh requests page 1, and the next successful result moves mStartPage on to 2.
        mStartPage = 1;
        // The spinner is stopped again by returnListResult, showEmpty or showErrorTip.
        irc.setRefreshing(true);
        pageBean.page = mStartPage;
        mPresenter.requireListDatas(pageBean);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_filter_list;
    }

    @Override
    public void showLoading(String title) {
        // The full-screen loading tip shows only for a refresh while the list is still empty, so a
        // load-more or a refresh over shown rows leaves them visible.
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
        irc.setRefreshing(false);
    }

    @Override
    public void showErrorTip(String msg) {
        // A failed refresh shows the error tip only over an empty list and stops the spinner,
        // while a failed load-more only marks the footer with an error.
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
    public void returnListResult(StudentsBean result) {
        // A non-200 code shows the message and leaves the list and mStartPage unchanged, so the
        // next load-more asks for the same page again.
        if (result.getErrcode() != 200) {
            showShortToast(result.getMessage());
        } else {
            if (result != null) {
                // mStartPage is incremented before the empty check, so an empty page still moves
                // it on; for example, a load-more of page 3 with no rows leaves it at 4.
                mStartPage++;
                // The empty state is shown only when the result is empty and the list is empty or
                // is about to be replaced.
                if (result.getData().size() == 0 && (adapter.getSize() == 0 || adapter.getPageBean().isRefresh())) {
                    showEmpty();
                }
                // In refresh mode the rows replace the list, even when there are none; otherwise
                // rows are appended, and an empty page sets the footer to THE_END.
                if (adapter.getPageBean().isRefresh()) {
                    irc.setRefreshing(false);
                    adapter.replaceAll(result.getData());
                } else {
                    if (result.getData().size() > 0) {
                        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                        adapter.addAll(result.getData());
                    } else {
                        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                    }
                }
            }
        }

    }

    @Override
    public void returnFilterListResult(StudentFliterBean result) {

    }

    @Override
    public void returnAds(AdsBean result) {
        // Each ad in the job home banner content becomes a banner page, shown through a new
        // BannerViewHolder.
        banner.setPages(result.getJob_home_banner().getAd_content(), new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
    }

    @Override
    public void returnBaseStudent(StudentFilterBean result) {
        // Adds the two filter rows in a fixed order, school first and major second, which matches
        // the position check in the filter click handler; both start with the same default
        // content.
        List<FilterItem> datas = new ArrayList<>();
        FilterItem filterItem = new FilterItem();
        filterItem.setType(2);
        filterItem.setTitle("选择学校");
        filterItem.setContent("其他");
        datas.add(filterItem);

        FilterItem filterItemType = new FilterItem();
        filterItemType.setType(2);
        filterItemType.setTitle("选择专业");
        filterItemType.setContent("其他");
        datas.add(filterItemType);
        filterAdapter.addAll(datas);

        // One child list is built per school, in the same order as the loop below, so
        // childrenList[i] holds the options of schoolList[i].
        List<List<SchoolItemBean>> schoolss = new ArrayList<>();
        for (SchoolBean school : result.getFilter().getSchool()) {
            List<SchoolItemBean> schoolItemBeanList = new ArrayList<>();
            for (SchoolBean.ChildrenBean children : school.getChildren()) {
                SchoolItemBean schoolItemBean = new SchoolItemBean();
                schoolItemBean.setText(children.getText());
                schoolItemBean.setId(children.getValue() + "");
                schoolItemBeanList.add(schoolItemBean);
            }
            schoolss.add(schoolItemBeanList);
        }
        List<SchoolItemBean> schoolListitem = new ArrayList<>();
        for (SchoolBean school : result.getFilter().getSchool()) {
            SchoolItemBean schoolItemBean = new SchoolItemBean();
            schoolItemBean.setText(school.getText());
            schoolItemBean.setId(school.getValue() + "");
            schoolListitem.add(schoolItemBean);
        }
        // The school lists are replaced outright, so a repeated result gives the same school
        // options.
        schoolList = schoolListitem;
        childrenList = schoolss;
        /*******************学科****************************/
        for (StudentFilterBean.FilterBean.CollegeindBean collegeind : result.getFilter().getCollegeind()) {
            List<SchoolItemBean> children = new ArrayList<>();
            SchoolItemBean industry = new SchoolItemBean();
            industry.setText(collegeind.getName());
            industry.setId(collegeind.getId() + "");
            for (StudentFilterBean.FilterBean.CollegeindBean.ChildrenBean childrenbean : collegeind.getChildren()) {
                SchoolItemBean sub = new SchoolItemBean();
                sub.setText(childrenbean.getName());
                sub.setId(childrenbean.getId() + "");
                children.add(sub);
            }
            stulists.add(industry);
            stulistss.add(children);
        }
    }

    private void showDrawerLayout() {
        // Toggles the right-side drawer: the search layout's filter action opens it when closed
        // and closes it when open.
        if (!drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.openDrawer(Gravity.RIGHT);
        } else {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        }

    }
}
