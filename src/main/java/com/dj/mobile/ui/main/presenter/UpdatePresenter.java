/*
 * Runs the update check and the clause fetch through UpdateModel. The update result goes straight
 * to the view without an errcode check. The clause result is only written to ACache under "clause"
 * for later reads and is never passed to the view.
 */
package com.dj.mobile.ui.main.presenter;

import com.dj.core.baserx.RxSubscriber;
import com.dj.core.commonutils.ACache;
import com.dj.mobile.bean.ClauseBean;
import com.dj.mobile.bean.UpdataBean;
import com.dj.mobile.ui.main.contract.UpdateContract;

/**
 * 升级UpdatePresenter
 */

public class UpdatePresenter extends UpdateContract.Presenter {

    @Override
    public void requireUpdate() {
        mRxManage.add(((UpdateContract.Model)mModel).requireUpdate()
                .subscribe(new RxSubscriber<UpdataBean>(mContext,false) {
            @Override
            protected void _onNext(UpdataBean bean) {
                mView.returnUpdate(bean);
            }
            @Override
            protected void _onError(String message) {
            }
        }));
    }

    @Override
    public void requireClause() {
        mRxManage.add(((UpdateContract.Model)mModel).requireClause().subscribe(new RxSubscriber<ClauseBean>(mContext,false) {
            @Override
            protected void _onNext(ClauseBean bean) {
                // Each new clause response overwrites the value stored under the same key.
                ACache.get(mContext).put("clause", bean);
            }

            @Override
            protected void _onError(String message) {
            }
        }));
    }
    

}
