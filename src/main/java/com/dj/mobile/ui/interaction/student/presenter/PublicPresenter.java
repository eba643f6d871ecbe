/*
 * Backs the job publishing screen: it loads the publish list and submits a new RequireWork, each
 * through the model. A reply with errcode 200 goes to the PulicView, and any other errcode shows
 * its message through showErrorTip.
 */
package com.dj.mobile.ui.interaction.student.presenter;

import com.dj.core.baserx.RxSubscriber;
import com.dj.core.commonutils.LogUtils;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.JobPublicBean;
import com.dj.mobile.bean.RequireWork;
import com.dj.mobile.ui.interaction.student.contract.StudentContract;

public class PublicPresenter extends StudentContract.Presenter<StudentContract.PulicView> {


    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void requirePublicList() {
        // The inherited body is empty.
        super.requirePublicList();
        mRxManage.add(mModel.requirePublicList().subscribe(new RxSubscriber<JobPublicBean>(mContext, "", false) {
            @Override
            protected void _onNext(JobPublicBean pulicBean) {
                if (pulicBean.getErrcode() != 200) {
                    mView.showErrorTip(pulicBean.getMessage());
                    return;
                }
                mView.returnPulicListResult(pulicBean);
            }

            // A transport error while loading the list is only logged, so the view receives
            // neither a result nor an error tip.
            @Override
            protected void _onError(String message) {
                LogUtils.loge(message);
            }
        }));
    }

    @Override
    public void requirePublic(RequireWork requireWork) {
        super.requirePublic(requireWork);
        // The RequireWork goes to the model as given; on success the view receives the server's
        // BaseBean unchanged.
        mRxManage.add(mModel.requirePublic(requireWork).subscribe(new RxSubscriber<BaseBean>(mContext, "", false) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getErrcode() != 200) {
                    mView.showErrorTip(baseBean.getMessage());
                    return;
                }
                mView.returnPulicResult(baseBean);
            }

            @Override
            protected void _onError(String message) {
                // A network failure while publishing is logged and shown to the view.
                LogUtils.loge(message);
                mView.showErrorTip(message);
            }
        }));
    }
}
