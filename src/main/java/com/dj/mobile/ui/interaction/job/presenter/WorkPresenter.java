/*
 * Supplies the work channel list and its filter items to the view. onStart registers two listeners
 * on mRxManage by event name. The first forwards a non-null list of job items to
 * returnWorkChannels, and the second has a handler that does nothing. Both requests pass their
 * results straight to the view without any errcode check. Transport errors become an error tip.
 */
package com.dj.mobile.ui.interaction.job.presenter;

import com.dj.core.baserx.RxSubscriber;
import com.dj.mobile.R;
import com.dj.mobile.app.AppConstant;
import com.dj.mobile.bean.JobBean;
import com.dj.mobile.ui.interaction.job.contract.WorkContract;
import com.dj.mobile.widget.filter.FilterItem;

import java.util.List;

import rx.functions.Action1;

/**
 * @Description: 工作Presenter
 */

public class WorkPresenter extends WorkContract.Presenter {
    @Override
    public void onStart() {
        super.onStart();
        // Events on this name must carry a list of JobBean.ListBean.DataBean, and a null list is
        // ignored.
        mRxManage.on("NEWS_CHANNEL_CHANGED", new Action1<List<JobBean.ListBean.DataBean>>() {
            @Override
            public void call(List<JobBean.ListBean.DataBean> dataBeans) {
                if (dataBeans != null)
                    mView.returnWorkChannels(dataBeans);
            }
        });
        mRxManage.on(AppConstant.NEWS_LIST_TO_TOP, new Action1<Object>() {
            @Override
            public void call(Object o) {
            }
        });
    }

    //获取列表信息
    @Override
    public void requireWorkRequest(int inum) {
        mRxManage.add(mModel.requireWorkChannels(inum).subscribe(new RxSubscriber<List<JobBean.ListBean.DataBean>>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                // Loading starts when the subscription starts, before any data arrives, and uses
                // the R.string.loading text.
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(List<JobBean.ListBean.DataBean> dataBeans) {
                // The list reaches the view before loading stops. On error, stopLoading is not
                // called here, and only the tip is shown.
                mView.returnWorkChannels(dataBeans);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void requireWorkFliter() {
        // Unlike requireWorkRequest, this request shows no loading state.
        mRxManage.add(mModel.requireWorkFliter().subscribe(new RxSubscriber<List<FilterItem>>(mContext, false) {

            @Override
            protected void _onNext(List<FilterItem> categoryItems) {
                mView.returnWorkFliter(categoryItems);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

}
