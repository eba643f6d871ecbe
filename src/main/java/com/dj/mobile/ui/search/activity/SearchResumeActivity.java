/*
 * Search screen that shows a grid of hot-search tags and a history area until a search runs, then
 * replaces them with a result area inflated lazily from a ViewStub. The search button's label acts
 * as its state. With the "搜索" label, a click loads the typed text into a WebviewFragment and
 * relabels the button "取消". With "取消", a click clears the input, restores the tag areas and hides
 * the fragment. The presenter fills the tag grid through returnHostListData. A tag click asks the
 * presenter for results, and returnSearchListData shows them in a list under a three-column
 * drop-down menu, or falls back to the tags when there are none.
 */
package com.dj.mobile.ui.search.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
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
import com.dj.mobile.ui.webview.WebviewFragment;
import com.githang.statusbar.StatusBarCompat;
import com.jayfang.dropdownmenu.DropDownMenu;
import com.jayfang.dropdownmenu.OnMenuSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class SearchResumeActivity extends SwipeBackActivity<SearchPresenter, SearchModel> implements SearchContract.View, View.OnTouchListener {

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
    private CommonRecycleViewAdapter<HostBean> adapter;
    /**
     * Found inside the inflated stub by returnSearchListData; it stays null until that method
     * inflates the stub.
     */
    private IRecyclerView irc;
    private CommonRecycleViewAdapter<SearchResumeBean.DataBean> studentadapter;
    /**
     * Created on the first search started from the button, then reused for every later search and
     * cancel.
     */
    private WebviewFragment fragment;
    ViewStub stub;
    private DropDownMenu mMenu;
    ViewPager viewPager;
    TabLayout tabs;
    /**
     * Titles of the three drop-down columns; arr1, arr2 and arr3 hold each column's items in the
     * same order.
     */
    final String[] strings = {"选择城市", "选择性别", "选择年龄"};
    final String[] arr1 = {"全部城市", "北京", "上海", "广州", "深圳"};
    final String[] arr2 = {"性别", "男", "女"};
    final String[] arr3 = {"全部年龄", "10", "20", "30", "40", "50", "60", "70"};
    /**
     * Set by the stub's inflate listener, so it turns true on the first inflate, whichever method
     * caused it. ViewStub removes itself from its parent when inflated, so a second inflate call
     * would fail; every inflate below is guarded by this flag.
     */
    private boolean isInflate = false;

    @Override
    public int getLayoutId() {
        return R.layout.act_search_resume_web;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        //显示返回按钮
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.login_close);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);            //显示返回键
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The listener is registered here, before anything can inflate the stub, so isInflate
        // never misses the first inflate.
        stub = (ViewStub) findViewById(R.id.stub);
        stub.setOnInflateListener(new ViewStub.OnInflateListener() {

            @Override
            public void onInflate(ViewStub stub, View inflated) {
                isInflate = true;

            }
        });
        adapter = new CommonRecycleViewAdapter<HostBean>(getContext(), R.layout.item_gird) {
            @Override
            public void convert(ViewHolderHelper holder, final HostBean item) {
                TextView tv = holder.getView(R.id.tv_name);
                tv.setText(item.getName());
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Setting the text fires the watcher, which relabels the button "搜索".
                        // Relabelling to "取消" last, after the request, leaves the button in the
                        // cancel state.
                        edSearch.setText(item.getName());
                        mPresenter.requestSearchListData(item.getName());
                        btnSearch.setText("取消");
                    }
                });

            }
        };
        ircHost.setAdapter(adapter);
        ircHost.setHasFixedSize(true);
        ircHost.setNestedScrollingEnabled(false);

        //设置类型
        GridLayoutManager manager = new GridLayoutManager(this.getContext(), 4);
        ircHost.setLayoutManager(manager);
        //设置间距
        SpacesItemDecoration decoration = new SpacesItemDecoration(6);
        ircHost.addItemDecoration(decoration);

        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text resets the label to "搜索". Deleting every character does not
                // change the label, so after a search it stays "取消".
                if (s.length() > 0) {
                    btnSearch.setText("搜索");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Asks for the hot tags; the reply arrives in returnHostListData.
        mPresenter.requestHostListData();

    }

    /**
     * Must run only after mMenu has been found in the inflated stub; only returnSearchListData
     * calls it.
     */
    private void initMeun() {

        mMenu.setmMenuCount(3);//设置3个菜单


        mMenu.setmShowCount(6);//设置菜单显示的个数
        mMenu.setShowCheck(true);//设置是否显示选中图标

        mMenu.setmMenuTitleTextSize(16);//设置菜单title的字体大小
        mMenu.setmMenuTitleTextColor(Color.WHITE);//设置菜单title的字体颜色
        mMenu.setmMenuListTextSize(16);//设置条目的字体大小
        mMenu.setmMenuListTextColor(Color.BLACK);//设置条目的字体颜色
        mMenu.setmMenuBackColor(0xFF888888);//设置菜单的底色
        mMenu.setmMenuPressedBackColor(Color.WHITE);//设置菜单选中后的底色
        mMenu.setmCheckIcon(R.drawable.ico_make);//设置列表选中图标
        mMenu.setmUpArrow(R.drawable.arrow_up);//设置列表指示箭头：朝上
        mMenu.setmDownArrow(R.drawable.arrow_down);//设置列表指示箭头：朝下

        mMenu.setDefaultMenuTitle(strings);//设置菜单的titles

        mMenu.setMenuSelectedListener(new OnMenuSelectedListener() {
            @Override
            public void onSelected(View view, int RowIndex, int ColumnIndex) {


            }
        });
        // Column order here must match the title order: arr1 sits under strings[0], arr2 under
        // strings[1], arr3 under strings[2].
        List<String[]> items = new ArrayList<>();
        items.add(arr1);
        items.add(arr2);
        items.add(arr3);

        mMenu.setmMenuItems(items);//设置每列的条目内容
        mMenu.setIsDebug(false);//是否显示log

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false lets the touch go on to the view's own handling after the keyboard is
        // hidden.
        hideSoftKeyboard();//隐藏键盘
        return false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // The screen finishes whenever it stops, so leaving it for another screen or the
        // background closes the search.
        finish();
    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * 历史
     *
     * @param mConfigBean
     */
    @Override
    public void returnHistoryListData(ConfigBean mConfigBean) {

    }

    /**
     * 下拉
     *
     * @param mSearchBeen
     */
    @Override
    public void returnSearchListData(List<SearchBean> mSearchBeen) {

    }

    /**
     * 热搜
     *
     * @param mHostBeen
     */
    @Override
    public void returnHostListData(List<HostBean> mHostBeen) {
        adapter.addAll(mHostBeen);
    }

    /**
     * 返回的数据
     *
     * @param mSearchResumeBeen
     */
    @Override
    public void returnSearchListData(final SearchResumeBean mSearchResumeBeen) {
        // getData() must not be null. An empty list takes the else branch and restores the tag
        // areas.
        if (mSearchResumeBeen.getData().size() > 0) {
            llHistory.setVisibility(View.GONE);
            llHost.setVisibility(View.GONE);
            try {
                // The first non-empty result builds the menu, adapter and list. Later results skip
                // this block and only replace the rows.
                if (!isInflate) {
                    LinearLayout linearLayout = (LinearLayout) stub.inflate();
                    mMenu = (DropDownMenu) linearLayout.findViewById(R.id.menu);
                    viewPager = (ViewPager) linearLayout.findViewById(R.id.view_pager);
                    irc = (IRecyclerView) linearLayout.findViewById(R.id.irc);
                    initMeun();
                    studentadapter = new CommonRecycleViewAdapter<SearchResumeBean.DataBean>(getContext(), R.layout.item_student) {
                        @Override
                        public void convert(ViewHolderHelper holder, SearchResumeBean.DataBean item) {

                        }
                    };
                    irc.setAdapter(studentadapter);
                    irc.setHasFixedSize(true);
                    irc.setNestedScrollingEnabled(false);
                    //设置类型
                    LinearLayoutManager manager = new LinearLayoutManager(getContext());
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    irc.setLayoutManager(manager);

                }
                // If anything in the try block throws, the catch still makes the stub visible. The
                // tag areas then stay hidden behind the result area.
                stub.setVisibility(View.VISIBLE);
                studentadapter.replaceAll(mSearchResumeBeen.getData());

            } catch (Exception e) {
                stub.setVisibility(View.VISIBLE);
            }

        } else {
            // The button label is left as it is, so a tag search with no data still shows "取消".
            showLongToast("暂无数据");
            llHost.setVisibility(View.VISIBLE);
            llHistory.setVisibility(View.VISIBLE);
            stub.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btn_search)
    public void onViewClicked() {
        if ("搜索".equals(btnSearch.getText())) {
            // TextUtils.isEmpty only checks length, so input made only of spaces still starts a
            // search.
            if (!TextUtils.isEmpty(edSearch.getText().toString())) {
                btnSearch.setText("取消");

                try {
                    if (!isInflate) {
                        LinearLayout linearLayout = (LinearLayout) stub.inflate();
                        mMenu = (DropDownMenu) linearLayout.findViewById(R.id.menu);
                    }
                    stub.setVisibility(View.VISIBLE);
                    // One fragment instance is kept; each search replaces its arguments with a
                    // fresh bundle.
                    if (fragment == null) {
                        fragment = new WebviewFragment();
                    }
                    Bundle bundle = new Bundle();
                    // The raw input text goes under URL_EXT as it is; no address is built from it
                    // here.
                    bundle.putString(WebviewFragment.URL_EXT, edSearch.getText().toString());
                    fragment.setArguments(bundle);
                    // false means add the fragment to fl_body the first time and show it on later
                    // searches.
                    changeFragmemt(fragment, false);

                } catch (Exception e) {
                    stub.setVisibility(View.VISIBLE);
                }
            } else {
                showShortToast("输入内容不能为空");
            }
        } else if ("取消".equals(btnSearch.getText())) {
            // Relabelling before clearing matters. Clearing the text does not fire a relabel,
            // because the watcher only reacts to non-empty text, so the label set here stays and
            // the next click searches again.
            btnSearch.setText("搜索");
            edSearch.setText("");
            llHost.setVisibility(View.VISIBLE);
            llHistory.setVisibility(View.VISIBLE);
            stub.setVisibility(View.GONE);
            // the fragment only exists after a search through the button
            if (fragment != null) {
                // true hides the fragment without destroying it, so the next search can show it
                // again.
                changeFragmemt(fragment, true);
            }
        }

    }

    /**
     * isKeep true hides currentFragment without destroying it. False shows it, adding it to the
     * result area the first time.
     */
    public void changeFragmemt(Fragment currentFragment, boolean isKeep) {
        //开始切换
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Each call builds and commits exactly one transaction. commit schedules it on the main
        // thread instead of running it immediately.
        FragmentTransaction transaction = fragmentManager.beginTransaction();//开启事务
        if (isKeep) {
            transaction.hide(currentFragment);//隐藏,并不会进行销毁
        } else if (!currentFragment.isAdded()) {
            // isAdded() is false only before the first commit, so the fragment is added to fl_body
            // once and shown afterwards.
            transaction.add(R.id.fl_body, currentFragment);
        } else {
            transaction.show(currentFragment);
        }
        transaction.commit();
    }
}
