/*
 * Handles the screen for the current user's published jobs: loading them, deleting one and
 * changing one's status. Each request goes through the model, and a reply with errcode 200 reaches
 * the ManageView; any other errcode shows the reply's message. Transport errors on all three
 * requests are only logged, so the view gets no callback for them.
 */
package com.dj.mobile.ui.interaction.student.presenter;

import com.dj.core.baserx.RxSubscriber;
import com.dj.core.commonutils.LogUtils;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.JobsMineBean;
import com.dj.mobile.ui.interaction.student.contract.StudentContract;

public class ManagePresenter extends StudentContract.Presenter<StudentContract.ManageView> {

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void requireMineDatas(int userId) {
        // The inherited method is empty; the work starts with the subscription below.
        super.requireMineDatas(userId);
        mRxManage.add(mModel.requireMineDatas(userId).subscribe(new RxSubscriber<JobsMineBean>(mContext, "", false) {
            @Override
            protected void _onNext(JobsMineBean mineBean) {
                if (mineBean.getErrcode() != 200) {
                    mView.showErrorTip(mineBean.getMessage());
                    return;
                }
                mView.returnMineResult(mineBean);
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
        // The dataBean is captured by the subscriber and handed back with the reply, so the view
        // knows which job the delete was for; only the id is sent to the server.
        mRxManage.add(mModel.requireDelete(id).subscribe(new RxSubscriber<BaseBean>(mContext, "", false) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getErrcode() != 200) {
                    mView.showErrorTip(baseBean.getMessage());
                    return;
                }
                mView.returnManageResult(dataBean, baseBean);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge(message);
            }
        }));
    }

    @Override
    public void requireEditJobStatus(int id, int status, JobsMineBean.DataBean bean) {
        super.requireEditJobStatus(id, status, bean);
        // As with delete, only id and status go to the model, while bean travels back to
        // returnEditStatus unchanged.
        mRxManage.add(mModel.requireEditJobStatus(id, status).subscribe(new RxSubscriber<BaseBean>(mContext, "", false) {
            @Override
            protected void _onNext(BaseBean baseBean) {
                if (baseBean.getErrcode() != 200) {
                    mView.showErrorTip(baseBean.getMessage());
                    return;
                }
                mView.returnEditStatus(bean, baseBean);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge(message);
            }
        }));
    }
}
