/*
 * Backs the screen that manages the demands returned by requireMineDatas: it loads one page of
 * them and deletes one by id. Both requests go through the model and register with mRxManage. They
 * pass the bean to ManageView only when errcode is 200; otherwise, or when the request fails, they
 * show an error tip.
 */
package com.dj.mobile.ui.interaction.demand.presenter;

import com.dj.core.baserx.RxSubscriber;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.DemandMineBean;
import com.dj.mobile.ui.interaction.demand.contract.DemandContract;

public class ManagePresenter extends DemandContract.Presenter<DemandContract.ManageView> {


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void requireMineDatas(int atts) {
        super.requireMineDatas(atts);

        // atts is the page number handed to the model; the DemandMineBean for that page reaches
        // returnMineResult.
        mRxManage.add(mModel.requireMineDatas(atts).subscribe(new RxSubscriber<DemandMineBean>(mContext,true) {

            @Override
            protected void _onNext(DemandMineBean tempBean) {
                if (tempBean.getErrcode() !=200){
                    mView.showErrorTip(tempBean.getMessage());
                }else {
                    mView.returnMineResult(tempBean);
                }
            }

            @Override
            protected void _onError(String error) {
                mView.showErrorTip(error);
            }
        }));
    }


    @Override
    public void requireDelete(int id, DemandMineBean.ListBean.DataBean datasBean) {
        super.requireDelete(id, datasBean);

        // Only the id goes to the server. The anonymous subscriber captures datasBean and returns
        // it with the response on success, so the view receives the exact object it asked to
        // delete.
        mRxManage.add(mModel.requireDelete(id).subscribe(new RxSubscriber<BaseBean>(mContext,true) {

            @Override
            protected void _onNext(BaseBean tempBean) {

                if (tempBean.getErrcode() !=200){
                    mView.showErrorTip(tempBean.getMessage());
                }else {
                    mView.returnDelResult(tempBean,datasBean);
                }

            }

            @Override
            protected void _onError(String error) {
                mView.showErrorTip(error);
            }
        }));
    }


}
