/*
 * Presenter for the coupon list view. It runs the Model's coupon-list, merchant, claim and
 * business-list requests, registers each subscription with mRxManage, and forwards the results to
 * the ConponListView. A response whose errcode is not 200 sends its message to showErrorTip
 * instead of to the result callback.
 */
package com.dj.mobile.ui.coupon.presenter;

import com.dj.core.baserx.RxSubscriber;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.CouponMerchantBean;
import com.dj.mobile.bean.MerchantBean;
import com.dj.mobile.bean.MerchantListBean;
import com.dj.mobile.bean.MerchantRequest;
import com.dj.mobile.bean.RequestCoupon;
import com.dj.mobile.ui.coupon.contract.CouponContract;

public class CouponListPresenter extends CouponContract.Presenter<CouponContract.ConponListView> {


    @Override
    public void onStart() {
        super.onStart();
    }



    @Override
    public void requireCouponList(RequestCoupon request) {
        mRxManage.add(mModel.requireCouponList(request).subscribe(new RxSubscriber<CouponMerchantBean>(mContext, "", false) {
            @Override
            protected void _onNext(CouponMerchantBean bean) {
                // Only errcode 200 counts as success. stopLoading runs after the list is
                // delivered, and never on the error path.
                if (bean.getErrcode()!= 200) {
                    mView.showErrorTip(bean.getMessage());
                    return;
                }
                mView.returnCouponList(bean);
                mView.stopLoading();

            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }


    @Override
    public void requireMerchant() {
        super.requireMerchant();
        mRxManage.add(mModel.requireMerchant().subscribe(new RxSubscriber<MerchantListBean>(mContext, "", false) {
            @Override
            protected void _onNext(MerchantListBean bean) {
                if (bean.getErrcode()!= 200) {
                    mView.showErrorTip(bean.getMessage());
                    return;
                }
                mView.returnMerchant(bean);

            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void requireGetCoupon(int iid) {
        // The super call runs the empty body declared in CouponContract.Presenter.
        super.requireGetCoupon(iid);
        mRxManage.add(mModel.requireGetCoupon(iid).subscribe(new RxSubscriber<BaseBean>(mContext, "", false) {
            @Override
            protected void _onNext(BaseBean bean) {
                // A claim response with an errcode other than 200 reports its message instead of
                // calling returnGetCoupon.
                if (bean.getErrcode()!= 200) {
                    mView.showErrorTip(bean.getMessage());
                    return;
                }
                mView.returnGetCoupon(bean);

            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    /**
     * ConponListView has no check, use or my-list callbacks, so these overrides only satisfy the
     * abstract methods.
     */
    @Override
    public void requireCheckCoupon(String serial) {

    }

    @Override
    public void requireBusinessList(MerchantRequest request) {
        // Unlike the other requests here, no errcode check is made, so returnBusinessList receives
        // every response bean as it arrives.
        mRxManage.add(mModel.requireBusinessList(request).subscribe(new RxSubscriber<MerchantBean>(mContext, "", false) {
            @Override
            protected void _onNext(MerchantBean bean) {


                mView.returnBusinessList(bean);

            }

            @Override
            protected void _onError(String message) {
            }
        }));
    }
    @Override
    public void requireMyCouponList(int isUse, String status) {

    }

    @Override
    public void requireUseCoupon(String serial) {

    }
}
