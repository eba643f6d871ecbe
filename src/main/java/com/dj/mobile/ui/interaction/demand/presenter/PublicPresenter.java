/*
 * Drives the demand publish screen: requireInitDemand loads form options, requireUploadFile
 * uploads a file, and requirePublic submits the new demand. Each call subscribes to a model
 * Observable and keeps the subscription in mRxManage. It passes the bean to PulicView only when
 * errcode is 200 and otherwise shows the bean's message. Failed init and publish requests become
 * an error tip, while upload failures are only logged.
 */
package com.dj.mobile.ui.interaction.demand.presenter;

import com.dj.core.baserx.RxSubscriber;
import com.dj.core.commonutils.LogUtils;
import com.dj.mobile.bean.AvatarBean;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.DemandInitBean;
import com.dj.mobile.bean.RequireDemand;
import com.dj.mobile.ui.interaction.demand.contract.DemandContract;

import java.util.Map;

import okhttp3.RequestBody;

public class PublicPresenter extends DemandContract.Presenter<DemandContract.PulicView> {


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void requireInitDemand() {
        super.requireInitDemand();

        // On errcode 200 the DemandInitBean goes to returnInitDataResult; any other code shows the
        // server message instead.
        mRxManage.add(mModel.requireInitDemand().subscribe(new RxSubscriber<DemandInitBean>(mContext,true) {


            @Override
            protected void _onNext(DemandInitBean tempBean) {

                if (tempBean.getErrcode() !=200){
                    mView.showErrorTip(tempBean.getMessage());
                }else {
                    mView.returnInitDataResult(tempBean);
                }

            }

            @Override
            protected void _onError(String error) {
                mView.showErrorTip(error);
            }

        }));

    }

    @Override
    public void requirePublic(RequireDemand info) {
        super.requirePublic(info);

        // info is sent exactly as the view built it. The server's outcome comes back in errcode,
        // and only 200 reaches returnPulicResult.
        mRxManage.add(mModel.requirePublic(info).subscribe(new RxSubscriber<BaseBean>(mContext,true) {


            @Override
            protected void _onNext(BaseBean tempBean) {

                if (tempBean.getErrcode() !=200){
                    mView.showErrorTip(tempBean.getMessage());
                }else {
                    mView.returnPulicResult(tempBean);
                }

            }

            @Override
            protected void _onError(String error) {
                mView.showErrorTip(error);
            }

        }));
    }

    @Override
    public void requireUploadFile(Map<String, RequestBody> params) {

        // The map of RequestBody parts is passed to the model unchanged. On errcode 200 the
        // AvatarBean goes to returnUpload. A failed request is written to the log and the view is
        // not told.
        mRxManage.add(mModel.requireUploadFile(params)
                .subscribe(new RxSubscriber<AvatarBean>(mContext,"",false) {
                    @Override
                    protected void _onNext(AvatarBean tempBean) {
                        if(tempBean.getErrcode() !=200){
                            mView.showErrorTip(tempBean.getMessage());
                        }else {
                            mView.returnUpload(tempBean);
                        }
                    }

                    @Override
                    protected void _onError(String error) {
                        LogUtils.loge(error);
                    }

                }));
    }

}
