/*
 * Implements the business Model on top of Api.getDefault(4). Each method builds one request,
 * composes it with RxSchedulers.io_main() and returns the Observable, without subscribing to it.
 * BusinessPresenter subscribes and consumes the result.
 */
package com.dj.mobile.ui.me.common.model;

import com.dj.core.baserx.RxSchedulers;
import com.dj.mobile.api.Api;
import com.dj.mobile.app.AppConstant;
import com.dj.mobile.bean.AvatarBean;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.MerchantBean;
import com.dj.mobile.bean.MerchantRequest;
import com.dj.mobile.bean.RequireCertification;
import com.dj.mobile.ui.me.common.contract.BusinessContract;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public class BusinessModel implements BusinessContract.Model {

    public static String Accept = "application/json";
    public static String Bearer = "Bearer ";
    public static int client_id = 3;
    @Override
    public Observable<BaseBean> requireCertification(RequireCertification bean) {
        // AppConstant.getToken() is read again on every call, so a token that has changed applies
        // to the next request. The Accept sent is AppConstant.Accept, not this class's own Accept
        // field.
        return Api.getDefault(4).requestCertification(AppConstant.Accept,
                AppConstant.getToken(), bean).compose(RxSchedulers.io_main());
    }
    
    @Override
    public Observable<MerchantBean> requireBusinessList(MerchantRequest bean) {
        // Only the MerchantRequest is sent here, with no Accept or token argument, unlike the
        // certification and upload calls.
        return Api.getDefault(4).getBusinessList(bean).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<AvatarBean> requireUploadFile(Map<String, RequestBody> bean) {
        return Api.getDefault(4).uploadFile(AppConstant.Accept,
                AppConstant.getToken(), bean).compose(RxSchedulers.io_main());
    }
}
