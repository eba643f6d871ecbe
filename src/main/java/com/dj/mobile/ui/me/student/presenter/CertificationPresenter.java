/*
 * Runs the certification screen's requests. Each method subscribes to the matching model
 * observable, registers the subscription with mRxManage and forwards the outcome to the view. Only
 * the certification reply is checked, with errcode 200 counting as success; school lists and
 * upload results are passed on as received.
 */
package com.dj.mobile.ui.me.student.presenter;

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
import com.dj.mobile.ui.me.student.contract.CertificationContract;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class CertificationPresenter extends CertificationContract.Presenter {

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void requireCertification(RequireCertification bean) {
        mRxManage.add(mModel.requireCertification(bean).subscribe(new RxSubscriber<BaseBean>(mContext,"",false) {
            @Override
            protected void _onNext(BaseBean result) {
                // Any errcode other than 200 is shown to the user as the server's message and
                // never reaches returnCertification.
                if(result.getErrcode() == 200){
                    mView.returnCertification(result);
                }else{
                    mView.showErrorTip(result.getMessage());
                }
            }

            // Network failures are passed to the view as an error tip.
            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void requireSchoolList() {
        // Reads the same cached "user_token" entry the model uses. When it is absent, the view
        // shows the not-logged-in tip and no request is made.
        TokenBean accessToken = (TokenBean) ACache.get(AppApplication.context).getAsObject("user_token");
        if(accessToken == null){ mView.showErrorTip("账号未登录");return;}
        // Builds the bearer string, for example "Bearer abc" for token "abc", and hands it to the
        // model with the request.
        StringBuffer buffer = new StringBuffer();
        buffer.append(AppConstant.Bearer).append(accessToken.getAccess_token());
        mRxManage.add(mModel.requireSchoolList(buffer.toString()).subscribe(new RxSubscriber<List<SchoolBean>>(mContext,"",false) {
            @Override
            protected void _onNext(List<SchoolBean> result) {
                mView.returnSchoolList(result);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void requireUploadFile(Map<String, RequestBody> map) {
        mRxManage.add(mModel.requireUploadFile(map).subscribe(new RxSubscriber<AvatarBean>(mContext,"",false) {
            @Override
            protected void _onNext(AvatarBean result) {
                mView.returnUpload(result);
            }

            // Upload failures are only logged here, so the view gets no error tip, unlike the
            // other two requests.
            @Override
            protected void _onError(String message) {
                LogUtils.loge(message);
            }
        }));
    }
}
