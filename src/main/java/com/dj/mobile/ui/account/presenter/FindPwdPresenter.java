/*
 * Drives the password reset screen: requireFindPwd sends phone, new password and code through
 * mModel, and requireCode asks for a verification code. Both subscriptions go to mRxManage, and
 * failures end in the view's showErrorTip. A reply counts as success only when errcode is 200.
 */
package com.dj.mobile.ui.account.presenter;

import com.dj.core.baserx.RxSubscriber;
import com.dj.core.commonutils.ACache;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.CodeBean;
import com.dj.mobile.ui.account.contract.FindPwdContract;

public class FindPwdPresenter extends  FindPwdContract.Presenter{
    @Override
    public void requireFindPwd(final String phone, final String password, String code) {
        mRxManage.add(mModel.requireFindPwd(phone,password,code).subscribe(new RxSubscriber<BaseBean>(mContext, "", false) {

            @Override
            protected void _onNext(BaseBean bean) {
                // Any other errcode, for example 400, is a refusal from the server. Its message is
                // shown, and the phone number is not cached.
                if(bean.getErrcode() != 200) {
                    mView.showErrorTip(bean.getMessage());
                } else {
                    // The phone is cached before the view is called, so returnFindPwd can already
                    // read it back under the same "phone" key that RegisterPresenter writes.
                    ACache.get(mContext).put("phone",phone);
                    mView.returnFindPwd(bean);
                }
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void requireCode(String target, String action) {
        mRxManage.add(mModel.requireCode(target,action).subscribe(new RxSubscriber<CodeBean>(mContext, "", false) {

            @Override
            protected void _onNext(CodeBean bean) {
                // The CodeBean goes to the view with no errcode check, so the view has to deal
                // with any refusal itself.
                mView.returnCode(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
