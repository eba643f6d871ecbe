/*
 * Asks the model for the city list and reports the reply to the view, keeping the subscription in
 * mRxManage.
 */
package com.dj.mobile.ui.location.model;

import com.dj.core.baserx.RxSubscriber;
import com.dj.mobile.bean.BaiDuCityBean;

public class CityPresenter extends CityContract.Presenter {
    @Override
    public void requireCityList() {
        mRxManage.add(mModel.requireCityList().subscribe(new RxSubscriber<BaiDuCityBean>(mContext, "", false) {

            @Override
            protected void _onNext(BaiDuCityBean bean) {
                // A reply that arrives without error can still fail: any errcode other than 200
                // shows the server's message, and only 200 reaches returnCitys.
                if (bean.getErrcode() != 200) {
                    mView.showErrorTip(bean.getMessage());
                } else {
                    mView.returnCitys(bean);
                }
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
