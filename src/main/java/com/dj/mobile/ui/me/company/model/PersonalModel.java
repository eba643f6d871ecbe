/*
 * Supplies the company-information requests for the personal contract: fetching the information,
 * uploading files and sending an update. Each call reads its Accept and token header values from
 * AppConstant at the moment the method is called. Each composes the api Observable with
 * RxSchedulers.io_main(), so the request only starts once a presenter subscribes.
 */
package com.dj.mobile.ui.me.company.model;

import com.dj.core.baserx.RxSchedulers;
import com.dj.mobile.api.Api;
import com.dj.mobile.app.AppConstant;
import com.dj.mobile.bean.AvatarBean;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.CompanyInfoBean;
import com.dj.mobile.bean.RequiredUpdateCompanyInfo;
import com.dj.mobile.ui.me.company.contract.PersonalContract;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public class PersonalModel implements PersonalContract.Model {
    @Override
    public Observable<CompanyInfoBean> requirePersonalInformation() {
        return Api.getDefault(4)
                .getCompanyInfo(AppConstant.Accept, AppConstant.getToken())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<AvatarBean> requireUploadFile(Map<String, RequestBody> files) {
        return Api.getDefault(4)
                .uploadFile(AppConstant.Accept, AppConstant.getToken(), files)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseBean> requireUpdatePersonalInformation(RequiredUpdateCompanyInfo params) {
        return Api.getDefault(4)
                .updatesCompanyInfo(AppConstant.Accept, AppConstant.getToken(), params)
                .compose(RxSchedulers.io_main());
    }
}
