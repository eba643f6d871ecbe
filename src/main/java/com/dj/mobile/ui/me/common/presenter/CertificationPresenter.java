/*
 * Drives the certification screen. Each require call subscribes to the CertificationModel
 * Observable, adds the subscription to mRxManage and relays the result to mView through an
 * RxSubscriber. Certification and upload replies must carry errcode 200 to reach their callbacks.
 * The school list goes straight to returnSchoolList.
 */
package com.dj.mobile.ui.me.common.presenter;

import com.dj.core.baserx.RxSubscriber;
import com.dj.core.commonutils.LogUtils;
import com.dj.mobile.bean.AvatarBean;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.RequireCertification;
import com.dj.mobile.bean.SchoolBean;
import com.dj.mobile.ui.me.common.contract.CertificationContract;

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
        mRxManage.add(mModel.requireCertification(bean).subscribe(new RxSubscriber<BaseBean>(mContext, "", false) {
            @Override
            protected void _onNext(final BaseBean bean) {
                // A reply whose errcode is, say, 500 shows its message as an error tip and returns
                // before returnCertification. The View therefore sees either the tip or the
                // callback, never both.
                if (bean.getErrcode() != 200) {
                    mView.showErrorTip(bean.getMessage());
                    return;
                }
                mView.returnCertification(bean);
            }

            @Override
            protected void _onError(String message) {
                // Request failures reach the View as a tip, the same as a non-200 reply.
                mView.showErrorTip(message);
            }
        }));
    }
    
    @Override
    public void requireSchoolList() {
        mRxManage.add(mModel.requireSchoolList().subscribe(new RxSubscriber<List<SchoolBean>>(mContext, "", false) {
            @Override
            protected void _onNext(final List<SchoolBean> bean) {
                // The school list is passed on unchecked. On failure the View shows the error tip.
                mView.returnSchoolList(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void requireUploadFile(Map<String, RequestBody> bean) {
        mRxManage.add(mModel.requireUploadFile(bean).subscribe(new RxSubscriber<AvatarBean>(mContext, "", false) {
            @Override
            protected void _onNext(final AvatarBean bean) {
                // Only an AvatarBean with errcode 200 reaches returnUpload. Any other code shows
                // the bean's message instead.
                if (bean.getErrcode() != 200) {
                    mView.showErrorTip(bean.getMessage());
                    return;
                }
                mView.returnUpload(bean);
            }

            @Override
            protected void _onError(String message) {
                // A failed upload is only logged here, so the View receives neither a tip nor a
                // callback.
                LogUtils.loge(message);
            }
        }));
    }

}
