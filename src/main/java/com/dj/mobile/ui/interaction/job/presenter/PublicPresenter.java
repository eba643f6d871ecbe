/*
 * Backs the publish-job screen with two calls: loading the form options and submitting a
 * RequireWork. Both subscribe through mModel, hand the subscription to mRxManage and treat errcode
 * 200 as success. Any other errcode shows the server's message. A failed options load is only
 * logged, while a failed submit is logged and shown.
 */
package com.dj.mobile.ui.interaction.job.presenter;

import com.dj.core.baserx.RxSubscriber;
import com.dj.core.commonutils.LogUtils;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.JobPublicBean;
import com.dj.mobile.bean.RequireWork;
import com.dj.mobile.ui.interaction.job.contract.JobsContract;

/**
 * @Description: 工作Presenter
 */

public class PublicPresenter extends JobsContract.Presenter<JobsContract.PulicView> {
    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void requirePublicList() {
        super.requirePublicList();
        // Handled the same way as EditPresenter.requirePublicList, so a transport error here
        // reaches only the log and the form gets no tip.
        mRxManage.add(mModel.requirePublicList().subscribe(new RxSubscriber<JobPublicBean>(mContext, "", false) {

            @Override
            protected void _onNext(JobPublicBean jobPublicBeans) {
                if (jobPublicBeans.getErrcode() != 200) {//请求服务失败
                    mView.showErrorTip(jobPublicBeans.getMessage());
                } else {//请求顺利同时后台处理完成
                    mView.returnPulicListResult(jobPublicBeans);
                }
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge(message);
            }
        }));
    }

    @Override
    public void requirePublic(RequireWork requireWork) {
        super.requirePublic(requireWork);

        // requireWork is passed to the model unchanged, after the base implementation has run.
        mRxManage.add(mModel.requirePublic(requireWork).subscribe(new RxSubscriber<BaseBean>(mContext, "", false) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getErrcode() != 200) {//请求服务失败
                    mView.showErrorTip(baseBean.getMessage());
                } else {//请求顺利同时后台处理完成
                    // Success is reported only for errcode 200. Transport errors below are logged
                    // and shown to the view as an error tip.
                    mView.returnPulicResult(baseBean);
                }
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge(message);
                mView.showErrorTip(message);
            }
        }));
    }

}
