/*
 * Drives the demand edit screen: it loads form options, loads an existing demand by id, publishes
 * or updates a demand, and uploads files. Each operation goes through a model call whose
 * subscription is added to mRxManage. The init, publish, edit-data and upload handlers treat
 * errcode 200 as success and pass the bean to EditView; otherwise they show the bean's message.
 * The update handler forwards every response without checking it. Failed requests show an error
 * tip for init and publish, while edit-data, update and upload failures only go to the log.
 */
package com.dj.mobile.ui.interaction.demand.presenter;

import com.dj.core.baserx.RxSubscriber;
import com.dj.core.commonutils.LogUtils;
import com.dj.mobile.bean.AvatarBean;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.DemandEditBean;
import com.dj.mobile.bean.DemandInitBean;
import com.dj.mobile.bean.RequireDemand;
import com.dj.mobile.ui.interaction.demand.contract.DemandContract;

import java.util.Map;

import okhttp3.RequestBody;

public class EditPresenter extends DemandContract.Presenter<DemandContract.EditView> {


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void requireInitDemand() {
        super.requireInitDemand();

        // Any errcode other than 200 is treated as failure and its server message is shown; only a
        // 200 bean reaches returnInitDataResult.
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

        // The publish outcome goes to returnPulicResult, the same callback the update path uses,
        // so the view handles both kinds of save in one method.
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
    public void requireUpdate(int id, RequireDemand info) {
        super.requireUpdate(id, info);

        // The bean is forwarded whatever its errcode, so the view has to read errcode itself
        // before treating the save as done.
        mRxManage.add(mModel.requireUpdate(id,info).subscribe(new RxSubscriber<BaseBean>(mContext,"",false) {


            @Override
            protected void _onNext(BaseBean tempBean) {

                mView.returnPulicResult(tempBean);

            }

            @Override
            protected void _onError(String error) {
                LogUtils.loge(error);
            }

        }));
    }

    @Override
    public void requireEditData(int id) {
        super.requireEditData(id);

        // An errcode other than 200 shows the server message. A request that fails outright is
        // only logged, and the view gets no callback.
        mRxManage.add(mModel.requireEditData(id).subscribe(new RxSubscriber<DemandEditBean>(mContext,"",false) {


            @Override
            protected void _onNext(DemandEditBean tempBean) {

                if (tempBean.getErrcode() !=200){
                    mView.showErrorTip(tempBean.getMessage());
                }else {
                    mView.returnEditData(tempBean);
                }

            }

            @Override
            protected void _onError(String error) {
                LogUtils.loge(error);
            }

        }));
    }

    @Override
    public void requireUploadFile(Map<String, RequestBody> params) {
        // There is no super call here; the inherited body is empty anyway. With errcode 200 the
        // AvatarBean goes to returnUpload.
        mRxManage.add(mModel.requireUploadFile(params).subscribe(new RxSubscriber<AvatarBean>(mContext, "", false) {
            @Override
            protected void _onNext(AvatarBean tempBean) {
                if (tempBean.getErrcode() != 200) {
                    mView.showErrorTip(tempBean.getMessage());
                } else {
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
