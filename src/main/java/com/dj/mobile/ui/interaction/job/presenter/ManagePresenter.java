/*
 * Runs the screen that manages the user's own jobs: it loads their list, deletes a job and changes
 * a job's status, each through mModel. For delete and status change, the caller's list item is
 * captured by the subscriber and handed back to the view together with the response. An errcode
 * other than 200 shows the server's message. Transport errors are always logged, but only delete
 * and status change also show them to the view.
 */
package com.dj.mobile.ui.interaction.job.presenter;

import com.dj.core.baserx.RxSubscriber;
import com.dj.core.commonutils.LogUtils;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.JobsMineBean;
import com.dj.mobile.ui.interaction.job.contract.JobsContract;

/**
 * @Description: 工作Presenter
 */

public class ManagePresenter extends JobsContract.Presenter<JobsContract.ManageView> {
    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void requireMineDatas(int num) {
        super.requireMineDatas(num);
        // num goes to the model unchanged. A transport error on this load is logged but not shown.
        mRxManage.add(mModel.requireMineDatas(num).subscribe(new RxSubscriber<JobsMineBean>(mContext, "", false) {
            @Override
            protected void _onNext(JobsMineBean jobsMineBeans) {

                if (jobsMineBeans.getErrcode() != 200) {//请求服务失败
                    mView.showErrorTip(jobsMineBeans.getMessage());
                } else {//请求顺利同时后台处理完成
                    mView.returnMineResult(jobsMineBeans);
                }
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge(message);
            }
        }));
    }

    @Override
    public void requireDelete(int id, JobsMineBean.DataBean dataBean) {
        super.requireDelete(id, dataBean);
        // Only id is sent. dataBean is returned to returnManageResult untouched, and only when
        // errcode is 200.
        mRxManage.add(mModel.requireDelete(id).subscribe(new RxSubscriber<BaseBean>(mContext, "", false) {
            @Override
            protected void _onNext(BaseBean baseBean) {

                if (baseBean.getErrcode() != 200) {//请求服务失败
                    mView.showErrorTip(baseBean.getMessage());
                } else {//请求顺利同时后台处理完成
                    mView.returnManageResult(dataBean, baseBean);
                }
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge(message);
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void requireEditJobStatus(int id, int status, JobsMineBean.DataBean dataBeans) {
        super.requireEditJobStatus(id, status, dataBeans);
        // id and status go to the server. dataBeans is not modified here, so any change to the
        // item's status is left to returnEditStatus.
        mRxManage.add(mModel.requireEditJobStatus(id, status).subscribe(new RxSubscriber<BaseBean>(mContext, "", false) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getErrcode() != 200) {//请求服务失败
                    mView.showErrorTip(baseBean.getMessage());
                } else {//请求顺利同时后台处理完成
                    mView.returnEditStatus(dataBeans, baseBean);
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
