/*
 * Drives the job publish and edit screen. Each request method first calls the base implementation,
 * then subscribes to the matching mModel call and hands the subscription to mRxManage. A response
 * whose errcode is not 200 becomes an error tip with the server's message, and a 200 response goes
 * to the view's matching return method. Transport errors while publishing or editing are logged
 * and shown as a tip. The same errors while loading the option lists or edit data are only logged,
 * so the view gets no callback at all.
 */
package com.dj.mobile.ui.interaction.job.presenter;

import com.dj.core.baserx.RxSubscriber;
import com.dj.core.commonutils.LogUtils;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.JobEditBean;
import com.dj.mobile.bean.JobPublicBean;
import com.dj.mobile.bean.RequireWork;
import com.dj.mobile.ui.interaction.job.contract.JobsContract;

/**
 * @Description: 工作Presenter
 */

public class EditPresenter extends JobsContract.Presenter<JobsContract.EditView> {
    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void requirePublicList() {
        super.requirePublicList();
        // Loads the options used to fill the form; 200 is the only errcode treated as success, as
        // in every handler in this file.
        mRxManage.add(mModel.requirePublicList().subscribe(new RxSubscriber<JobPublicBean>(mContext, "", false) {
            @Override
            protected void _onNext(JobPublicBean jobPublicBean) {
                if (jobPublicBean.getErrcode() != 200) {//请求服务失败
                    mView.showErrorTip(jobPublicBean.getMessage());
                } else {//请求顺利同时后台处理完成
                    mView.returnPulicListResult(jobPublicBean);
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
        // Submits a new job. Success goes to returnPulicResult, while failure of either kind ends
        // in showErrorTip.
        mRxManage.add(mModel.requirePublic(requireWork).subscribe(new RxSubscriber<BaseBean>(mContext, "", false) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getErrcode() != 200) {//请求服务失败
                    mView.showErrorTip(baseBean.getMessage());
                } else {//请求顺利同时后台处理完成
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

    @Override
    public void requireEdit(RequireWork requireWork) {
        super.requireEdit(requireWork);
        // Handled the same way as requirePublic. Only the success callback differs,
        // returnEditResult instead of returnPulicResult.
        mRxManage.add(mModel.requireEdit(requireWork).subscribe(new RxSubscriber<BaseBean>(mContext, "", false) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getErrcode() != 200) {//请求服务失败
                    mView.showErrorTip(baseBean.getMessage());
                } else {//请求顺利同时后台处理完成
                    mView.returnEditResult(baseBean);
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
    public void requireEditList(int id) {
        super.requireEditList(id);
        // The int argument is passed to the model, where it becomes the type parameter of
        // getEditList.
        mRxManage.add(mModel.requireEditList(id).subscribe(new RxSubscriber<JobEditBean>(mContext, "", false) {
            @Override
            protected void _onNext(JobEditBean jobEditBean) {
                if (jobEditBean.getErrcode() != 200) {//请求服务失败
                    mView.showErrorTip(jobEditBean.getMessage());
                } else {//请求顺利同时后台处理完成
                    mView.returnEditListResult(jobEditBean);
                }
            }

            @Override
            protected void _onError(String message) {
                // No tip is shown here, so a failed load of edit data leaves the view without any
                // result or error.
                LogUtils.loge(message);
            }
        }));
    }
}
