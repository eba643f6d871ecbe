/*
 * Runs a local search screen: initView requests a list of HostBean items and shows them in a
 * four-column grid, and tapping one of them or the search button sends a query to the presenter.
 * Results come back through returnSearchListData, which hides the history and grid sections,
 * inflates a tab layout from the ViewStub and fills a ViewPager with one fragment per result
 * category. The search button's label doubles as its mode, with "搜索" starting a search and "取消"
 * resetting the screen.
 */
package com.dj.mobile.ui.search.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.dj.core.base.BaseFragmentAdapter;
import com.dj.core.widget.swipebacklayout.SwipeBackActivity;
import com.dj.mobile.R;
import com.dj.mobile.bean.ConfigBean;
import com.dj.mobile.bean.HostBean;
import com.dj.mobile.bean.SearchBean;
import com.dj.mobile.bean.SearchResumeBean;
import com.dj.mobile.ui.search.contract.SearchContract;
import com.dj.mobile.ui.search.fragment.CompanyFragment;
import com.dj.mobile.ui.search.fragment.DemandFragment;
import com.dj.mobile.ui.search.fragment.DesignFragment;
import com.dj.mobile.ui.search.fragment.JobsFragment;
import com.dj.mobile.ui.search.fragment.StudentFragment;
import com.dj.mobile.ui.search.model.SearchModel;
import com.dj.mobile.ui.search.presenter.SearchPresenter;
import com.dj.mobile.utils.MyUtils;
import com.githang.statusbar.StatusBarCompat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LocalSearchActivity extends SwipeBackActivity<SearchPresenter, SearchModel> implements
        SearchContract.View,View.OnTouchListener {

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
    RecyclerView ircHost;
    @Bind(R.id.ll_host)
    LinearLayout llHost;
    /**
     * tabs and viewPager live inside the stub's layout, so they stay null until the first
     * non-empty result inflates it, which is why the cancel path checks viewPager for null.
     */
    TabLayout tabs;
    ViewPager viewPager;
    @Bind(R.id.stub)
    ViewStub stub;


    private CommonRecycleViewAdapter<HostBean> adapter;
    /**
     * Null until the first non-empty result; each later result replaces it, and the text watcher
     * and the button clear it.
     */
    private BaseFragmentAdapter fragmentAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.act_search;
    }

    @Override
    public void initPresenter() {
        // The presenter needs the view and the model before requestHostListData is called at the
        // end of initView.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        //把toolbar设置到Activity 中
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.login_close);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        adapter = new CommonRecycleViewAdapter<HostBean>(getContext(), R.layout.item_gird) {
            @Override
            public void convert(ViewHolderHelper h, final HostBean item) {
                TextView tvName = h.getView(R.id.tv_name);
                tvName.setText(item.getName());
                tvName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Setting the text first fires the text watcher, which switches the label
                        // to "搜索"; the label is set to "取消" only after the request, so the button
                        // ends in cancel mode while results are shown.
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
        // Four items per row; the decoration below adds the spacing between them.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        ircHost.setLayoutManager(layoutManager);
        SpacesItemDecoration decoration = new SpacesItemDecoration(6);
        ircHost.addItemDecoration(decoration);

        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty edit puts the button back into search mode and clears the old
                // result fragments, so a changed query is not shown beside stale results; emptying
                // the box leaves the label as it is.
                if(s.length()>0){
                    btnSearch.setText("搜索");
                    if(fragmentAdapter!=null){
                        fragmentAdapter.clear();
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mPresenter.requestHostListData();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns false so the touched view still handles the event after the keyboard is hidden.
        hideSoftKeyboard();
        return false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // The activity finishes whenever it is stopped, so moving to another screen closes it
        // instead of keeping it in the back stack.
        finish();
    }


    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }

    @Override
    public void returnHistoryListData(ConfigBean bean) {
    }

    @Override
    public void returnHostListData(List<HostBean> list) {
        adapter.addAll(list);
    }

    @Override
    public void returnSearchListData(List<SearchBean> list) {
        // An empty result shows a toast and brings back the history and grid sections; a non-empty
        // one replaces them with the tabbed results.
        if (list.size() > 0) {
            llHistory.setVisibility(View.GONE);
            llHost.setVisibility(View.GONE);
            // ViewStub.inflate works only once; on a later search it throws because the stub has
            // left its parent. The catch then makes the layout that was already inflated visible
            // again and reuses the tabs and viewPager found the first time.
            try {
                LinearLayout layout = (LinearLayout) stub.inflate();
                tabs = (TabLayout) layout.findViewById(R.id.tabs);
                viewPager = (ViewPager) layout.findViewById(R.id.view_pager);
            }catch (Exception e){
                stub.setVisibility(View.VISIBLE);
            }
            viewPager.removeAllViews();
            List<String> list_title = new ArrayList<>();
            List<Fragment> list_fragment = new ArrayList<>();
            list_fragment.clear();//清空
            // Titles and fragments are built in the same order, so tab i shows result i; three
            // categories give three tabs.
            for (int i = 0; i < list.size(); i++) {
                list_title.add(list.get(i).getName());
                list_fragment.add(createListFragments(list.get(i)));
            }
            //创建viewpager适配器
            fragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), list_fragment,list_title);
            //viewPager设置Adapter
            viewPager.setAdapter(fragmentAdapter);

            // setupWithViewPager builds the tabs from the adapter's page titles, so it has to come
            // after setAdapter.
            tabs.setupWithViewPager(viewPager);
            MyUtils.dynamicSetTabLayoutMode(tabs);
            setPageChangeListener();
        }else{
            showLongToast("暂无数据");
            llHost.setVisibility(View.VISIBLE);
            llHistory.setVisibility(View.VISIBLE);
            stub.setVisibility(View.GONE);
        }
    }
    @Override
    public void returnSearchListData(SearchResumeBean bean) {

    }


    @OnClick(R.id.btn_search)
    public void onViewClicked() {
        // The mode is chosen by comparing the label text, so both label strings must match the
        // ones set elsewhere in this class.
        if ("搜索".equals(btnSearch.getText())){
            if(!TextUtils.isEmpty(edSearch.getText().toString())) {
                btnSearch.setText("取消");
                if(fragmentAdapter!=null){
                    fragmentAdapter.clear();
                }
                mPresenter.requestSearchListData(edSearch.getText().toString());

            }else{
                showShortToast("输入内容不能为空");
            }
        }else if("取消".equals(btnSearch.getText())){
            // Cancel restores the starting state: search label, empty box, no result fragments,
            // history and grid visible, and the results layout hidden. Emptying the box does not
            // undo this through the watcher, because the watcher acts only on non-empty text.
            btnSearch.setText("搜索");
            edSearch.setText("");
            if(fragmentAdapter!=null){
                fragmentAdapter.clear();
            }
            llHost.setVisibility(View.VISIBLE);
            llHistory.setVisibility(View.VISIBLE);
            stub.setVisibility(View.GONE);
            if(viewPager!=null){
                viewPager.removeAllViews();
            }
        }
    }


    private void setPageChangeListener() {

        // All three callbacks have empty bodies, and one more listener is added on each non-empty
        // result.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Picks the fragment class from the result's code and passes it the result's data under the
     * key "SearchBean". The data must be Serializable, or the cast throws ClassCastException.
     * Codes other than the five listed return null.
     */
    private Fragment createListFragments(SearchBean data) {
        Fragment fragment=null;
        if("design".equals(data.getCode())){
            fragment = new DesignFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("SearchBean", (Serializable) data.getData());
            fragment.setArguments(bundle);
        }else if("jobs".equals(data.getCode())){
            fragment = new JobsFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("SearchBean", (Serializable) data.getData());
            fragment.setArguments(bundle);
        }else if("demand".equals(data.getCode())){
            fragment = new DemandFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("SearchBean", (Serializable) data.getData());
            fragment.setArguments(bundle);
        }else if("student".equals(data.getCode())){
            fragment = new StudentFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("SearchBean", (Serializable) data.getData());
            fragment.setArguments(bundle);
        }else if("company".equals(data.getCode())){
            fragment = new CompanyFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("SearchBean", (Serializable) data.getData());
            fragment.setArguments(bundle);
        }
        return fragment;
    }

}
