/*
 * Handles login as two separate requests through mModel: requireLoginToken fetches a token, and
 * requirePersonalInformation fetches the user's profile. Each subscription is added to mRxManage.
 * Each request reports to the view only when errcode is 200, and otherwise shows the server's
 * message. Nothing here links the two calls; the view decides when to ask for the profile.
 */
package com.dj.mobile.ui.account.presenter;

import com.dj.core.baserx.RxSubscriber;
import com.dj.core.commonutils.ACache;
import com.dj.mobile.app.AppApplication;
import com.dj.mobile.bean.PersonalInfosBean;
import com.dj.mobile.bean.TokenBean;
import com.dj.mobile.ui.account.contract.LoginContract;

public class LoginPresenter extends LoginContract.Presenter {
    @Override
    public void requireLoginToken(String phone, String password) {
        // The progress text and true flag given to RxSubscriber here differ from the profile
        // request, which passes an empty text and false.
        mRxManage.add(mModel.requireLoginToken(phone,password).subscribe(new RxSubscriber<TokenBean>(mContext, "登录中...", true) {

            @Override
            protected void _onNext(TokenBean bean) {
                if(bean.getErrcode() != 200) {
                    mView.showErrorTip(bean.getMessage());
                } else {
                    // The token is handed to the view as is; this presenter does not store it.
                    mView.returnLoginToken(bean);
                }
            }

            @Override
            protected void _onError(String message) {
               mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void requirePersonalInformation() {
        mRxManage.add(mModel.requirePersonalInformation().subscribe(new RxSubscriber<PersonalInfosBean>(mContext, "", false) {

            @Override
            protected void _onNext(PersonalInfosBean bean) {
                if(bean.getErrcode() != 200) {
                    mView.showErrorTip(bean.getMessage());
                } else {
                    // The profile is cached under "user_info" through the application-wide
                    // context, not mContext, before the view sees it.
                    ACache.get(AppApplication.context).put("user_info",bean);
                    mView.returnPersonalInformation(bean);
                }
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
