/*
 * Loads company information for the read-only PersonalContract.View by subscribing to the model
 * request and registering the subscription with mRxManage.
 */
package com.dj.mobile.ui.me.company.presenter;

import com.dj.core.baserx.RxSubscriber;
import com.dj.mobile.bean.CompanyInfoBean;
import com.dj.mobile.ui.me.company.contract.PersonalContract;

public class PersonalPresenter extends PersonalContract.Presenter<PersonalContract.View> {

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void requirePersonalInformation() {
        mRxManage.add(mModel.requirePersonalInformation()
                .subscribe(new RxSubscriber<CompanyInfoBean>(mContext, "", false) {
                    @Override
                    protected void _onNext(CompanyInfoBean bean) {
                        // Only errcode 200 delivers the bean to the view. Any other code, for
                        // example 500, shows the bean's message as an error tip instead.
                        switch (bean.getErrcode()) {
                            case 200:
                                mView.returnPersonalInformation(bean);
                                break;
                            default:
                                mView.showErrorTip(bean.getMessage());
                                break;
                        }
                    }

                    // Stream failures stop here without a view callback.
                    @Override
                    protected void _onError(String message) {

                    }
                }));
    }
}
