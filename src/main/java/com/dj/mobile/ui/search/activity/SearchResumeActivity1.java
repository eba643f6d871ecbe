/*
 * Search screen for resumes: the user types a keyword or taps a popular term, and non-empty
 * results replace the popular and history sections with a lazily inflated block holding a
 * drop-down filter menu and a result list. initView sets up the toolbar and the popular-term grid,
 * then asks the presenter for the terms, which arrive through returnHostListData. The search
 * button's label acts as the mode: "搜索" starts a search and switches to "取消", while "取消" clears
 * the field and restores the default sections. The result block is built once, on the first
 * non-empty result, guarded by isInflate.
 */
package com.dj.mobile.ui.search.activity;

import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.SpacesItemDecoration;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.dj.core.widget.swipebacklayout.SwipeBackActivity;
import com.dj.mobile.R;
import com.dj.mobile.bean.ConfigBean;
import com.dj.mobile.bean.HostBean;
import com.dj.mobile.bean.SearchBean;
import com.dj.mobile.bean.SearchResumeBean;
import com.dj.mobile.ui.search.contract.SearchContract;
import com.dj.mobile.ui.search.model.SearchModel;
import com.dj.mobile.ui.search.presenter.SearchPresenter;
import com.githang.statusbar.StatusBarCompat;
import com.jayfang.dropdownmenu.DropDownMenu;
import com.jayfang.dropdownmenu.OnMenuSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 搜索功能
 */
