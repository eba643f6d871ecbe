package com.dj.mobile.ui.location.model;

import com.dj.core.baserx.RxSchedulers;
import com.dj.mobile.api.Api;
import com.dj.mobile.bean.BaiDuCityBean;

import rx.Observable;

/**
 * Model of the city picker: the server's city list.
 */
public class BaiduCity implements CityContract.Model {
    @Override
    public Observable<BaiDuCityBean> requireCityList() {
        return Api.getDefault(4).getCity().compose(RxSchedulers.<BaiDuCityBean>io_main());
    }
}
