/*
 * Fetches the personal information bean by passing AppConstant.Accept and the current token to
 * Api.getDefault(4), scheduled through RxSchedulers.io_main().
 */
package com.dj.mobile.ui.me.common.model;

import com.dj.core.baserx.RxSchedulers;
import com.dj.mobile.api.Api;
import com.dj.mobile.app.AppConstant;
import com.dj.mobile.bean.PersonalInfosBean;
import com.dj.mobile.ui.me.common.contract.PersonalContract;

import rx.Observable;

public class PersonalModel implements PersonalContract.Model {

    
    @Override
    public Observable<PersonalInfosBean> requirePersonalInformation() {
        return Api.getDefault(4).getPersonalInformation(AppConstant.Accept, AppConstant.getToken()).compose(RxSchedulers.io_main());
    }

}
