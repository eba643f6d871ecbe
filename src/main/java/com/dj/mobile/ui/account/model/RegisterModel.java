/*
 * Supplies the registration network calls for RegisterActivity's presenter. Each method takes its
 * request from Api.getDefault(4), passes its arguments through, and applies the shared
 * RxSchedulers.io_main() transformer before returning the Observable.
 */
package com.dj.mobile.ui.account.model;

import com.dj.core.baserx.RxSchedulers;
import com.dj.mobile.api.Api;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.CodeBean;
import com.dj.mobile.ui.account.contract.RegisterContract;

import rx.Observable;

public class RegisterModel implements RegisterContract.Model {
    public static int client_id=3;
    public static String client_secret="YOUR_CLIENT_SECRET";
    public static String grant_type="password";
    @Override
    public Observable<BaseBean> requireRegister(String phone,String password, String code) {
        // Arguments pass through unchanged; RegisterActivity rejects an empty phone, password or
        // code before it calls its presenter.
        return Api.getDefault(4)
                .register(phone,password,code)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<CodeBean> requireCode(String phone, String type) {
        // Builds the same code request as FindPwdModel.requireCode; RegisterActivity passes
        // "sms_setpassword" as the type.
        return Api.getDefault(4)
                .getCode(phone,type)
                .compose(RxSchedulers.io_main());
    }
}
