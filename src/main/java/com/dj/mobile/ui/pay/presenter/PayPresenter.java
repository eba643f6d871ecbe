/*
 * Drives the payment screen: each public request subscribes to the matching PayModel Observable
 * through RxSubscriber and passes the outcome to the view. A caller starts a request here and
 * later sees returnPayTpey, returnWxOrder, returnAliyunOrder or showErrorTip on the view. mModel,
 * mView, mContext and mRxManage come from the common presenter and are used without null checks,
 * so they must be set before any request runs.
 */
package com.dj.mobile.ui.pay.presenter;

import com.dj.core.baserx.RxSubscriber;
import com.dj.mobile.bean.AliPayBean;
import com.dj.mobile.bean.PayTypeBean;
import com.dj.mobile.bean.WxPayBean;
import com.dj.mobile.ui.pay.contract.PayContract;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Each request is added to mRxManage, and its result goes to the view unchanged. On failure
 * the message goes to showErrorTip.
 */
public class PayPresenter extends PayContract.Presenter<PayContract.View> {
    /**
     * Part of the common presenter contract; the payment screen loads nothing extra here, so the
     * body is empty.
     */
    @Override
    public void requireBaseMajorData() {

    }

    @Override
    public void requirePayTpey() {
        mRxManage.add(mModel.requirePayTpey()
                .subscribe(new RxSubscriber<List<PayTypeBean>>(mContext, "", false) {
                    @Override
                    protected void _onNext(List<PayTypeBean> list) {
                        mView.returnPayTpey(list);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }

    @Override
    public void requireWxOrder(int id,String payType) {
        // id and payType reach the model exactly as passed in; the Alipay request below follows
        // the same path with its own bean type.
        mRxManage.add(mModel.requireWxOrder(id,payType)
                .subscribe(new RxSubscriber<WxPayBean>(mContext, "", false) {
                    @Override
                    protected void _onNext(WxPayBean bean) {
                        mView.returnWxOrder(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }

    @Override
    public void requireAliyunOrder(int id,String payType) {
        mRxManage.add(mModel.requireAliyunOrder(id,payType)
                .subscribe(new RxSubscriber<AliPayBean>(mContext, "", false) {
                    @Override
                    protected void _onNext(AliPayBean bean) {
                        mView.returnAliyunOrder(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }

    /**
     * The payment screen uploads no files, so this contract method does nothing.
     */
    @Override
    public void requireUploadFile(Map<String, RequestBody> map) {

    }
}