public class SearchResumeActivity1 extends SwipeBackActivity<SearchPresenter, SearchModel>
        implements SearchContract.View, View.OnTouchListener {
    @Bind(R.id.ed_search)
    EditText edSearch;
    @Bind(R.id.btn_search)
    TextView btnSearch;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.irc_history)
    IRecyclerView ircHistory;
    @Bind(R.id.ll_history)
    LinearLayout llHistory;
    @Bind(R.id.irc_host)
    IRecyclerView ircHost;
    @Bind(R.id.ll_host)
    LinearLayout llHost;
    TabLayout tabs;
    ViewPager viewPager;
    /**
     * Result list; it is only found inside the inflated stub, so it stays null until the first
     * non-empty result.
     */
    private IRecyclerView irc;
    /**
     * After inflation the stub forwards setVisibility to the inflated layout, so the later
     * visibility calls show or hide the whole result block.
     */
    ViewStub stub;
    private CommonRecycleViewAdapter<HostBean> adapter;
    /**
     * Created together with the stub's inflation, so it is null before the first non-empty result.
     */
    private CommonRecycleViewAdapter<SearchResumeBean.DataBean> studentadapter;
    /**
     * Default titles of the three drop-down columns, in the same order as arr1, arr2 and arr3 are
     * added in initMeun.
     */
    final String strings[] = {"选择城市", "选择性别", "选择年龄"};
    final String arr1[] = {"全部城市", "北京", "上海", "广州", "深圳"};
    final String arr2[] = {"性别", "男", "女"};
    final String arr3[] = {"全部年龄", "10", "20", "30", "40", "50", "60", "70"};
    private DropDownMenu mMenu;
    /**
     * Set by the inflate listener, not by the inflating code; ViewStub calls that listener inside
     * inflate(), so the flag is true by the time inflate() returns.
     */
    private boolean isInflate = false;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this,
                getResources().getColor(R.color.white));
        // setSupportActionBar has to come first so the getSupportActionBar calls below configure
        // this toolbar.
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.login_close);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        stub = (ViewStub) findViewById(R.id.stub);
        // Registered here, before any search can run, so isInflate is set on the first inflation.
        stub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                isInflate = true;
            }
        });

        // Each popular-term cell shows the term and, on tap, puts it in the search field and
        // starts a search right away.
        adapter = new CommonRecycleViewAdapter<HostBean>(getContext(), R.layout.item_gird) {

            @Override
            public void convert(ViewHolderHelper holder, final HostBean host) {

                TextView tv = holder.getView(R.id.tv_name);
                tv.setText(host.getName());
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Setting the text fires onTextChanged, which sets the label to "搜索" for a
                        // non-empty term; the line after it then overrides the label to "取消", so
                        // these two steps must stay in this order.
                        edSearch.setText(host.getName());
                        mPresenter.requestSearchListData(host.getName());
                        btnSearch.setText("取消");
                    }
                });
            }
        };
        ircHost.setAdapter(adapter);
        ircHost.setHasFixedSize(true);
        ircHost.setNestedScrollingEnabled(false);
        // Four terms per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        ircHost.setLayoutManager(gridLayoutManager);
        SpacesItemDecoration decoration = new SpacesItemDecoration(6);
        ircHost.addItemDecoration(decoration);
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any non-empty text, including text set by code, switches the button back to
                // "搜索"; clearing the field leaves the label unchanged.
                if (charSequence.length() > 0) {
                    btnSearch.setText("搜索");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Requested only after the adapter is attached, so returnHostListData has a grid adapter
        // to add the terms to.
        mPresenter.requestHostListData();

    }

    /**
     * Configures the three-column drop-down menu. It can only run after mMenu has been found in
     * the inflated stub, and it runs once, on the first inflation.
     */
    private void initMeun() {
        int itemCount = 3;
        mMenu.setmMenuCount(itemCount);
        mMenu.setmShowCount(6);
        mMenu.setShowCheck(true);
        mMenu.setmMenuTitleTextSize(16);
        mMenu.setmMenuTitleTextColor(Color.WHITE);

        mMenu.setmMenuListTextSize(16);
        mMenu.setmMenuListTextColor(Color.BLACK);

        mMenu.setmMenuBackColor(Color.GRAY);
        mMenu.setmMenuPressedBackColor(Color.WHITE);

        mMenu.setmCheckIcon(R.drawable.ico_make);
        mMenu.setmUpArrow(R.drawable.arrow_up);
        mMenu.setmDownArrow(R.drawable.arrow_down);

        mMenu.setDefaultMenuTitle(strings);

        mMenu.setMenuSelectedListener(new OnMenuSelectedListener() {
            @Override
            public void onSelected(View view, int i, int i2) {

            }
        });
        // Item lists are added in the same order as the titles in strings, so column 0 gets arr1,
        // column 1 gets arr2 and column 2 gets arr3.
        List<String[]> items = new ArrayList<>();
        items.add(arr1);
        items.add(arr2);
        items.add(arr3);
        mMenu.setmMenuItems(items);
        mMenu.setIsDebug(false);
    }

    /**
     * Hides the soft keyboard on any touch. It returns false so the event still reaches the view's
     * normal handling.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        hideSoftKeyboard();
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_search_resume;
    }

    /**
     * The activity closes whenever it stops, for example when another screen covers it, so the
     * search state is never kept for a return visit.
     */
    @Override
    public void onStop() {
        super.onStop();
        finish();
    }

    @Override
    public void returnSearchListData(List<SearchBean> datas) {

    }

    @Override
    public void returnHostListData(List<HostBean> hostBeen) {
        adapter.addAll(hostBeen);
    }

    /**
     * A non-empty result hides the default sections, builds the result block on first use,
     * replaces the list and shows the block. An empty result shows a toast, restores the default
     * sections and hides the block.
     */
    @Override
    public void returnSearchListData(SearchResumeBean studentBean) {
        if (studentBean.getData().size() > 0) {
            llHistory.setVisibility(View.GONE);
            llHost.setVisibility(View.GONE);
            try {
                // A ViewStub can be inflated only once; a second inflate() throws because the stub
                // has already left its parent. For that reason later results skip straight to
                // replacing the list.
                if (!isInflate) {
                    LinearLayout linearLayout = (LinearLayout) stub.inflate();
                    mMenu = (DropDownMenu) linearLayout.findViewById(R.id.menu);
                    viewPager = (ViewPager) linearLayout.findViewById(R.id.view_pager);
                    irc = (IRecyclerView) linearLayout.findViewById(R.id.irc);
                    // Runs only after mMenu is assigned on the line above.
                    initMeun();
                    studentadapter = new CommonRecycleViewAdapter<SearchResumeBean.DataBean>(getContext(), R.layout.item_student) {

                        @Override
                        public void convert(ViewHolderHelper holder, SearchResumeBean.DataBean stundet) {

                        }
                    };
                    irc.setAdapter(studentadapter);
                    irc.setHasFixedSize(true);
                    irc.setNestedScrollingEnabled(false);
                    LinearLayoutManager manager = new LinearLayoutManager(getContext());
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    irc.setLayoutManager(manager);
                }
                // replaceAll drops the previous search's rows, so each search shows only its own
                // results.
                studentadapter.replaceAll(studentBean.getData());
                stub.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                // Even if building the block throws, the block is still made visible.
                stub.setVisibility(View.VISIBLE);
            }


        } else {
            showLongToast("暂无数据");
            llHost.setVisibility(View.VISIBLE);
            llHistory.setVisibility(View.VISIBLE);
            // Before the first inflation, GONE on a ViewStub does nothing, so this is harmless
            // when nothing has been shown yet.
            stub.setVisibility(View.GONE);
        }

    }

    @Override
    public void returnHistoryListData(ConfigBean configBeen) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * The button's current label decides the action, so the label set elsewhere (typing, tapping a
     * term, results) controls what the next press does.
     */
    @OnClick(R.id.btn_search)
    public void onViewClicked() {
        if ("搜索".equals(btnSearch.getText())) {
            // TextUtils.isEmpty only rejects zero-length text, so a query of spaces is still sent.
            if (!TextUtils.isEmpty(edSearch.getText().toString())) {
                btnSearch.setText("取消");
                mPresenter.requestSearchListData(edSearch.getText().toString());
            } else {
                showShortToast("输入内容不能为空");
            }

        } else if ("取消".equals(btnSearch.getText())) {
            btnSearch.setText("搜索");
            // Clearing the field fires onTextChanged with empty text, which does not touch the
            // label set on the line above.
            edSearch.setText("");
            llHost.setVisibility(View.VISIBLE);
            llHistory.setVisibility(View.VISIBLE);
            stub.setVisibility(View.GONE);
        }


    }

    @Override
    public void showErrorTip(String msg) {

    }
}
