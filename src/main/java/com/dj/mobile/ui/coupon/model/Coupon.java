/*
 * Implements the coupon Model by turning each call into a request on the API service returned by
 * Api.getDefault(4). Each request sends AppConstant.Accept and the token from
 * AppConstant.getToken() as its first two arguments. Every method then applies distinct, which
 * drops any emission equal to an earlier one, and the RxSchedulers io_main transformer. Each
 * method returns the Observable without subscribing, so nothing is sent until a presenter
 * subscribes.
 */
package com.dj.mobile.ui.coupon.model;

import com.dj.core.baserx.RxSchedulers;
import com.dj.mobile.api.Api;
import com.dj.mobile.app.AppConstant;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.CouponBean;
import com.dj.mobile.bean.CouponCheckBean;
import com.dj.mobile.bean.CouponMerchantBean;
import com.dj.mobile.bean.CouponMineMerchantBean;
import com.dj.mobile.bean.RequestCoupon;
import com.dj.mobile.ui.base.model.BaseModel;
import com.dj.mobile.ui.coupon.contract.CouponContract;

import rx.Observable;

public class Coupon extends BaseModel implements CouponContract.Model {

    @Override
    public Observable<CouponMerchantBean> requireCouponList(RequestCoupon request) {
        // Passes the RequestCoupon fields in the order merchanttype, keyword, sorttype, latitude,
        // longitude, page, city.
        return Api.getDefault(4)
                .requireCouponList(AppConstant.Accept, AppConstant.getToken(), request.merchanttype, request.keyword,
                        request.sorttype, request.latitude, request.longitude, request.page, request.city)
                .distinct()
                .compose(RxSchedulers.<CouponMerchantBean>io_main());
    }

    @Override
    public Observable<CouponMineMerchantBean> requireMineCouponList(RequestCoupon request) {
        // Only request.type from the RequestCoupon is sent.
        return Api.getDefault(4)
                .requireMineCouponList(AppConstant.Accept, AppConstant.getToken(), request.type)
                .distinct()
                .compose(RxSchedulers.<CouponMineMerchantBean>io_main());
    }

    @Override
    public Observable<CouponBean> requireMyCouponList(int isUse, String status) {
        // The API method takes status before isUse, the reverse of this method's parameter order.
        return Api.getDefault(4)
                .requireMyCouponList(AppConstant.Accept, AppConstant.getToken(), status, isUse)
                .distinct()
                .compose(RxSchedulers.<CouponBean>io_main());
    }

    @Override
    public Observable<CouponCheckBean> requireCheckCoupon(String serial) {
        return Api.getDefault(4)
                .checkCoupon(AppConstant.Accept, AppConstant.getToken(), serial)
                .distinct()
                .compose(RxSchedulers.<CouponCheckBean>io_main());
    }

    @Override
    public Observable<BaseBean> requireUseCoupon(String serial) {
        return Api.getDefault(4)
                .useCoupon(AppConstant.Accept, AppConstant.getToken(), serial)
                .distinct()
                .compose(RxSchedulers.<BaseBean>io_main());
    }

    @Override
    public Observable<BaseBean> requireGetCoupon(int iid) {
        return Api.getDefault(4)
                .getCoupon(AppConstant.Accept, AppConstant.getToken(), iid)
                .distinct()
                .compose(RxSchedulers.<BaseBean>io_main());
    }

}
