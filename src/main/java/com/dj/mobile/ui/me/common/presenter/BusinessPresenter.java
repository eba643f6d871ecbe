/*
 * Drives the business screen. Each require call subscribes to the matching BusinessModel
 * Observable and adds that subscription to mRxManage. An RxSubscriber built with an empty string
 * and false relays the outcome to mView. Certification and upload results are checked against
 * errcode 200 before they reach their View callback. The business list is passed through
 * unchecked.
 */
package com.dj.mobile.ui.me.common.presenter;

import com.dj.core.baserx.RxSubscriber;
import com.dj.core.commonutils.LogUtils;
import com.dj.mobile.bean.AvatarBean;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.MerchantBean;
import com.dj.mobile.bean.MerchantRequest;
import com.dj.mobile.bean.RequireCertification;
import com.dj.mobile.ui.me.common.contract.BusinessContract;

import java.util.Map;

import okhttp3.RequestBody;

public class BusinessPresenter extends BusinessContract.Presenter {

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void requireCertification(RequireCertification bean) {
        // If the server replies with errcode 401, getErrcode() != 200 holds. The View gets the
        // bean's message through showErrorTip, and the early return keeps returnCertification from
        // being called. Only errcode 200 reaches returnCertification.
        mRxManage.add(mModel.requireCertification(bean).subscribe(new RxSubscriber<BaseBean>(mContext, "", false) {
            @Override
            protected void _onNext(final BaseBean bean) {
                if (bean.getErrcode() != 200) {
                    mView.showErrorTip(bean.getMessage());
                    return;
                }
                mView.returnCertification(bean);
            }

            @Override
            protected void _onError(String message) {
                // Transport or parsing failures arrive as a message string and are shown as a tip.
                // This differs from the upload handler below.
                mView.showErrorTip(message);
            }
        }));
    }
    
    @Override
    public void requireBusinessList(MerchantRequest bean) {
        mRxManage.add(mModel.requireBusinessList(bean).subscribe(new RxSubscriber<MerchantBean>(mContext, "", false) {
            @Override
            protected void _onNext(final MerchantBean bean) {
                // No errcode check here. Request failures are shown through the error tip.
                mView.returnBusinessList(bean);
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
                // As with certification, a non-200 errcode shows the bean's message and stops
                // before returnUpload.
                if (bean.getErrcode() != 200) {
                    mView.showErrorTip(bean.getMessage());
                    return;
                }
                mView.returnUpload(bean);
            }

            @Override
            protected void _onError(String message) {
                // A failed upload request is only written to the log. The View gets no error tip
                // and no returnUpload call, so it hears nothing back.
                LogUtils.loge(message);
            }
        }));
    }

}
