package com.dj.mobile.ui.me.common.presenter;

import com.dj.core.baserx.RxSubscriber;
import com.dj.mobile.bean.PersonalInfosBean;
import com.dj.mobile.ui.me.common.contract.PersonalContract;

public class PersonalPresenter extends PersonalContract.Presenter {

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void requirePersonalInformation() {
        // Passes the bean straight to the View without an errcode check. On failure the View
        // receives an error tip.
        mRxManage.add(mModel.requirePersonalInformation().subscribe(new RxSubscriber<PersonalInfosBean>(mContext, "", false) {
            @Override
            protected void _onNext(final PersonalInfosBean bean) {
                mView.returnPersonalInformation(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
