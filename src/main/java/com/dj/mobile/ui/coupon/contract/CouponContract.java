/*
 * Declares the coupon screens' MVP contract: one Model of six network calls, each returning an
 * Observable of a response bean, four view interfaces that receive those beans, and an abstract
 * Presenter base. A concrete presenter calls the Model and passes the resulting bean to a method
 * of its own view type. Each presenter subclass in this package serves exactly one of the views.
 */
package com.dj.mobile.ui.coupon.contract;

import com.dj.core.base.BaseView;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.CouponBean;
import com.dj.mobile.bean.CouponCheckBean;
import com.dj.mobile.bean.CouponMerchantBean;
import com.dj.mobile.bean.CouponMineMerchantBean;
import com.dj.mobile.bean.RequestCoupon;
import com.dj.mobile.ui.base.contract.BaseContract;

import rx.Observable;

public interface CouponContract {

    /**
     * Each method stands for one request; subscribing and routing the result to a view are left to
     * the presenter.
     */
    interface Model extends BaseContract.CommonModel {

        Observable<CouponMerchantBean> requireCouponList(RequestCoupon request);

        Observable<BaseBean> requireGetCoupon(int id);

        Observable<CouponMineMerchantBean> requireMineCouponList(RequestCoupon request);

        Observable<CouponBean> requireMyCouponList(int isUse, String status);

        Observable<CouponCheckBean> requireCheckCoupon(String serial);

        Observable<BaseBean> requireUseCoupon(String serial);
    }

    interface ConponListView extends BaseContract.MerchantView {

        void returnCouponList(CouponMerchantBean data);

        void returnGetCoupon(BaseBean data);
    }

    interface ConponMineListView extends BaseView {

        void returnCouponList(CouponMineMerchantBean data);
    }

    interface MyConponListView extends BaseView {

        void returnMyCouponList(CouponBean data);

    }

    interface UseConponView extends BaseView {

        void returnCheckCoupon(CouponCheckBean data);

        void returnUseCoupon(BaseBean data);
    }


    /**
     * Three request methods have empty bodies, so a subclass overrides only those its view uses.
     * The three abstract ones must be implemented by every subclass, even as no-ops.
     */
    abstract class Presenter<T> extends BaseContract.MerchantPresenter<T, Model> {
        public void requireCouponList(RequestCoupon request) {
        }

        public void requireGetCoupon(int id) {
        }

        public void requireMineCouponList(RequestCoupon request) {
        }

        public abstract void requireMyCouponList(int isUse, String status);

        public abstract void requireCheckCoupon(String serial);

        public abstract void requireUseCoupon(String serial);
    }


}
