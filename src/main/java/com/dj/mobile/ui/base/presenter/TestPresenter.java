/*
 * Drives the registration screen. Each request method subscribes to the matching model Observable
 * with an RxSubscriber and adds the subscription to mRxManage. It then forwards the result to
 * mView, or passes the error text to showErrorTip. mModel, mView and mContext come from
 * BasePresenter and are dereferenced on every call, so they must be set before any request method
 * runs.
 */
package com.dj.mobile.ui.base.presenter;

import com.dj.core.baserx.RxSubscriber;
import com.dj.mobile.bean.AvatarBean;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.CodeBean;
import com.dj.mobile.ui.base.contract.TestContract;

import java.util.Map;

import okhttp3.RequestBody;

public class TestPresenter extends TestContract.Presenter<TestContract.View> {
    @Override
    public void requireRegister(String username, String password, String code) {
        mRxManage.add(mModel.requireRegister(username, password, code)
                .subscribe(
                new RxSubscriber<BaseBean>(mContext, "", false) {

                    @Override
                    protected void _onNext(BaseBean bean) {
                        // A response can reach _onNext and still be a failure. Any errcode other
                        // than 200, for example 400, shows bean.getMessage() and returns, so
                        // returnRegister is only called for errcode 200.
                        if (bean.getErrcode() != 200) {
                            mView.showErrorTip(bean.getMessage());
                            return;
                        }
                        mView.returnRegister(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }

    @Override
    public void requireCode(String mobile, String type) {
        mRxManage.add(mModel.requireCode(mobile, type)
                .subscribe(
                new RxSubscriber<CodeBean>(mContext, "", false) {

                    @Override
                    protected void _onNext(CodeBean bean) {
                        // Unlike registration, the code response is handed on without an errcode
                        // check, so any failure carried inside a CodeBean reaches returnCode.
                        mView.returnCode(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }

    @Override
    public void requireUploadFile(Map<String, RequestBody> params) {
        // The params map goes to the model unchanged and is sent there with the token. A
        // successful AvatarBean reaches returnUpload, and a failure reaches showErrorTip.
        mRxManage.add(mModel.requireUploadFile(params)
                .subscribe(
                new RxSubscriber<AvatarBean>(mContext, "", false) {

                    @Override
                    protected void _onNext(AvatarBean bean) {
                        mView.returnUpload(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }

    @Override
    public void requireBaseMajorData() {

    }

}
