/*
 * Implements the feedback model. Each method builds its request on the client from
 * Api.getDefault(4) and composes RxSchedulers.io_main() onto the resulting Observable before
 * returning it. Nothing runs until a caller subscribes to that Observable.
 */
package com.dj.mobile.ui.feedback.model;

import com.dj.core.baserx.RxSchedulers;
import com.dj.mobile.api.Api;
import com.dj.mobile.app.AppConstant;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.CodeBean;
import com.dj.mobile.bean.RequireFeedBack;
import com.dj.mobile.bean.ServiceInfoBean;
import com.dj.mobile.ui.base.model.BaseModel;
import com.dj.mobile.ui.feedback.contract.FeedBackContract;

import rx.Observable;

public class FeedBackModel extends BaseModel implements FeedBackContract.Model {


    @Override
    public Observable<BaseBean> requireFeedBack(RequireFeedBack requireFeedBack) {
        // Only the feedback call carries AppConstant.Accept and the user token; the service info
        // and code calls send neither.
        return Api.getDefault(4).feedback(AppConstant.Accept, AppConstant.getToken(), requireFeedBack).compose(RxSchedulers.<BaseBean>io_main());
    }

    @Override
    public Observable<ServiceInfoBean> requireServiceInfo() {
        return Api.getDefault(4).getServiceInfo().compose(RxSchedulers.<ServiceInfoBean>io_main());
    }

    @Override
    public Observable<CodeBean> requireCode(String tel, String smstype) {
        return Api.getDefault(4).getCode(tel, smstype).compose(RxSchedulers.<CodeBean>io_main());
    }

}
