/*
 * Drives the edit screen through PersonalContract.UpdateView: it loads the current company
 * information, uploads files and submits the edited information. Each action uses its own model
 * Observable, registered with mRxManage. All three replies pass the same check: errcode 200 goes
 * to the matching view callback, and anything else becomes an error tip carrying the server's
 * message. The three requests are independent of each other, so the screen decides the order in
 * which it calls them.
 */
package com.dj.mobile.ui.me.company.presenter;

import com.dj.core.baserx.RxSubscriber;
import com.dj.core.commonutils.LogUtils;
import com.dj.mobile.bean.AvatarBean;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.CompanyInfoBean;
import com.dj.mobile.bean.RequiredUpdateCompanyInfo;
import com.dj.mobile.ui.me.company.contract.PersonalContract;

import java.util.Map;

import okhttp3.RequestBody;

public class UpdatePersonalPresenter extends PersonalContract.Presenter<PersonalContract.UpdateView> {
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void requirePersonalInformation() {
        // The base method's body is empty, so this super call has no effect and the request below
        // does all the work.
        super.requirePersonalInformation();
        mRxManage.add(mModel.requirePersonalInformation()
                .subscribe(new RxSubscriber<CompanyInfoBean>(mContext, "", false) {
                    @Override
                    protected void _onNext(CompanyInfoBean bean) {
                        switch (bean.getErrcode()) {
                            case 200:
                                mView.returnPersonalInformation(bean);
                                break;
                            default:
                                mView.showErrorTip(bean.getMessage());
                                break;
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                }));
    }

    @Override
    public void requireUploadFile(Map<String, RequestBody> files) {
        super.requireUploadFile(files);
        mRxManage.add(mModel.requireUploadFile(files)
                .subscribe(new RxSubscriber<AvatarBean>(mContext, "", false) {
                    @Override
                    protected void _onNext(AvatarBean bean) {
                        // An upload reply is also read as a status object. With errcode 200 the
                        // AvatarBean goes to returnUploadFile, while a code such as 413 shows its
                        // message instead.
                        switch (bean.getErrcode()) {
                            case 200:
                                mView.returnUploadFile(bean);
                                break;
                            default:
                                mView.showErrorTip(bean.getMessage());
                                break;
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // A failed upload is only logged, unlike a rejected reply, which reaches
                        // the view as an error tip.
                        LogUtils.loge(message);
                    }
                }));
    }

    @Override
    public void requireUpdatePersonalInformation(RequiredUpdateCompanyInfo params) {
        super.requireUpdatePersonalInformation(params);
        mRxManage.add(mModel.requireUpdatePersonalInformation(params)
                .subscribe(new RxSubscriber<BaseBean>(mContext, "", false) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        // Only a 200 reply confirms the update to the view, and the view gets no
                        // callback when the stream itself fails.
                        switch (bean.getErrcode()) {
                            case 200:
                                mView.returnUpdatePersonalInformation(bean);
                                break;
                            default:
                                mView.showErrorTip(bean.getMessage());
                                break;
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                }));
    }
}
