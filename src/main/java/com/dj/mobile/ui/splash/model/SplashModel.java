/*
 * Supplies the splash screen's system config as an observable from the API client.
 */
package com.dj.mobile.ui.splash.model;

import com.dj.core.baserx.RxSchedulers;
import com.dj.mobile.api.Api;
import com.dj.mobile.bean.AdsBean;
import com.dj.mobile.bean.ConfigBean;
import com.dj.mobile.ui.splash.contract.SplashContract;

import java.util.List;

import rx.Observable;

public class SplashModel implements SplashContract.Model {

    @Override
    public Observable<ConfigBean> loadSystemconfig() {
        // Api.getCacheControl() is passed as the first argument to getSystemConfig, ahead of
        // RxSchedulers.io_main() composition.
        return Api.getDefault(4).getSystemConfig(Api.getCacheControl()).compose(RxSchedulers.<ConfigBean>io_main());
    }

    @Override
    public Observable<List<AdsBean>> loadAd() {
        return null;
    }

}
