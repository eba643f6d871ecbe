/*
 * Serves the mine coupon list view. requireMineCouponList subscribes to the Model request and
 * registers the subscription with mRxManage. A response with errcode 200 goes to returnCouponList
 * followed by stopLoading; any other response sends its message to showErrorTip. The three
 * abstract request methods are empty here.
 */
package com.dj.mobile.ui.coupon.presenter;

import com.dj.core.baserx.RxSubscriber;
import com.dj.mobile.bean.CouponMineMerchantBean;
import com.dj.mobile.bean.RequestCoupon;
import com.dj.mobile.ui.coupon.contract.CouponContract;

public class CouponMineListPresenter extends CouponContract.Presenter<CouponContract.ConponMineListView> {


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void requireMineCouponList(RequestCoupon request) {
        mRxManage.add(mModel.requireMineCouponList(request).subscribe(new RxSubscriber<CouponMineMerchantBean>(mContext, "", false) {
            @Override
            protected void _onNext(CouponMineMerchantBean bean) {
                if (bean.getErrcode() != 200) {
                    mView.showErrorTip(bean.getMessage());
                    return;
                }
                mView.returnCouponList(bean);
                mView.stopLoading();

            }

            // A transport failure takes the same showErrorTip path as a bad errcode, so the
            // fragment handles both alike.
            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void requireMyCouponList(int isUse, String status) {

    }

    @Override
    public void requireCheckCoupon(String serial) {

    }

    @Override
    public void requireUseCoupon(String serial) {

    }
}
