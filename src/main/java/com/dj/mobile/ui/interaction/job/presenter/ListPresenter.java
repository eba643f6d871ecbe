/*
 * Feeds the job list screen with three requests through mModel: paged job data, the region list
 * and the industry list. The job and region responses are checked against errcode 200, and a
 * failure shows the server's message. The industry response is only checked for null. Transport
 * errors from all three are shown as an error tip without being logged.
 */
package com.dj.mobile.ui.interaction.job.presenter;

import com.dj.core.baserx.RxSubscriber;
import com.dj.mobile.bean.IndustryBean;
import com.dj.mobile.bean.JobBean;
import com.dj.mobile.bean.PageBean;
import com.dj.mobile.bean.RegionBean;
import com.dj.mobile.ui.interaction.job.contract.JobsContract;

/**
 * @Description: 工作Presenter
 */

public class ListPresenter extends JobsContract.Presenter<JobsContract.ListView> {
    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void requireListDatas(PageBean pageBean) {
        super.requireListDatas(pageBean);
        mRxManage.add(mModel.requireListDatas(pageBean).subscribe(new RxSubscriber<JobBean>(mContext, "", false) {
            @Override
            protected void _onNext(JobBean jobBean) {
                if (jobBean.getErrcode() != 200) {//请求服务失败
                    mView.showErrorTip(jobBean.getMessage());
                } else {//请求顺利同时后台处理完成
                    // Loading is stopped only for a result with errcode 200, before the view gets
                    // it, so an empty tip that the view shows stays.
                    mView.stopLoading();
                    mView.returnListResult(jobBean);
                }
            }

            @Override
            protected void _onError(String message) {
                // stopLoading is not called on a transport error, so any loading state left after
                // a failure is the view's to handle.
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void requireBaseRegion() {
        // Region data uses the same errcode check as the job list but neither starts nor stops
        // loading.
        mRxManage.add(mModel.requireRegion().subscribe(new RxSubscriber<RegionBean>(mContext, "", false) {
            @Override
            protected void _onNext(RegionBean regionBean) {
                if (regionBean.getErrcode() != 200) {//请求服务失败
                    mView.showErrorTip(regionBean.getMessage());
                } else {//请求顺利同时后台处理完成
                    mView.returnBaseRegion(regionBean);
                }
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void requireBaseIndustryData() {
        super.requireBaseIndustryData();
        mRxManage.add(mModel.requireIndustry().subscribe(new RxSubscriber<IndustryBean>(mContext, "", false) {
            @Override
            protected void _onNext(IndustryBean integers) {
                // Only a non-null body reaches the view. A null body is dropped without a tip, and
                // no errcode is checked for industry data.
                if (integers != null) {
                    mView.returnBaseIndustryData(integers);
                }
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

}
