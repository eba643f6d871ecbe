/*
 * Supplies the find-password network calls. Each method takes its request from Api.getDefault(4)
 * and applies the shared RxSchedulers.io_main() transformer before returning the Observable to the
 * presenter.
 */
package com.dj.mobile.ui.account.model;

import com.dj.core.baserx.RxSchedulers;
import com.dj.mobile.api.Api;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.CodeBean;
import com.dj.mobile.ui.account.contract.FindPwdContract;

import rx.Observable;

public class FindPwdModel implements FindPwdContract.Model {
    public static int client_id=3;
    public static String client_secret="YOUR_CLIENT_SECRET";
    public static String grant_type="password";
    @Override
    public Observable<BaseBean> requireFindPwd(String phone,String password,String code) {
        // Phone, password and code pass through unchanged, since no validation happens here; empty
        // input has to be caught before this call.
        return Api.getDefault(4)
                .findpwd(phone,password,code)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<CodeBean> requireCode(String phone, String type) {
        // The type string is forwarded as given, so the caller chooses which kind of code request
        // is sent.
        return Api.getDefault(4)
                .getCode(phone,type)
                .compose(RxSchedulers.io_main());
    }
}
