/*
 * Drives the merchant screen. Each public method asks the model for an Observable, subscribes with
 * an RxSubscriber and registers the subscription with mRxManage. Results reach mView through the
 * matching return callback. Most handlers first treat any errcode other than 200 as a failure and
 * show the server message through showErrorTip instead. Transport errors arrive in _onError and
 * are shown the same way, except for the upload. mView and mModel must be set before any request
 * method runs, since every method dereferences them.
 */
package com.dj.mobile.ui.me.merchant.presenter;

import com.dj.core.baserx.RxSubscriber;
import com.dj.core.commonutils.LogUtils;
import com.dj.mobile.bean.AvatarBean;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.MerchantBean;
import com.dj.mobile.bean.MerchantInfoBean;
import com.dj.mobile.bean.MerchantRequest;
import com.dj.mobile.bean.RequireCertification;
import com.dj.mobile.bean.StudentInfosBean;
import com.dj.mobile.ui.me.merchant.contract.MerchantContract;

import java.util.Map;

import okhttp3.RequestBody;

public class MerchantPresenter extends MerchantContract.Presenter<MerchantContract.View> {

  @Override public void onStart() {
    super.onStart();
  }

  @Override public void requirePersonalInformation() {
    mRxManage.add(mModel.requirePersonalInformation().subscribe(new RxSubscriber<StudentInfosBean>(mContext, "", false) {
      @Override protected void _onNext(StudentInfosBean bean) {
        // Example: errcode 401 stops here with bean.getMessage() shown, and
        // returnPersonalInformation is not called. Only exactly 200 reaches the view.
        if (bean.getErrcode() != 200) {
          mView.showErrorTip(bean.getMessage());
          return;
        }
        mView.returnPersonalInformation(bean);
      }

      @Override protected void _onError(String message) {
        mView.showErrorTip(message);
      }
    }));
  }

  @Override public void requireUpdatePersonalInformation(RequireCertification requiredInfo) {
    mRxManage.add(mModel.requireUpdatePersonalInformation(requiredInfo)
        .subscribe(new RxSubscriber<BaseBean>(mContext, "", false) {
          @Override protected void _onNext(BaseBean bean) {
            // The same 200 gate as the reads: a failed update never reaches
            // returnUpdatePersonalInformation.
            if (bean.getErrcode() != 200) {
              mView.showErrorTip(bean.getMessage());
              return;
            }
            mView.returnUpdatePersonalInformation(bean);
          }

          @Override protected void _onError(String message) {
            mView.showErrorTip(message);
          }
        }));
  }

  @Override public void requireMerchantInformation() {
    mRxManage.add(mModel.requireMerchantInformation().subscribe(new RxSubscriber<MerchantInfoBean>(mContext, "", false) {
      // The merchant read follows the identical pattern: any errcode other than 200 becomes an
      // error tip.
      @Override protected void _onNext(MerchantInfoBean bean) {
        if (bean.getErrcode() != 200) {
          mView.showErrorTip(bean.getMessage());
          return;
        }
        mView.returnMerchantInformation(bean);
      }

      @Override protected void _onError(String message) {
        mView.showErrorTip(message);
      }
    }));
  }

  /**
   * Unlike the other handlers, this one has no errcode check. Every bean that arrives, whatever
   * its errcode, goes straight to returnBusinessList.
   */
  @Override public void requireBusinessList(MerchantRequest requiredInfo) {
    mRxManage.add(mModel.requireBusinessList(requiredInfo)
        .subscribe(new RxSubscriber<MerchantBean>(mContext, "", false) {
          @Override protected void _onNext(MerchantBean bean) {
            mView.returnBusinessList(bean);
          }

          @Override protected void _onError(String message) {
            mView.showErrorTip(message);
          }
        }));
  }

  /**
   * params maps each multipart part name to its body and is handed to the model unchanged.
   */
  @Override public void requireUploadFile(Map<String, RequestBody> params) {
    mRxManage.add(mModel.requireUploadFile(params).subscribe(new RxSubscriber<AvatarBean>(mContext, "", false) {
      @Override protected void _onNext(AvatarBean bean) {
        if (bean.getErrcode() != 200) {
          mView.showErrorTip(bean.getMessage());
          return;
        }
        mView.returnUpload(bean);
      }

      // Upload transport errors go only to the log, so the view gets no error tip for them.
      @Override protected void _onError(String message) {

        LogUtils.loge(message);
      }
    }));
  }
}
