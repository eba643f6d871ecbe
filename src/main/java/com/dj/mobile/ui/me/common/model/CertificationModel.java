/*
 * Implements the certification Model. Each method takes a request from Api.getDefault(4), composes
 * it with RxSchedulers.io_main() and returns the Observable unsubscribed. CertificationPresenter
 * subscribes to it.
 */
package com.dj.mobile.ui.me.common.model;

import com.dj.core.baserx.RxSchedulers;
import com.dj.mobile.api.Api;
import com.dj.mobile.app.AppConstant;
import com.dj.mobile.bean.AvatarBean;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.RequireCertification;
import com.dj.mobile.bean.SchoolBean;
import com.dj.mobile.ui.me.common.contract.CertificationContract;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public class CertificationModel implements CertificationContract.Model {

    public static String Accept = "application/json";
    public static String Bearer = "Bearer ";
    public static int client_id = 3;
    @Override
    public Observable<BaseBean> requireCertification(RequireCertification bean) {
        // Sends AppConstant.Accept and the token read from AppConstant.getToken() at call time,
        // together with the certification bean.
        return Api.getDefault(4).requestCertification(AppConstant.Accept,
                AppConstant.getToken(), bean).compose(RxSchedulers.io_main());
    }
    
    @Override
    public Observable<List<SchoolBean>> requireSchoolList() {
        // The school list request carries no Accept or token argument.
        return Api.getDefault(4).getSchoolList().compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<AvatarBean> requireUploadFile(Map<String, RequestBody> bean) {
        return Api.getDefault(4).uploadFile(AppConstant.Accept,
                AppConstant.getToken(), bean).compose(RxSchedulers.io_main());
    }
}
