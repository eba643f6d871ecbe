/*
 * Home tab. initView wires each entry's click, updates the location text on every refresh_location
 * event, and then asks the presenter for home data. list opens a screen with the entry's title in
 * a Bundle under AppConstant.TITLE_NAME, and open starts one with no extras. The presenter's
 * loading calls drive loadedTip, and returnHomeChannels does nothing with the data it gets.
 */
package com.dj.mobile.ui.main.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dj.core.base.BaseFragment;
import com.dj.core.commonwidget.LoadingTip;
import com.dj.mobile.R;
import com.dj.mobile.app.AppConstant;
import com.dj.mobile.bean.HomeChannelTable;
import com.dj.mobile.ui.coupon.activity.CouponActivity;
import com.dj.mobile.ui.interaction.demand.activity.DemandListActivity;
import com.dj.mobile.ui.interaction.originality.activity.OriginalityListActivity;
import com.dj.mobile.ui.interaction.student.activity.StudentListActivity;
import com.dj.mobile.ui.location.activity.LocationSelectCityActivity;
import com.dj.mobile.ui.main.contract.HomeContract;
import com.dj.mobile.ui.main.model.HomeModel;
import com.dj.mobile.ui.main.presenter.HomePresenter;
import com.dj.mobile.ui.news.activity.NewsListActivity;
import com.dj.mobile.ui.search.activity.LocalSearchActivity;

import rx.functions.Action1;

/**
 * 首页: one entry per section; the four list sections get their title through "title_name".
 */
public class HomeMainFragment extends BaseFragment<HomePresenter, HomeModel> implements HomeContract.View {
    /**
     * Shows the loading, finished and error states of the home request.
     */
    private LoadingTip loadedTip;

    @Override
    protected int getLayoutResource() {
        return R.layout.fra_home_main;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // Looked up before the request at the end of initView, because the loading callbacks use
        // it.
        loadedTip = (LoadingTip) rootView.findViewById(R.id.loadedTip);
        // Each refresh_location event replaces the text of the location view with the string it
        // carries.
        mRxManager.on("refresh_location", new Action1<String>() {
            @Override
            public void call(String location) {
                ((TextView) rootView.findViewById(R.id.location)).setText(location);
            }
        });
        list(R.id.btn_news, NewsListActivity.class, R.string.home_news);
        list(R.id.btn_demand, DemandListActivity.class, R.string.home_demand);
        list(R.id.btn_originality, OriginalityListActivity.class, R.string.home_originality);
        list(R.id.btn_student, StudentListActivity.class, R.string.home_student);
        open(R.id.ll_search, LocalSearchActivity.class);
        open(R.id.btn_coupon, CouponActivity.class);
        open(R.id.location, LocationSelectCityActivity.class);
        // Sent last, after every listener is set.
        mPresenter.requireHomeRequest();
    }

    /** A list section, titled with its entry's text. */
    private void list(int id, final Class<?> screen, final int title) {
        // screen and title are final so the click listener can use them.
        rootView.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The title is resolved from its resource id at click time.
                bundle.putString(AppConstant.TITLE_NAME, getString(title));
                startActivity(screen, bundle);
            }
        });
    }

    private void open(int id, final Class<?> screen) {
        rootView.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No extras, so the screen opened here gets no title.
                startActivity(screen);
            }
        });
    }

    @Override
    public void returnHomeChannels(HomeChannelTable homeChannelTable) {
    }

    @Override
    public void showLoading(String loadStr) {
        // Only the state changes, and loadStr is not displayed.
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.loading);
    }

    @Override
    public void stopLoading() {
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.finish);
    }

    @Override
    public void showErrorTip(String msg) {
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.error);
        // Sets the error state first, then shows the message as its tip.
        loadedTip.setTips(msg);
    }
}
