/*
 * Builds three personal-centre requests: profile information, quit and the me-menu data. Each goes
 * through the same Api instance with the Accept constant and the current token from AppConstant,
 * and each is wrapped by the io_main transformer.
 */
package com.dj.mobile.ui.main.model;

import com.dj.core.baserx.RxSchedulers;
import com.dj.mobile.api.Api;
import com.dj.mobile.app.AppConstant;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.MenuMeBean;
import com.dj.mobile.bean.PersonalInfosBean;
import com.dj.mobile.ui.main.contract.PersonalContract;

import rx.Observable;

/**
 * 个人中心 Model
 */

public class PersonalModel implements PersonalContract.Model {

    @Override
    public Observable<PersonalInfosBean> requirePersonalInformation() {
        // Only this request also sends Api's cache-control value; the quit and menu calls below do
        // not.
        return Api.getDefault(4).getPersonalInformation(Api.getCacheControl(),AppConstant.Accept,AppConstant.getToken())
                .compose(RxSchedulers.<PersonalInfosBean>io_main());
    }

    @Override
    public Observable<BaseBean> requireQuit() {
        return Api.getDefault(4).quit(AppConstant.Accept,AppConstant.getToken()).compose(RxSchedulers.<BaseBean>io_main());
    }

    @Override
    public Observable<MenuMeBean> requireMenuMeData() {
        return Api.getDefault(4).getMenuMeData(AppConstant.Accept,AppConstant.getToken()).compose(RxSchedulers.<MenuMeBean>io_main());
    }


}
