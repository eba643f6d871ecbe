/*
 * Builds the network requests behind the certification contract from the api client. Two of the
 * three requests first read a TokenBean stored in ACache under the key user_token and turn it into
 * a bearer Authorization header. When no token is stored they return an erroring Observable and do
 * not call the server. Each returned Observable is composed with RxSchedulers.io_main(), and
 * nothing runs until a presenter subscribes.
 */
package com.dj.mobile.ui.me.company.model;

import com.dj.core.baserx.RxSchedulers;
import com.dj.core.commonutils.ACache;
import com.dj.mobile.api.Api;
import com.dj.mobile.app.AppApplication;
import com.dj.mobile.bean.AvatarBean;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.RequireCertification;
import com.dj.mobile.bean.SchoolBean;
import com.dj.mobile.bean.TokenBean;
import com.dj.mobile.ui.me.company.contract.CertificationContract;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public class CertificationModel implements CertificationContract.Model {
    public static String Accept = "application/json";
    /**
     * The token is appended directly after this prefix, so its trailing space is what separates
     * the two; for example, token abc gives Bearer abc.
     */
    public static String Bearer = "Bearer ";
    public static int client_id = 3;

    @Override
    public Observable<BaseBean> requireCertification(RequireCertification certification) {
        ACache mCache = ACache.get(AppApplication.context);
        TokenBean mToken = (TokenBean) mCache.getAsObject("user_token");
        // A missing token surfaces as onError on the returned Observable, so the subscriber's
        // error path handles it rather than a thrown exception.
        if (mToken == null) {
            return Observable.error(new IllegalStateException("账号未登录"));
        }
        StringBuffer Authorization = new StringBuffer()
                .append(Bearer)
                .append(mToken.getAccess_token());
        return Api.getDefault(4)
                .requestCertification(Accept, Authorization.toString(), certification)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<List<SchoolBean>> requireSchoolList(String Authorization) {
        // Unlike the other two requests, this one needs no stored token and sends no Accept or
        // Authorization header.
        return Api.getDefault(4)
                .getSchoolList()
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<AvatarBean> requireUploadFile(Map<String, RequestBody> files) {
        ACache mCache = ACache.get(AppApplication.context);
        TokenBean mToken = (TokenBean) mCache.getAsObject("user_token");
        if (mToken == null) {
            // This is the same token check as in requireCertification, so an upload without a
            // stored token also fails through the Observable's error path.
            return Observable.error(new IllegalStateException("账号未登录"));
        }
        StringBuffer Authorization = new StringBuffer()
                .append(Bearer)
                .append(mToken.getAccess_token());
        return Api.getDefault(4)
                .uploadFile(Accept, Authorization.toString(), files)
                .compose(RxSchedulers.io_main());
    }
}
