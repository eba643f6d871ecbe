/*
 * Defines the payment screen's MVP contract: the model fetches the list of pay types and creates
 * WeChat or Alipay orders as Observables, the presenter exposes the same three requests without
 * return values, and the view receives each result through a matching return callback.
 */
package com.dj.mobile.ui.pay.contract;

import com.dj.core.base.BaseView;
import com.dj.mobile.bean.AliPayBean;
import com.dj.mobile.bean.PayTypeBean;
import com.dj.mobile.bean.WxPayBean;
import com.dj.mobile.ui.base.contract.BaseContract;

import java.util.List;

import rx.Observable;

public interface PayContract extends BaseContract {

    interface Model extends BaseContract.CommonModel {

        Observable<List<PayTypeBean>> requirePayTpey();

        Observable<WxPayBean> requireWxOrder(int id,String payType);

        Observable<AliPayBean> requireAliyunOrder(int id,String payType);
    }

    interface View extends BaseView {


        void returnPayTpey(List<PayTypeBean> list);

        void returnWxOrder(WxPayBean bean);

        void returnAliyunOrder(AliPayBean bean);
    }

    /**
     * V is the view type, while the model type is fixed to this contract's Model.
     */
    abstract class Presenter<V> extends BaseContract.CommonPresenter<V, Model> {
        public abstract void requirePayTpey();

        public abstract void requireWxOrder(int id,String payType);

        public abstract void requireAliyunOrder(int id,String payType);
    }
}
