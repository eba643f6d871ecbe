/*
 * Supplies the login network calls. The token request combines fixed client settings from
 * AppConstant with the user's phone and password, and the personal-information request sends cache
 * control, Accept header and the current token; each result gets the shared RxSchedulers.io_main()
 * transformer.
 */
package com.dj.mobile.ui.account.model;

import com.dj.core.baserx.RxSchedulers;
import com.dj.mobile.api.Api;
import com.dj.mobile.app.AppConstant;
import com.dj.mobile.bean.PersonalInfosBean;
import com.dj.mobile.bean.TokenBean;
import com.dj.mobile.ui.account.contract.LoginContract;

import rx.Observable;

public class LoginModel implements LoginContract.Model{

    @Override
    public Observable<TokenBean> requireLoginToken(String phone,String password) {
        // Grant type, client id and client secret come from AppConstant rather than from the
        // caller; only phone and password change between calls.
        return Api.getDefault(4)
                .getToken(AppConstant.grant_type,AppConstant.client_id,AppConstant.client_secret,phone,password)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<PersonalInfosBean> requirePersonalInformation() {
        // AppConstant.getToken() is evaluated on each call because the model keeps no token of its
        // own.
        return Api.getDefault(4)
                .getPersonalInformation(Api.getCacheControl(),AppConstant.Accept,AppConstant.getToken())
                .compose(RxSchedulers.io_main());
    }
}
