/*
 * Drives the work screen. It loads the job home channels and the filter list through WorkModel and
 * forwards the results to the view. Channel loading shows a loading message on start and checks
 * errcode, while the filter list, already built in the model, is passed on unchanged. It also
 * listens for JobHomeBean events under "NEWS_CHANNEL_CHANGED" on the RxManage bus.
 */
package com.dj.mobile.ui.main.presenter;

import com.dj.core.baserx.RxSubscriber;
import com.dj.mobile.R;
import com.dj.mobile.app.AppConstant;
import com.dj.mobile.bean.JobHomeBean;
import com.dj.mobile.ui.main.contract.WorkContract;
import com.dj.mobile.widget.filter.FilterItem;

import java.util.List;

import rx.functions.Action1;

/**
 * 工作 Presenter
 */

public class WorkPresenter extends WorkContract.Presenter {
    @Override
    public void onStart() {
        super.onStart();
        mRxManage.on("NEWS_CHANNEL_CHANGED", new Action1<JobHomeBean>() {
            @Override
            public void call(JobHomeBean jobHomeBean) {
                // Null payloads are skipped, so returnWorkChannels only receives a real bean.
                if (jobHomeBean != null){
                    mView.returnWorkChannels(jobHomeBean);
                }

            }
        });
        mRxManage.on(AppConstant.NEWS_LIST_TO_TOP, new Action1<Object>() {
            @Override
            public void call(Object o) {
            }
        });
    }

    @Override
    public void requireWorkRequest() {
        mRxManage.add(mModel.requireWorkChannels().subscribe(new RxSubscriber<JobHomeBean>(mContext,false) {
            @Override
            public void onStart() {
                super.onStart();
                // The loading message is shown in the subscriber's onStart, before any response
                // arrives.
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(JobHomeBean jobHomeBean) {
                // On an errcode other than 200, the message is shown and returnWorkChannels is not
                // called; stopLoading runs only after a successful result.
                if (jobHomeBean.getErrcode() != 200){
                    //错误信息提示
                    mView.showErrorTip(jobHomeBean.getMessage());
                }else {
                    mView.returnWorkChannels(jobHomeBean);
                    mView.stopLoading();
                }
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void requireWorkFliter() {
        mRxManage.add(mModel.requireWorkFliter().subscribe(new RxSubscriber<List<FilterItem>>(mContext,false) {

            @Override
            protected void _onNext(List<FilterItem> list) {
                mView.returnWorkFliter(list);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }
}
