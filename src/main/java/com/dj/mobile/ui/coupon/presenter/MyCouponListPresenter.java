/*
 * Loads the user's coupons filtered by isUse and status for MyConponListView. A response with
 * errcode 200 goes to returnMyCouponList followed by stopLoading. Any other response, or a request
 * failure, goes to showErrorTip. The check and use methods are empty.
 */
package com.dj.mobile.ui.coupon.presenter;

import com.dj.core.baserx.RxSubscriber;
import com.dj.mobile.bean.CouponBean;
import com.dj.mobile.ui.coupon.contract.CouponContract;

public class MyCouponListPresenter extends CouponContract.Presenter<CouponContract.MyConponListView> {


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void requireMyCouponList(int isUse, String status) {
        // The arguments go to the Model in the caller's order; the Model reorders them for the API
        // call.
        mRxManage.add(mModel.requireMyCouponList(isUse, status).subscribe(new RxSubscriber<CouponBean>(mContext, "", false) {
            @Override
            protected void _onNext(CouponBean bean) {
                if (bean.getErrcode()!= 200) {
                    mView.showErrorTip(bean.getMessage());
                    return;
                }
                mView.returnMyCouponList(bean);
                mView.stopLoading();

            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void requireCheckCoupon(String serial) {

    }

    @Override
    public void requireUseCoupon(String serial) {

    }
}
