/*
 * Adds registration and verification-code requests to BaseModel, using the same Api.getDefault(4)
 * service and io_main composition. As a result, one instance serves both TestContract.Model and
 * every CommonModel call.
 */
package com.dj.mobile.ui.base.model;

import com.dj.core.baserx.RxSchedulers;
import com.dj.mobile.api.Api;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.CodeBean;
import com.dj.mobile.ui.base.contract.TestContract;

import rx.Observable;

public class TestModel extends BaseModel implements TestContract.Model {

    public static String grant_type = "password";
    public static int client_id = 3;
    public static String client_secret = "YOUR_CLIENT_SECRET";


    /**
     * Neither request sends the Accept value or the token. The account parameter fills the
     * position the contract calls mobile.
     */
    @Override
    public Observable<BaseBean> requireRegister(String account, String password, String code) {
        return Api.getDefault(4).register(account, password, code)
                .compose(RxSchedulers.<BaseBean>io_main());

    }
    @Override
    public Observable<CodeBean> requireCode(String mobile, String type) {
        return Api.getDefault(4).getCode(mobile, type)
                .compose(RxSchedulers.<CodeBean>io_main());
    }
}
