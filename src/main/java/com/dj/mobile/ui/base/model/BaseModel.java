/*
 * Implements every CommonModel call the same way: it gets a service from Api.getDefault(4),
 * invokes one endpoint and composes the result with RxSchedulers.io_main(). Nothing is cached
 * between calls, and each method builds a new Observable. Only three calls, the file upload and
 * the subscribe and unsubscribe requests, send AppConstant.Accept and the token. The rest pass
 * only their own arguments.
 */
package com.dj.mobile.ui.base.model;

import com.dj.core.baserx.RxSchedulers;
import com.dj.mobile.api.Api;
import com.dj.mobile.app.AppConstant;
import com.dj.mobile.bean.AdsBean;
import com.dj.mobile.bean.AvatarBean;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.IndustryBean;
import com.dj.mobile.bean.MajorBean;
import com.dj.mobile.bean.MerchantBean;
import com.dj.mobile.bean.MerchantListBean;
import com.dj.mobile.bean.MerchantRequest;
import com.dj.mobile.bean.RegionBean;
import com.dj.mobile.bean.RequestAds;
import com.dj.mobile.bean.SchoolBean;
import com.dj.mobile.bean.StudentFilterBean;
import com.dj.mobile.ui.base.contract.BaseContract;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public class BaseModel implements BaseContract.CommonModel {
    @Override
    public Observable<AvatarBean> requireUploadFile(Map<String, RequestBody> params) {
        // AppConstant.getToken() is evaluated when this method is called, so the request carries
        // the token current at that moment. A token that changes afterwards does not reach this
        // Observable.
        return Api.getDefault(4).uploadFile(AppConstant.Accept, AppConstant.getToken(), params)
                .compose(RxSchedulers.<AvatarBean>io_main());
    }

    @Override
    public Observable<List<MajorBean>> requireBaseMajorData() {
        return Api.getDefault(4).getMajorData()
                .compose(RxSchedulers.<List<MajorBean>>io_main());
    }

    @Override
    public Observable<AdsBean> requireAds(RequestAds data){
        // No Accept value or token is sent here, unlike the upload and subscription calls. The
        // RequestAds object is handed to the endpoint as given.
        return Api.getDefault(4).getAds(data)
                .compose(RxSchedulers.<AdsBean>io_main());
    }

    @Override
    public Observable<BaseBean> requireUnSubs(String id) {
        // UnSubs and Subs differ only in the endpoint. Both send the id as a String along with the
        // Accept value and the token.
        return Api.getDefault(4).UnSubs(AppConstant.Accept, AppConstant.getToken(), id)
                .compose(RxSchedulers.<BaseBean>io_main());
    }

    @Override
    public Observable<BaseBean> requireSubs(String id) {
        return Api.getDefault(4).Subs(AppConstant.Accept, AppConstant.getToken(), id)
                .compose(RxSchedulers.<BaseBean>io_main());
    }
    @Override
    public Observable<RegionBean> requireRegion(){
        return Api.getDefault(4).getRegion()
                .compose(RxSchedulers.<RegionBean>io_main());
    }
    @Override
    public Observable<MerchantListBean> requireMerchant(){
        return Api.getDefault(4).getMerchant()
                .compose(RxSchedulers.<MerchantListBean>io_main());
    }
    @Override
    public Observable<MerchantBean> requireBusinessList(MerchantRequest request){
        // The MerchantRequest is passed through unchanged, and the same MerchantBean result type
        // serves BusinessPresenter and MerchantPresenter.
        return Api.getDefault(4).getBusinessList(request)
                .compose(RxSchedulers.<MerchantBean>io_main());
    }
    @Override
    public Observable<BaseBean> requireShareNum(int id){
        // Here the id is an int passed straight to postShareNum, and requirePalyNum below does the
        // same with postPlayNum.
        return Api.getDefault(4).postShareNum(id)
                .compose(RxSchedulers.<BaseBean>io_main());
    }

    @Override
    public Observable<BaseBean> requirePalyNum(int id){
        return Api.getDefault(4).postPlayNum(id)
                .compose(RxSchedulers.<BaseBean>io_main());
    }

    @Override
    public Observable<IndustryBean> requireIndustry(){
        return Api.getDefault(4).getIndustry()
                .compose(RxSchedulers.<IndustryBean>io_main());
    }

    @Override
    public Observable<List<SchoolBean>> requireSchool(){
        return Api.getDefault(4).getSchoolList()
                .compose(RxSchedulers.<List<SchoolBean>>io_main());
    }

    @Override
    public Observable<StudentFilterBean> requireStudentFilter(){
        return Api.getDefault(4).getStudentFilter()
                .compose(RxSchedulers.<StudentFilterBean>io_main());
    }
}
