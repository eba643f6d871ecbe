/*
 * Implements the payment model by calling the remote service from Api.getDefault(4) and returning
 * each call's Observable after applying RxSchedulers.io_main(), so the presenter only has to
 * subscribe. The pay-type list request sends only a cache-control value, while both order requests
 * also send AppConstant.Accept, the current token and a fixed "app" argument.
 */
package com.dj.mobile.ui.pay.model;

import com.dj.core.baserx.RxSchedulers;
import com.dj.mobile.api.Api;
import com.dj.mobile.app.AppConstant;
import com.dj.mobile.bean.AliPayBean;
import com.dj.mobile.bean.PayTypeBean;
import com.dj.mobile.bean.WxPayBean;
import com.dj.mobile.ui.base.model.BaseModel;
import com.dj.mobile.ui.pay.contract.PayContract;

import java.util.List;

import rx.Observable;

public class PayModel extends BaseModel implements PayContract.Model {

    @Override
    public Observable<List<PayTypeBean>> requirePayTpey() {
        return Api.getDefault(4).getPayTpey(Api.getCacheControl())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<WxPayBean> requireWxOrder(int id,String payType) {
        return Api.getDefault(4).requireWxOrder(AppConstant.Accept, AppConstant.getToken(),id,payType,"app")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<AliPayBean> requireAliyunOrder(int id,String payType) {
        return Api.getDefault(4).requireAliyunOrder(AppConstant.Accept, AppConstant.getToken(),id,payType,"app")
                .compose(RxSchedulers.io_main());
    }
}
