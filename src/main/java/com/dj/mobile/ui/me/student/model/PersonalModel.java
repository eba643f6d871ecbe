/*
 * Supplies the personal-information requests, taking the Accept value and token from AppConstant
 * instead of reading the cache directly. Loading passes Api.getCacheControl() as an extra first
 * argument and updating does not; both results are composed with RxSchedulers.io_main().
 */
package com.dj.mobile.ui.me.student.model;

import com.dj.core.baserx.RxSchedulers;
import com.dj.mobile.api.Api;
import com.dj.mobile.app.AppConstant;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.RequiredUpdateStudentInfo;
import com.dj.mobile.bean.StudentInfosBean;
import com.dj.mobile.ui.base.model.BaseModel;
import com.dj.mobile.ui.me.student.contract.PersonalContract;

import rx.Observable;

public class PersonalModel extends BaseModel implements PersonalContract.Model {

    @Override
    public Observable<StudentInfosBean> requirePersonalInformation() {
        return Api.getDefault(4).getStudentInformation(Api.getCacheControl(),AppConstant.Accept,AppConstant.getToken()).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseBean> requireUpdatePersonalInformation(RequiredUpdateStudentInfo bean) {
        return Api.getDefault(4).updateStudentInformation(AppConstant.Accept,AppConstant.getToken(),bean).compose(RxSchedulers.io_main());
    }
}
