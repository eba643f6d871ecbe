/*
 * Offers the use-coupon view two calls keyed by serial. requireCheckCoupon passes the
 * CouponCheckBean to returnCheckCoupon, and requireUseCoupon sends the use request and passes the
 * BaseBean to returnUseCoupon. Both subscriptions are registered with mRxManage.
 */
package com.dj.mobile.ui.coupon.presenter;

import com.dj.core.baserx.RxSubscriber;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.CouponCheckBean;
import com.dj.mobile.ui.coupon.contract.CouponContract;

public class CouponUsePresenter extends CouponContract.Presenter<CouponContract.UseConponView> {

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void requireMyCouponList(int isUse, String status) {

    }

    @Override
    public void requireUseCoupon(String serial) {
        mRxManage.add(mModel.requireUseCoupon(serial).subscribe(new RxSubscriber<BaseBean>(mContext, "", false) {
            @Override
            protected void _onNext(BaseBean bean) {
                // No errcode check is made here, so the view must inspect the bean itself.
                mView.returnUseCoupon(bean);
            }

            @Override
            protected void _onError(String message) {
            }
        }));
    }

    @Override
    public void requireCheckCoupon(String serial) {
        mRxManage.add(mModel.requireCheckCoupon(serial).subscribe(new RxSubscriber<CouponCheckBean>(mContext, "", false) {
            @Override
            protected void _onNext(CouponCheckBean bean) {
                mView.returnCheckCoupon(bean);
            }

            // On failure, the view receives no callback.
            @Override
            protected void _onError(String message) {
            }
        }));
    }
}
