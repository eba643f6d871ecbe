/*
 * Backs the screen that lists a user's own entries: it fetches them by uid and deletes single
 * entries. Each request goes through the shared model, and its subscription is added to mRxManage.
 */
package com.dj.mobile.ui.interaction.originality.presenter;

import com.dj.core.baserx.RxSubscriber;
import com.dj.core.commonutils.LogUtils;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.OriginMineBean;
import com.dj.mobile.ui.interaction.originality.contract.OriginalityContract;

/**
 * @Describe OriginalityContract.Presenter  实现类
 */

public class ManagePresenter extends OriginalityContract.Presenter<OriginalityContract.ManageView> {
    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void requireMineOriginalDatas(int uid) {
        super.requireMineOriginalDatas(uid);
        mRxManage.add(mModel.requireMineOriginalDatas(uid).subscribe(new RxSubscriber<OriginMineBean>(mContext,"",false) {
            @Override
            protected void _onNext(OriginMineBean orgins) {
                if(orgins.getErrcode()!=200) {
                    mView.showErrorTip(orgins.getMessage());
                    return ;
                }
                mView.returnMineOriginalResult(orgins);
            }

            @Override
            protected void _onError(String message) {
                // Here failures are shown to the user rather than only logged.
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void requireDelete(int originId, OriginMineBean.ListBean.DataBean originBean) {
        super.requireDelete(originId, originBean);
        mRxManage.add(mModel.requireDelete(originId).subscribe(new RxSubscriber<BaseBean>(mContext,"",false) {
            @Override
            protected void _onNext(BaseBean bean) {
                // Every delete reply is forwarded with no errcode check, together with the item
                // captured from the method's parameter. The view must read bean to see whether the
                // delete of originBean succeeded.
                mView.returnManageResult(bean,originBean);
            }

            @Override
            protected void _onError(String message) {
                // Delete failures are only logged, and returnManageResult is not called.
                LogUtils.loge(message);
            }
        }));
    }
}
