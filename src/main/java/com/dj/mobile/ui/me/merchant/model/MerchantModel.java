/*
 * Builds the three merchant-screen requests on the client from Api.getDefault(4), and each sends
 * AppConstant.Accept and the token read at call time. Each request is composed with
 * RxSchedulers.io_main before it is returned. MerchantPresenter subscribes to these and hands the
 * results to the view.
 */
package com.dj.mobile.ui.me.merchant.model;

import com.dj.core.baserx.RxSchedulers;
import com.dj.mobile.api.Api;
import com.dj.mobile.app.AppConstant;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.MerchantInfoBean;
import com.dj.mobile.bean.RequireCertification;
import com.dj.mobile.bean.StudentInfosBean;
import com.dj.mobile.ui.base.model.BaseModel;
import com.dj.mobile.ui.me.merchant.contract.MerchantContract;

import rx.Observable;

public class MerchantModel extends BaseModel implements MerchantContract.Model {
  /**
   * The two reads pass Api.getCacheControl(), but the update below does not.
   */
  @Override public Observable<StudentInfosBean> requirePersonalInformation() {
    return Api.getDefault(4)
        .getStudentInformation(Api.getCacheControl(), AppConstant.Accept, AppConstant.getToken())
        .compose(RxSchedulers.<StudentInfosBean>io_main());
  }

  /**
   * requiredInfo is used twice: its id as a separate argument and the whole object as the body. A
   * null requiredInfo therefore throws here, before any Observable exists.
   */
  @Override public Observable<BaseBean> requireUpdatePersonalInformation(RequireCertification requiredInfo) {
    return Api.getDefault(4)
        .updateMerchantInformation(AppConstant.Accept, AppConstant.getToken(),requiredInfo.id, requiredInfo)
        .compose(RxSchedulers.<BaseBean>io_main());
  }

  @Override public Observable<MerchantInfoBean> requireMerchantInformation() {
    return Api.getDefault(4)
        .getMerchantInformation(Api.getCacheControl(), AppConstant.Accept, AppConstant.getToken())
        .compose(RxSchedulers.<MerchantInfoBean>io_main());
  }
}
