/*
 * Wraps the search endpoints of the API client as observables. Each request goes through the
 * client from Api.getDefault(4), and the result is composed with RxSchedulers.io_main() before
 * being handed to the presenter. Host list and keyword search need only the keyword, while resume
 * search also sends request headers and filters.
 */
package com.dj.mobile.ui.search.model;

import com.dj.core.baserx.RxSchedulers;
import com.dj.mobile.api.Api;
import com.dj.mobile.app.AppConstant;
import com.dj.mobile.bean.ConfigBean;
import com.dj.mobile.bean.HostBean;
import com.dj.mobile.bean.SearchBean;
import com.dj.mobile.bean.SearchResumeBean;
import com.dj.mobile.ui.search.contract.SearchContract;

import java.util.List;

import rx.Observable;

public class SearchModel implements SearchContract.Model {

    @Override
    public Observable<List<HostBean>> requestHostListData() {
        return Api.getDefault(4).getHostData().compose(RxSchedulers.<List<HostBean>>io_main());
    }

    @Override
    public Observable<List<SearchBean>> requestSearchListData(String keyWords) {
        return Api.getDefault(4).searchAll(keyWords).compose(RxSchedulers.<List<SearchBean>>io_main());
    }

    @Override
    public Observable<SearchResumeBean> requestSearchResumeListData(String keyWords, int page, int pageSize, int cityID, int occupationID, int salary) {
        // AppConstant.Accept and the token from AppConstant.getToken() go ahead of the search
        // filters. The token is read again on every call, so a token that changes between searches
        // is picked up without rebuilding the model.
        return Api.getDefault(4).searchResume(AppConstant.Accept, AppConstant.getToken(),
                keyWords, page, pageSize, cityID, occupationID, salary).compose(RxSchedulers.<SearchResumeBean>io_main());
    }

    @Override
    public Observable<ConfigBean> requestHistoryListData() {
        return null;
    }
}
