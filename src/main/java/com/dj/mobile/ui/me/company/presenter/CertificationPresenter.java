/*
 * Connects the certification view to CertificationModel. Each request subscribes to a model
 * Observable, registers the subscription with mRxManage and routes the result to a view callback.
 * Certification replies are checked by errcode, the school list is passed through as received, and
 * upload errors are only logged. mView, mModel and mContext come from BasePresenter and must be
 * set before any request method runs.
 */
package com.dj.mobile.ui.me.company.presenter;

import com.dj.core.baserx.RxSubscriber;
import com.dj.core.commonutils.ACache;
import com.dj.core.commonutils.LogUtils;
import com.dj.mobile.app.AppApplication;
import com.dj.mobile.app.AppConstant;
import com.dj.mobile.bean.AvatarBean;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.RequireCertification;
import com.dj.mobile.bean.SchoolBean;
import com.dj.mobile.bean.TokenBean;
import com.dj.mobile.ui.me.company.contract.CertificationContract;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class CertificationPresenter extends CertificationContract.Presenter {

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void requireCertification(RequireCertification certification) {
        mRxManage.add(mModel.requireCertification(certification)
                .subscribe(new RxSubscriber<BaseBean>(mContext, "", false) {
                    @Override
                    protected void _onNext(BaseBean bean) {
                        // A reply can arrive through onNext and still carry a failure code. Only
                        // 200 reaches returnCertification; any other value, such as 400, shows the
                        // bean's message as an error tip.
                        switch (bean.getErrcode()) {
                            case 200:
                                mView.returnCertification(bean);
                                break;
                            default:
                                mView.showErrorTip(bean.getMessage());
                                break;
                        }
                    }

                    // Failures of the stream, including the missing-token error the model emits,
                    // end in this handler, which does not call the view.
                    @Override
                    protected void _onError(String message) {
                    }
                }));
    }

    @Override
    public void requireSchoolList() {
        // With no saved token the view gets an error tip and no request is made.
        ACache mCache = ACache.get(AppApplication.context);
        TokenBean mToken = (TokenBean) mCache.getAsObject("user_token");
        if (mToken == null) {
            mView.showErrorTip("账号未登录");
            return;
        }
        // Builds the header the same way the model does, so access token abc gives Bearer abc, and
        // then passes it to the model.
        StringBuffer Authorization = new StringBuffer()
                .append(AppConstant.Bearer)
                .append(mToken.getAccess_token());
        mRxManage.add(mModel.requireSchoolList(Authorization.toString())
                .subscribe(new RxSubscriber<List<SchoolBean>>(mContext, "", false) {
                    @Override
                    protected void _onNext(List<SchoolBean> data) {
                        mView.returnSchoolList(data);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }

    @Override
    public void requireUploadFile(Map<String, RequestBody> files) {
        mRxManage.add(mModel.requireUploadFile(files)
                .subscribe(new RxSubscriber<AvatarBean>(mContext, "", false) {
                    @Override
                    protected void _onNext(AvatarBean bean) {
                        mView.returnUpload(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        // Upload failures are only written to the log and the view gets no
                        // callback, so returnUpload fires only on success.
                        LogUtils.loge(message);
                    }
                }));
    }
}
