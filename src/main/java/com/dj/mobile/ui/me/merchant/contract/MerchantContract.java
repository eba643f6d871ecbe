/*
 * Declares the contract for the merchant screen. The Model returns each request as an rx
 * Observable, and the Presenter starts those requests. The View receives each successful result
 * through its matching return method.
 */
package com.dj.mobile.ui.me.merchant.contract;

import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.MerchantInfoBean;
import com.dj.mobile.bean.RequireCertification;
import com.dj.mobile.bean.StudentInfosBean;
import com.dj.mobile.ui.base.contract.BaseContract;

import rx.Observable;

public interface MerchantContract extends BaseContract {
  interface View extends BaseContract.BusinessView {
    void returnMerchantInformation(MerchantInfoBean bean);

    void returnPersonalInformation(StudentInfosBean bean);

    void returnUpdatePersonalInformation(BaseBean bean);
  }

  interface Model extends BaseContract.CommonModel {
    Observable<MerchantInfoBean> requireMerchantInformation();

    Observable<StudentInfosBean> requirePersonalInformation();

    Observable<BaseBean> requireUpdatePersonalInformation(RequireCertification requiredInfo);
  }

  /**
   * V is the view type the presenter drives. The model type is fixed to MerchantContract.Model,
   * which supplies the three requests declared below.
   */
  abstract class Presenter<V> extends BusinessPresenter<V, MerchantContract.Model> {
    public abstract void requirePersonalInformation();

    public abstract void requireUpdatePersonalInformation(RequireCertification requiredInfo);

    public abstract void requireMerchantInformation();
  }
}
