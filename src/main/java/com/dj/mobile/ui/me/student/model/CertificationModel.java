/*
 * Builds the certification screen's network calls through Api.getDefault(4) and composes each with
 * RxSchedulers.io_main() before returning the observable to the presenter. The certification and
 * upload calls need authorization, so they read the cached TokenBean stored under "user_token" and
 * send it as a bearer string with a JSON Accept value. The school list is requested without either
 * value.
 */
package com.dj.mobile.ui.me.student.model;

import com.dj.core.baserx.RxSchedulers;
import com.dj.core.commonutils.ACache;
import com.dj.mobile.api.Api;
import com.dj.mobile.app.AppApplication;
import com.dj.mobile.bean.AvatarBean;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.RequireCertification;
import com.dj.mobile.bean.SchoolBean;
import com.dj.mobile.bean.TokenBean;
import com.dj.mobile.ui.me.student.contract.CertificationContract;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public class CertificationModel implements CertificationContract.Model {

    /**
     * These are the header values sent with authorized calls; Bearer keeps its trailing space so
     * the token follows it directly.
     */
    public static String Accept = "application/json";
    public static int client_id = 3;
    public static String Bearer = "Bearer ";

    @Override
    public Observable<BaseBean> requireCertification(RequireCertification bean) {
        TokenBean accessToken = (TokenBean) ACache.get(AppApplication.context).getAsObject("user_token");
        // With no cached token the request is never sent, and the subscriber instead receives an
        // IllegalStateException carrying the not-logged-in message.
        if (accessToken == null) {
            return Observable.error(new IllegalStateException("账号未登录"));
        }
        // For an access token "abc" the buffer yields "Bearer abc".
        StringBuffer buffer = new StringBuffer();
        buffer.append(Bearer).append(accessToken.getAccess_token());
        return Api.getDefault(4).requestCertification(Accept, buffer.toString(), bean).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<List<SchoolBean>> requireSchoolList(String Token) {
        return Api.getDefault(4).getSchoolList().compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<AvatarBean> requireUploadFile(Map<String, RequestBody> map) {
        TokenBean accessToken = (TokenBean) ACache.get(AppApplication.context).getAsObject("user_token");
        // Uses the same guard as requireCertification: no cached token means an error observable
        // and no upload.
        if (accessToken == null) {
            return Observable.error(new IllegalStateException("账号未登录"));
        }
        StringBuffer buffer = new StringBuffer();
        buffer.append(Bearer).append(accessToken.getAccess_token());
        return Api.getDefault(4).uploadFile(Accept, buffer.toString(), map).compose(RxSchedulers.io_main());
    }
}
